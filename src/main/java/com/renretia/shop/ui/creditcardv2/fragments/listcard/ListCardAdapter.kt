/*
 * Shows the saved payment cards as rows, each with a delete button and a choose button, and passes
 * clicks to one OnClickCardHistoryItem listener. Listeners are set once per holder and look up the
 * card by the holder's current position when the event fires. Whenever either button in any row
 * gains focus, it writes that row's position into the shared currentPositionFocus. The key
 * listener reads that field so that pressing up on the first row calls focusUp. refreshData swaps
 * in a whole new list.
 */
package com.renretia.shop.ui.creditcardv2.fragments.listcard

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.renretia.shop.R
import com.renretia.shop.model.PaymentMethod
import com.renretia.shop.util.ImageUtils
import com.renretia.shop.views.SfTextView

class ListCardAdapter(
    val context: Context,
    private var listData: List<PaymentMethod.CardInfo>,
    val baseUrl: String = ""
) : RecyclerView.Adapter<ListCardAdapter.CardViewHolder>() {

    /**
     * Callbacks for the host: the two button clicks each pass the row's card, and focusUp is
     * called when D-pad up is pressed while row 0 holds focus.
     */
    interface OnClickCardHistoryItem {
        fun onDelete(card: PaymentMethod.CardInfo)
        fun onChoose(card: PaymentMethod.CardInfo)
        fun focusUp()
    }

    /**
     * Adapter position of the row whose delete or choose button last gained focus, or -1 until any
     * button has been focused. Losing focus does not reset it, so it keeps the last focused row.
     */
    var currentPositionFocus = -1
    var onClickCardHistoryItem: OnClickCardHistoryItem? = null

    override fun getItemCount(): Int {
        return listData.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(listDataNew: List<PaymentMethod.CardInfo>) {
        // Only the reference is swapped, with no diffing, so notifyDataSetChanged is needed for
        // every row to rebind.
        this.listData = listDataNew
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        // Skips binding when the position is outside the current list.
        if (position in listData.indices) {
            holder.bindData(listData[position])
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_card_history, parent, false)
        return CardViewHolder(itemView)
    }

    /**
     * Reads absoluteAdapterPosition inside each listener rather than capturing the card at bind
     * time, so a recycled holder always acts on the row it now shows.
     */
    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvName: SfTextView = itemView.findViewById(R.id.tv_name)
        private val image: ImageView = itemView.findViewById(R.id.image)
        private val tvNameDefault: SfTextView = itemView.findViewById(R.id.tv_address_default)
        private val textDelete: SfTextView = itemView.findViewById(R.id.text_delete)
        private val textChoose: SfTextView = itemView.findViewById(R.id.text_bn_choose)
        private val bnDelete: RelativeLayout = itemView.findViewById(R.id.bn_delete)
        private val bnChoose: RelativeLayout = itemView.findViewById(R.id.bn_choose)

        /**
         * One key listener serves both buttons of this holder. It is created lazily on its first
         * use in init.
         */
        private val componentOnKey by lazy { ComponentOnKey() }

        init {
            bnDelete.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    currentPositionFocus = absoluteAdapterPosition
                }
                textDelete.isSelected = hasFocus
            }
            bnDelete.setOnClickListener {
                // getOrNull drops the click when the position is NO_POSITION (-1) or past the end
                // of the list, for example while the list is being replaced.
                listData.getOrNull(absoluteAdapterPosition)?.let { onClickCardHistoryItem?.onDelete(it) }
            }
            bnDelete.setOnKeyListener(componentOnKey)

            bnChoose.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    currentPositionFocus = absoluteAdapterPosition
                }
                textChoose.isSelected = hasFocus
            }
            bnChoose.setOnClickListener {
                listData.getOrNull(absoluteAdapterPosition)?.let { onClickCardHistoryItem?.onChoose(it) }
            }
            bnChoose.setOnKeyListener(componentOnKey)
        }

        fun bindData(data: PaymentMethod.CardInfo) {
            // The row shows the card's cardToken. The image URL is the base URL and imageHighlight
            // joined by a slash, so base "x" and "visa.png" give "x/visa.png".
            tvName.text = data.cardToken
            Log.e("CardInfoImage", "$baseUrl/${data.imageHighlight}")
            ImageUtils.loadImageNoPlaceHolder(
                context,
                image,
                "$baseUrl/${data.imageHighlight}",
                ImageUtils.TYPE_PAYMENT_IMAGE
            )
            // The default label is shown only for a card whose isSelect is true.
            tvNameDefault.visibility = if (data.isSelect) View.VISIBLE else View.GONE
        }

        // Pressing up on the first item hands focus back to the listener
        inner class ComponentOnKey : View.OnKeyListener {
            /**
             * Acts only on ACTION_DOWN. Up on any row other than row 0, and every other key,
             * returns false, so the normal focus search still moves focus. Returning true consumes
             * the press so only focusUp decides the new focus.
             */
            override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (event?.action == KeyEvent.ACTION_DOWN && view != null) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_UP -> {
                            if (currentPositionFocus == 0) {
                                onClickCardHistoryItem?.focusUp()
                                return true
                            }
                        }
                    }
                }
                return false
            }
        }
    }
}
