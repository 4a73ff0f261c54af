/*
 * Declares an abstract class with no fields, constructors or methods of its own.
 */
package welratec.trakzee.notification;

public abstract class NotificationFormatter {
}
