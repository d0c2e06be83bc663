/*
 * Feeds a RecyclerView with a customer's profile screen: row 0 shows personal details from
 * userInfo, row 1 is a button for adding a delivery address, and every later row shows one entry
 * of userInfoTemp. getItemViewType picks a layout resource ID for each position,
 * onCreateViewHolder maps that ID back to one of three holder classes, and onBindViewHolder fills
 * the holder and wires it to the callbacks passed to the constructor. Each row also switches its
 * edit or add button between a selected and an unselected look as the row gains and loses focus.
 */
package com.renretia.shop.adapter.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renretia.shop.R
import com.renretia.shop.model.ContactInfo
import com.renretia.shop.model.CustomerProfileV2Response
import com.renretia.shop.model.Region
import com.renretia.shop.views.SfTextView
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Takes the profile data, the address list and three callbacks. The adapter only reads userInfo
 * and userInfoTemp, and reassigning either one raises no change notification by itself.
 */
class ProfileV2Adapter(
    val mActivity: Activity,
    var userInfo: CustomerProfileV2Response,
    var userInfoTemp: ArrayList<ContactInfo>,
    val onChangeDelivery: (ContactInfo) -> Unit,
    val onAddDelivery: () -> Unit,
    val onChangeUserInfo: (CustomerProfileV2Response) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Obtained from the activity once and shared by every onCreateViewHolder call.
     */
    private val inflater =
        mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


    /**
     * Looks up the profile row's views once per inflated row, so binding does not search the view
     * hierarchy again.
     */
    inner class ProfileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_name: SfTextView = view.findViewById(R.id.tv_name)
        val tv_phone: SfTextView = view.findViewById(R.id.tv_phone)
        val tv_email: SfTextView = view.findViewById(R.id.tv_email)
        val tv_gender: SfTextView = view.findViewById(R.id.tv_gender)
        val tv_birth_day: SfTextView = view.findViewById(R.id.tv_birth_day)
        val bn_edit: RelativeLayout = view.findViewById(R.id.bn_edit)
        val text_edit: SfTextView = view.findViewById(R.id.text_edit)
    }

    /**
     * Holds the views of one delivery-address row; tv_address_default is shown or hidden for each
     * address on every bind.
     */
    inner class DeliveryAddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_name: SfTextView = view.findViewById(R.id.tv_name)
        val tv_phone: SfTextView = view.findViewById(R.id.tv_phone)
        val tv_address: SfTextView = view.findViewById(R.id.tv_address)
        val bn_edit: RelativeLayout = view.findViewById(R.id.bn_edit)
        val tv_address_default: SfTextView = view.findViewById(R.id.tv_address_default)
        val text_edit: SfTextView = view.findViewById(R.id.text_edit)
    }

    /**
     * Holds the add-address button row, which displays no data and only reacts to clicks and
     * focus.
     */
    inner class AddAddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bn_add: RelativeLayout =
            view.findViewById(R.id.bn_add)
        val text_edit: SfTextView = view.findViewById(R.id.text_edit)
    }

    /**
     * Two fixed rows (profile and add-address) come before the addresses, so 3 saved addresses
     * give 5 rows and an empty list still gives 2.
     */
    override fun getItemCount(): Int {
        return if (userInfoTemp.size > 0) {
            2 + userInfoTemp.size
        } else {
            2
        }
    }

    /**
     * Layout resource IDs serve as view-type keys, so the same value tells onCreateViewHolder
     * which layout to inflate. Positions 0 and 1 are the fixed rows, and every position from 2 on
     * is an address row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> R.layout.item_layout_profile
            1 -> R.layout.item_layout_add_address
            else -> R.layout.item_profile
        }
    }

    /**
     * Passes false for attachToRoot so that the RecyclerView, not the inflater, attaches the row.
     * Any view type other than the two fixed layouts falls through to the address-row holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == R.layout.item_layout_profile) {
            val view = inflater.inflate(R.layout.item_layout_profile, parent, false)
            return ProfileViewHolder(view)
        } else if (viewType == R.layout.item_layout_add_address) {
            val view = inflater.inflate(R.layout.item_layout_add_address, parent, false)
            return AddAddressViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_profile, parent, false)
            return DeliveryAddressViewHolder(view)
        }
    }

    // Joins the parts from the smallest region (ward) up to the largest (province)
    fun formatAddress(
        address: String?,
        province: Region?,
        district: Region?,
        ward: Region?
    ): String {
        // Kotlin string templates write a null part as the text null, so the result always has
        // four comma-separated parts.
        return "$address, ${ward?.name}, ${district?.name}, ${province?.name}"
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch captures its data at bind time, so a click reports the object that was
        // bound, not what the properties hold later.
        if (holder is ProfileViewHolder) {
            val data = userInfo

            holder.itemView.setOnClickListener {
                onChangeUserInfo.invoke(data)
            }

            // Fields are written only when present; a null name, phone, email or birthday leaves
            // the view's current text unchanged.
            data.data?.name?.let {
                holder.tv_name.text = it
            }
            data.data?.phone?.let {
                holder.tv_phone.text = it
            }

            // A missing gender counts as "0". The value 0 selects the first named string, 1
            // selects the second, and any other number selects the third.
            when ((data.data?.gender ?: "0").toInt()) {
                0 -> holder.tv_gender.text = mActivity.getString(R.string.text_nam)
                1 -> holder.tv_gender.text = mActivity.getString(R.string.text_nu)
                else -> holder.tv_gender.text = mActivity.getString(R.string.text_khac)
            }

            data.data?.email?.let {
                holder.tv_email.text = it
            }

            data.data?.birth_day?.let {
                // birth_day is read as seconds since the epoch and converted to milliseconds. For
                // example, 86400 becomes 86,400,000 ms, which prints as 02/01/1970 when the
                // default time zone is UTC.
                val calendar = TimeUnit.SECONDS.toMillis(it.toLong())
                val format: Format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

                holder.tv_birth_day.text = format.format(calendar)
            }

            // On focus the edit button is marked selected, its label turns white and, from Android
            // P up, its shadow takes renretia_shop_end_color. Losing focus restores the unselected
            // state, the title_black label and the text_black_70 shadow.
            holder.itemView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    holder.bn_edit.isSelected = true
                    if (mActivity != null) {
                        val colorStateList =
                            ContextCompat.getColorStateList(mActivity, R.color.color_white)
                        // outlineSpotShadowColor exists only from API 28 (Android P), so older
                        // devices keep their default shadow and change only the selection and the
                        // label colour.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            holder.bn_edit.outlineSpotShadowColor =
                                ContextCompat.getColor(mActivity, R.color.renretia_shop_end_color)
                        }
                        holder.text_edit.setTextColor(
                            colorStateList
                        )
                    }
                } else {
                    holder.bn_edit.isSelected = false
                    if (mActivity != null) {
                        val colorStateList =
                            ContextCompat.getColorStateList(mActivity, R.color.title_black)
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            holder.bn_edit.outlineSpotShadowColor =
                                ContextCompat.getColor(mActivity, R.color.text_black_70)
                        }
                        holder.text_edit.setTextColor(
                            colorStateList
                        )
                    }
                }
            }
        } else if (holder is AddAddressViewHolder) {
            // This row carries no data; a click only asks the host to start adding an address.
            holder.itemView.setOnClickListener {
                onAddDelivery.invoke()
            }
            // Uses the same focus styling as the profile row, applied to bn_add, except that the
            // unfocused shadow uses text_black_30 instead of text_black_70.
            holder.itemView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    holder.bn_add.isSelected = true
                    if (mActivity != null) {
                        val colorStateList =
                            ContextCompat.getColorStateList(mActivity, R.color.color_white)
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            holder.bn_add.outlineSpotShadowColor =
                                ContextCompat.getColor(mActivity, R.color.renretia_shop_end_color)
                        }
                        holder.text_edit.setTextColor(
                            colorStateList
                        )
                    }
                } else {
                    holder.bn_add.isSelected = false
                    if (mActivity != null) {
                        val colorStateList =
                            ContextCompat.getColorStateList(mActivity, R.color.title_black)
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            holder.bn_add.outlineSpotShadowColor =
                                ContextCompat.getColor(mActivity, R.color.text_black_30)
                        }
                        holder.text_edit.setTextColor(
                            colorStateList
                        )
                    }
                }
            }
        } else if (holder is DeliveryAddressViewHolder) {
            // Subtracts the two fixed rows to index the address list, so position 2 reads
            // userInfoTemp[0]. Because getItemCount adds exactly 2, position - 2 stays inside the
            // list.
            val data = userInfoTemp[position - 2]

            holder.itemView.setOnClickListener {
                onChangeDelivery.invoke(data)
            }

            // Both branches set visibility, because a recycled row otherwise keeps the badge state
            // of the address it showed before.
            if (data.is_default_address) {
                holder.tv_address_default.visibility = View.VISIBLE
            } else {
                holder.tv_address_default.visibility = View.GONE
            }

            data.customer_name?.let {
                holder.tv_name.text = it
            }
            data.phone_number?.let {
                holder.tv_phone.text = it
            }
            data.phone_number?.let {
                holder.tv_phone.text = it
            }

            // Builds the address line from the description plus its ward, district and province
            // through formatAddress.
            data.address?.let { address ->
                holder.tv_address.text = formatAddress(
                    address.address_des,
                    address.customer_province,
                    address.customer_district,
                    address.customer_ward
                )
            }

            // Uses the same focus styling as the profile row, applied to this row's own edit
            // button and label.
            holder.itemView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    holder.bn_edit.isSelected = true
                    if (mActivity != null) {
                        val colorStateList =
                            ContextCompat.getColorStateList(mActivity, R.color.color_white)
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            holder.bn_edit.outlineSpotShadowColor =
                                ContextCompat.getColor(mActivity, R.color.renretia_shop_end_color)
                        }
                        holder.text_edit.setTextColor(
                            colorStateList
                        )
                    }
                } else {
                    holder.bn_edit.isSelected = false
                    if (mActivity != null) {
                        val colorStateList =
                            ContextCompat.getColorStateList(mActivity, R.color.title_black)
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            holder.bn_edit.outlineSpotShadowColor =
                                ContextCompat.getColor(mActivity, R.color.text_black_70)
                        }
                        holder.text_edit.setTextColor(
                            colorStateList
                        )
                    }
                }
            }
        }
    }
}
