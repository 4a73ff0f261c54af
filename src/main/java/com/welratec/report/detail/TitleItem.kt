package com.welratec.report.detail

/** The table's column title, under the name some reports import it by. */
typealias TitleItem = com.welratec.report.overview.model.TitleItem
