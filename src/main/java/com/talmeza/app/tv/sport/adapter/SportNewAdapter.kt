/*
 * Shows sports news as cards with a thumbnail and one or two titles, and reports clicks to an
 * optional listener. New lists go through AsyncListDiffer. Binding loads the thumbnail through
 * GlideProxy at a fixed size taken from dimension resources, with a placeholder drawable, and
 * picks the title layout from the two title fields. A focused card shows a highlight view, marks
 * its titles as selected and is scaled up, and all three revert when focus leaves.
 */
package com.talmeza.app.tv.sport.adapter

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
import com.talmeza.app.tv.util.Utils
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.SportNew
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy

class SportNewAdapter(private val context: Context) : RecyclerView.Adapter<SportNewAdapter.SportNewViewHolder>() {

    /**
     * Both sizes are read once from dimension resources and passed to every image load.
     */
    private val imageWidth: Int = context.resources.getDimensionPixelSize(R.dimen.vod_horizontal_image_width)
    private val imageHeight = context.resources.getDimensionPixelSize(R.dimen.vod_horizontal_image_height)

    private val diffCallback = object : DiffUtil.ItemCallback<SportNew>() {
        override fun areItemsTheSame(oldItem: SportNew, newItem: SportNew): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: SportNew, newItem: SportNew): Boolean {
            return oldItem.id == newItem.id && oldItem.structureId == newItem.structureId
        }
    }

    private val differ = AsyncListDiffer(this, diffCallback)
    var clickListener: OnItemClickedListener<SportNew>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportNewViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sport_new, parent, false)
        return SportNewViewHolder(view)
    }

    override fun onBindViewHolder(holder: SportNewViewHolder, position: Int) {
        val sportNew = differ.currentList[position]
        // A null thumb is passed as an empty string together with the placeholder drawable.
        GlideProxy.loadImage(
            GlideApp.with(context),
            holder.imageView,
            sportNew.thumb ?: "",
            imgWidth = imageWidth,
            imgHeight = imageHeight,
            resId = R.drawable.background_place_holder_horizontal
        )

        // Nulls become empty strings, so the branches below treat a missing title and an empty one
        // alike. For example, when both titles are null they compare equal, the first branch runs,
        // the title is empty and the description is hidden.
        val titleEnglish = sportNew.titleEnglish ?: ""
        val titleVietnam = sportNew.titleVietnam ?: ""
        // The description line is shown only when both titles are present and differ
        when {
            // INVISIBLE rather than GONE keeps the description's space in the layout, so cards
            // with one title take the same height as cards with two.
            titleVietnam == titleEnglish -> {
                holder.titleView.text = titleVietnam
                holder.descriptionView.visibility = View.INVISIBLE
            }
            titleEnglish.isEmpty() && titleVietnam.isNotEmpty() -> {
                holder.titleView.text = titleVietnam
                holder.descriptionView.visibility = View.INVISIBLE
            }
            titleEnglish.isNotEmpty() && titleVietnam.isEmpty() -> {
                holder.titleView.text = titleEnglish
                holder.descriptionView.visibility = View.INVISIBLE
            }
            else -> {
                // This branch is reached only when both titles are non-empty and differ. The
                // Vietnamese title goes on top and the English one underneath, for example
                // titleVietnam "Bong da" with titleEnglish "Football".
                holder.titleView.text = titleVietnam
                holder.descriptionView.visibility = View.VISIBLE
                holder.descriptionView.text = titleEnglish
            }
        }
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onViewRecycled(holder: SportNewViewHolder) {
        super.onViewRecycled(holder)
        GlideProxy.clearView(GlideApp.with(context), holder.imageView)
    }

    fun submitList(data: List<SportNew>) {
        differ.submitList(data)
    }

    inner class SportNewViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: AppCompatImageView = view.findViewById(R.id.iv_vod)
        val titleView: AppCompatTextView = view.findViewById(R.id.tv_title)
        val descriptionView: AppCompatTextView = view.findViewById(R.id.tv_des)
        val highlightView: View = view.findViewById(R.id.v_highlight_item)

        init {
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // This guard avoids indexing the list with NO_POSITION after the card has been
                    // removed.
                    val position = adapterPosition
                    if (position == RecyclerView.NO_POSITION) return
                    clickListener?.onItemClicked(position, differ.currentList[position])
                }
            })

            view.onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View, hasFocus: Boolean) {
                    // isSelected follows focus, so any selected-state behaviour of the two text
                    // views is active only on the focused card.
                    titleView.isSelected = hasFocus
                    descriptionView.isSelected = hasFocus
                    if (hasFocus) {
                        highlightView.visibility = View.VISIBLE
                    } else {
                        highlightView.visibility = View.GONE
                    }
                    // Passes 1.13 as both scale factors, with hasFocus deciding the direction.
                    Utils.applyScaleAnimation(view, 1.13f, 1.13f, true, hasFocus)
                }
            }
        }
    }
}
