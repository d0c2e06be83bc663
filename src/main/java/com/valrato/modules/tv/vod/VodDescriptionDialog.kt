/*
 * Shows a VOD title and description in a dialog fragment whose values arrive through navigation
 * arguments. onCreate sets the style, and onCreateDialog makes the window non-cancellable and
 * swallows the back key. onCreateView inflates the layout and builds the binding, and
 * onViewCreated fills in the text and wires up the close button. The binding is held only between
 * onCreateView and onDestroyView, so any code that uses it must run inside that window.
 */
package com.valrato.modules.tv.vod

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.navigation.fragment.navArgs
import args.VodDescriptionViewModel
import com.bumptech.glide.d_2
import com.valrato.modules.tv.R
import com.valrato.modules.tv.dialog.IDialog
import databinding.VodDescriptionBinding

class VodDescriptionDialog : IDialog() {

    private var binding: VodDescriptionBinding? = null

    /**
     * navArgs reads the fragment's arguments lazily on first access, which here happens in
     * onViewCreated.
     */
    private val viewModel by navArgs<VodDescriptionViewModel>()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before onCreateDialog builds the dialog, for this
        // theme to apply to it.
        setStyle(STYLE_NO_TITLE, R.style.VodDescriptionDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setWindowAnimations(R.style.Animation_CustomDialog)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Outside touches, cancel and the back key are all blocked here, which leaves the
            // close button's dismiss as the way out shown in this code.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // Returning true consumes the event, so back presses are swallowed on both down and
            // up, while every other key returns false and is handled normally.
            setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.vod_description, container, false)
        // Tracks the id of the view being looked up, so a missing one can be reported
        var missingId = R.id.guideline
        // Each lookup is checked before the next one runs, and the first null stops the chain with
        // missingId holding that view's id. A found view of the wrong type makes the as-cast throw
        // ClassCastException instead.
        val guideline = d_2.m(R.id.guideline, view) as Guideline?
        if (guideline != null) {
            missingId = R.id.iv_close
            val ivClose = d_2.m(R.id.iv_close, view) as ImageView?
            if (ivClose != null) {
                missingId = R.id.ll_content
                val llContent = d_2.m(R.id.ll_content, view) as LinearLayout?
                if (llContent != null) {
                    missingId = R.id.tv_desc
                    val tvDesc = d_2.m(R.id.tv_desc, view) as TextView?
                    if (tvDesc != null) {
                        missingId = R.id.tv_title
                        val tvTitle = d_2.m(R.id.tv_title, view) as TextView?
                        if (tvTitle != null) {
                            // The inflated root is cast to ConstraintLayout, so the layout's top
                            // element must be one, or this cast throws.
                            binding = VodDescriptionBinding(
                                view as ConstraintLayout,
                                guideline,
                                ivClose,
                                llContent,
                                tvDesc,
                                tvTitle,
                                23
                            )
                            return binding!!.root
                        }
                    }
                }
            }
        }
        // This line is reached only after some lookup returned null. getResourceName gives the
        // package:type/name form, so a missing tv_desc produces a message ending in id/tv_desc.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view tree be released while the fragment lives on, and
        // any binding!! after this point throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding!! relies on onCreateView having set it, which holds because onViewCreated runs
        // after onCreateView returns.
        binding!!.run {
            (layoutTitle as TextView).apply {
                // An empty title leaves whatever text the layout already holds instead of blanking
                // it, and the MAX_VALUE line limit lets long text show in full.
                if (viewModel.title.isNotEmpty()) {
                    text = viewModel.title
                }
                maxLines = Integer.MAX_VALUE
            }

            (layoutDesc as TextView).apply {
                if (viewModel.desc.isNotEmpty()) {
                    text = viewModel.desc
                }
                maxLines = Integer.MAX_VALUE
            }

            btnClose.apply {
                setOnClickListener {
                    dismiss()
                }

                // Any focus change on the close button, whether gained or lost, calls requestFocus
                // on it, which pulls focus back to it.
                setOnFocusChangeListener { _, _ ->
                    requestFocus()
                }
            }
        }
    }
}
