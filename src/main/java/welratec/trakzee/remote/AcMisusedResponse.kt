package welratec.trakzee.remote

/**
 * Payload of getAcMisusedSummaryData. No caller reads a field of it yet.
 */
class AcMisusedResponse
