/*
 * Empty abstract base type with no members, so subclasses inherit nothing.
 */
package welratec.trakzee.reports.reminder;

public abstract class ReminderBase {
}
