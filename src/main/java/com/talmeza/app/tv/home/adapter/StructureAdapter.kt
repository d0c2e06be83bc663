/*
 * Shows a horizontal row of Structure items as image tiles in a RecyclerView and reports clicks
 * back through an optional listener. The list lives in an AsyncListDiffer: submitList hands it a
 * new list, the diff runs off the main thread, and the differ then tells this adapter which rows
 * to insert, remove or rebind. onBindViewHolder reads the differ's current list and uses the
 * item's type to choose between a bundled drawable and the item's own image URL. Each view holder
 * wires its own click and scale animation once, and onViewRecycled clears the image view before
 * the holder is reused.
 */
package com.talmeza.app.tv.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.talmeza.app.tv.R
import com.talmeza.app.tv.util.Utils
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.Structure
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy

class StructureAdapter(private val context: Context) :
    RecyclerView.Adapter<StructureAdapter.StructureViewHolder>() {
    /**
     * Stays null until a caller sets it, and a click with no listener is dropped.
     */
    var listener: OnItemClickedListener<Structure>? = null

    /**
     * Rows are matched by id, and a matched row is rebound only when equals reports a change. For
     * example, an item whose id is 7 in both lists but whose image has changed is updated in
     * place, not removed and inserted.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<Structure>() {
        override fun areItemsTheSame(oldItem: Structure, newItem: Structure): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Structure, newItem: Structure): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Every read of the data goes through differ.currentList, so positions always match the list
     * the adapter last told RecyclerView about.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    val currentList: List<Structure>
        get() = differ.currentList

    /**
     * currentList changes only after the background diff finishes, so reading it right after this
     * call can still return the old list. AsyncListDiffer ignores a resubmit of the same list
     * instance, so a list changed in place shows no update.
     */
    fun submitList(data: List<Structure>) {
        differ.submitList(data)
    }

    /**
     * Read once when the adapter is built and passed as the target size for every image load.
     */
    private val itemWidth = context.resources.getDimensionPixelSize(R.dimen.structure_width)
    private val itemHeight = context.resources.getDimensionPixelSize(R.dimen.structure_height)


    /**
     * Three types get a fixed drawable and ignore item.image. "user_account" uses its own image
     * only when that image is non-empty. Any other type loads item.image as it is. For example,
     * type "LibraryType" always shows image_library, while "user_account" with an empty image
     * shows image_account.
     */
    override fun onBindViewHolder(holder: StructureViewHolder, position: Int) {
        val item = differ.currentList[position]

        when {
            (item.type == "PackageSpecialType") -> {
                GlideProxy
                    .loadImage(
                        GlideApp.with(context),
                        holder.imageView,
                        "",
                        R.drawable.image_package_special,
                        itemWidth,
                        itemHeight,
                        0,
                        R.drawable.background_place_holder_horizontal
                    )
            }
            (item.type == "LibraryType") -> {
                GlideProxy
                    .loadImage(
                        GlideApp.with(context),
                        holder.imageView,
                        "",
                        R.drawable.image_library,
                        itemWidth,
                        itemHeight,
                        0,
                        R.drawable.background_place_holder_horizontal
                    )
            }
            (item.type == "user_account") -> {
                // An account with no image URL falls back to the bundled account drawable instead
                // of sending an empty URL as the source.
                if (item.image.isNotEmpty()) {
                    GlideProxy
                        .loadImage(
                            GlideApp.with(context),
                            holder.imageView,
                            item.image,
                            0,
                            itemWidth,
                            itemHeight,
                            0,
                            R.drawable.background_place_holder_horizontal
                        )
                }else{
                    GlideProxy
                        .loadImage(
                            GlideApp.with(context),
                            holder.imageView,
                            "",
                            R.drawable.image_account,
                            itemWidth,
                            itemHeight,
                            0,
                            R.drawable.background_place_holder_horizontal
                        )

                }

            }
            else -> {
                // This branch passes no fallback drawable, only the horizontal placeholder, so it
                // relies on each item's own image.
                GlideProxy
                    .loadImage(
                        GlideApp.with(context),
                        holder.imageView,
                        differ.currentList[position].image,
                        0,
                        itemWidth,
                        itemHeight,
                        0,
                        R.drawable.background_place_holder_horizontal
                    )
            }

        }

    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StructureViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_structure, parent, false)
        return StructureViewHolder(view)
    }

    /**
     * Passes the image view to GlideProxy.clearView when the holder scrolls away and before it can
     * be bound to another item.
     */
    override fun onViewRecycled(holder: StructureViewHolder) {
        super.onViewRecycled(holder)

        GlideProxy.clearView(GlideApp.with(context), holder.imageView)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Declared inner so the click handler can reach the adapter's listener and differ.
     */
    inner class StructureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: AppCompatImageView = view.findViewById(R.id.iv_structure)

        init {
            view.setOnClickListener {
                // The position is NO_POSITION when the holder has been removed or the layout is
                // still pending. Indexing the list then would read the wrong item or throw.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.let { safeFocas ->
                    safeFocas.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
                }
            }

            // Registered once per holder at creation with a factor of 1.2 on both axes, not on
            // every bind.
            Utils.applyScaleAnimation(view, 1.2f, 1.2f)
        }
    }

}
