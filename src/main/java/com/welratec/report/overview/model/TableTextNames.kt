package com.welratec.report.overview.model

/*
 * Other names under which reports declare the table's column titles (TitleItem) and bottom texts
 * (the String shown under each column).
 */

typealias BaseReportTitleItem = TitleItem
typealias FixTableItemModel = TitleItem
typealias TableCellData = TitleItem
typealias FixTableDataItem = TitleItem

typealias BottomTextItem = String
typealias BottomTextData = String
