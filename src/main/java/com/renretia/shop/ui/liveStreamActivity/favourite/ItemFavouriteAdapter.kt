/*
 * Turns a list of products into RecyclerView rows, each showing the product's display name,
 * formatted price and a small cover image. The list is held in one field that updateData swaps out
 * for a whole new list before asking the RecyclerView to rebind every row. Because getItemCount
 * caps the count, positions passed to onBindViewHolder always fall within the first six entries.
 */
package com.renretia.shop.ui.liveStreamActivity.favourite

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.renretia.shop.R
import com.renretia.shop.adapter.BaseAdapter
import com.renretia.shop.model.Product
import com.renretia.shop.ui.baseActivity.BaseActivity
import com.renretia.shop.util.Functions
import com.renretia.shop.util.ImageUtils
import com.renretia.shop.views.SfTextView

class ItemFavouriteAdapter(activity: BaseActivity,mList: List<Product>) : BaseAdapter(activity) {
    val activity: BaseActivity
    /**
     * Holds the caller's list reference as given, with no copy taken.
     */
    private var products: List<Product>
    init {
        this.activity = activity
        products = mList
    }


    // Shows at most six products
    override fun getItemCount(): Int {
        if(products.size>6){
            return 6
        }else
        return products.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        val viewHolder = holder as ViewHolder
        // Position is below the capped count, so with ten products it never exceeds five.
        viewHolder.setData(products[position])
    }

    fun updateData(list:List<Product>){
        products=list
        // Every row is rebound and the count recomputed, so a new list of ten still shows six
        // rows.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving attachment to the RecyclerView.
        val view = layoutInflater.inflate(R.layout.item_favourite_product_live_stream, parent, false)
        // Both focus flags are cleared so the rows cannot take focus.
        view.isFocusable = false
        view.isFocusableInTouchMode = false
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view){
        val image: ImageView = view.findViewById(R.id.image)
        val name: SfTextView = view.findViewById(R.id.name)
        val price: SfTextView = view.findViewById(R.id.price)

        fun setData(product: Product) {
            name.text = product.display_name_detail
            price.text= Functions.formatMoney(product.price)
            ImageUtils.loadImage(
                activity,
                image,
                product.imageCover,
                ImageUtils.TYPE_PRIVIEW_SMALL
            )
        }
    }


}
