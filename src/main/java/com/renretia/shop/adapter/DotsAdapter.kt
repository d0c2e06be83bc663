/*
 * Draws a row of indicator dots from a list of state strings, one per dot, where "none" shows an
 * unselected dot and "next" or "pre" shows a directional dot with a scale-up animation. Callers
 * move the selection through update, which rewrites every entry and rebinds the whole row.
 */
package com.renretia.shop.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.renretia.shop.R
import com.renretia.shop.ui.baseActivity.BaseActivity

class DotsAdapter constructor(
    val activity: BaseActivity,
    var list: ArrayList<String>
) : RecyclerView.Adapter<DotsAdapter.DotViewHolder>() {
    /**
     * Index of the last dot passed to update, used to decide the direction of the next move.
     */
    var selectedPosition = 0

    override fun getItemCount() = list.size

    fun update(position: Int) {
        val size = list.size - 1;
        (0..size).forEach {
            if (it == position) {
                // Direction comes from comparing with the previous selection, e.g.
                // selectedPosition 2 and update(1) marks index 1 "pre"; calling update(1) again
                // marks it "next" because 1 is not greater than 1.
                if( selectedPosition>position) {
                    list[it] = "pre"
                }else {
                    list[it] = "next"
                }
                selectedPosition = position
            } else
                list[it] = "none"
        }
        // Every entry may have changed, so all dots are rebound rather than a single item.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DotViewHolder, position: Int) {

        // A string other than these three sets no image, so the recycled view keeps whatever it
        // showed before.
        when (list[position]) {
            "none" -> holder.ivIcon.setImageResource(R.drawable.ic_unselected_indicator)
            "next" -> {
                holder.ivIcon.setImageResource(R.drawable.ic_indicator_next_v2)
                val animation: Animation =
                    AnimationUtils.loadAnimation(activity, R.anim.scale_up)
                holder.ivIcon.animation = animation
            }
            "pre" -> {
                holder.ivIcon.setImageResource(R.drawable.ic_indicator_forward_v2)

                val animation: Animation =
                    AnimationUtils.loadAnimation(activity, R.anim.scale_up)
                holder.ivIcon.animation = animation
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DotViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_dots, parent, false)
        return DotViewHolder(view)
    }

    inner class DotViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var ivIcon: ImageView

        init {
            ivIcon = itemView.findViewById(R.id.iv_dot)
        }
    }

}
