/*
 * Fills a settings screen's RecyclerView with rows built from a list of Menu.Infor items. The list
 * is held in an AsyncListDiffer, and each item's typeInList enum ordinal serves as the row's view
 * type. onCreateViewHolder turns that ordinal back into a layout and a matching holder class, and
 * onBindViewHolder picks the holder's bindInfor by checking its class. Clickable holders check
 * their adapter position against the current list before passing the position and the item to
 * eventsListener. The profile holder keeps its bound item in the icon's tag so that its focus
 * listener can read it later, which means bindIcon must run before that row can react to focus.
 */
package com.valrato.modules.tv.features.setting.adapter

import android.graphics.Color
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.payment.PackageUserV3
import com.valrato.modules.domain.model.user.PackageRenewal
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.image.loadUrlImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.SettingMenuDataEmptyItemBinding
import com.valrato.modules.tv.databinding.SettingMenuHelpItemBinding
import com.valrato.modules.tv.databinding.SettingMenuItemBinding
import com.valrato.modules.tv.databinding.SettingMenuItemNoIconEffectsBinding
import com.valrato.modules.tv.databinding.SettingMenuLineItemBinding
import com.valrato.modules.tv.databinding.SettingMenuLineMediumItemBinding
import com.valrato.modules.tv.databinding.SettingMenuPaymentErrorItemBinding
import com.valrato.modules.tv.databinding.SettingMenuPaymentPackageHistoryItemBinding
import com.valrato.modules.tv.databinding.SettingMenuPaymentPackageRenewalDetailItemBinding
import com.valrato.modules.tv.databinding.SettingMenuPaymentPackageRenewalItemBinding
import com.valrato.modules.tv.databinding.SettingMenuPaymentPackageUserItemBinding
import com.valrato.modules.tv.databinding.SettingMenuPreviewEnableFeatureItemBinding
import com.valrato.modules.tv.databinding.SettingMenuPreviewItemBinding
import com.valrato.modules.tv.databinding.SettingMenuPreviewS2ItemBinding
import com.valrato.modules.tv.databinding.SettingMenuPreviewS3ItemBinding
import com.valrato.modules.tv.databinding.SettingMenuPreviewTitleItemBinding
import com.valrato.modules.tv.databinding.SettingMenuRequiredLoginItemBinding
import com.valrato.modules.tv.databinding.SettingMenuTitleItemBinding
import com.valrato.modules.tv.databinding.SettingMenuUserProfileItemBinding
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.tv.features.setting.view.MenuPreviewEnableFeatureView
import com.valrato.modules.tv.features.setting.view.MenuPreviewView
import com.valrato.modules.tv.features.setting.view.MenuPreviewViewStyle2
import com.valrato.modules.tv.features.setting.view.MenuPreviewViewStyle3
import com.valrato.modules.tv.features.setting.view.MenuView
import com.valrato.modules.tv.user_profile.model.UserProfile
import com.valrato.modules.util.Utils

/**
 * itemSafe and eventsListener are not declared in this class, so they come from the IAdapter base;
 * the view-type mapping here depends only on the ordinals of Menu.Infor.TypeInList.
 */
