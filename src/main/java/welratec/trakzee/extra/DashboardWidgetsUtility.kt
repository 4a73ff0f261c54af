/*
 * Builds the dashboard's widget arrangement from the user's widget rights and saves it as JSON in
 * the session. setDashboardWidgetRights starts from either the arrangement saved in the rights or
 * the default one read from the assets, and records which one it used as the rights mode. It then
 * flattens the rights into one widget list and groups both lists by category. Each category goes
 * to applyCategoryRights, which flags the widgets the user may see and adds any the arrangement
 * lacks; the mode and the shared widgetCount decide which widgets start checked.
 */
package welratec.trakzee.extra

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import welratec.trakzee.models.WidgetArrangementItem
import welratec.trakzee.models.WidgetRightsItem

class DashboardWidgetsUtility {
    companion object {
        /**
         * Counts widgets checked so far in default mode and is shared by every applyCategoryRights
         * call of one setDashboardWidgetRights run; because the test is <= 15 before incrementing,
         * at most 16 matched widgets start checked.
         */
        private var widgetCount = 0
        /**
         * Assigned at the start of setDashboardWidgetRights; applyCategoryRights reads the rights
         * mode through it, so it must only run after that assignment.
         */
        private lateinit var mSessionHelper: SessionHelper

        /**
         * Widget ids that may start checked when the default arrangement is used; any other widget
         * the user has rights to starts unchecked.
         */
        private val defaultWidgetIds = arrayListOf(1, 2, 3, 4, 16, 13, 19,
                5, 6, 7, 8, 9, 10, 11, 12,
                345, 15, 27, 29, 31,
                30, 32, 33, 34, 35, 36, 37, 38, 39,
                114, 121, 122, 103,  115, 116, 117, 118, 119, 120, 130, 131, 255, 307, 255, 324, 335, 334, 588, 589, 590)


        fun setDashboardWidgetRights(context: Context,
                                     widgetRightsItem: WidgetRightsItem) {
            mSessionHelper = SessionHelper.getInstance(context)
            widgetCount = 0
            val jsonFileString: String =
                context.applicationContext.assets.open("dashboard_widget.json")
                    .bufferedReader().use { it.readText() }
            mSessionHelper.widgetDateFilter = widgetRightsItem.widgetDateFilter
            val alWidgetArrangementItem: ArrayList<WidgetArrangementItem>
            // 1: arrangement saved for the user, 0: default arrangement from the assets
            if (widgetRightsItem.configJson.size > 0) {
                alWidgetArrangementItem = widgetRightsItem.configJson
                // The mode must be stored before the category loop, because applyCategoryRights
                // reads it back from the session to decide whether saved checks are kept.
                mSessionHelper.setDashboardWidgetRightsMode(1)
            } else {
                alWidgetArrangementItem = Gson().fromJson<ArrayList<WidgetArrangementItem>>(
                    jsonFileString,
                    object : TypeToken<ArrayList<WidgetArrangementItem>>() {}.type
                )
                mSessionHelper.setDashboardWidgetRightsMode(0)
            }

            // Flattens the rights into one widget list, copying each parent group's category id
            // and name onto its widgets so they can be grouped by category below.
            val alWidgets = ArrayList<WidgetRightsItem.WidgetItem>()
            for (i in widgetRightsItem.widgetRights.indices) {
                for (j in widgetRightsItem.widgetRights[i].widgets.indices) {
                    val widget = WidgetRightsItem.WidgetItem()
                    widget.widgetId = widgetRightsItem.widgetRights[i].widgets[j].widgetId
                    widget.widgetName = widgetRightsItem.widgetRights[i].widgets[j].widgetName
                    widget.categoryId = widgetRightsItem.widgetRights[i].categoryId
                    widget.categoryName = widgetRightsItem.widgetRights[i].categoryName
                    alWidgets.add(widget)
                }
            }
            // groupBy keeps item order and only makes non-empty groups, so every user category
            // here has at least one widget.
            val alWidgetCategory = alWidgets.groupBy { item -> item.categoryId }
            val alConfigCategory = alWidgetArrangementItem.groupBy { item -> item.categoryId }
            for (categoryId in alWidgetCategory.keys) {
                val alUserWidgets = alWidgetCategory[categoryId] ?: continue
                val alDefaultWidgets = alConfigCategory[categoryId]
                if (alDefaultWidgets != null) {
                    // The grouped list holds the same objects as the full arrangement, so flag
                    // changes show up there too. The full list is passed as the insert list, so
                    // widgets appended to the group are also appended to it. A null category id
                    // throws on !!.
                    applyCategoryRights(categoryId!!, alUserWidgets as ArrayList<WidgetRightsItem.WidgetItem>, alDefaultWidgets as ArrayList<WidgetArrangementItem>, alWidgetArrangementItem)
                } else {
                    var alTempWidgetArrangementItem = ArrayList<WidgetArrangementItem>()
                    // A category absent from the arrangement is built in a temporary list. For
                    // flat categories every user widget is appended unchecked; for categories 2
                    // and 3 nothing is added, because the empty list has no sub-category groups.
                    applyCategoryRights(categoryId!!, alUserWidgets as ArrayList<WidgetRightsItem.WidgetItem>, alTempWidgetArrangementItem)
                    // Numbering starts after the last item's index, so after an item at 9 the new
                    // ones get 10, 11, 12. An empty arrangement throws here.
                    var index = alWidgetArrangementItem[alWidgetArrangementItem.size - 1].index + 1
                    for (item in alTempWidgetArrangementItem) {
                        item.index = index
                        index++
                    }
                    alWidgetArrangementItem.addAll(alTempWidgetArrangementItem)
                }
            }
            mSessionHelper.setDashboardWidgetArrangementJson(Gson().toJson(alWidgetArrangementItem))
        }

        /**
         * Changes the given arrangement in place: it flags which widgets of one category the user
         * has rights to and appends rights widgets the arrangement lacks. Categories not listed in
         * the when are left untouched. Each new flat widget also goes into alInsertWidget, so the
         * caller can add it to another list.
         */
        private fun applyCategoryRights(
            categoryId: Int,
            alWidgetUserItem: ArrayList<WidgetRightsItem.WidgetItem>,
            alWidgetArrangementItem: ArrayList<WidgetArrangementItem>,
            alInsertWidget : ArrayList<WidgetArrangementItem> = ArrayList<WidgetArrangementItem>()
        ) {
            when (categoryId) {
                // Categories whose widgets are grouped under sub-categories
                2, 3 -> {
                    for (widget in alWidgetArrangementItem) {
                        if (widget.isSubCategory) {
                            var isRights = false
                            for (widget1 in widget.subWidget) {
                                // The saved check is kept because non-matching iterations below
                                // clear isCheck before the match is found; in saved mode it is put
                                // back.
                                val check = widget1.isCheck
                                for (widget2 in alWidgetUserItem) {
                                    if (widget2.widgetId == widget1.widgetId) {
                                        // In default mode a widget starts checked only if it is in
                                        // defaultWidgetIds and fewer than 16 widgets have been
                                        // checked so far. Saved mode keeps the user's choice.
                                        if (mSessionHelper.getDashboardWidgetRightsMode() == 0) {
                                            if (widgetCount <= 15 &&
                                                defaultWidgetIds.contains(widget2.widgetId)
                                            ) {
                                                widgetCount++
                                                widget1.isCheck = true
                                            } else {
                                                widget1.isCheck = false
                                            }
                                            widget1.isRights = true
                                        } else {
                                            widget1.isRights = true
                                            widget1.isCheck = check
                                        }
                                        widget1.widgetName = widget2.widgetName
                                        widget1.categoryId = widget2.categoryId
                                        widget1.categoryName = widget2.categoryName
                                        isRights = true
                                        break
                                    } else {
                                        // Cleared on every non-matching user widget, so a
                                        // sub-widget with no match ends with both flags false.
                                        widget1.isCheck = false
                                        widget1.isRights = false
                                    }
                                }
                            }
                            val widgetIds =
                                alWidgetArrangementItem.filter { item -> item.isSubCategory }
                                    .flatMap { item -> item.subWidget }
                                    .map { item -> item.widgetId }.toCollection(
                                    ArrayList()
                                )
                            // Ids come from every sub-category group, so a user widget absent from
                            // all groups is appended, checked, to the first group only.
                            for (widget1 in alWidgetUserItem) {
                                if (!widgetIds.contains(widget1.widgetId)) {
                                    val widgetArrangementItem = WidgetArrangementItem()
                                    widgetArrangementItem.widgetId = widget1.widgetId
                                    widgetArrangementItem.widgetName = widget1.widgetName
                                    // The index is the group's size before adding, so the new
                                    // sub-widget follows the last one: a group of four gives index
                                    // 4.
                                    widgetArrangementItem.index = widget.subWidget.size
                                    widgetArrangementItem.isCheck = true
                                    widgetArrangementItem.isRights = true
                                    widgetArrangementItem.isSubCategory = false
                                    widgetArrangementItem.categoryId = widget1.categoryId
                                    widgetArrangementItem.categoryName = widget1.categoryName
                                    widget.subWidget.add(widgetArrangementItem)
                                    isRights = true
                                }
                            }
                            // A group is flagged and checked when any sub-widget matched or was
                            // appended, and cleared otherwise; the group's own saved check is not
                            // kept in either mode.
                            if (isRights) {
                                widget.isRights = true
                                widget.isCheck = true
                            } else {
                                widget.isRights = false
                                widget.isCheck = false
                            }
                        }
                    }
                }
                // Categories with a flat list of widgets
                1, 4, 5, 81, 82, 85, 101, 110, 123, 141, 98, 99, 107, 108, 127, 128, 136, 137 -> {
                    for (widget in alWidgetArrangementItem) {
                        // Kept for the same reason as in the sub-category branch: earlier
                        // mismatches may clear isCheck before the match is found.
                        val check = widget.isCheck
                        for (widgetRight in alWidgetUserItem) {
                            if (widgetRight.widgetId == widget.widgetId) {
                                if (mSessionHelper.getDashboardWidgetRightsMode() == 0) {
                                    if (widgetCount <= 15 &&
                                            defaultWidgetIds.contains(widgetRight.widgetId)) {
                                        widgetCount++
                                        widget.isCheck = true
                                    } else {
                                        widget.isCheck = false
                                    }
                                    widget.isRights = true
                                } else {
                                    widget.isRights = true
                                    widget.isCheck = check
                                }
                                widget.widgetName = widgetRight.widgetName
                                widget.categoryId = widgetRight.categoryId
                                widget.categoryName = widgetRight.categoryName
                                break
                            } else {
                                widget.isCheck = false
                                widget.isRights = false
                            }
                        }
                    }
                    // Collected after the flag pass, from the whole category list, so only user
                    // widgets with no entry at all are appended.
                    val widgetIds =
                        alWidgetArrangementItem.map { item -> item.widgetId }.toCollection(
                            ArrayList()
                        )
                    for (widget in alWidgetUserItem) {
                        if (!widgetIds.contains(widget.widgetId)) {
                            val widgetArrangementItem = WidgetArrangementItem()
                            widgetArrangementItem.widgetId = widget.widgetId
                            widgetArrangementItem.widgetName = widget.widgetName
                            // The index is the list size at the time of adding, so three new
                            // widgets after five entries get 5, 6 and 7. In the temporary-list
                            // case the caller renumbers them.
                            widgetArrangementItem.index = alWidgetArrangementItem.size
                            // Appended flat widgets start unchecked and do not count toward
                            // widgetCount, unlike appended sub-widgets, which start checked.
                            widgetArrangementItem.isCheck = false
                            widgetArrangementItem.isRights = true
                            widgetArrangementItem.isSubCategory = false
                            widgetArrangementItem.categoryId = widget.categoryId
                            widgetArrangementItem.categoryName = widget.categoryName
                            alWidgetArrangementItem.add(widgetArrangementItem)
                            alInsertWidget.add(widgetArrangementItem)
                        }
                    }
                }
            }
        }
    }
}
