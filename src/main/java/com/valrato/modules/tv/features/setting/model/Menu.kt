package com.valrato.modules.tv.features.setting.model

import android.graphics.drawable.Drawable

/**
 * A settings row view: it renders one Infor and is shown or hidden by its list.
 */
interface Menu {
    fun bindInfor(infor: Infor)
    fun canHide()
    fun canShow()

    /**
     * One settings row. -1 marks "no local resource" for the icon ids; the views then load the
     * URLs. typeInList picks the row layout in MenuAdapter (by ordinal).
     */
    data class Infor(
        val id: String = "",
        val title: String = "",
        val subTitle: String = "",
        val typeInList: TypeInList = TypeInList.Focusable,
        val iconId: Int = -1,
        val iconIdFocus: Int = -1,
        val iconIdPlaceHolder: Int = -1,
        val useIconIdFullState: Boolean = iconIdFocus != -1,
        val iconUrl: String = "",
        val iconUrlFocus: String = "",
        val bannerUrl: String = "",
        val bannerDrawable: Drawable? = null,
        val enable: Boolean = true,
        val checked: Boolean = false,
        val isBoxSub: Boolean = false,
        val switchComponent: SwitchComponent? = null,
        val lockItemBottomSwitchComponent: Boolean = false,
        val objectToConvert: Any? = null
    ) {
        data class SwitchComponent(val enable: Boolean)

        enum class TypeInList {
            Focusable,
            FocusableNoIconEffect,
            FocusableOpenWindow,
            FocusableInPreview,
            FocusableHelpAndContact,
            FocusableUserProfile,
            Preview,
            PreviewStyle2,
            PreviewStyle3,
            PreviewTitle,
            PreviewEnableFeature,
            Title,
            Line,
            LineMedium,
            RequiredLogin,
            PaymentPackageHistory,
            PaymentPackageUser,
            PaymentPackageRenewal,
            PaymentPackageRenewalDetail,
            PaymentDataEmpty,
            PaymentError
        }
    }
}
