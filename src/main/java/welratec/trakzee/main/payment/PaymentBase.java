package welratec.trakzee.main.payment;

/**
 * Abstract class with no members, so it cannot be instantiated.
 */
public abstract class PaymentBase {
}
