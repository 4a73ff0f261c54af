package welratec.trakzee.remote

/**
 * Payload of the check*Data calls (device, digital, temperature, fuel and add-on sensors). No
 * caller reads a field of it: only the envelope's status and message are used.
 */
class CommonStatusModel
