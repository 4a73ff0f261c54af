package com.welratec.report.overview.model

import android.view.Gravity
import com.welratec.report.overview.FieldDataType

/**
 * Column header settings; fieldName defaults to keyItem unless passed, and width to 120.
 */
class TitleItem(
    val name: String,
    width: Int = 120,
    val sorting: Boolean = true,
    val valueGravity: Int = Gravity.CENTER,
    keyItem: String = "",
    val fieldDataType: FieldDataType = FieldDataType.STRING,
    val isSearchable: Boolean = false,
    val fieldName: String = keyItem,
    val sortingCard: Boolean = false,
    val groupId: Int = 0,
    val groupName: String = ""
) {
    /** The column's key: the one given, else its field name (titles made with fieldName alone). */
    val keyItem: String = keyItem.ifEmpty { fieldName }

    /** The column's width in dp: the one given, else (a width of 0) the usual 120. */
    val width: Int = if (width == 0) 120 else width

    var isBoldValue: Boolean = false

    companion object
}
