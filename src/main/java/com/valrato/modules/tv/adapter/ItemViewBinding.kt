/*
 * Gives typed access to the views of item layouts by resolving each id against the root view when
 * first read, without generated binding code. Most properties are nullable, so a layout lacking an
 * id just yields null for that view. ViewStub references sit beside mutable view fields that
 * nothing here assigns.
 */
package com.valrato.modules.tv.adapter

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import com.valrato.modules.tv.R
import com.valrato.modules.tv.util.ActorLinearLayout
import com.valrato.modules.tv.view.BottomProgressLayout
import com.valrato.modules.tv.view.contentlinearlayout.ContentLinearLayout
import com.valrato.modules.tv.view.ribbon_overlay.ui.PosterOverlayView
import com.valrato.modules.ui.tv.IHorizontalGridView

/**
 * Each lazy property runs findViewById once, on first read, and caches the result, null included,
 * for the binding's lifetime; the search covers the whole subtree under root.
 */
class ItemViewBinding(private val root: View) : ViewBinding {
    override fun getRoot(): View = root

    val vBackground: View? by lazy {
        root.findViewById(R.id.v_background)
    }
    val flPlayerContainer: FrameLayout? by lazy {
        root.findViewById(R.id.fl_player_container)
    }
    /**
     * Being cached, this stub reference outlives its inflation, and ViewStub.inflate works only
     * once, so the inflated view has to be kept somewhere else.
     */
    val vtPlaylist: ViewStub? by lazy {
        root.findViewById(R.id.vt_playlist)
    }
    val vtRibbonOverlay: ViewStub? by lazy {
        root.findViewById(R.id.vt_ribbon_overlay)
    }

    /**
     * Not looked up here; it stays null until a caller assigns it.
     */
    var vRibbonOverlay: PosterOverlayView? = null

    val cvThumb: CardView? by lazy {
        root.findViewById(R.id.cv_thumb)
    }
    /**
     * The only lookup declared non-null; every other view property is nullable.
     */
    val ivThumb: ImageView by lazy {
        root.findViewById(R.id.iv_thumb)
    }
    val ivRibbonPayment: ImageView? by lazy {
        root.findViewById(R.id.iv_ribbon_payment)
    }
    val ivRibbonNew: ImageView? by lazy {
        root.findViewById(R.id.iv_ribbon_new)
    }
    val ivRank: ImageView? by lazy {
        root.findViewById(R.id.iv_rank)
    }
    val ivRank10: ImageView? by lazy {
        root.findViewById(R.id.iv_rank_10)
    }
    val tvMain: TextView? by lazy {
        root.findViewById(R.id.tv_main)
    }
    val tvEventTime: TextView? by lazy {
        root.findViewById(R.id.tv_event_time)
    }
    val ivEventTime: ImageView? by lazy {
        root.findViewById(R.id.iv_event_time)
    }
    val vEventTime: ViewGroup? by lazy {
        root.findViewById(R.id.v_event_time)
    }
    val vtHistory: ViewStub? by lazy {
        root.findViewById(R.id.vt_history)
    }
    val tvTimeShift: TextView? by lazy {
        root.findViewById(R.id.tv_timeshift)
    }
    val ivLock: ImageView? by lazy {
        root.findViewById(R.id.iv_lock)
    }
    val ivNewTitleImage: ImageView? by lazy {
        root.findViewById(R.id.new_iv_title)
    }
    val tvNewTitle: TextView? by lazy {
        root.findViewById(R.id.new_tv_title)
    }
    val llNewContent: ContentLinearLayout? by lazy {
        root.findViewById(R.id.new_ll_content)
    }
    val tvNewDes: TextView? by lazy {
        root.findViewById(R.id.new_tv_des)
    }
    val llNewActor: ActorLinearLayout? by lazy {
        root.findViewById(R.id.new_ll_actor)
    }
    val hgvNewActor: IHorizontalGridView? by lazy {
        root.findViewById(R.id.new_hgv_actor)
    }
    val tvComingDate: TextView? by lazy {
        root.findViewById(R.id.coming_tv_date)
    }
    val ivComingTitle: ImageView? by lazy {
        root.findViewById(R.id.coming_iv_title)
    }
    val tvComingTitle: TextView? by lazy {
        root.findViewById(R.id.coming_tv_title)
    }
    val llComingContent: ContentLinearLayout? by lazy {
        root.findViewById(R.id.coming_ll_content)
    }
    val btComingContent: Button? by lazy {
        root.findViewById(R.id.coming_bt_notification)
    }
    /**
     * Plain fields like vRibbonOverlay, left null until assigned from outside.
     */
    var tvPlaylistTotalVideo: TextView? = null
    var vPlaylistContainer: ViewGroup? = null
    var vHistory: BottomProgressLayout? = null
}
