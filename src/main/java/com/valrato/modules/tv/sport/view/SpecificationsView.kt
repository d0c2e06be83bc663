/*
 * Shows a two-sided comparison row: submit writes the start, center and end labels from a
 * Specifications model and fills one progress bar for the start value and one for the end value.
 * Both bars take the same maximum from totalProgress(), so their fill lengths can be compared
 * directly.
 */
package com.valrato.modules.tv.sport.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.valrato.modules.tv.databinding.SportInteractiveSpecificationsMergeViewBinding
import com.valrato.modules.tv.sport.model.Specifications

class SpecificationsView : RelativeLayout {

    private var binding: SportInteractiveSpecificationsMergeViewBinding? = null

    constructor(context: Context) : super(context) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        inflateBinding()
    }

    /**
     * Called by every constructor; inflating with this as the parent places the merge layout's
     * children straight into this RelativeLayout.
     */
    fun inflateBinding() {
        binding = SportInteractiveSpecificationsMergeViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    fun submit(specifications: Specifications) {
        binding?.apply {
            tvContentStart.text = specifications.contentStart
            tvContentEnd.text = specifications.contentEnd
            tvContentCenter.text = specifications.contentCenter

            // Max is set before progress because ProgressBar clamps progress to its current max.
            // With an old max of 100 and a new total of 250, setting progress 180 first would
            // clamp it to 100.
            pbContentStart.max = specifications.totalProgress()
            pbContentStart.progress = specifications.pbContentStart

            pbContentEnd.max = specifications.totalProgress()
            pbContentEnd.progress = specifications.pbContentEnd
        }
    }
}
