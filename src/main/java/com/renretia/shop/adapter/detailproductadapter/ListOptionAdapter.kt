/*
 * Backs a vertical RecyclerView of product options, one row per option, where each row holds a
 * horizontal list of that option's values. Each option's option_selected holds its current choice,
 * and salesQuotas lists option-value combinations with their stock. applyOptionSelection finds
 * exhausted combinations that contain a chosen value, sets the enable flags of the other options'
 * values, or re-enables every value, and then refreshes the rows. submitSelection reports the full
 * combination's quota through enableControl, or calls hideControl while any option is still
 * unselected.
 */
package com.renretia.shop.adapter.detailproductadapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renretia.shop.R
import com.renretia.shop.adapter.BaseAdapter
import com.renretia.shop.model.Product
import com.renretia.shop.ui.baseActivity.BaseActivity
import com.renretia.shop.views.SfTextView

class ListOptionAdapter(activity: BaseActivity, listOptionData: MutableList<Product.Option>, listOptionSaleQuota: MutableList<Product.OptionsSalesQuota>) : BaseAdapter(activity) {
    val listOption: List<Product.Option>
    private val salesQuotas: List<Product.OptionsSalesQuota>
    /**
     * Row skipped by notifyUnselectedChanged; it starts at 0 and this class never reassigns it, so
     * row 0 is never refreshed here.
     */
    private var selectedPosition = 0

    init {
        this.listOption = listOptionData
        this.salesQuotas = listOptionSaleQuota
    }

    /**
     * Matches one value by option id and value id across every option, then refreshes the other
     * rows so their value lists show the new flag.
     */
    private fun setOptionEnabled(optionId: Int, id: Int, enable: Boolean) {
        for (indexOption in listOption)
            indexOption.listOptionData?.forEach { indexOptionData ->
                if (indexOption.optionId == optionId && indexOptionData.id == id)
                    indexOptionData.enableFlag = enable
            }


        notifyUnselectedChanged()
    }

    /**
     * Builds one (optionId, option_selected) pair per option in listOption order and returns the
     * first quota whose options list equals it; List equality is order-sensitive, so quota entries
     * must follow the same order.
     */
    private fun findMatchingSalesQuota(): Product.OptionsSalesQuota? {
        val arrayListOption = ArrayList<Product.OptionsSalesQuota.OptionsSalesQuotaData>()
        for (index in listOption)
            arrayListOption.add(Product.OptionsSalesQuota.OptionsSalesQuotaData(index.optionId, index!!.option_selected))

        for (index in salesQuotas)
            if (index.options == arrayListOption) return index

        return null
    }

    private fun notifyUnselectedChanged() {
        val total = listOption.size
        if (selectedPosition in 0 until total)
            listOption.forEachIndexed { index, element ->
                if (index != selectedPosition)
                    notifyItemChanged(index)
            }
    }

    /**
     * Counts the quotas that contain this option's current value and have a null or non-positive
     * salesQuota. For example, quota A (0) and quota B (5) both containing option 1 with value "3"
     * leave only A, so the result is 1. A quota is added once per matching entry.
     */
    fun calculatorOptionOutOfStock(data: Product.Option): Int {
        val arrayListOption = ArrayList<Product.OptionsSalesQuota>()
        for (index in salesQuotas)
            index.options?.forEach { indexopt ->
                if ((indexopt.optionId == data.optionId) && (indexopt.optionSelected == data.option_selected))
                    arrayListOption.add(index)
            }

        arrayListOption.removeAll { (it.salesQuota ?: 0) > 0 }

        return arrayListOption.size
    }

    var arrayListOptionSelect = arrayListOf<Product.Option>()
    /**
     * Works on a copy and reassigns it. When no selection has this id, applyOptionSelection still
     * runs with id 0 and value "0".
     */
    fun deselectOption(optionId: Int) {
        val newArray = arrayListOf<Product.Option>()
        newArray.addAll(arrayListOptionSelect)

        val option = arrayListOptionSelect.find { it.optionId == optionId }
        if (option != null) newArray.remove(option)
        arrayListOptionSelect = newArray

        // Mở khoá các option con theo dữ liệu có sẵn
        applyOptionSelection(option?.optionId ?: 0, option?.option_selected ?: "0")
    }

