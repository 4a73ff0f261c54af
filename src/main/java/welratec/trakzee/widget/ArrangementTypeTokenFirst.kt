/*
 * Gson type token that keeps the generic type ArrayList<TooltipWidgetArrangementItem> available at
 * runtime for deserialization.
 */
package welratec.trakzee.widget

import com.google.gson.reflect.TypeToken
import welratec.trakzee.models.TooltipWidgetArrangementItem

internal class ArrangementTypeTokenFirst : TypeToken<ArrayList<TooltipWidgetArrangementItem>>()
