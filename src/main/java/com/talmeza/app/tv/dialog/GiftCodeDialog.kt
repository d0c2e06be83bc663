/*
 * Shows a gift code prompt that cannot be cancelled, with receive and ignore buttons, built
 * through getInstance() from a description, a platform and two callbacks. When the view is
 * created, the background image is loaded and every child of the content container is made
 * visible. The receive button then takes focus and the button handlers are attached. A showing
 * flag lets show() add the fragment only once, and a repeated call while the view exists reruns
 * the content step instead. Back presses are swallowed, so the dialog closes only through its
 * buttons or a call to dismiss().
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
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.facebook.drawee.view.SimpleDraweeView
import com.talmeza.app.tv.R
import com.talmeza.modules.core.remote.ApiProvider
import com.talmeza.modules.imageloadermodule.fresco.FrescoProxy
import com.talmeza.modules.utils.AndroidDevice

class GiftCodeDialog : DialogFragment() {

    /**
     * Set when show() commits the add transaction and cleared by both dismiss() and onDismiss();
     * while true, show() does not add the fragment again.
     */
    private var showing = false

    /**
     * Private and starts true, and nothing in this class assigns it again, so both buttons dismiss
     * before running their callback.
     */
    private var dismissOnClick = true
    private var description = ""
    private var platform = ""
    /**
     * Empty by default and not set by getInstance(); setImageUrl() must run before the view is
     * created for loadBackground() to use it.
     */
    private var imageUrl = ""

    private var positiveFunc: () -> Unit = {}
    private var negativeFunc: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.WarningDialog)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadBackground()
        populateContent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!isStateSaved) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_gift_code, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // The back key-down is consumed without dismissing, so together with
                // setCancelable(false) back never closes this dialog; key-up and all other keys
                // return false.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    return@OnKeyListener true
                }
            }
            false
        })
        return dialog
    }

    override fun dismiss() {
        super.dismiss()
        showing = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showing = false
    }


    override fun show(manager: FragmentManager, tag: String?) {
        if (!showing) {
            showing = true
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } else {
            // The content step is rerun only when a view exists, since showContent() calls
            // requireView(), which throws when there is no view.
            if (view != null) showContent(description, platform)
        }
    }

    private fun setupButtons() {
        val btOk = requireView().findViewById<AppCompatButton>(R.id.bt_receive)
        if (btOk != null) {
            btOk.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // dismiss() runs first and clears showing at once, so a callback that calls
                    // show() on this same instance goes down the add path rather than the refresh
                    // path.
                    if (dismissOnClick) {
                        dismiss()
                    }
                    positiveFunc.invoke()
                }
            })
        }
        val btCancel = requireView().findViewById<AppCompatButton>(R.id.bt_ignore)
        if (btCancel != null) {
            btCancel.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (dismissOnClick) {
                        dismiss()
                    }
                    negativeFunc.invoke()
                }
            })
        }
    }


    private fun loadBackground() {
        // Without a URL, a bundled drawable is chosen: a device profile of "tcl" is checked first,
        // then a case-insensitive manufacturer match. For example "sharp" gets the SHARP
        // background, "VSMART" reuses the TCL one, and any other maker gets the payment
        // background.
        if (imageUrl.isEmpty()) {
            val res = if (ApiProvider.getDeviceProfile() == "tcl") {
                R.drawable.background_tcl_v2
            } else {
                val manufacturer = AndroidDevice.manufacturer
                if (manufacturer.equals("SHARP", ignoreCase = true)) {
                    R.drawable.background_sharp_v2
                } else if (manufacturer.equals("Vsmart", ignoreCase = true)) {
                    R.drawable.background_tcl_v2
                } else R.drawable.background_payment
            }
            // Both branches size the load to the screen's pixel width and height; this branch
            // passes the chosen drawable as the resource argument, while the other passes imageUrl
            // with 0 there.
            FrescoProxy.loadImage(requireView().findViewById<SimpleDraweeView>(R.id.iv_background), "", res, resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
        } else {
            FrescoProxy.loadImage(requireView().findViewById<SimpleDraweeView>(R.id.iv_background), imageUrl, 0, resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
        }
    }


    private fun populateContent() {
        // Content is shown first, then handlers are attached; show() reuses showContent() on
        // repeat calls, but handlers are attached only here, once per view.
        showContent(description, platform)
        setupButtons()
    }

    private fun showContent(title: String, message: String) {
        val cl = requireView().findViewById<ConstraintLayout>(R.id.cl_container)
        // Every child of cl_container is forced visible whatever its layout state, and then the
        // receive button takes focus so key navigation starts there.
        for (i in 0 until cl.childCount) {
            val child = requireView().findViewById<ConstraintLayout>(R.id.cl_container).getChildAt(i)
            child.visibility = View.VISIBLE
        }
        requireView().findViewById<AppCompatButton>(R.id.bt_receive).requestFocus()
    }


    companion object {
        /**
         * Defaults give empty texts and no-op callbacks; the image URL stays empty, so the bundled
         * background is used unless setImageUrl() is called afterwards.
         */
        public fun getInstance(
                description: String = "",
                platform: String = "",
                positiveFunc: () -> Unit = { },
                negativeFunc: () -> Unit = { }
        ): GiftCodeDialog {
            val dialog = GiftCodeDialog()
            dialog.setDescription(description)
            dialog.setPlatform(platform)

            dialog.setPositiveFunc(positiveFunc)
            dialog.setNegativeFunc(negativeFunc)
            return dialog
        }
    }

    public fun setPositiveFunc(func: () -> Unit) {
        this.positiveFunc = func
    }

    public fun setNegativeFunc(func: () -> Unit) {
        this.negativeFunc = func
    }

    fun setDescription(description: String) {
        this.description = description
    }

    fun setPlatform(platform: String) {
        this.platform = platform
    }

    fun setImageUrl(imageUrl: String) {
        this.imageUrl = imageUrl
    }

    /**
     * Getters
     */
    fun getPositiveFunc(): () -> Unit {
        return positiveFunc
    }

    fun getNegativeFunc(): () -> Unit {
        return negativeFunc
    }

    /**
     * Reports whether button clicks dismiss the dialog before invoking their callbacks.
     */
    fun getDismissOnClick(): Boolean {
        return dismissOnClick
    }
}
