/*
 * Reads the optional boolean "isFromMain" from a navigation Bundle into a private map, storing
 * false when the key is absent. The getter, equals, hashCode and toString all read that single
 * entry.
 */
package welratec.trakzee.main.hubspot;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TicketFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private TicketFragmentArgs() {
  }

  @NonNull
  public static TicketFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TicketFragmentArgs __result = new TicketFragmentArgs();
    bundle.setClassLoader(TicketFragmentArgs.class.getClassLoader());
    boolean isFromMain;
    if (bundle.containsKey("isFromMain")) {
      isFromMain = bundle.getBoolean("isFromMain");
      __result.values.put("isFromMain", isFromMain);
    } else {
      // The default makes the key present in every instance, so the unboxing in getIsFromMain
      // finds a value.
      __result.values.put("isFromMain", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromMain() {
    return (boolean) values.get("isFromMain");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TicketFragmentArgs that = (TicketFragmentArgs) object;
    if (values.containsKey("isFromMain") != that.values.containsKey("isFromMain")) {
      return false;
    }
    if (getIsFromMain() != that.getIsFromMain()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // true hashes to 32 and false to 31.
    result = 31 * result + (getIsFromMain() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TicketFragmentArgs{"
        + "isFromMain=" + getIsFromMain()
        + "}";
  }

  public static final class Builder {
    
  }
}
