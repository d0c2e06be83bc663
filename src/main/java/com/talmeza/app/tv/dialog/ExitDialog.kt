/*
 * Shows an exit menu with three image buttons: buy package, report error and exit. Each click
 * calls a lambda set by the caller, then dismisses. When focus changes, each button swaps between
 * a normal and a focused drawable and calls Utils.applyScaleAnimation. onViewCreated wires the
 * listeners first and then requests focus on the exit button. A repeated show while the showing
 * flag is set only moves focus back to that button. The flag, the non-cancelable setup and the
 * back-key dismiss keep one instance from being added twice.
 */
package com.talmeza.app.tv.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.talmeza.app.tv.R
import com.talmeza.app.tv.util.Utils

class ExitDialog : DialogFragment() {
    /**
     * Set in show and cleared by dismiss, onDismiss and onDestroyView. It is not saved, so a
     * recreated dialog starts with false.
     */
    private var showing: Boolean = false

    /**
     * All three callbacks default to no-ops and are not saved in the bundle. After the system
     * recreates the fragment, clicks run empty lambdas until the caller assigns them again.
     */
    var onClickBuyPackage = {}
    var onClickReportError = {}
    var onClickExit = {}

    companion object {
        fun newInstance(): ExitDialog {
            return ExitDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SnackBarDialog)
    }

    override fun dismiss() {
        super.dismiss()
        showing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        showing = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        // Cancel is off, so the key listener is the only path that reacts to back.
        dialog.setCancelable(false)
        dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                // Acting on ACTION_DOWN only means one back press dismisses once; the up event and
                // every other key return false.
                return if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss()
                    true
                } else {
                    false
                }
            }
        })
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showing = false
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The add transaction commits asynchronously, so the buttons and focus are set later in
        // onViewCreated.
        if (!showing) {
            showing = true
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } else {
            // Already shown: only move the focus back to the exit button
            focusExitButton()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_exit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
        // This must follow setupButtons. The exit button's first focus change then already fires
        // its listener, which sets the focused icon and scale.
        setupInitialFocus()
    }

    private fun setupInitialFocus() {
        focusExitButton()
    }

    /**
     * Each focus listener looks up its own button again through requireView. That lookup is only
     * valid while the view exists, which holds for callbacks raised by that view.
     */
    private fun setupButtons() {
        requireView().findViewById<AppCompatImageView>(R.id.bt_buy_package).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                if (hasFocus) {
                    requireView().findViewById<AppCompatImageView>(R.id.bt_buy_package).setImageResource(R.drawable.ic_play_exit_focused)
                } else {
                    requireView().findViewById<AppCompatImageView>(R.id.bt_buy_package).setImageResource(R.drawable.ic_play_exit)
                }
                // hasFocus is passed on both gain and loss, so the helper is told which way to go.
                // For example, gaining focus uses 1.13f on both axes, and losing it passes false
                // with the same factors.
                Utils.applyScaleAnimation(requireView().findViewById<AppCompatImageView>(R.id.bt_buy_package), 1.13f, 1.13f, true, hasFocus)
            }
        }

        requireView().findViewById<AppCompatImageView>(R.id.bt_exit).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                if (hasFocus) {
                    requireView().findViewById<AppCompatImageView>(R.id.bt_exit).setImageResource(R.drawable.ic_power_settings_focused)
                } else {
                    requireView().findViewById<AppCompatImageView>(R.id.bt_exit).setImageResource(R.drawable.ic_power_settings)
                }
                Utils.applyScaleAnimation(requireView().findViewById<AppCompatImageView>(R.id.bt_exit), 1.13f, 1.13f, true, hasFocus)
            }
        }

        requireView().findViewById<AppCompatImageView>(R.id.bt_report_error).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                if (hasFocus) {
                    requireView().findViewById<AppCompatImageView>(R.id.bt_report_error).setImageResource(R.drawable.ic_error_outline_focused)
                } else {
                    requireView().findViewById<AppCompatImageView>(R.id.bt_report_error).setImageResource(R.drawable.ic_error_outline)
                }
                Utils.applyScaleAnimation(requireView().findViewById<AppCompatImageView>(R.id.bt_report_error), 1.13f, 1.13f, true, hasFocus)
            }
        }

        requireView().findViewById<AppCompatImageView>(R.id.bt_buy_package).setOnClickListener {
            // The caller's callback runs before dismiss, while the fragment is still attached.
            onClickBuyPackage()
            dismiss()
        }
        requireView().findViewById<AppCompatImageView>(R.id.bt_exit).setOnClickListener {
            onClickExit()
            dismiss()
        }
        requireView().findViewById<AppCompatImageView>(R.id.bt_report_error).setOnClickListener {
            onClickReportError()
            dismiss()
        }
    }

    private fun focusExitButton() {
        // When show is repeated before the pending transaction has created the view, this finds no
        // view and does nothing. onViewCreated still focuses the exit button once the view exists.
        view?.findViewById<ImageView>(R.id.bt_exit)?.requestFocus()
    }
}
