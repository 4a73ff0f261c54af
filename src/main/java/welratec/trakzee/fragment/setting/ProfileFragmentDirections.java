/*
 * Holds no navigation actions or other members.
 */
package welratec.trakzee.fragment.setting;

public class ProfileFragmentDirections {

}
