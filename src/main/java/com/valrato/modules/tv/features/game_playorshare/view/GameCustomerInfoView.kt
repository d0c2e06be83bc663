/*
 * Shows one labeled value with an optional thumbnail and title. The init block reads the title and
 * thumbnail attributes first and then inflates the layout and applies them, so bindAttr has to run
 * before bindComponents. The value starts at "0" and changes through setValue.
 */
package com.valrato.modules.tv.features.game_playorshare.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.GamePlayOrShareCustomerInfoViewBinding

class GameCustomerInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * -1 means no thumb attribute was given, and in that case setThumb leaves the image as
     * inflated.
     */
    private var thumbResId: Int = -1
    private var title: String = ""
    private lateinit var binding: GamePlayOrShareCustomerInfoViewBinding

    init {
        bindAttr(attrs, defStyle)
        bindComponents()
    }

    private fun bindComponents() {
        binding = GamePlayOrShareCustomerInfoViewBinding.inflate(LayoutInflater.from(context), this)
        setTitle(title)
        setValue("0")
        setThumb(thumbResId)
    }

    private fun setThumb(resId: Int) {
        if (resId != -1) binding.ivThumb.setImageResource(resId)
    }

    private fun setTitle(title: String?) {
        // A null or blank title keeps the text that the layout already has.
        title?.let { if (it.isNotBlank()) binding.tvTitle.text = it }
    }

    @SuppressLint("CustomViewStyleable")
    fun bindAttr(attrs: AttributeSet?, defStyle: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.GamePlayOrShareInfoView, defStyle, 0).apply {
            title = getString(R.styleable.GamePlayOrShareInfoView_title) ?: ""
            thumbResId = getResourceId(R.styleable.GamePlayOrShareInfoView_thumb, -1)
            recycle()
        }
    }

    /**
     * Null or blank values are ignored, so the previous text stays on screen.
     */
    fun setValue(value: String?) {
        value?.let { if (it.isNotBlank()) binding.tvValue.text = it }
    }
}
