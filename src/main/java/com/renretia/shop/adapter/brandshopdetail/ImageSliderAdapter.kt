/*
 * Feeds a ViewPager with one page per media entry: each page inflates image_slider_item, loads
 * that entry's url into its ImageView through ImageUtils with TYPE_HYBRID, and adds itself to the
 * container. The inflated view is also the page key, so isViewFromObject compares by identity and
 * destroyItem removes that same view.
 */
package com.renretia.shop.adapter.brandshopdetail

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.renretia.shop.R
import com.renretia.shop.model.BrandShop
import com.renretia.shop.util.ImageUtils

class ImageSliderAdapter(
    private val activity: Activity,
    private val mediaTypes: ArrayList<BrandShop.MediaType>
) : PagerAdapter() {

    var size: Int? = null

    override fun getCount(): Int {
        return mediaTypes.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView =
            LayoutInflater.from(container.context)
                .inflate(R.layout.image_slider_item, container, false)

        val image = itemView.findViewById<ImageView>(R.id.iv_auto_image_slider)
        ImageUtils.loadImage(activity, image, mediaTypes[position].url, ImageUtils.TYPE_HYBRID)
        // PagerAdapter does not attach pages itself, so without addView the page would stay blank.
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
