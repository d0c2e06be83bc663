/*
 * A settings menu row that draws a Menu.Infor into its inflated layout: icon, banner, title,
 * subtitle, check mark, switch and overlay. It also restyles itself when focus changes.
 * Construction reads two boolean style attributes, inflates the binding and then installs the
 * focus listener. bindInfor stores the Infor and sets the content and visibility of the child
 * views. The focus listener later reads that stored Infor to swap or tint the icon, so what it
 * does depends on the most recent bind. loadIcon and the lazily read pixel sizes serve both paths.
 */
package com.valrato.modules.tv.features.setting.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.ImageUrlHelper
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.SettingMenuViewBinding
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.util.Utils

class MenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), Menu {

    private fun measureIconSize(view: View) =
        view.resources.getDimensionPixelSize(R.dimen.setting_menu_icon_size)

    /**
     * The dimension is read from resources on first access, not at construction. The banner height
     * and width below use the same pattern.
     */
    private val iconSizeLazy = lazy { measureIconSize(this) }
    private val iconSize by iconSizeLazy

    private fun measureBannerHeight(view: View) =
        view.resources.getDimensionPixelSize(R.dimen.setting_menu_banner_height)

    private val bannerHeightLazy = lazy { measureBannerHeight(this) }
    private val bannerHeight by bannerHeightLazy

    private fun measureBannerWidth(view: View) =
        view.resources.getDimensionPixelSize(R.dimen.setting_menu_banner_width)

    private val bannerWidthLazy = lazy { measureBannerWidth(this) }
    private val bannerWidth by bannerWidthLazy

    /**
     * Defaults to true and can be overridden from XML in init. When false, the focus listener
     * leaves the icon and the open-window indicator untouched.
     */
    private var iconColorChangeWhenFocus = true

    private var iconBackgroundChangeWhenFocus = true

    private lateinit var binding: SettingMenuViewBinding

    /**
     * The last bound item, null until bindInfor runs. Until then, focus changes fall back to plain
     * tinting of the icon.
     */
    private var infor: Menu.Infor? = null

    init {
        // Attributes are read only when the view comes with an AttributeSet. A view created in
        // code keeps both flags true.
        attrs?.let { attributeSet ->
            val ta = context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.MenuView,
                defStyleAttr,
                0
            )
            try {
                iconColorChangeWhenFocus =
                    ta.getBoolean(
                        R.styleable.MenuView_iconColorChangeWhenFocus,
                        iconColorChangeWhenFocus
                    )
                iconBackgroundChangeWhenFocus =
                    ta.getBoolean(
                        R.styleable.MenuView_iconBackgroundChangeWhenFocus,
                        iconBackgroundChangeWhenFocus
                    )
            } finally {
                // Recycling in finally returns the TypedArray even if a read throws.
                ta.recycle()
            }
        }

