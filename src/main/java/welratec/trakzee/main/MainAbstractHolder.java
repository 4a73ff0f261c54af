/*
 * Abstract type with no members, so it adds no state or behavior to subclasses.
 */
package welratec.trakzee.main;

public abstract class MainAbstractHolder {
}
