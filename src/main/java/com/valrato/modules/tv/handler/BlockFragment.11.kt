package com.valrato.modules.tv.handler

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.valrato.modules.tv.R
import com.valrato.modules.ui.tv.IVerticalGridView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class BlockFragment : Hilt_BlockFragment() {

    /**
     * Data subclasses compare by value, so two types with equal fields are equal.
     */
    sealed class Type(open val structureId: String) {
        data class Hbo(override val structureId: String) : Type(structureId)
        data class Home(override val structureId: String) : Type(structureId)
        data class Sport(override val structureId: String) : Type(structureId)
        data class Vod(override val structureId: String) : Type(structureId)
        data class SportDetail(override val structureId: String) : Type(structureId)
        data class Search(override val structureId: String, val query: String) : Type(structureId)
    }

    open class IBlockViewBinding(override val root: View) : ViewBinding {
        /**
         * Each view is looked up once on first access and then cached.
         */
        val vgvItem: IVerticalGridView by lazy { findVgvItem(this) }
        val vsTextGuide: ViewStub by lazy { findVsTextGuide(this) }
        val btScrollToFirst: Button by lazy { findBtScrollToFirst(this) }
        val pbLoading: ProgressBar by lazy { findPbLoading(this) }

        /**
         * Stays null until assigned, so callers must null-check it.
         */
        var clTextGuide: ConstraintLayout? = null

        companion object {
            private fun findVgvItem(binding: IBlockViewBinding) = binding.root.findViewById<IVerticalGridView>(R.id.vgv_item)
            private fun findVsTextGuide(binding: IBlockViewBinding) = binding.root.findViewById<ViewStub>(R.id.vs_text_guide)
            private fun findBtScrollToFirst(binding: IBlockViewBinding) = binding.root.findViewById<Button>(R.id.bt_scroll_to_first)
            private fun findPbLoading(binding: IBlockViewBinding) = binding.root.findViewById<ProgressBar>(R.id.pb_loading)
        }
    }

    var binding: IBlockViewBinding? = null
    var delayHandler: IDelayHandler? = null

    inner class ShowNotificationBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            // A notification shows the overlay only while the focused item is visible; otherwise
            // the broadcast is ignored.
            if (intent.action == "LocalBroadcastShowNotification" && isFocusedItemVisible()) {
                onOverlayShown()
            } else if (intent.action == "LocalBroadcastShowAdsWelcome") {
                if (isFocusedItemVisible()) onOverlayShown() else {
                    resetTrailer()
                    cancelEnterHighlightDelay()
                }
            }
        }
    }

}
