/*
 * Binds a list of SimpleCollection items to focusable cards in a RecyclerView and switches each
 * card between two looks as focus moves. Each bound card starts with the unfocused look. A focus
 * change on the item view calls focus or notFocus, which reload the image, recolor the card and
 * report to the listener along with listIndex. Clicks and both focus paths share the listener from
 * setOnItemClickListener, so it must be set before any item is bound.
 */
package com.renretia.shop.adapter.homev2

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.renretia.shop.R
import com.renretia.shop.adapter.BaseAdapter
import com.renretia.shop.model.SimpleCollection
import com.renretia.shop.ui.baseActivity.BaseActivity
import com.renretia.shop.util.ImageUtils
import com.renretia.shop.views.SfTextView

import java.util.ArrayList

class CollectionAdapterV2(activity: BaseActivity,
                          var collectionList: ArrayList<SimpleCollection>,
                          var listIndex: Int
) : BaseAdapter(activity) {

    /**
     * Reading this lateinit before setOnItemClickListener runs throws
     * UninitializedPropertyAccessException, and onBindViewHolder reaches it through notFocus.
     */
    private lateinit var clickListener: OnItemClickListener

    override fun getItemCount(): Int {
        return collectionList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder
        // Resets a recycled view to the unfocused look before the listeners are attached, since
        // the holder may still show the previous item's focused gradient.
        holder.notFocus()
        holder.itemView.setOnClickListener {
            // position is captured at bind time, so the click reports the item this card was bound
            // with.
            clickListener.onItemClick(collectionList[position], position)
        }
        holder.name.text = collectionList[position].collection_name
        holder.itemView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                holder.focus()
            } else {
                holder.notFocus()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_colection_v2, parent, false)
        // Making the view focusable, also in touch mode, lets the focus listener set in
        // onBindViewHolder fire and switch between focus and notFocus.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rl_con: ConstraintLayout = view.findViewById(R.id.rl_con)
        val imageCategory: ImageView = view.findViewById(R.id.image_category)
        val name: SfTextView = view.findViewById(R.id.name)
        private val contentCard: CardView = view.findViewById(R.id.layout_content_collection)

        // Focused state: shows the collection image over its gradient
        fun focus() {

            imageCategory.setImageResource(0)
            contentCard.setCardBackgroundColor(Color.TRANSPARENT)
            // The URL is the stored base URL, a slash and the item's collection_image; notFocus
            // builds the same URL with collection_icon instead.
            val imageLink = "${mActivity.preferenceHelper?.getBaseImageUrl()}/" + "${collectionList[absoluteAdapterPosition].collection_image}"
            imageLink?.let {
                ImageUtils.loadImageNoPlaceHolder(mActivity, imageCategory,
                    it,
                    ImageUtils.TYPE_PRIVIEW_SMALL)
            }

            // Color.parseColor throws IllegalArgumentException for a malformed string, and a null
            // field becomes the text null. The catch skips the remaining steps, so a bad
            // gradient_start still lets onPositionListFocus run but leaves the old text color.
            try {
                clickListener.onPositionListFocus(collectionList[absoluteAdapterPosition], listIndex, absoluteAdapterPosition)
                rl_con.background = createGradientBackground(collectionList[absoluteAdapterPosition].gradient_start,collectionList[absoluteAdapterPosition].gradient_end)
                name.setTextColor(ContextCompat.getColor(mActivity, R.color.color_white))
                contentCard.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_transparent))
            } catch (e: IllegalArgumentException) {
                print(e)
            } catch (e: NullPointerException) {
                print(e)
            }
        }

        // Unfocused state: shows the collection icon on the card tinted with the title color
        fun notFocus() {
            imageCategory.setImageResource(0)
            contentCard.setCardBackgroundColor(Color.TRANSPARENT)
            val imageLink = "${mActivity.preferenceHelper?.getBaseImageUrl()}/" + "${collectionList[absoluteAdapterPosition].collection_icon}"
            imageLink?.let {
                ImageUtils.loadImageNoPlaceHolder(mActivity, imageCategory,
                    it,
                    ImageUtils.TYPE_PRIVIEW_SMALL)
            }
            rl_con.background = ContextCompat.getDrawable(mActivity, R.drawable.background_collection_not_focus)
            try {
                // If color_title fails to parse here, the listener call and card tint below are
                // skipped, but the unfocused background above is already set.
                name.setTextColor(Color.parseColor("${collectionList[absoluteAdapterPosition].color_title}"))
                clickListener.onPositionLiveListFocus(listIndex)
                contentCard.setCardBackgroundColor(Color.parseColor("${collectionList[absoluteAdapterPosition].color_title}"))
            } catch (e: IllegalArgumentException) {
                print(e)
            } catch (e: NullPointerException) {
                print(e)
            }
        }
    }


    /**
     * Builds a top-to-bottom two-color rectangle. For example, s = "#FF0000" and s1 = "#0000FF"
     * give red at the top fading to blue at the bottom. Corners are rounded by the _5sdp dimension
     * in pixels, and an unparsable color throws IllegalArgumentException, which focus catches.
     */
    fun createGradientBackground(s: String, s1: String): GradientDrawable {
        val gd = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.parseColor(s), Color.parseColor(s1))
        )
        gd.shape = GradientDrawable.RECTANGLE
        gd.cornerRadius = mActivity.resources.getDimensionPixelSize(R.dimen._5sdp).toFloat()
        return gd
    }

    /**
     * onPositionLiveListFocus receives only listIndex and runs whenever a card takes the unfocused
     * look, including each bind, unless color_title fails to parse first.
     */
    interface OnItemClickListener {
        fun onItemClick(collection: SimpleCollection, position: Int)
        fun onPositionListFocus(collection: SimpleCollection, listIndex: Int, position: Int);
        fun onPositionLiveListFocus(listIndex: Int);
    }

    fun setOnItemClickListener(clickListener: OnItemClickListener) {
        this.clickListener = clickListener
    }
}
