/*
 * Orders tooltip widget categories by ascending index, the position assigned in
 * updateWidgetJsonDataIntoWidgetRights.
 */
package welratec.trakzee.main.singlevehicle

import welratec.trakzee.models.TooltipWidgetRightsItem

class TooltipWidgetIndexComparator : Comparator<TooltipWidgetRightsItem> {

    override fun compare(o1: TooltipWidgetRightsItem, o2: TooltipWidgetRightsItem): Int {
        return compareValues(o1.index, o2.index)
    }
}
