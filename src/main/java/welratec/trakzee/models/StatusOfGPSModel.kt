package welratec.trakzee.models

/**
 * Payload of getStatusOfGPSModelCommand. No caller reads a field of it: only the envelope's status
 * and message are used.
 */
class StatusOfGPSModel
