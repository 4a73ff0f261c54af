/*
 * Declares an abstract class with no members; only subclasses can be instantiated.
 */
package welratec.trakzee.notification;

public abstract class NotificationManagerBase {
}
