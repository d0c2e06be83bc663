/*
 * A single adapter whose row types follow UserControlPanelInformation.Type. Profile and
 * menu-action rows each hold a nested, proxy-driven grid, and the notification rows reuse the
 * mailbox view holders. The three setters store listeners that the nested proxies and onClickMail
 * read at click time, so the listeners can be set or replaced after the holders exist. A payload
 * bind redraws only the network action; a full bind pushes the row's list or notification into its
 * holder.
 */
package com.valrato.modules.tv.features.user_control_panel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.util.Notification
import com.valrato.modules.tv.databinding.DeleteAllMailboxItemBinding
import com.valrato.modules.tv.databinding.TopMailboxEmptyItemBinding
import com.valrato.modules.tv.databinding.TopMailboxImageItemBinding
import com.valrato.modules.tv.databinding.UserControlPanelGroupMenuActionBinding
import com.valrato.modules.tv.databinding.UserControlPanelGroupProfileBinding
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.features.mailbox.adapter.MailBoxAdapter
import com.valrato.modules.tv.features.mailbox.view_holder.DeleteAllMailboxViewHolder
import com.valrato.modules.tv.features.mailbox.view_holder.TopMailboxEmptyViewHolder
import com.valrato.modules.tv.features.mailbox.view_holder.TopMailboxViewHolder
import com.valrato.modules.tv.features.user_control_panel.model.UserControlPanelInformation
import com.valrato.modules.tv.features.user_control_panel.model.UserControlPanelInformation.Type
import com.valrato.modules.tv.features.user_control_panel.proxy.UserControlPanelMenuActionProxy
import com.valrato.modules.tv.features.user_control_panel.proxy.UserControlPanelProfileProxy
import com.valrato.modules.tv.features.user_control_panel.proxy.UserControlPanelProxy
import com.valrato.modules.tv.user_profile.model.MenuOption
import com.valrato.modules.tv.user_profile.model.UserProfile

/**
 * The user control panel's list: the profiles group and the menu actions group (each a grid driven
 * by its proxy), then the top mails (item, empty and read-all rows, as the mailbox shows them).
 * Clicks go to the panel's OnClick listeners.
 */
class UserControlPanelInformationAdapter : IAdapter<UserControlPanelInformation, RecyclerView.ViewHolder>() {

    /**
     * Read when a click happens, not captured at holder creation; while a listener is null, its
     * clicks are dropped.
     */
    private var onClickNotification: UserControlPanelProxy.OnClickNotification? = null
    private var onClickUserProfile: UserControlPanelProxy.OnClickUserProfile? = null
    private var onClickMenuAction: UserControlPanelProxy.OnClickMenuAction? = null

    fun setOnClickNotification(listener: UserControlPanelProxy.OnClickNotification?) {
        onClickNotification = listener
    }

    fun setOnClickUserProfile(listener: UserControlPanelProxy.OnClickUserProfile?) {
        onClickUserProfile = listener
    }

    fun setOnClickMenuAction(listener: UserControlPanelProxy.OnClickMenuAction?) {
        onClickMenuAction = listener
    }

    /**
     * Rows are the same item when id and type match; rows with equal content are not rebound.
     */
    override val differ: AsyncListDiffer<UserControlPanelInformation> =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<UserControlPanelInformation>() {
            override fun areItemsTheSame(oldItem: UserControlPanelInformation, newItem: UserControlPanelInformation) =
                oldItem.id == newItem.id && oldItem.type == newItem.type

            override fun areContentsTheSame(oldItem: UserControlPanelInformation, newItem: UserControlPanelInformation) =
                oldItem == newItem
        })

    /**
     * The Type ordinal is the view type; onCreateViewHolder maps it back through Type.entries, and
     * the when there must cover every Type.
     */
    override fun getItemViewType(position: Int) = itemSafe(position).type.ordinal

    /**
     * Mail holders report only a position. The row at that position is looked up here, and the
     * click is dropped if the row is absent or its data is not a Notification.
     */
    private val onClickMail = MailBoxAdapter.OnClickItem { position ->
        (item(position)?.data as? Notification)?.let { onClickNotification?.onClickNotification(position, it) }
    }

    /**
     * Each profile row builds its proxy once, bound to that row's grid; later binds only refresh
     * its list.
     */
    inner class ProfileGroupViewHolder(binding: UserControlPanelGroupProfileBinding) : RecyclerView.ViewHolder(binding.root) {
        val proxy = UserControlPanelProfileProxy().apply {
            init(UserControlPanelProfileProxy.Request(binding.vgvUserProfiles) { position, item ->
                onClickUserProfile?.onClickUserProfile(position, item)
            })
        }
    }

    /**
     * Same pattern as the profile row: one proxy per holder, created with the holder and refreshed
     * on each bind.
     */
    inner class MenuActionGroupViewHolder(binding: UserControlPanelGroupMenuActionBinding) : RecyclerView.ViewHolder(binding.root) {
        val proxy = UserControlPanelMenuActionProxy().apply {
            init(UserControlPanelMenuActionProxy.Request(binding.vgvMenuActions) { position, item ->
                onClickMenuAction?.onClickMenuAction(position, item)
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type.entries[viewType] throws for an ordinal outside the enum, so view types must come
        // only from getItemViewType.
        return when (Type.entries[viewType]) {
            Type.Profile -> ProfileGroupViewHolder(UserControlPanelGroupProfileBinding.inflate(inflater, parent, false))
            Type.MenuAction -> MenuActionGroupViewHolder(UserControlPanelGroupMenuActionBinding.inflate(inflater, parent, false))
            Type.NotificationEmpty -> TopMailboxEmptyViewHolder(TopMailboxEmptyItemBinding.inflate(inflater, parent, false))
            // Read-all rows and mail rows report clicks through the same onClickMail.
            Type.NotificationReadAll -> DeleteAllMailboxViewHolder(DeleteAllMailboxItemBinding.inflate(inflater, parent, false), onClickMail)
            // Notification and NotificationItem rows share the top-mail layout and click path.
            Type.Notification, Type.NotificationItem -> TopMailboxViewHolder(TopMailboxImageItemBinding.inflate(inflater, parent, false), onClickMail)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // The network state changed: only the menu actions' network entry is redrawn.
        if (holder is MenuActionGroupViewHolder && payloads.contains("UpdateNetworkStatus")) {
            // Only the menu grid's network entry is redrawn, leaving the rest of that row
            // untouched.
            holder.proxy.refreshActionButtonNetwork()
        } else {
            // Any other payload, or an empty payload list, falls back to the full bind below.
            onBindViewHolder(holder, position)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Profile rows must carry List<UserProfile> and MenuAction rows List<MenuOption>. These
        // casts are unchecked, so a wrong element type shows up only where elements are read.
        // Read-all holders have no branch here and are never rebound.
        val data = itemSafe(position).data
        when (holder) {
            is ProfileGroupViewHolder -> holder.proxy.refresh(data as List<UserProfile>, -1)
            is MenuActionGroupViewHolder -> holder.proxy.refresh(data as List<MenuOption>, -1)
            is TopMailboxViewHolder -> (data as? Notification)?.let { holder.bind(it) }
            is TopMailboxEmptyViewHolder -> (data as? Notification)?.let { holder.bind(it) }
        }
    }
}
