/*
 * Compares gateway strings by value for identity and contents alike, so equal strings count as the
 * same unchanged item and are never rebound.
 */
package com.talmeza.app.tv.payment.adapter

import androidx.recyclerview.widget.DiffUtil

class GatewayAdapterDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(
        oldItem: String,
        newItem: String
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: String,
        newItem: String
    ): Boolean {
        return oldItem == newItem
    }
}
