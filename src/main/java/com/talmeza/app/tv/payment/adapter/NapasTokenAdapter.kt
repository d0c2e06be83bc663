/*
 * Lists Napas tokens as text rows showing brand and number, diffed by AsyncListDiffer with tokenId
 * as identity. A click hands the row position and the whole token to onItemClickedListener, and
 * currentList exposes the applied list to callers.
 */
package com.talmeza.app.tv.payment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.NapasToken

class NapasTokenAdapter(context: Context) : RecyclerView.Adapter<NapasTokenAdapter.CardProviderViewHolder>() {
    var onItemClickedListener: OnItemClickedListener<NapasToken>? = null
    private val diffCallback: DiffUtil.ItemCallback<NapasToken> = object : DiffUtil.ItemCallback<NapasToken>() {
        override fun areItemsTheSame(
            oldItem: NapasToken,
            newItem: NapasToken
        ): Boolean {
            // Rows match on tokenId, so a token whose brand or number changes is rebound in place,
            // with full equality then deciding whether a rebind is needed.
            return oldItem.tokenId == newItem.tokenId
        }

        override fun areContentsTheSame(
            oldItem: NapasToken,
            newItem: NapasToken
        ): Boolean {
            return oldItem == newItem
        }
    }
    private val differ: AsyncListDiffer<NapasToken> = AsyncListDiffer(this, diffCallback)
    /**
     * Reflects the last list the differ has applied, which can lag a submitList call until the
     * background diff finishes.
     */
    val currentList: List<NapasToken>
        get() = differ.getCurrentList()

    override fun onBindViewHolder(holder: CardProviderViewHolder, position: Int) {
        val napasToken: NapasToken = differ.getCurrentList().get(position)
        // Joins brand and number with " - ", e.g. brand "X" and number "1234" show as "X - 1234";
        // String.format uses the default locale.
        holder.textView.setText(String.format("%s - %s", napasToken.brand, napasToken.number))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardProviderViewHolder {
        val view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_napas_token, parent, false)
        return CardProviderViewHolder(view)
    }

    override fun getItemCount(): Int {
        return differ.getCurrentList().size
    }

    /**
     * The rows change only after the diff finishes, and a second call before then replaces the
     * pending list.
     */
    fun submitList(data: List<NapasToken>) {
        differ.submitList(data)
    }

    inner class CardProviderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: AppCompatTextView
        private val imageView: AppCompatImageView
        fun onClick(view: View?) {
            val listener = onItemClickedListener
            if (listener != null) {
                val position: Int = getAdapterPosition()
                val item: NapasToken = differ.getCurrentList().get(position)
                listener.onItemClicked(position, item)
            }
        }

        init {
            view.setOnClickListener(View.OnClickListener { view -> onClick(view) })
            textView = view.findViewById(R.id.tv_name)
            imageView = view.findViewById(R.id.iv_card)
        }
    }
}
