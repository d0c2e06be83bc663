/*
 * Shows season videos as poster cards with titles in a RecyclerView, backed by an AsyncListDiffer
 * whose current list is the only source of rows. submitList hands a new list to the differ, which
 * compares lists off the main thread and then posts insert, remove and change events to this
 * adapter. Binding, item count and click reporting all index into that same differ snapshot. The
 * view holder forwards clicks to itemClickListener and, on focus, shows a highlight view and
 * scales the card. Recycling clears the poster image load.
 */
package com.talmeza.app.tv.vod.adapter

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
import com.talmeza.modules.core.model.VodDetails
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy

class VodDetailSeasonsVideoAdapter(private val context: Context) : RecyclerView.Adapter<VodDetailSeasonsVideoAdapter.VodSeasonsViewHolder>() {

    /**
     * Optional: while it is null, clicks on cards are ignored.
     */
    var itemClickListener: OnItemClickedListener<VodDetails.SeasonVideo>? = null
    /**
     * Read once here and passed to every image load as the target size, so rows do not look up
     * resources again on each bind.
     */
    private val horizontalImageWidth: Int = context.resources.getDimensionPixelSize(R.dimen.vod_detail_related_video_horizontal_image_width)
    private val verticalImageHeight: Int = context.resources.getDimensionPixelSize(R.dimen.vod_detail_related_video_vertical_image_height)
    /**
     * Lets the differ decide which rows were inserted, removed or changed when a new list is
     * submitted.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<VodDetails.SeasonVideo>(){
        override fun areItemsTheSame(
            oldItem: VodDetails.SeasonVideo,
            newItem: VodDetails.SeasonVideo
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: VodDetails.SeasonVideo,
            newItem: VodDetails.SeasonVideo
        ): Boolean {
            return oldItem.id == newItem.id
        }

    }

    /**
     * This adapter receives the differ's update callbacks, so items must not be changed through
     * any path other than submitList.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    fun submitList(data: List<VodDetails.SeasonVideo>){
        // The new list only becomes currentList after the background diff finishes, so binds and
        // getItemCount can see the previous list until then.
        differ.submitList(data)
    }

    override fun onBindViewHolder(holder: VodSeasonsViewHolder, position: Int) {
        // A null thumb is passed as an empty string, and the placeholder drawable is supplied for
        // that case.
        GlideProxy.loadImage(
            GlideApp.with(context),
            holder.posterImage,
            differ.currentList[position].thumb ?: "",
            0,
            horizontalImageWidth,
            verticalImageHeight,
            0,
            R.drawable.background_place_holder_horizontal,
            false,
            false,
            false
        )
        val titleOrigin = differ.currentList[position].titleOrigin
        val titleVie = differ.currentList[position].titleVie
        // When both titles match, the description is cleared so that a recycled row does not keep
        // the previous item's subtitle. For example, "Episode 1"/"Episode 1" gives a title and an
        // empty description, while "Tập 1"/"Episode 1" shows both.
        if(titleVie == titleOrigin){
            holder.titleView.text = titleVie
            holder.descView.text = ""
        }else{
            holder.titleView.text = titleVie
            holder.descView.text = titleOrigin
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VodSeasonsViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_vod_detail_season_video, parent, false)
        return VodSeasonsViewHolder(itemView)
    }


    override fun onViewRecycled(holder: VodSeasonsViewHolder) {
        super.onViewRecycled(holder)
        // Clearing the request stops a load started for an earlier item from landing in this
        // reused view.
        GlideProxy.clearView(GlideApp.with(context), holder.posterImage)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }


    inner class VodSeasonsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val posterImage : AppCompatImageView = itemView.findViewById(R.id.iv_vod)
        val titleView : AppCompatTextView = itemView.findViewById(R.id.tv_title)
        val descView : AppCompatTextView = itemView.findViewById(R.id.tv_des)
        val highlightView : View = itemView.findViewById(R.id.v_highlight_item)

        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Reports the holder's current adapter position together with the item at that
                    // index in the differ's list.
                    itemClickListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
                }
            })

            itemView.setOnFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    // The title's selected state follows focus, so the text can be styled
                    // differently while its card is focused.
                    titleView.isSelected = hasFocus
                    if (hasFocus){
                        highlightView.visibility = View.VISIBLE
                    }else{
                        highlightView.visibility = View.GONE
                    }

                    // Scales the card to 1.13 times its size on focus; the same call with false
                    // reverses this when focus leaves.
                    Utils.applyScaleAnimation(itemView, 1.13f,1.13f, true , hasFocus)
                }

            })
        }
    }

}
