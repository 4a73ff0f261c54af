/*
 * Declares an abstract class with nothing to inherit or override.
 */
package welratec.trakzee.fragment.dashboard;

public abstract class DashboardFragmentBase {
}
