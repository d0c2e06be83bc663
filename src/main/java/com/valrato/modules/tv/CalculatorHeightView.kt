package com.valrato.modules.tv

/**
 * Height of a grid that shows all its items: the rows the items fill at columnCount a row, each
 * itemHeight high, with marginHeight between two rows.
 */
fun calculatorHeightView(numberOfItems: Int, columnCount: Int, itemHeight: Int, marginHeight: Int): Int {
    val rows = (numberOfItems + columnCount - 1) / columnCount
    return if (rows <= 0) 0 else rows * itemHeight + (rows - 1) * marginHeight
}
