/*
 * Shows a round's winners and award, then hides itself on a timer. showView drops rows whose no is
 * "STT", fills the award texts and builds at most four rows for the adapter. It marks the current
 * user's row, then starts a timer of timeToHideView + 5 seconds whose finish calls hideView.
 * Callers set dataTopRank, gameCustomerInfo and timeToHideView before showView. The root blocks
 * focus to its children from construction on.
 */
package com.valrato.modules.tv.features.game_playorshare.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareCustomerInfo
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareTopRank
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareTopRank.TopUser.User
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.GamePlayOrShareWinnerViewBinding
import com.valrato.modules.tv.features.game_playorshare.adapter.WinnerUserAdapter
import com.valrato.modules.tv.features.game_playorshare.common.Utils
import com.valrato.modules.tv.features.game_playorshare.common.ViewCallBack
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show

class WinnerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), ViewCallBack {

    private var binding: GamePlayOrShareWinnerViewBinding? = null
    private val getBinding get() = binding!!

    private val winnerAdapter: WinnerUserAdapter by lazy { WinnerUserAdapter(context) }
    private var countDownTimer: CountDownTimer? = null

    var dataTopRank: GamePlayOrShareTopRank? = null
    var gameCustomerInfo: GamePlayOrShareCustomerInfo? = null
    /**
     * Seconds before hiding; the timer adds 5, so 10 gives 15000 ms.
     */
    var timeToHideView = 0

    private var userList: List<User> = emptyList()

    private fun bindComponents() {
        binding = GamePlayOrShareWinnerViewBinding.inflate(LayoutInflater.from(context), this)
        Utils.changeFocusModeViewGroup(getBinding.root as ConstraintLayout, FOCUS_BLOCK_DESCENDANTS)
        getBinding.vgvPlayer.adapter = winnerAdapter
    }

    private fun bindWinnerData() {
        // A null topUsers or userList gives an empty list.
        userList = if (dataTopRank?.topUsers == null || dataTopRank?.topUsers?.userList == null) {
            emptyList()
        } else {
            dataTopRank?.topUsers?.userList?.filter { it.no != "STT" } ?: emptyList()
        }

        getBinding.run {
            tvAward.text = dataTopRank?.award ?: ""
            tvAwardShadow.text = dataTopRank?.award ?: ""
            // Without awardHeader, the text shows the winner count after filtering.
            tvShare.text = dataTopRank?.awardHeader ?: context.getString(R.string.text_game_play_or_share_share_award, userList.size.toString())

            val tempList = ArrayList<User>()
            // Up to four winners are all listed. With more, the first three are listed plus a
            // summary row counting the rest, e.g. 7 winners give 3 rows and a row for 4 others.
            when {
                (userList.size <= 4) -> tempList.addAll(userList.toMutableList())
                else -> {
                    tempList.addAll(userList.take(3).toMutableList())
                    tempList.add(User("", "Và ${userList.size - 3} người thắng khác", "", 1))
                }
            }

            // Users beyond the first three are represented by the summary row
            val index = userList.indexOfLast { it.user == gameCustomerInfo?.userName }.takeIf { it < 4 } ?: 3
            // indexOfLast gives -1 when the user is absent, which passes takeIf and skips marking.
            // Indexes 0 to 3 mark that row. Anything from 4 up becomes 3, the summary row; e.g.
            // the user at index 5 of 7 marks the summary row.
            if (index > -1) {
                tempList[index].selected = true
            }

            winnerAdapter.refresh(tempList)
        }
    }

    fun startHideTimer() {
        // Cancelling first makes a repeated showView restart the countdown instead of running two
        // timers.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer((timeToHideView + 5) * 1000L, 1000L) {
            // Ticks do nothing; only onFinish matters.
            override fun onTick(millisUntilFinished: Long) { }
            override fun onFinish() = hideView()
        }
        countDownTimer?.start()
    }

    init {
        bindComponents()
    }

    override fun showView() {
        bindWinnerData()
        startHideTimer()
        this.show()
    }

    override fun hideView() {
        // Cancelling stops a later onFinish from hiding the view again after a manual hide.
        countDownTimer?.cancel()
        countDownTimer = null
        this.hide()
    }
}