        // Inflation must come before initComponents, because the focus listener dereferences
        // binding.
        binding = SettingMenuViewBinding.inflate(LayoutInflater.from(context), this)
        initComponents()
    }

    override fun bindInfor(infor: Menu.Infor) {
        // Stored before any view work, so later focus changes restyle the icon for this item.
        this.infor = infor

        binding.apply {
            // A disabled item cannot take focus or clicks. It shows a colored overlay, whose color
            // comes from backgroundColorFor, instead of a hidden one.
            root.isFocusable = infor.enable
            root.isFocusableInTouchMode = infor.enable
            root.isEnabled = infor.enable

            if (infor.enable) {
                Utils.hide(vForeground)
            } else {
                vForeground.setBackgroundColor(backgroundColorFor(infor))
                Utils.show(vForeground)
            }

            // -1 marks "no local icon resource", and the URL path is used instead. The placeholder
            // resource is shown while loading, on error, or on its own when the URL is empty.
            if (infor.iconId != -1) {
                ivIcon.setImageResource(infor.iconId)
                Utils.show(ivIcon)
            } else {
                loadIcon(ivIcon, infor.iconUrl, infor.iconIdPlaceHolder)
            }

            when {
                // Banner source precedence: a drawable wins over a URL, and with neither the
                // banner card is hidden. For example, a null drawable with bannerUrl "" hides
                // cvBanner.
                infor.bannerDrawable != null -> {
                    ivBanner.setImageDrawable(infor.bannerDrawable)
                    Utils.show(cvBanner)
                }

                infor.bannerUrl.isNotEmpty() -> {
                    ImageUrlHelper.loadImage(
                        ImageProxy,
                        context,
                        infor.bannerUrl,
                        width = bannerWidth,
                        height = bannerHeight,
                        view = ivBanner,
                        placeHolderDrawable = true,
                        enableScaleXY = false
                    )
                    Utils.show(cvBanner)
                }

                else -> {
                    Utils.hide(cvBanner)
                }
            }

            if (infor.isBoxSub) {
                Utils.show(ivBoxSub)
            } else {
                Utils.hide(ivBoxSub)
            }

            if (infor.typeInList == Menu.Infor.TypeInList.FocusableOpenWindow) {
                Utils.show(ivOpenWindow)
            } else {
                Utils.hide(ivOpenWindow)
            }

            if (infor.checked) {
                Utils.show(ivCheck)
            } else {
                Utils.hide(ivCheck)
            }

            // Cleared on every bind, so a later bind without the lock does not keep a listener
            // from an earlier one.
            setOnKeyListener(null)
            infor.switchComponent?.let {
                sEnableFeature.isChecked = it.enable
                Utils.show(sEnableFeature)

                if (infor.lockItemBottomSwitchComponent) {
                    // Block moving focus down while the switch is off
                    setOnKeyListener { _v, keyCode, event ->
                        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                            // it.enable is read when the key arrives, not at bind time. Returning
                            // true on ACTION_DOWN consumes the key, so focus stays here while
                            // enable is false. ACTION_UP and all other keys pass through. For
                            // example, a DPAD_DOWN press with enable false returns true.
                            when (event.action) {
                                KeyEvent.ACTION_DOWN -> {
                                    return@setOnKeyListener !it.enable
                                }

                                KeyEvent.ACTION_UP -> {
                                    return@setOnKeyListener false
                                }
                            }
                        }
                        return@setOnKeyListener false
                    }
                }
            } ?: run {
                Utils.hide(sEnableFeature)
            }

            // An empty string hides the text view rather than showing a blank line; the subtitle
            // below follows the same rule.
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

    override fun canHide() {
        Utils.hide(this)
    }

    override fun canShow() {
        Utils.show(this)
    }

    private fun initComponents() {
        setupFocusListener()
    }

    private fun setupFocusListener() {
        // Title and subtitle selection toggles with focus in every case. The box-sub indicator is
        // tinted dark on focus and translucent white otherwise.
        onFocusChangeListener = OnFocusChangeListener { view, focused ->
            binding.tvTitle.isSelected = focused
            binding.tvSubTitle.isSelected = focused
            if (focused) binding.ivBoxSub.setColorFilter(Color.parseColor("#242424")) else binding.ivBoxSub.setColorFilter(
                Color.parseColor("#DEFFFFFF")
            )
            if (iconColorChangeWhenFocus) {
                if (focused) {
                    // Three icon strategies while focused. With useIconIdFullState and a focus
                    // resource, the image is swapped. With no local resource, iconUrlFocus is
                    // loaded. Otherwise the existing image is tinted dark.
                    infor?.let {
                        if (it.iconIdFocus != -1 && it.useIconIdFullState) {
                            binding.ivIcon.setImageResource(infor?.iconIdFocus ?: -1)
                        } else if (it.iconId == -1) {
                            // No placeholder is passed here, so an empty iconUrlFocus makes
                            // loadIcon hide ivIcon while the row has focus.
                            loadIcon(binding.ivIcon, infor?.iconUrlFocus ?: "")
                        } else {
                            binding.ivIcon.setColorFilter(Color.parseColor("#242424"))
                        }
                    } ?: run {
                        binding.ivIcon.setColorFilter(Color.parseColor("#242424"))
                    }
                    binding.ivOpenWindow.setColorFilter(Color.parseColor("#242424"))
                } else {
                    infor?.let {
                        // Unfocused mirror of the branch above: it restores iconId, reloads
                        // iconUrl with its placeholder, or tints back to translucent white.
                        if (it.iconId != -1 && it.useIconIdFullState) {
                            binding.ivIcon.setImageResource(infor?.iconId ?: -1)
                        } else if (it.iconId == -1) {
                            loadIcon(binding.ivIcon, infor?.iconUrl ?: "", it.iconIdPlaceHolder)
                        } else {
                            binding.ivIcon.setColorFilter(Color.parseColor("#DEFFFFFF"))
                        }
                    } ?: run {
                        binding.ivIcon.setColorFilter(Color.parseColor("#DEFFFFFF"))
                    }
                    binding.ivOpenWindow.setColorFilter(Color.parseColor("#DEFFFFFF"))
                }
            }
        }
    }

    /**
     * Overlay color for disabled rows, chosen by typeInList. Focusable and FocusableNoIconEffect
     * get one color, and every other type gets the other.
     */
    fun backgroundColorFor(infor: Menu.Infor): Int {
        return when (infor.typeInList) {
            Menu.Infor.TypeInList.Focusable,
            Menu.Infor.TypeInList.FocusableNoIconEffect -> Color.parseColor("#66131314")

            else -> Color.parseColor("#991F1F1F")
        }
    }

    /**
     * focusedImageID serves as both the loading placeholder and the error image for URL loads. It
     * is also the fallback resource when the URL is empty. With an empty URL and -1, the view is
     * hidden.
     */
    fun loadIcon(imageView: ImageView, urlIcon: String, focusedImageID: Int = -1) {
        if (urlIcon.isNotEmpty()) {
            ImageUrlHelper.loadImage(
                ImageProxy,
                context,
                urlIcon,
                width = iconSize,
                height = iconSize,
                view = imageView,
                placeHolderDrawable = true,
                enableScaleXY = false,
                placeHolder = focusedImageID,
                error = focusedImageID
            )
            Utils.show(imageView)
        } else {
            if (focusedImageID != -1) {
                imageView.setImageResource(focusedImageID)
                Utils.show(imageView)
            } else {
                Utils.hide(imageView)
            }
        }
    }
}
