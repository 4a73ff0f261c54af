/*
 * A second Gson type token for the same ArrayList<TooltipWidgetArrangementItem> type.
 */
package welratec.trakzee.widget

import com.google.gson.reflect.TypeToken
import welratec.trakzee.models.TooltipWidgetArrangementItem

internal class ArrangementTypeTokenSecond : TypeToken<ArrayList<TooltipWidgetArrangementItem>>()
