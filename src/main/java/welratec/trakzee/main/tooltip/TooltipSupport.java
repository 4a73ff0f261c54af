/*
 * Declares an abstract class that holds no fields or methods of its own.
 */
package welratec.trakzee.main.tooltip;

public abstract class TooltipSupport {
}
