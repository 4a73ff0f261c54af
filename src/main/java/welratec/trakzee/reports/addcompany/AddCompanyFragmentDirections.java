/*
 * Declares a concrete class with no fields, factory methods or nested action types.
 */
package welratec.trakzee.reports.addcompany;

public class AddCompanyFragmentDirections {
}
