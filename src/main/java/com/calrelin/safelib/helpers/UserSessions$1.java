package com.calrelin.safelib.helpers;

import com.calrelin.safelib.beans.KeyListObj;
import com.google.gson.reflect.TypeToken;

import java.util.List;

 /**
  * Anonymous TypeToken so Gson keeps the KeyListObj.KeyObj element type at runtime.
  */
 class UserSessions$1  extends TypeToken<List<KeyListObj.KeyObj>> {
}