    /**
     * Sets the enable flag of every option value.
     */
    private fun resetEnableFlags() {
        listOption.forEach { it.listOptionData?.forEach {data ->
            data.enableFlag = true
        }}
        notifyUnselectedChanged()
    }

    var focusUp: () -> Unit = {}

    inner class ItemOptionViewHolder : RecyclerView.ViewHolder {
        var tvName: SfTextView = itemView.findViewById(R.id.tv_name)
        private var optionProductAdapter: OptionProductAdapterV2? = null
        var hgvOption: RecyclerView

        /**
         * The inner list scrolls horizontally, has no item animator and does not take focus
         * itself.
         */
        constructor(view: View) : super(view) {
            hgvOption = itemView.findViewById(R.id.hgv_option)
            val linearLayouManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            hgvOption!!.layoutManager = linearLayouManager
            hgvOption.itemAnimator = null
            hgvOption.isFocusable = false
        }

        fun bindData(data: Product.Option, focusable: Boolean) {
        }
    }

    /**
     * Receives the matching quota, or null, and its salesQuota, which is 0 when the quota is
     * missing.
     */
    var enableControl: (optionsSalesQuota: Product.OptionsSalesQuota?, salesq: Int) -> Unit = { optionsSalesQuota: Product.OptionsSalesQuota?, salesq: Int -> }

    var hideControl: () -> Unit = {}

    /**
     * Any option with a null or empty selection hides the controls; only a complete selection
     * looks up a quota.
     */
    private fun submitSelection() {
        if (listOption.find { it.option_selected.isNullOrEmpty() } != null)
            hideControl()
        else {
            val findout = findMatchingSalesQuota()
            enableControl(findout, findout?.salesQuota ?: 0)
        }
    }

    // Updates the option values that share an out-of-stock quota with the given selection,
    // or enables all option values when there is no such quota.
    fun applyOptionSelection(optionId: Int, selectedData: String?, toastMessage: Boolean = false) {
        val findoutOption = arrayListOf<Product.OptionsSalesQuota>()

        salesQuotas.forEach { sasales ->
            sasales.options?.forEach {
                if (it.optionId == optionId && it.optionSelected == selectedData)
                    findoutOption.add(sasales)
            }
        }

        // Keeps only the combinations that are out of stock (salesQuota null or at most 0).
        findoutOption.removeAll { (it.salesQuota ?: 0) > 0 }

        if (findoutOption.isNotEmpty()) {
            findoutOption.forEach { sasales ->
                sasales.options?.forEach {
                    // Only entries whose option id and value both differ from the chosen pair are
                    // touched.
                    if ((it.optionId != optionId) && (it.optionSelected != selectedData))
                        // The value text must be numeric, or toInt throws. The flag written is
                        // toastMessage, which defaults to false, so these values are disabled
                        // unless true is passed.
                        setOptionEnabled(it.optionId ?: 0, (it.optionSelected
                                ?: "0").toInt(), toastMessage)
                }
            }
        } else {
            resetEnableFlags()
        }
     }

    private fun deselectOptionsById(optionId: Int) {
        if (arrayListOptionSelect.isNotEmpty()) {
            val newArray = arrayListOf<Product.Option>()
            newArray.addAll(arrayListOptionSelect)

            // Mở khoá các option con theo dữ liệu có sẵn
            val allOption = arrayListOptionSelect.filter { it.optionId == optionId }

            // The first pass already removes every selection with this id from the copy; each
            // removed selection then gets its own applyOptionSelection call.
            allOption.forEach { option ->
                newArray.removeAll { it.optionId == optionId }
                applyOptionSelection(option.optionId ?: 0, option.option_selected ?: "0", false)
            }
            arrayListOptionSelect = newArray
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemOptionViewHolder) {
            if (position in listOption.indices) {
                val data = listOption[position]
                // Only the first row is bound as focusable.
                holder.bindData(data, position == 0)

            }
        }
    }

    override fun getItemCount(): Int {
        return listOption.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.detail_list_option_item, parent, false)
        return ItemOptionViewHolder(view)
    }
}
