package com.valrato.modules.tv.handler

import com.valrato.modules.tv.model.Menu
import com.valrato.modules.ui.tv.IVerticalGridView

class MenuSelectRunnable(
    private val view: IVerticalGridView,
    private val position: Int,
    private val fragment: NavigationFragment,
    private val menuItems: List<*>,
    private val menu: Menu
) : Runnable {
    override fun run() {
        // Selects and focuses the row, resizes the grid, then refreshes the row with a copy marked
        // selectState = true. The passed menu is not changed. Null binding or provider skips that
        // step.
        view.setSelectedPosition(position)
        view.requestFocus()

        // Cập nhật chiều cao menu nav với số menu item sau khi data đã được cập nhật
        fragment.binding?.vMenuNav?.calHeightMenuNavGridView(menuItems.size)

        // Gọi navMenuForceRefreshWhenSelectedOrClicked của provider để làm mới item menu đang chọn
        fragment.navMenuProvider?.navMenuForceRefreshWhenSelectedOrClicked(
            index = position,
            model = menu.copy(
                selectState = true
            )
        )
    }
}
