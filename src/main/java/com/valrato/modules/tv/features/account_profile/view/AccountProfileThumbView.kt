package com.valrato.modules.tv.features.account_profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.AccountProfileThumbViewBinding

/**
 * A profile's avatar on the account profile screens with its PIN lock and kid badges
 * (account_profile_thumb_view).
 */
class AccountProfileThumbView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = AccountProfileThumbViewBinding.inflate(LayoutInflater.from(context), this)

    /** A local avatar (localId other than 0) is shown when there is no thumbUrl. */
    fun updateUI(localId: Int, thumbUrl: String, isLocked: Boolean, isKidMode: Boolean) {
        if (thumbUrl.isEmpty() && localId != 0) {
            binding.ivThumb.setImageResource(localId)
        } else {
            ImageProxy.loadImage(context, binding.ivThumb, thumbUrl, binding.ivThumb.width, binding.ivThumb.height,
                R.drawable.user_profile_thumb_placeholder, R.drawable.user_profile_thumb_placeholder)
        }
        binding.ivLock.visibility = if (isLocked) VISIBLE else GONE
        binding.ivKid.visibility = if (isKidMode) VISIBLE else GONE
    }

    fun updateUI(thumb: String, enablePin: Boolean, enableKids: Boolean) = updateUI(0, thumb, enablePin, enableKids)
}
