/*
 * Declares an abstract class with no members, so only subclasses can be instantiated.
 */
package welratec.trakzee.notification;

public abstract class NotificationFilter {
}
