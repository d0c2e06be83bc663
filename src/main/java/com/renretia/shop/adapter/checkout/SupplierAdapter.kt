package com.renretia.shop.adapter.checkout

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretia.shop.R
import com.renretia.shop.adapter.BaseAdapter
import com.renretia.shop.model.Product
import com.renretia.shop.ui.baseActivity.BaseActivity
import com.renretia.shop.views.SfTextView

/**
 * One cell a group of the cart (its key, then its products); choosing a cell hands its group to [onClick].
 * [showDeliveryDate] is kept as the dialog gives it (only the dialog's title tells it apart).
 */
class SupplierAdapter(
    activity: BaseActivity,
    private val groups: ArrayList<Pair<String, ArrayList<Product>>>,
    private val showDeliveryDate: Boolean,
    private val onClick: (Pair<String, ArrayList<Product>>) -> Unit
) : BaseAdapter(activity) {

    override fun getItemCount(): Int = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        GroupViewHolder(layoutInflater.inflate(R.layout.item_supplier, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val group = groups[position]
        (holder as GroupViewHolder).name.text = group.first
        holder.products.layoutManager = LinearLayoutManager(mActivity)
        holder.products.adapter = SupplierProductAdapter(mActivity, group.second)
        holder.itemView.setOnClickListener { onClick.invoke(group) }
    }

    inner class GroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: SfTextView = view.findViewById(R.id.supplier_name)
        val products: RecyclerView = view.findViewById(R.id.supplier_products)
    }
}
