/*
 * Gives Gson a TypeToken for KeyListObj by subclassing TypeToken.
 */
package com.calrelin.safelib.rest;

import com.calrelin.safelib.beans.KeyListObj;
import com.google.gson.reflect.TypeToken;

class KeyListObjType extends TypeToken<KeyListObj> {
}
