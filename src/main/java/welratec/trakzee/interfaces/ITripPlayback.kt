package welratec.trakzee.interfaces

/**
 * Declares no members, so implementing it adds no obligations.
 */
interface ITripPlayback
