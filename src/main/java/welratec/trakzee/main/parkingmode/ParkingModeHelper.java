package welratec.trakzee.main.parkingmode;

/**
 * Abstract class with no members, so it cannot be instantiated.
 */
public abstract class ParkingModeHelper {
}
