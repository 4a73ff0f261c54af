/*
 * Declares an empty abstract class that cannot be instantiated directly.
 */
package welratec.trakzee.extension;

public abstract class ExtensionBase {
}
