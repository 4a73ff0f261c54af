/*
 * Declares an empty abstract class with no fields or methods.
 */
package welratec.trakzee.fragment;

public abstract class FragmentBase {
}
