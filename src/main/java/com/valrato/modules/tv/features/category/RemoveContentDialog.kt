/*
 * Shows a full-screen TV dialog that the user cannot cancel. It displays a thumbnail, a title and
 * a grid of remove actions, all taken from the navigation arguments. onViewCreated sets up the
 * binding, adapter and click listener before initData fills the adapter with the argument's action
 * list. Clicking "enter_selection_mode" or "remove_all" navigates up and posts a result under
 * "RemoveItemDialog"; "remove_all" also sends the item's id and type. Every dismissal also posts a
 * result under "DialogRequestKey".
 */
package com.valrato.modules.tv.features.category

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.leanback.widget.BaseGridView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.RemoveContentDialogBinding
import com.valrato.modules.tv.features.category.adapter.RemoveContentMenuAdapter
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RemoveContentDialog : Hilt_RemoveContentDialog() {
    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses in setupContent depend on
     * it being called from onViewCreated.
     */
    private var binding: RemoveContentDialogBinding? = null

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private val navArgs: RemoveContentDialogArgs by navArgs()

    private val menuAdapter: RemoveContentMenuAdapter by lazy {
        RemoveContentMenuAdapter()
    }

    /**
     * Read lazily because requireContext throws before the fragment is attached; both sizes are
     * first read in setupContent, after attachment.
     */
    private val thumbWidth: Int by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen._133sdp)
    }
    private val thumbHeight: Int by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen._75sdp)
    }

    private fun setupContent() {
        ImageProxy.loadImage(
            context, navArgs.image, thumbWidth, thumbHeight, binding!!.ivThumb
        )
        binding!!.tvTitle.text = navArgs.title
        binding!!.vgvButton.apply {
            // Limits how many child view states the grid keeps when its state is saved.
            setSaveChildrenPolicy(BaseGridView.SAVE_LIMITED_CHILD)
            adapter = menuAdapter
        }
    }

    private fun setupEventListener() {
        menuAdapter.setEventsListener(object : IEventListener<RemoveItemContext> {
            override fun onClickedItem(position: Int, data: RemoveItemContext) {
                // Ids other than these two are ignored; the ids come from the RemoveItemContext
                // entries supplied in navArgs.contexts.
                when (data.id) {
                    "enter_selection_mode" -> {
                        // The dialog is popped first, then the "RemoveItemDialog" listener
                        // receives "NavigateToCheckedModeUI" with no item data.
                        findNavController().navigateUp()
                        setFragmentResult(
                            "RemoveItemDialog", bundleOf(
                                "RemoveItemDialog" to "NavigateToCheckedModeUI"
                            )
                        )
                    }

                    "remove_all" -> {
                        findNavController().navigateUp()
                        // Besides the "RemoveAll" action, the result carries the item's id and
                        // type from the arguments; either is "" when the caller left it out.
                        setFragmentResult(
                            "RemoveItemDialog", bundleOf(
                                "RemoveItemDialog" to "RemoveAll",
                                "IdItemRemove" to navArgs.id,
                                "TypeItemRemove" to navArgs.type
                            )
                        )
                    }
                }
            }
        })
    }

    private fun observerData() {}

    private fun initData() {
        // A null contexts array leaves the menu empty, and an empty array adds nothing.
        navArgs.contexts?.let {
            menuAdapter.add(it.toList())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            setWindowAnimations(R.style.Dialog_Animation)
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside touches do not close the dialog; both menu actions leave
        // through navigateUp.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = RemoveContentDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding does not keep the destroyed view alive.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, including the one after a menu action. The "DialogRequestKey"
        // listener therefore gets true alongside any "RemoveItemDialog" result.
        setFragmentResult(
            "DialogRequestKey", bundleOf(
                "DialogRequestKey" to "DialogActionReportErrorDismissRequestKey", "DialogResult" to true
            )
        )
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: the adapter and its listener are in place before initData adds items.
        super.onViewCreated(view, savedInstanceState)
        setupContent()
        setupEventListener()
        initData()
        observerData()
    }
}
