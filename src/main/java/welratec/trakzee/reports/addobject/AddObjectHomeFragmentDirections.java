/*
 * Describes one navigation action, identified by the actionAddObjectHomeToObjectSensor resource,
 * that carries an optional isVisiblePortSetting flag. The setter stores the flag in a private map,
 * and getArguments copies it into a Bundle under the same key. The getter, equals, hashCode and
 * toString all read the flag by unboxing it from that map, so setIsVisiblePortSetting has to run
 * before any of them.
 */
package welratec.trakzee.reports.addobject;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import welratec.trakzee.R;

public class AddObjectHomeFragmentDirections {
  public static class ActionAddObjectHomeFragmentToObjectSensorFragment implements NavDirections {
    /**
     * Holds argument values by key, and only keys that were set are written to the Bundle.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionAddObjectHomeFragmentToObjectSensorFragment setIsVisiblePortSetting(boolean isVisiblePortSetting) {
      // Returns this so the setter can be chained before the action is used to navigate.
      this.arguments.put("isVisiblePortSetting", isVisiblePortSetting);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The flag is written only if it was set, so an action whose flag was never set produces an
      // empty Bundle.
      if (arguments.containsKey("isVisiblePortSetting")) {
        boolean isVisiblePortSetting = (boolean) arguments.get("isVisiblePortSetting");
        __outBundle.putBoolean("isVisiblePortSetting", isVisiblePortSetting);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.actionAddObjectHomeToObjectSensor;
    }

    @SuppressWarnings("unchecked")
    public boolean isVisiblePortSetting() {
      return (boolean) arguments.get("isVisiblePortSetting");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAddObjectHomeFragmentToObjectSensorFragment that = (ActionAddObjectHomeFragmentToObjectSensorFragment) object;
      if (arguments.containsKey("isVisiblePortSetting") != that.arguments.containsKey("isVisiblePortSetting")) {
        return false;
      }
      if (isVisiblePortSetting() != that.isVisiblePortSetting()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: a flag of true gives 31*1 + 1 = 32, then 32*31 + actionId = 992 + actionId; a
      // flag of false gives 961 + actionId.
      result = 31 * result + (isVisiblePortSetting() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAddObjectHomeFragmentToObjectSensorFragment(actionId=" + getActionId() + "){"
          + "isVisiblePortSetting=" + isVisiblePortSetting()
          + "}";
    }
  }
}
