/*
 * Declares an abstract class that defines no state and no behaviour.
 */
package welratec.trakzee.notification;

public abstract class NotificationListener {
}
