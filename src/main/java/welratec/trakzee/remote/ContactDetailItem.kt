package welratec.trakzee.remote

/**
 * One contact of getContactDetail. No caller reads a field of it yet.
 */
class ContactDetailItem
