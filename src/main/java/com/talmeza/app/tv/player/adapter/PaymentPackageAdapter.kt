/*
 * Lists payment packages in a RecyclerView and labels each row using the user's package records
 * held in packageUsers. Rows come from the list passed to submitData, which AsyncListDiffer
 * compares off the main thread before publishing it; item count, binding and clicks all read
 * differ.currentList by position. During binding, a row is matched to the user record whose type
 * equals the package id. When that record has a nonzero dateLeft, the row shows the name with a
 * formatted expiry and hides the clock icon; otherwise it shows only the name and the clock.
 */
package com.talmeza.app.tv.player.adapter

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
import com.talmeza.modules.core.model.PackageUser
import com.talmeza.modules.core.model.PaymentPackage
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PaymentPackageAdapter(
    private val context: Context,
    var packageUsers: List<PackageUser>
) :
    RecyclerView.Adapter<PaymentPackageAdapter.PaymentPackageViewHolder>() {

    /**
     * Rows count as the same item only when the packages are equal as a whole, and their contents
     * count as unchanged when the ids match.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<PaymentPackage>() {
        override fun areItemsTheSame(oldItem: PaymentPackage, newItem: PaymentPackage): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(
            oldItem: PaymentPackage,
            newItem: PaymentPackage
        ): Boolean = oldItem.id == newItem.id

    }

    private val differ = AsyncListDiffer(this, diffCallback)

    var itemClickListener: OnItemClickedListener<PaymentPackage>? = null

    /**
     * The differ swaps in the new list asynchronously, so getItemCount and binding see it only
     * once diffing finishes.
     */
    fun submitData(data: List<PaymentPackage>) = differ.submitList(data)

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): PaymentPackageViewHolder {
        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_package, parent, false)
        return PaymentPackageViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: PaymentPackageViewHolder, position: Int) {
        // Only a single matching user package counts; several matches are treated as none
        val packageUser = packageUsers.singleOrNull {
            it.type == differ.currentList[position].id
        }
        // Any exception while building the label, such as an expiry string that cannot be parsed,
        // falls back to the plain name with the clock shown.
        try {
            if (packageUser != null && packageUser.dateLeft != 0) {
                holder.nameView.text = context.resources.getString(
                    R.string.text_package_with_args,
                    differ.currentList[position].name,
                    formatDateTime(packageUser.expired)
                )
                holder.clockView.visibility = View.GONE
            } else {
                holder.nameView.text = differ.currentList[position].name
                holder.clockView.visibility = View.VISIBLE
            }
        } catch (exception: Exception) {
            holder.nameView.text = differ.currentList[position].name
            holder.clockView.visibility = View.VISIBLE
        }
    }

    /**
     * Parses a timestamp with a numeric zone offset such as +0200 and reads its fields in the
     * default time zone. A value at 14:07 local time on day 5 of month index 2 becomes "5/3/<year>
     * 14:07", because Calendar months start at zero; at 00:00 the result is just "5/3/<year>".
     */
    private fun formatDateTime(dateTime: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.time = sdf.parse(dateTime)

        // The time of day is only shown when it is not midnight
        return if (calendar.get(Calendar.HOUR_OF_DAY) > 0 || calendar.get(Calendar.MINUTE) > 0) {
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val month = calendar.get(Calendar.MONTH) + 1
            val year = calendar.get(Calendar.YEAR)
            val time = String.format(
                Locale.getDefault(),
                "%d:%02d",
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE)
            )

            "$day/$month/$year $time"

        } else {
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val month = calendar.get(Calendar.MONTH) + 1
            val year = calendar.get(Calendar.YEAR)

            "$day/$month/$year"
        }
    }

    inner class PaymentPackageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val nameView: AppCompatTextView = view.findViewById(R.id.tv_package_name)
        val clockView: AppCompatImageView = view.findViewById(R.id.iv_clock)

        init {
            view.setOnClickListener {
                itemClickListener?.onItemClicked(adapterPosition, differ.currentList[adapterPosition])
            }

            // Selection mirrors focus, which lets a TextView scroll as a marquee when its layout
            // enables one.
            view.setOnFocusChangeListener { _, hasFocus ->
                nameView.isSelected = hasFocus
            }
        }

    }

}