class MenuAdapter : IAdapter<Menu.Infor, RecyclerView.ViewHolder>() {
    /**
     * The differ is built lazily on first access and is given this adapter as its target, so list
     * updates turn into item-level change notifications instead of a full refresh.
     */
    override val differ: AsyncListDiffer<Menu.Infor> by lazy {
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<Menu.Infor>() {
            // Rows count as the same when their ids match, so an item whose id stays the same but
            // whose fields change is rebound in place rather than removed and inserted again.
            override fun areItemsTheSame(oldItem: Menu.Infor, newItem: Menu.Infor): Boolean =
                oldItem.id == newItem.id

            // Uses the item type's own equals; only items that are unequal by it are rebound, so
            // any field that equals ignores will not refresh a row that is already on screen.
            override fun areContentsTheSame(oldItem: Menu.Infor, newItem: Menu.Infor): Boolean =
                oldItem == newItem
        })
    }

    /**
     * The enum ordinal is both the view type here and the key in onCreateViewHolder, so both sides
     * follow any reordering of TypeInList. An ordinal that no branch there matches gets the
     * default menu layout.
     */
    override fun getItemViewType(position: Int): Int = itemSafe(position).typeInList.ordinal

    /**
     * Dispatch goes by holder class, not by view type. Line, medium-line and required-login
     * holders match no branch, so they are never bound and show only what their layouts contain.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SettingMenuViewHolder) {
            // Reads the current list directly rather than through itemSafe, so it relies on
            // RecyclerView only binding positions inside the differ's current list.
            holder.bindInfor(differ.currentList[position])
        } else if (holder is SettingHelpAndContactViewHolder) {
            holder.bindInfor(differ.currentList[position])
        } else if (holder is SettingUserProfileViewHolder) {
            holder.bindInfor(differ.currentList[position])
        } else if (holder is SettingPreviewViewHolder) {
            holder.bindInfor(differ.currentList[position])
        } else if (holder is SettingPreviewStyle2ViewHolder) {
            holder.bindInfor(differ.currentList[position])
        } else if (holder is SettingPreviewStyle3ViewHolder) {
            holder.bindInfor(differ.currentList[position])
        } else if (holder is SettingPreviewTitleViewHolder) {
            holder.bindInfor(differ.currentList[position])
        } else if (holder is SettingPreviewEnableFeatureViewHolder) {
            holder.bindInfor(differ.currentList[position])
        } else if (holder is SettingTitleViewHolder) {
            holder.bindInfor(differ.currentList[position])
        } else if (holder is PaymentPackageHistoryViewHolder) {
            holder.bindInfor(differ.currentList[position])
        } else if (holder is PaymentPackageUserViewHolder) {
            holder.bindInfor(differ.currentList[position])
        } else if (holder is PaymentPackageRenewalViewHolder) {
            holder.bindInfor(differ.currentList[position])
        } else if (holder is PaymentPackageRenewalDetailViewHolder) {
            holder.bindInfor(differ.currentList[position])
        } else if (holder is PaymentErrorViewHolder) {
            holder.bindInfor(differ.currentList[position])
        } else if (holder is PaymentDataEmptyViewHolder) {
            holder.bindInfor(differ.currentList[position])
        }
    }

    /**
     * Each branch inflates with attachToRoot false, because RecyclerView attaches the item view
     * itself; the holder then owns either the binding or only its root.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Menu.Infor.TypeInList.Preview.ordinal -> {
                val binding =
                    SettingMenuPreviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The layout's root view is the MenuPreviewView itself, since binding.root is
                // passed where that type is required; the same holds for the other custom-view
                // holders below.
                SettingPreviewViewHolder(binding.root)
            }

            Menu.Infor.TypeInList.PreviewStyle2.ordinal -> {
                val binding =
                    SettingMenuPreviewS2ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SettingPreviewStyle2ViewHolder(binding.root)
            }

            Menu.Infor.TypeInList.PreviewStyle3.ordinal -> {
                val binding =
                    SettingMenuPreviewS3ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SettingPreviewStyle3ViewHolder(binding.root)
            }

            Menu.Infor.TypeInList.PreviewTitle.ordinal -> {
                val binding = SettingMenuPreviewTitleItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // The whole binding is kept because the holder writes text straight onto the root
                // view.
                SettingPreviewTitleViewHolder(binding)
            }

            Menu.Infor.TypeInList.PreviewEnableFeature.ordinal -> {
                val binding =
                    SettingMenuPreviewEnableFeatureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SettingPreviewEnableFeatureViewHolder(binding.root)
            }

            Menu.Infor.TypeInList.Title.ordinal -> {
                val binding =
                    SettingMenuTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SettingTitleViewHolder(binding)
            }

            Menu.Infor.TypeInList.Line.ordinal -> {
                val binding =
                    SettingMenuLineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Divider rows carry no data; the holder exists only so RecyclerView has something
                // to recycle for this view type.
                SettingLineViewHolder(binding.root)
            }

            Menu.Infor.TypeInList.LineMedium.ordinal -> {
                val binding =
                    SettingMenuLineMediumItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SettingLineMediumViewHolder(binding.root)
            }

            Menu.Infor.TypeInList.RequiredLogin.ordinal -> {
                val binding =
                    SettingMenuRequiredLoginItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The binding is only used to get the root view; the holder keeps no reference to
                // it and has no bind step.
                SettingRequiredLoginViewHolder(binding)
            }

            Menu.Infor.TypeInList.FocusableNoIconEffect.ordinal -> {
                val binding = SettingMenuItemNoIconEffectsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Uses a different layout but the same holder as plain menu rows, so clicks and
                // binding work the same way; only the inflated view differs.
                SettingMenuViewHolder(binding.root)
            }

            Menu.Infor.TypeInList.FocusableHelpAndContact.ordinal -> {
                val binding =
                    SettingMenuHelpItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SettingHelpAndContactViewHolder(binding)
            }

            Menu.Infor.TypeInList.FocusableUserProfile.ordinal -> {
                val binding =
                    SettingMenuUserProfileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SettingUserProfileViewHolder(binding)
            }

            Menu.Infor.TypeInList.PaymentPackageHistory.ordinal -> {
                val binding = SettingMenuPaymentPackageHistoryItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
                PaymentPackageHistoryViewHolder(binding)
            }

            Menu.Infor.TypeInList.PaymentPackageUser.ordinal -> {
                val binding = SettingMenuPaymentPackageUserItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
                PaymentPackageUserViewHolder(binding)
            }

            Menu.Infor.TypeInList.PaymentPackageRenewal.ordinal -> {
                val binding = SettingMenuPaymentPackageRenewalItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
                PaymentPackageRenewalViewHolder(binding)
            }

            Menu.Infor.TypeInList.PaymentPackageRenewalDetail.ordinal -> {
                val binding = SettingMenuPaymentPackageRenewalDetailItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PaymentPackageRenewalDetailViewHolder(binding)
            }

            Menu.Infor.TypeInList.PaymentDataEmpty.ordinal -> {
                val binding = SettingMenuDataEmptyItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PaymentDataEmptyViewHolder(binding)
            }

            Menu.Infor.TypeInList.PaymentError.ordinal -> {
                val binding = SettingMenuPaymentErrorItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                PaymentErrorViewHolder(binding)
            }

            else -> {
                // Fallback for every view type not listed above, including plain focusable menu
                // rows.
                val binding =
                    SettingMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SettingMenuViewHolder(binding.root)
            }
        }
    }

    /**
     * Used for both the default and the no-icon-effect layouts; all display work goes to
     * MenuView.bindInfor.
     */
    inner class SettingMenuViewHolder(val menuView: MenuView) : RecyclerView.ViewHolder(menuView) {
        init {
            // The listener is set once in init, so it must look up the item by current position
            // when clicked instead of capturing the item that was bound.
            menuView.setOnClickListener {
                val count = differ.currentList.size
                // absoluteAdapterPosition is -1 (NO_POSITION) while a row is being removed or
                // before layout, and it can be past the end during a diff; both cases are dropped
                // so that no click carries a stale index.
                if (absoluteAdapterPosition >= 0 && absoluteAdapterPosition < count) {
                    eventsListener?.onClickedItem(absoluteAdapterPosition, itemSafe(absoluteAdapterPosition))
                }
            }
        }

        fun bindInfor(infor: Menu.Infor) {
            menuView.bindInfor(infor)
        }
    }

    inner class SettingPreviewViewHolder(val previewView: MenuPreviewView) : RecyclerView.ViewHolder(previewView) {
        fun bindInfor(infor: Menu.Infor) {
            previewView.bindInfor(infor)
        }
    }

    inner class SettingPreviewStyle2ViewHolder(val previewView: MenuPreviewViewStyle2) : RecyclerView.ViewHolder(previewView) {
        fun bindInfor(infor: Menu.Infor) {
            previewView.bindInfor(infor)
        }
    }

    inner class SettingPreviewStyle3ViewHolder(val previewView: MenuPreviewViewStyle3) : RecyclerView.ViewHolder(previewView) {
        fun bindInfor(infor: Menu.Infor) {
            previewView.bindInfor(infor)
        }
    }

    /**
     * Shows the title unchanged, unlike SettingTitleViewHolder, which upper-cases it.
     */
    inner class SettingPreviewTitleViewHolder(val binding: SettingMenuPreviewTitleItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindInfor(infor: Menu.Infor) {
            binding.root.text = infor.title
        }
    }

    inner class SettingPreviewEnableFeatureViewHolder(val featureView: MenuPreviewEnableFeatureView) : RecyclerView.ViewHolder(featureView) {
        fun bindInfor(infor: Menu.Infor) {
            featureView.bindInfor(infor)
        }
    }

    inner class SettingTitleViewHolder(val binding: SettingMenuTitleItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindInfor(infor: Menu.Infor) {
            // Upper-cases with the default locale rules of String.uppercase; for example "General"
            // becomes "GENERAL".
            binding.root.text = infor.title.uppercase()
        }
    }

    inner class SettingLineViewHolder(root: View) : RecyclerView.ViewHolder(root)

    inner class SettingLineMediumViewHolder(root: View) : RecyclerView.ViewHolder(root)
    inner class SettingRequiredLoginViewHolder(binding: SettingMenuRequiredLoginItemBinding) : RecyclerView.ViewHolder(binding.root) {}

    inner class SettingHelpAndContactViewHolder(val binding: SettingMenuHelpItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Computed once per holder from a dimension resource and reused on every bind; width and
         * height are both that pixel value, so the QR image is requested as a square.
         */
        private val qrSize: Size by lazy {
            val size = binding.root.context.resources.getDimensionPixelSize(R.dimen._87sdp)
            Size(size, size)
        }

        fun bindInfor(infor: Menu.Infor) {
            // The subtitle holds the contact text; the title is not used by this row.
            binding.tvInfor2.text = infor.subTitle
            // The icon URL points to the QR image; the QR error drawable is given as the
            // placeholder to use when that load fails.
            ImageProxy.loadUrlImage(
                context = binding.ivQrCode.context,
                url = infor.iconUrl,
                width = qrSize.width,
                height = qrSize.height,
                imageView = binding.ivQrCode,
                errorPlaceholder = R.drawable.setting_image_error_qrcode
            )
        }
    }

    inner class SettingUserProfileViewHolder(val binding: SettingMenuUserProfileItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once per holder and used as both the width and the height of the avatar request.
         */
        private val iconSize: Int by lazy { binding.root.context.resources.getDimensionPixelSize(R.dimen.setting_menu_icon_size) }

        init {
            binding.root.setOnClickListener {
                val count = differ.currentList.size
                if (absoluteAdapterPosition >= 0 && absoluteAdapterPosition < count) {
                    eventsListener?.onClickedItem(absoluteAdapterPosition, itemSafe(absoluteAdapterPosition))
                }
            }

            // Bound data is read from ivIcon.tag, which bindIcon sets on every bind, so this
            // listener always sees the item currently shown in the holder even after recycling.
            binding.root.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                val selected: Menu.Infor? = binding.ivIcon.tag as? Menu.Infor
                // Only the add-profile entry swaps its icon and card colour on focus; real
                // profiles change only the border and the lock tint.
                val isAdd = selected?.id == "IdAddUserProfile"
                if (hasFocus) {
                    // On focus the border is hidden and the lock icon is tinted darker; the else
                    // branch puts back the default card colour, the border and the light lock
                    // tint.
                    binding.cvBorder.visibility = View.GONE
                    binding.ivLock.setColorFilter(Color.parseColor("#242424"))
                    if (isAdd) {
                        binding.cvIcon.updateCardBackgroundColor("#9c9c9c")
                        // The add entry shows iconIdFocus while focused and goes back to iconId
                        // when focus leaves.
                        binding.ivIcon.setImageResource(selected?.iconIdFocus ?: - 1)
                    }
                } else {
                    binding.cvIcon.updateCardBackgroundColor()
                    binding.cvBorder.visibility = View.VISIBLE
                    binding.ivLock.setColorFilter(Color.parseColor("#DEFFFFFF"))
                    if (isAdd) {
                        binding.ivIcon.setImageResource(selected?.iconId ?: - 1)
                    }
                }
            }
        }


        fun bindInfor(infor: Menu.Infor) {
            // A payload that is not a UserProfile gives null here, and each of the three flag
            // binders then takes its hide branch because null == true is false.
            val profile = (infor.objectToConvert as? UserProfile)
            // bindIcon must run within each bind because it refreshes the tag that the focus
            // listener depends on.
            bindText(infor)
            bindIcon(infor)
            bindKids(profile)
            bindPin(profile)
            bindActive(profile)
        }

        /**
         * Shows the active background and badge together, so the two are always visible or hidden
         * as a pair.
         */
        fun bindActive(profile: UserProfile?) {
            binding.apply {
                if (profile?.isActive == true) {
                    Utils.show(vBackgroundActive)
                    Utils.show(ivActive)
                } else {
                    Utils.hide(vBackgroundActive)
                    Utils.hide(ivActive)
                }
            }
        }

        fun bindKids(profile: UserProfile?) {
            binding.apply {
                if (profile?.enableKids == true) {
                    Utils.show(ivKid)
                } else {
                    Utils.hide(ivKid)
                }
            }
        }

        fun bindPin(profile: UserProfile?) {
            binding.apply {
                if (profile?.enablePin == true) {
                    Utils.show(ivLock)
                } else {
                    Utils.hide(ivLock)
                }
            }
        }

        fun bindIcon(infor: Menu.Infor) {
            binding.apply {
                // -1 marks a missing resource id, so a real drawable id takes priority over the
                // URL; with iconId -1 and a URL set, the URL is what gets loaded.
                val valueToLoad = if (infor.iconId != - 1) infor.iconId else infor.iconUrl

                // The focus listener reads the bound item back from the icon's tag
                ivIcon.tag = infor

                // The same placeholder is given as both the error and the fallback drawable, so a
                // failed or absent image source ends up showing the round profile thumbnail.
                ImageProxy.loadImage(
                    ivIcon.context,
                    valueToLoad,
                    iconSize,
                    iconSize,
                    ivIcon,
                    errorPlaceholder = R.drawable.user_profile_thumb_round_placeholder,
                    fallback = R.drawable.user_profile_thumb_round_placeholder
                )
                // Shown explicitly on each bind so that the icon stays visible whatever state
                // earlier code left it in.
                Utils.show(ivIcon)
            }
        }

        /**
         * Each field is either set and shown or hidden, because holders are reused; without the
         * hide branch a recycled row would keep the previous item's text.
         */
        fun bindText(infor: Menu.Infor) {
            binding.apply {
                if (infor.title.isNotEmpty()) {
                    tvTitle.text = infor.title
                    Utils.show(tvTitle)
                } else {
                    Utils.hide(tvTitle)
                }

                if (infor.subTitle.isNotEmpty()) {
                    tvSubTitle.text = infor.subTitle
                    Utils.show(tvSubTitle)
                } else {
                    Utils.hide(tvSubTitle)
                }
            }
        }
    }

    inner class PaymentPackageHistoryViewHolder(val binding: SettingMenuPaymentPackageHistoryItemBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        init {
            binding.root.setOnClickListener {
                val count = differ.currentList.size
                if (absoluteAdapterPosition >= 0 && absoluteAdapterPosition < count) {
                    eventsListener?.onClickedItem(absoluteAdapterPosition, itemSafe(absoluteAdapterPosition))
                }
            }
        }

        /**
         * Same show-or-hide pattern as the profile text: an empty title or subtitle hides its view
         * rather than leaving old text in place.
         */
        fun bindInfor(infor: Menu.Infor) {
            binding.apply {
                if (infor.title.isNotEmpty()) {
                    tvTitle.text = infor.title
                    Utils.show(tvTitle)
                } else {
                    Utils.hide(tvTitle)
                }

                if (infor.subTitle.isNotEmpty()) {
                    tvSubTitle.text = infor.subTitle
                    Utils.show(tvSubTitle)
                } else {
                    Utils.hide(tvSubTitle)
                }
            }
        }
    }

    inner class PaymentPackageUserViewHolder(val binding: SettingMenuPaymentPackageUserItemBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        init {
            binding.root.setOnClickListener {
                val count = differ.currentList.size
                if (absoluteAdapterPosition >= 0 && absoluteAdapterPosition < count) {
                    eventsListener?.onClickedItem(absoluteAdapterPosition, itemSafe(absoluteAdapterPosition))
                }
            }

            // Ties the title's selected state to row focus, so that selected-state styling in the
            // layout follows the D-pad focus.
            binding.root.setOnFocusChangeListener { view, hasFocus ->
                binding.tvTitle.isSelected = hasFocus
            }
        }

        fun bindInfor(infor: Menu.Infor) {
            binding.apply {
                if (infor.title.isNotEmpty()) {
                    tvTitle.text = infor.title
                    Utils.show(tvTitle)
                } else {
                    Utils.hide(tvTitle)
                }
                // Only a PackageUserV3.PackageUser payload fills the date lines; any other payload
                // hides both of them.
                if (infor.objectToConvert is PackageUserV3.PackageUser) {
                    if ((infor.objectToConvert as PackageUserV3.PackageUser).fromDate.isNotEmpty()) {
                        // isSub == 1 picks the subscription wording; any other value picks the
                        // usage wording. For example, isSub 1 with a non-empty fromDate formats
                        // R.string.from_date_sub with that date.
                        tvFromDate.text = if ((infor.objectToConvert as PackageUserV3.PackageUser).isSub == 1) {
                            binding.root.context.getString(
                                R.string.from_date_sub,
                                (infor.objectToConvert as PackageUserV3.PackageUser).fromDate
                            )
                        } else {
                            binding.root.context.getString(
                                R.string.from_date_use,
                                (infor.objectToConvert as PackageUserV3.PackageUser).fromDate
                            )
                        }
                        Utils.show(tvFromDate)
                    } else {
                        Utils.hide(tvFromDate)
                    }
                    // The end date is handled on its own, so a package with only a fromDate shows
                    // one line and hides tvToDate.
                    if ((infor.objectToConvert as PackageUserV3.PackageUser).nextDate.isNotEmpty()) {
                        tvToDate.text = if ((infor.objectToConvert as PackageUserV3.PackageUser).isSub == 1) {
                            binding.root.context.getString(
                                R.string.to_date_sub,
                                (infor.objectToConvert as PackageUserV3.PackageUser).nextDate
                            )
                        } else {
                            binding.root.context.getString(
                                R.string.to_date_use,
                                (infor.objectToConvert as PackageUserV3.PackageUser).nextDate
                            )
                        }
                        Utils.show(tvToDate)
                    } else {
                        Utils.hide(tvToDate)
                    }
                } else {
                    Utils.hide(tvFromDate)
                    Utils.hide(tvToDate)
                }
            }
        }
    }

    inner class PaymentPackageRenewalViewHolder(val binding: SettingMenuPaymentPackageRenewalItemBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        init {
            binding.root.setOnClickListener {
                val count = differ.currentList.size
                if (absoluteAdapterPosition >= 0 && absoluteAdapterPosition < count) {
                    eventsListener?.onClickedItem(absoluteAdapterPosition, itemSafe(absoluteAdapterPosition))
                }
            }
        }

        /**
         * Same text binding as the history row, but a click on any part of the row is reported.
         */
        fun bindInfor(infor: Menu.Infor) {
            binding.apply {
                if (infor.title.isNotEmpty()) {
                    tvTitle.text = infor.title
                    Utils.show(tvTitle)
                } else {
                    Utils.hide(tvTitle)
                }

                if (infor.subTitle.isNotEmpty()) {
                    tvSubTitle.text = infor.subTitle
                    Utils.show(tvSubTitle)
                } else {
                    Utils.hide(tvSubTitle)
                }
            }
        }
    }

    inner class PaymentPackageRenewalDetailViewHolder(val binding: SettingMenuPaymentPackageRenewalDetailItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        init {
            // Only the turn-off button reports clicks; the rest of the row has no click listener,
            // so the event always means that button.
            binding.btTurnOffSubscription.setOnClickListener {
                val count = differ.currentList.size
                if (absoluteAdapterPosition >= 0 && absoluteAdapterPosition < count) {
                    eventsListener?.onClickedItem(absoluteAdapterPosition, itemSafe(absoluteAdapterPosition))
                }
            }
        }

        fun bindInfor(infor: Menu.Infor) {
            // Views are only updated when the payload is a PackageRenewal; any other payload
            // leaves the holder's views as they are.
            if (infor.objectToConvert is PackageRenewal) {
                val renewal = (infor.objectToConvert as PackageRenewal)

                binding.apply {
                    // The image size is the same 22sdp pixel value for the URL and the local
                    // drawable, so the gateway slot keeps one size whichever source is used.
                    if (renewal.gatewayImage.isNotEmpty()) {
                        ImageProxy.loadUrlImage(
                            binding.root.context,
                            renewal.gatewayImage,
                            binding.root.context.resources.getDimensionPixelSize(R.dimen._22sdp),
                            binding.root.context.resources.getDimensionPixelSize(R.dimen._22sdp),
                            binding.ivGateway,
                            withFitCenter = true,
                            errorPlaceholder = R.drawable.ic_empty_wallet
                        )
                    } else {
                        // With no gateway URL, the empty-wallet drawable is loaded through the
                        // same loader instead.
                        ImageProxy.loadImage(
                            binding.root.context,
                            R.drawable.ic_empty_wallet,
                            binding.root.context.resources.getDimensionPixelSize(R.dimen._22sdp),
                            binding.root.context.resources.getDimensionPixelSize(R.dimen._22sdp),
                            binding.ivGateway,
                            withFitCenter = true
                        )
                    }

                    // An empty gateway name hides the label instead of showing a blank line.
                    if (renewal.gatewayName.isNotEmpty()) {
                        tvGatewayName.text = renewal.gatewayName
                        Utils.show(tvGatewayName)
                    } else {
                        Utils.hide(tvGatewayName)
                    }


                    if (renewal.gatewayInfo.isNotEmpty()) {
                        // The gateway info is masked before display, so only its tail characters
                        // remain readable.
                        tvGatewayInfo.text = renewal.gatewayInfo.mask()
                        Utils.show(tvGatewayInfo)
                    } else {
                        Utils.hide(tvGatewayInfo)
                    }
                }
            }
        }

        // Replaces all but the last characters with '*' (last 6, or last 2 for short values; all if 2 or fewer)
        fun String.mask(): String {
            // Worked cases: "1234567890" (10 chars) becomes "****567890"; "12345" becomes "***45";
            // "ab" becomes "**"; an empty string returns "" without masking.
            return if (isNotEmpty()) {
                if (length <= 6) {
                    // For lengths 3 to 6, the number of stars is length minus 2; with 2 or fewer
                    // characters, the else branch masks every character.
                    if (length > 2) replaceRange(0, length - 2, "*".repeat(n = length - 2))
                    else replaceRange(0, length, "*".repeat(n = length))
                } else {
                    // For lengths over 6, only the first length minus 6 characters are replaced,
                    // so the result is always the same length as the input.
                    replaceRange(0, length - 6, "*".repeat(n = length - 6))
                }
            } else ""
        }
    }

    inner class PaymentErrorViewHolder(val binding: SettingMenuPaymentErrorItemBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        /**
         * No click listener is set, so error rows only display their text and cannot be chosen.
         */
        fun bindInfor(infor: Menu.Infor) {
            binding.apply {
                if (infor.title.isNotEmpty()) {
                    tvTitle.text = infor.title
                    Utils.show(tvTitle)
                } else {
                    Utils.hide(tvTitle)
                }

                if (infor.subTitle.isNotEmpty()) {
                    tvSubTitle.text = infor.subTitle
                    Utils.show(tvSubTitle)
                } else {
                    Utils.hide(tvSubTitle)
                }
            }
        }
    }

    inner class PaymentDataEmptyViewHolder(val binding: SettingMenuDataEmptyItemBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        /**
         * Only the title is used, and it is written to tvMessage; an empty title hides the message
         * view entirely.
         */
        fun bindInfor(infor: Menu.Infor) {
            binding.apply {
                if (infor.title.isNotEmpty()) {
                    tvMessage.text = infor.title
                    Utils.show(tvMessage)
                } else {
                    Utils.hide(tvMessage)
                }
            }
        }
    }
}
