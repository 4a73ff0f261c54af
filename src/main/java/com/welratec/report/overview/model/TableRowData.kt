package com.welratec.report.overview.model

/**
 * Setters are private, so values are fixed by the constructor; fields a constructor skips stay
 * empty strings or false, and a null hyperlink is kept as an empty one.
 */
class TableRowData {
    var rowValue: String = ""
        private set
    var hyperlink: String = ""
        private set
    var isCustomText = false
        private set
    var customText: String = ""
        private set
    var keyItem: String = ""
        private set

    @JvmOverloads
    constructor(rowValue: String, hyperlink: String? = "") {
        this.rowValue = rowValue
        this.hyperlink = hyperlink ?: ""
    }

    constructor(rowValue: String, hyperlink: String? = "", keyItem: String) {
        this.rowValue = rowValue
        this.hyperlink = hyperlink ?: ""
        this.keyItem = keyItem
    }

    constructor(rowValue: String, isCustomText: Boolean, customText: String, keyItem: String) {
        this.rowValue = rowValue
        this.isCustomText = isCustomText
        this.customText = customText
        this.keyItem = keyItem
    }
}
