/*
 * Tracks how many items a paged grid holds and asks for the next page when focus nears the last
 * rows. canScroll sets isLoadingData before calling onScroll, so later calls do nothing until
 * refresh stores the new count and clears the flag. Calling refresh with endPage true stops all
 * later requests.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.util.fplay.log.Logger

class LoadMoreHandler(var totalItem:Int, private val itemsPerPage:Int, private val itemsPerRow:Int, private val onScroll:(Int)->Unit) {
    private fun totalPages() : Int {
        val fullPages = (totalItem/itemsPerPage)
        val remainder = (totalItem%itemsPerPage)
        return fullPages + if (remainder>0) 1 else 0
    }

    private fun totalRows() : Int{
        val fullRows = (totalItem/itemsPerRow)
        val remainder = (totalItem%itemsPerRow)
        return fullRows + if (remainder>0) 1 else 0
    }

    private var isLoadingData:Boolean = false
    private var endPage:Boolean = false
    private var currentRow = 0

    fun canScroll(position:Int) {
        Logger.debug("LoadMoreHandler -> isLoadingData: $isLoadingData, endRow: $endPage, position $position")
        if (isLoadingData || endPage) return
        // Rows count from 1. With itemsPerRow 5, position 17 is row 4, and 25 items make 5 rows,
        // so row 4 triggers. Row 1 never triggers, so a single-row list never loads more.
        currentRow = position/itemsPerRow+1
        // Request the next page once the focus reaches one of the last two rows
        if (currentRow > 1 && currentRow >= (totalRows()-1) && currentRow <= totalRows()) {
            Logger.debug("LoadMoreHandler -> totalItem: $totalItem, totalItemInRow: $itemsPerRow, totalRow: ${totalRows()}, currentRow: $currentRow")
            Logger.debug("LoadMoreHandler -> currentPage: ${totalPages()}")
            isLoadingData = true
            // The page asked for is one past the pages held: 25 items at 10 per page round up to
            // 3, so 4 is passed.
            onScroll(totalPages()+1)
        }
    }

    fun endPage() : Boolean {
        return endPage
    }

    fun refresh(totalItem: Int,endPage:Boolean=false) {
        this.totalItem = totalItem
        this.isLoadingData = false
        this.endPage = endPage
    }
}
