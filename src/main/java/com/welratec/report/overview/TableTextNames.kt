package com.welratec.report.overview

/*
 * Other names under which reports declare the table's column titles and bottom texts. A column
 * title is a TitleItem; a bottom text is the String shown under its column.
 */

typealias TitleItem = com.welratec.report.overview.model.TitleItem
typealias DataTitle = com.welratec.report.overview.model.TitleItem
typealias FixHeader = com.welratec.report.overview.model.TitleItem
typealias TextViewItem = com.welratec.report.overview.model.TitleItem
typealias TableTitleItem = com.welratec.report.overview.model.TitleItem
typealias BaseTitleModel = com.welratec.report.overview.model.TitleItem
typealias ModelFixTableItem = com.welratec.report.overview.model.TitleItem

typealias BottomTextItem = String
typealias BottomText = String
typealias TextItem = String
typealias TableBottomTitleItem = String
typealias BottomTableTextItem = String
typealias BaseBottomTextModel = String
