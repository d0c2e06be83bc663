/*
 * Shows a ranking list on a TV screen and hides itself after a delay. showView rebuilds the player
 * list from rankData and gameCustomerInfo, selects the row for the current customer and sizes the
 * list to at most ten rows. It then starts a CountDownTimer whose finish calls hideView. rankData
 * and gameCustomerInfo must be assigned before showView, because both are read only there.
 * hideView cancels and drops any pending timer, so an early hide is not repeated later.
 */
package com.valrato.modules.tv.features.game_playorshare.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareRank
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareCustomerInfo
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.GamePlayOrShareRankViewBinding
import com.valrato.modules.tv.features.game_playorshare.adapter.RankPlayerAdapter
import com.valrato.modules.tv.features.game_playorshare.common.Utils
import com.valrato.modules.tv.features.game_playorshare.common.ViewCallBack

class RankView : ConstraintLayout, ViewCallBack {
    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {
        // Kotlin runs property initializers before this constructor body, so binding is assigned
        // after its null initializer and stays set.
        bindComponents()
    }

    private var binding: GamePlayOrShareRankViewBinding? = null
    private val requireBinding: GamePlayOrShareRankViewBinding
        get() = checkNotNull(binding)

    private val rankAdapter: RankPlayerAdapter by lazy { createRankAdapter(this@RankView) }
    var rankData: GamePlayOrShareRank? = null
    var gameCustomerInfo: GamePlayOrShareCustomerInfo? = null
    private var hideTimer: CountDownTimer? = null

    private fun bindComponents() {
        binding = GamePlayOrShareRankViewBinding.inflate(LayoutInflater.from(context), this)

        Utils.changeFocusModeViewGroup(requireBinding.root as ConstraintLayout, ViewGroup.FOCUS_BLOCK_DESCENDANTS)
        requireBinding.vgvPlayer.adapter = rankAdapter
    }

    private fun updateRankList() {
        // Rows whose topRank equals the fixed literal are dropped. A null rankData or player list
        // gives null here, so the adapter receives null and the height is computed for zero rows.
        val mRankPlayers = rankData?.listPlayers?.filter { item ->
            item.topRank != "Hạng"
        }?.toMutableList()
        var selectedIndex = 0
        mRankPlayers?.also { players ->
            if (players.any { it.score == gameCustomerInfo?.score }) {
                players.forEachIndexed { index, player ->
                    if (player.score == gameCustomerInfo?.score){
                        players[index] = player.copy(
                            name = if (player.countPlayer == "1") gameCustomerInfo?.userName else "Bạn và ${checkNotNull(player.countPlayer).toInt()-1}"
                        )
                        selectedIndex = index
                    }
                }
            }else{
                // The current customer is not listed yet, so append them at the end
                players.add(GamePlayOrShareRank.Player(
                    topRank = gameCustomerInfo?.rank,
                    score = gameCustomerInfo?.score,
                    name = gameCustomerInfo?.userName
                ))
                // Selection moves to the appended customer row.
                selectedIndex = players.lastIndex
            }
        }
        // Selection is set before refresh so the new list is drawn with it. When there is no list,
        // it stays at 0.
        rankAdapter.setSelectedPosition(selectedIndex)
        updateListHeight(mRankPlayers?.size?:0)
        rankAdapter.refresh(mRankPlayers)
    }

    fun updateListHeight(size: Int) {
        val lParams = requireBinding.vgvPlayer.layoutParams
        var height = 0

        // Height is rows times _20sdp plus one _18sdp, capped at ten rows. For example, 3 players
        // give 3×_20sdp + _18sdp, and 15 players give 10×_20sdp + _18sdp.
        height += if (size <= 10) {
            context.resources.getDimension(R.dimen._20sdp).toInt() * size
        } else {
            context.resources.getDimension(R.dimen._20sdp).toInt() * 10
        }
        height += context.resources.getDimension(R.dimen._18sdp).toInt()
        lParams.height = height

        requireBinding.vgvPlayer.layoutParams = lParams
    }

    fun startHideTimer() {
        val time = rankData?.timeHide?:"0"
        // Five seconds are added to timeHide, so "10" gives (10+5)×1000 = 15000 ms. A null
        // timeHide falls back to "0" and gives 5000 ms.
        val timeToMiliSecond = (Utils.makeSafeStringToInt(time) + 5) * 1000L
        // Cancelling the previous timer first stops an earlier countdown from hiding the view
        // after a repeated showView.
        hideTimer?.cancel()
        hideTimer =
            object : CountDownTimer(timeToMiliSecond, 1000L) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    hideView()
                }
            }
        hideTimer?.start()
    }

    override fun hideView() {
        // The timer is cleared here as well as on finish, so a direct hide stops the pending
        // countdown.
        hideTimer?.cancel()
        hideTimer = null
        com.valrato.modules.util.Utils.hide(this)
    }

    override fun showView() {
        updateRankList()
        startHideTimer()
        com.valrato.modules.util.Utils.show(this)
    }

    companion object {
        private fun createRankAdapter(view: RankView): RankPlayerAdapter {
            return RankPlayerAdapter(view.context)
        }
    }
}
