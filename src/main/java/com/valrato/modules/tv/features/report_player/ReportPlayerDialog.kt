/*
 * A full-screen dialog that cannot be cancelled lets the user tick report reasons for a video and
 * submit them. The navigation args are copied into the view model, which is then asked for the
 * report list. Its uiState is collected while the dialog is resumed, and UiStateCollector calls
 * back into bindReportList and showResultAndExit. A click on an item toggles its isChecked flag in
 * a copy of the adapter data, and the submit button is enabled only while some item is checked.
 * Each dismiss posts a fragment result so the caller can react.
 */
package com.valrato.modules.tv.features.report_player

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.valrato.modules.domain.model.util.ReportPlayer
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.ReportPlayerDialogBinding
import com.valrato.modules.tv.features.report_player.ReportPlayerViewModel.UiEvent
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReportPlayerDialog : Hilt_ReportPlayerDialog() {

    private var _binding: ReportPlayerDialogBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so read it only while the view exists.
     */
    val binding: ReportPlayerDialogBinding get() = _binding!!

    /**
     * Used only by showResultAndExit to store the result as a local notification.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Lazy, so the grid, the click listener and the checked-item queries all read one adapter
     * instance.
     */
    val adapter by lazy { ReportPlayerAdapter() }
    val viewModel: ReportPlayerViewModel by viewModels()
    val args by navArgs<ReportPlayerDialogArgs>()

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate rather
        // than onCreateDialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setWindowAnimations(R.style.Dialog_Animation)
            // This is requested before any content view is attached, because Android rejects
            // window features requested after that.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
            // With back and outside touches disabled, the dialog closes only through navigateUp,
            // from the negative button or from showResultAndExit.
            this@ReportPlayerDialog.isCancelable = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ReportPlayerDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters here: the grid gets its adapter and click listener before initData starts
        // loading, and the state is observed last.
        setupGrid()
        setupListeners()
        initData()

        observerData()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This is posted on every dismiss, whether the user cancels or the dialog closes after a
        // result. The string "DialogRequestKey" serves both as the request key and as a key inside
        // the bundle.
        setFragmentResult(
            "DialogRequestKey",
            bundleOf(
                "DialogRequestKey" to "DialogActionReportErrorDismissRequestKey",
                "DialogResult" to true
            )
        )
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding views after they are destroyed.
        _binding = null
    }

    // endregion

    // region Init

    private fun initData() {
        viewModel.saveId(args.id)
        viewModel.saveVideoId(args.videoId)
        viewModel.saveRefId(args.refId)
        viewModel.saveChapterId(args.chapterId)
        viewModel.saveChapterRefId(args.chapterRefId)
        viewModel.saveAppId(args.appId)
        viewModel.savePopupToId(args.popupToId)
        viewModel.saveTypeContent(args.typeContent)
        viewModel.savePlayFromSchedule(args.isPlayFromSchedules)
        // The request reads back the values that were just saved, so it uses the same ids the view
        // model now holds.
        viewModel.onUiEvent(UiEvent.GetReportList(viewModel.videoId(),viewModel.chapterId(), viewModel.typeContent()))
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below RESUMED, and the block runs again with a
            // new UiStateCollector when it resumes.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect(UiStateCollector(this, this@ReportPlayerDialog))
            }
        }
    }

    // endregion

    // region Grid & Listener

    private fun setupGrid() {
        binding.vgvReport.apply {
            setItemAlignmentOffsetPercent(22f)
            adapter = this@ReportPlayerDialog.adapter
        }
    }

    private fun setupListeners() {
        adapter.setEventsListener(object : IEventListener<ReportPlayer.ReportItem> {
            override fun onClickedItem(position: Int, data: ReportPlayer.ReportItem) {
                // The list is copied so it can be changed, and getOrNull ignores a position past
                // its end. For example, clicking position 0 of [A unchecked, B checked] gives [A
                // checked, B checked].
                val list = adapter.data().toMutableList()
                list.getOrNull(position)?.let {
                    list[position] = it.copy(isChecked = !it.isChecked)
                }
                // The button is updated in the refresh callback so that hasCheckedItems sees the
                // toggled list.
                adapter.refresh(list) { updateSubmitButton() }
            }
        })

        binding.btNegative.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.btPositive.setOnClickListener {
            // Nothing is sent when no item is checked, so a request never carries an empty id
            // list.
            if (hasCheckedItems()) {
                viewModel.onUiEvent(
                    UiEvent.SendReport(
                        viewModel.videoId(), viewModel.referId(),
                        viewModel.chapterId(), viewModel.chapterRefId(),
                        viewModel.appId(), getSelectedIds()
                    )
                )
            }
        }
    }

    fun hasCheckedItems(): Boolean = adapter.data().any { it.isChecked }

    /**
     * For items "1", "2" and "3" with "1" and "3" checked, this returns ["1", "3"].
     */
    fun getSelectedIds(): List<String> = adapter.data().filter { it.isChecked }.map { it.id }

    fun updateSubmitButton() {
        val enabled = hasCheckedItems()
        binding.run {
            btPositive.isEnabled = enabled
            // A disabled button is dimmed to 24% opacity, not hidden.
            btPositive.alpha = if (enabled) 1f else 0.24f
        }
    }

    // endregion

    // region Handle State

    fun bindReportList(player: ReportPlayer?) {
        // A null or empty list leaves the grid as it was. It is shown, focused and the button
        // updated only once items are in the adapter. The focus is asked for on the next turn:
        // a list that comes before the dialog's first frame would otherwise leave the grid
        // holding it itself, which the window's first layout hands to its first button.
        if (player?.listReport.isNullOrEmpty().not()) {
            adapter.refresh(player?.listReport) {
                binding.vgvReport.let {
                    Utils.show(it)
                    it.post { it.requestFocus() }
                    updateSubmitButton()
                }
            }
        }
    }

    fun showResultAndExit(title: String, message: String) {
        // The title and message are saved as a local notification before the dialog closes, so the
        // result can still be shown after it is gone.
        saveNotificationLocal(
            sharedPreferences = sharedPreferences,
            context = context,
            notificationLocal = SharedPreferences.NotificationLocal(
                des = message,
                title = title
            )
        )
        // Navigating up dismisses the dialog, which triggers the fragment result in onDismiss.
        findNavController().navigateUp()
    }

    // endregion

}
