/*
 * Gives each adapter subclass its owning activity and a layout inflater obtained from that
 * activity, used to inflate row views.
 */
package com.renretia.shop.adapter

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

import com.renretia.shop.ui.baseActivity.BaseActivity

abstract class BaseAdapter(val mActivity: BaseActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val layoutInflater = mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
}
