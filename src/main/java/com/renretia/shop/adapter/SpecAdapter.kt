/*
 * Builds pager pages for product detail entries. Each page is inflated from specs_dialog_item and
 * filled with a title, HTML content and an icon. The views list has one slot per entry from the
 * start: instantiateItem stores the page's cv_spec layout in it and destroyItem empties the slot.
 * The pager matches pages to its items by identity, because instantiateItem returns the inflated
 * view itself as the key.
 */
package com.renretia.shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import com.renretia.shop.R
import com.renretia.shop.model.Product
import com.renretia.shop.util.ImageUtils
import com.renretia.shop.views.SfHtmlTextView
import com.renretia.shop.views.SfTextView
import java.util.ArrayList

class SpecAdapter(
    val activity: Activity,
    list: ArrayList<Product.Detail>
) : PagerAdapter() {

    private var details: ArrayList<Product.Detail> = list
    /**
     * Its size is fixed by the init block to the list's length at construction, so every position
     * used later must fall inside that count.
     */
    private var views: ArrayList<View?> = ArrayList()

    init {
        list.forEach { _ ->
            views.add(null)
        }
    }

    /**
     * Icon loading goes through ImageUtils with the activity as context. The position parameter is
     * not read.
     */
    fun bindDetail(detail: Product.Detail, view: View, position: Int) {
        val icon: ImageView = view.findViewById(R.id.ic_type)
        val title: SfTextView = view.findViewById(R.id.tv_title)
        val value: SfHtmlTextView = view.findViewById(R.id.tv_content)

        title.text = detail.title
        value.text = detail.content
        ImageUtils.loadImage(activity, icon, detail.icon)

    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
        // Emptying the slot lets the stored layout be released once its page leaves the pager.
        views[position] = null
    }

    override fun getCount(): Int {
        return details.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view =
            LayoutInflater.from(container.context)
                .inflate(R.layout.specs_dialog_item, container, false)
        // The view must be added to the container here, because a PagerAdapter draws only the
        // pages that instantiateItem attaches.
        container.addView(view)

        val detail = details[position]

        bindDetail(detail, view, position)

        // Stores the inner cv_spec layout, not the page root, while the root is what is returned
        // as the page key.
        views[position] = view.findViewById<RelativeLayout>(R.id.cv_spec)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // This works because instantiateItem returns the page view itself as its key.
        return view == `object`
    }
}
