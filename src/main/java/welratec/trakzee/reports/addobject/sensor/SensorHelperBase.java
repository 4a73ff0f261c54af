/*
 * Empty abstract base type with no members, so subclasses inherit nothing.
 */
package welratec.trakzee.reports.addobject.sensor;

public abstract class SensorHelperBase
{
}
