/*
 * Declares a concrete class with no members and no navigation factory methods.
 */
package welratec.trakzee.reports.adddriver;

public class AddDriverHomeFragmentDirections {
}
