/*
 * Captures the generic type ArrayList<ScreenRightsItem> for Gson deserialization.
 */
package welratec.trakzee.reports

import com.google.gson.reflect.TypeToken
import welratec.trakzee.models.ScreenRightsItem

class ScreenRightsItemListType: TypeToken<ArrayList<ScreenRightsItem>>() {}
