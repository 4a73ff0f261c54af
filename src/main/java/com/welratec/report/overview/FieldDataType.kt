package com.welratec.report.overview

/**
 * How a column's values are compared when BaseTableAdapter sorts it: INT and DOUBLE as numbers,
 * SPEED by the text before the first space, DURATION as "HH:mm" or "HH:mm:ss", DATE, TIME and
 * DATE_TIME by the adapter's date format, STRING as plain text.
 */
enum class FieldDataType {
    STRING,
    INT,
    DOUBLE,
    SPEED,
    DURATION,
    DATE_TIME,
    DATE,
    TIME
}
