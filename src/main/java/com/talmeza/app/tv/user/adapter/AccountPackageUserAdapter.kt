/*
 * Shows PackageUser entries as rows with a name, message and type, where focus restyles the row.
 * An AsyncListDiffer holds the list that binding and clicks read, and clicks with a valid position
 * go to the optional listener along with the item. When a row gains focus, the type view is
 * checked, all three texts turn colorWhite and the subscribe button appears. When it loses focus,
 * the button is set to GONE and the texts go back to colorAccountDes. Binding sets only text, so a
 * recycled row keeps the styling its last focus change left.
 */
package com.talmeza.app.tv.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.PackageUser

class AccountPackageUserAdapter(val context: Context) :
    RecyclerView.Adapter<AccountPackageUserAdapter.PackageUserViewHolder>() {
    /**
     * equals decides whether two users are the same item; id is compared only for pairs that
     * equals already matched.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<PackageUser>() {
        override fun areItemsTheSame(oldItem: PackageUser, newItem: PackageUser): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: PackageUser,
            newItem: PackageUser
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }
    /**
     * Holds the list behind getItemCount, binding and clicks; submitList diffs new data off the
     * main thread before the adapter is notified.
     */
    private val differ = AsyncListDiffer(this, diffCallback)
    var onItemClickedListener: OnItemClickedListener<PackageUser>? = null

    /**
     * Only text is set here; colors, checked state and button visibility come from the focus
     * listener below.
     */
    override fun onBindViewHolder(holder: PackageUserViewHolder, position: Int) {
        val data = differ.currentList[position]
        holder.nameView.text = data.name
        holder.descView.text = data.message
        holder.typeView.text = data.type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageUserViewHolder {
        return PackageUserViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_account_package_user, parent, false)
        )
    }

    override fun getItemCount(): Int = differ.currentList.size

    fun submitList(data: List<PackageUser>) = differ.submitList(data)

    fun getCurrentList(): MutableList<PackageUser> = differ.currentList

    inner class PackageUserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: AppCompatTextView = view.findViewById(R.id.tv_name)
        val descView: AppCompatTextView = view.findViewById(R.id.tv_des)
        val typeView: AppCompatCheckedTextView = view.findViewById(R.id.tv_type)
        /**
         * Its visibility is driven by focus below; this class sets no click handler on it.
         */
        val subscribeButton: AppCompatButton = view.findViewById(R.id.bt_subcribe)

        init {
            view.setOnClickListener {
                // adapterPosition is NO_POSITION while the row is being removed or is not yet laid
                // out. Indexing `currentList` with it would throw.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // The listener gets the position at click time and the item at that same index
                    // of the current list.
                    if (onItemClickedListener != null) onItemClickedListener?.onItemClicked(
                        adapterPosition,
                        differ.currentList[adapterPosition]
                    )
                }
            }
            view.setOnFocusChangeListener { _, f ->
                typeView.isChecked = f
                nameView.isSelected = f
                descView.isSelected = f
                typeView.isSelected = f

                // A focused row shows the subscribe button and draws all three texts in
                // colorWhite.
                if (f) {
                    subscribeButton.visibility = View.VISIBLE
                    nameView.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.colorWhite
                        )
                    )
                    descView.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.colorWhite
                        )
                    )
                    typeView.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.colorWhite
                        )
                    )
                } else {
                    // GONE rather than INVISIBLE means the button takes no layout space while the
                    // row is unfocused.
                    subscribeButton.visibility = View.GONE
                    nameView.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.colorAccountDes
                        )
                    )
                    descView.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.colorAccountDes
                        )
                    )
                    typeView.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.colorAccountDes
                        )
                    )
                }
            }
        }
    }
}
