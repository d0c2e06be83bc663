/*
 * Feeds a ViewPager one page per HybridSection, each page an inflated slider layout whose
 * ImageView loads the section's image with a landscape placeholder. instantiateItem adds the page
 * to the container and returns that same view as the page key. isViewFromObject matches that key
 * by identity, and destroyItem removes the view again.
 */
package com.renretia.shop.adapter.homev2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.renretia.shop.R
import com.renretia.shop.model.HybridSection
import com.renretia.shop.util.ImageUtils

import java.util.ArrayList

class HybridSliderAdapter(
    private val activity: Activity,
    private val sections: ArrayList<HybridSection>
) :

    PagerAdapter() {


    var size: Int? = null

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return sections.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val section = sections[position]

        val layoutInflater = LayoutInflater.from(container.context)
        val view = layoutInflater.inflate(R.layout.image_slider_item, container, false)

        // Images are loaded against the activity passed to the constructor, while inflation uses
        // the container's context.
        val context: Context = activity

        val imageView = view.findViewById<ImageView>(R.id.iv_auto_image_slider)
        ImageUtils.loadImage(
            context,
            imageView,
            section.image,
            ImageUtils.TYPE_HYBRID,
            R.drawable.img_place_holder_landscape
        )



        // Adding the view here is required, because the pager shows only views the adapter
        // attaches itself.
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}
