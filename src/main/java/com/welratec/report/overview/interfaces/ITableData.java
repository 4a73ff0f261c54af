package com.welratec.report.overview.interfaces;

import com.welratec.report.overview.model.TableRowData;

import java.util.ArrayList;

/**
 * A row of a FixTableLayout: one TableRowData per column, in the order of the table's titles.
 * Cell 0 is also shown in the fixed first column.
 */
public interface ITableData {
    ArrayList<TableRowData> getTableRowData();
}
