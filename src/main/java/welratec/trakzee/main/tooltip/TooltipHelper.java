/*
 * Declares an abstract class with no fields or methods, so it cannot be instantiated directly.
 */
package welratec.trakzee.main.tooltip;

public abstract class TooltipHelper {
}
