/*
 * Wires a four-digit PIN entry screen on TV: the EditText children of a root view group are bound
 * to an on-screen keyboard, focus moves between digit fields as they fill or empty, each entered
 * digit is masked, and confirm and cancel go to optional listeners. Call init first to store the
 * Request; the other methods read that stored request and do nothing, or return defaults, once
 * release has cleared it. The text watcher and changeType share a "changeType" tag marker so the
 * text change caused by switching a field's display type is skipped. Delayed runnables recheck
 * that the fragment is resumed before acting.
 */
package com.valrato.modules.tv.user_profile.proxy

import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.initSelectedEditTextForScreen
import com.valrato.modules.tv.nextRequestFocusById
import com.valrato.modules.tv.selectViewWithKeyBoard
import com.valrato.modules.tv.showMessageError
import com.valrato.modules.ui.tv.IEditText
import com.valrato.modules.ui.tv.keyboard.IKeyboard
import com.valrato.modules.ui.tv.keyboard.IKeyboardCallback
import com.valrato.modules.util.fplay.log.Logger

class UserProfilePinProxy {

    companion object {
        /**
         * The view argument is unused; the field captured when the listener was registered is the
         * one selected on the keyboard.
         */
        private fun onEditTextClick(
            request: Request, editText: View, view: View?
        ) {
            selectViewWithKeyBoard(request.root, editText, request.kbv)
        }

        /**
         * Only an EditText gaining focus is selected; losing focus does nothing.
         */
        private fun onEditTextFocusChange(
            request: Request, view: View?, hasFocus: Boolean
        ) {
            if (view is EditText) {
                if (hasFocus)
                    selectViewWithKeyBoard(request.root, view, request.kbv)
            }
        }

        /**
         * Both listeners are notified when both are set, and either may be null.
         */
        private fun onConfirmClicked(request: Request, view: View?) {
            request.eventsListener?.onClickedConfirm()
            request.confirmPinEventsListener?.onClickedConfirm()
        }

        /**
         * The same button means cancel to the general listener but forgot-PIN to the ConfirmPin
         * listener.
         */
        private fun onCancelClicked(request: Request, view: View?) {
            request.eventsListener?.onClickedCancel()
            request.confirmPinEventsListener?.onClickedForgotPin()
        }
    }

    /**
     * etPin1 to etPin4 are read in that order by isValidData and getPin; enableDelayChangeText
     * gates whether changeType runs.
     */
    data class Request(
        val fragment: Fragment,
        val root: ViewGroup,
        val tvHeader: TextView,
        val tvDes: TextView,
        val tvError: TextView,
        val kbv: IKeyboard,

        val etPin1: IEditText,
        val etPin2: IEditText,
        val etPin3: IEditText,
        val etPin4: IEditText,

        val btConfirm: Button,
        val btCancel: Button,
        val ivThumb: ImageView,
        val ivKid: ImageView? = null,
        val ivLock: ImageView? = null,
        val eventsListener: EventsListener? = null,
        val confirmPinEventsListener: EventsListener.ConfirmPin? = null,
        val enableDelayChangeText: Boolean = false,
    )

    interface EventsListener {
        interface ConfirmPin {
            fun onClickedConfirm()
            fun onClickedForgotPin()
        }

        fun onClickedConfirm()
        fun onClickedCancel()
    }

    /**
     * Null before init and after release; every public method checks it.
     */
    private var request: Request? = null
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Runs only when enableDelayChangeText is true or no request is stored, and only if the
     * field's current type differs. For example, typing a digit switches the field to "dot" after
     * 500 ms, while clearing it switches back to "" at once.
     */
    private fun changeType(editText: EditText?, type: String, withDelay: Boolean) {
        if (request?.enableDelayChangeText == true || request == null) {
            val et = editText as IEditText
            if (et.typePassword() != type) {
                // Marks the next text change as caused by the type switch so the watcher skips it
                if (withDelay) {
                    et.postDelayed({
                        // The fragment can pause or the proxy can be released during the 500 ms
                        // wait, so the switch is skipped unless the fragment is still resumed.
                        if (this?.request?.fragment?.isResumed == true) {
                            et.tag = "changeType"
                            et.changeType(type)
                        }
                    }, 500)
                } else {
                    et.tag = "changeType"
                    et.changeType(type)
                }
            }
        }
    }

    fun init(request: Request) {
        this.request = request

        // Only direct children of root are wired, so EditTexts nested deeper get no listeners.
        for (i in 0 until request.root.childCount) {
            val child = request.root.getChildAt(i)
            if (child is EditText) {
                child.apply {
                    setOnClickListener { view ->
                        onEditTextClick(request, child, view)
                    }
                    setOnFocusChangeListener { view, hasFocus ->
                        onEditTextFocusChange(request, view, hasFocus)
                    }
                    doOnTextChanged { text, start, before, count ->
                        val isTagChangeType = this.tag == "changeType"

                        Logger.debug("doOnTextChanged: ${tag} ${this.id}")
                        if (isTagChangeType) {
                            this.tag = null
                        } else {
                            if (isFocused) {
                                // The text length decides the move: one character masks the field
                                // and steps right, and zero unmasks it and steps left or stays.
                                when (text?.length) {
                                    1 -> {
                                        changeType(this, "dot", true)

                                        request.root.nextRequestFocusById(
                                            this, this.nextFocusRightId, request.kbv
                                        )

                                        // Once the fourth field is filled and all four are
                                        // non-empty, Confirm takes focus 100 ms later.
                                        if (this.id == R.id.et_password_4 && isValidData()) {
                                            request.btConfirm.postDelayed(
                                                FocusConfirmTask(this@UserProfilePinProxy, request),
                                                100
                                            )
                                        }
                                    }

                                    0 -> {
                                        changeType(this, "", false)

                                        // before is the count of characters removed. Going from
                                        // "5" to "" gives before 1, so focus stays on this field.
                                        // A change that removes nothing on an empty field gives
                                        // before 0, so focus steps back to the left field.
                                        if (before == 0) {
                                            request.root.nextRequestFocusById(
                                                this, this.nextFocusLeftId, request.kbv
                                            )
                                        } else {
                                            request.root.nextRequestFocusById(
                                                this, this.id, request.kbv
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // IEditText children also send keys to the keyboard before the IME sees them, and
                // they clear the error text on every text change.
                if (child is IEditText) {
                    child.apply {
                        setOnKeyPreImeListener(object : IEditText.OnKeyPreImeListener {
                            override fun onProcess(keyCode: Int, event: KeyEvent?): Boolean {
                                return request.kbv.processKeyEvents(event)
                            }
                        })
                        doAfterTextChanged {
                            request.tvError.showMessageError("")
                        }
                    }
                }
            }
        }
        // The keyboard's done action clicks Confirm, so it follows the same path as a button
        // press.
        request.kbv.setKeyboardCallback(object : IKeyboardCallback {
            override fun onDone(processText: String) {
                request.btConfirm.performClick()
            }
        })

        request.btConfirm.setOnClickListener { view ->
            onConfirmClicked(request, view)
        }
        request.btCancel.setOnClickListener { view ->
            onCancelClicked(request, view)
        }
        // Picks the field that starts selected once all listeners are in place.
        initSelectedEditTextForScreen(request.root, request.kbv)
    }


    /**
     * Reads the proxy's current request rather than only its own copy, so a release before the 100
     * ms delay ends stops the focus change.
     */
    private class FocusConfirmTask(private val proxy: UserProfilePinProxy, private val request: Request) :
        Runnable {
        override fun run() {
            if (proxy.request?.fragment?.isResumed == true) {
                request.btConfirm.requestFocus()
            }
        }
    }

    /**
     * Returns true when no request is stored. It returns false if any of the four fields is null
     * or empty.
     */
    fun isValidData(): Boolean {
        request?.let {
            if (it.etPin1.text.isNullOrEmpty() ||
                it.etPin2.text.isNullOrEmpty() ||
                it.etPin3.text.isNullOrEmpty() ||
                it.etPin4.text.isNullOrEmpty()
            ) {
                return false
            }
            return true
        }
        return true
    }

    /**
     * Joins the four field texts in order. With no request, each part is the string "null", since
     * toString is called on a null value.
     */
    fun getPin(): String {
        with(request) {
            val etPin1 = this?.etPin1?.text.toString()
            val etPin2 = this?.etPin2?.text.toString()
            val etPin3 = this?.etPin3?.text.toString()
            val etPin4 = this?.etPin4?.text.toString()
            return String.format("%s%s%s%s", etPin1, etPin2, etPin3, etPin4)
        }
    }

    fun refreshDes(des: String) {
        request?.tvDes?.text = des
    }

    fun refreshHeader(header: String) {
        request?.tvHeader?.text = header
    }

    /**
     * Loads the image as a square sized from the thumb dimension, with the same placeholder used
     * while loading and on error.
     */
    fun refreshImageThumb(thumb: String) {
        request?.apply {
            val size = ivThumb.context.resources.getDimensionPixelSize(R.dimen.user_profile_thumb_size)
            ImageProxy.loadImage(ivThumb.context, thumb, size, size, request?.ivThumb,
                placeholderDrawableId = R.drawable.user_profile_thumb_placeholder,
                errorDrawableId = R.drawable.user_profile_thumb_placeholder
            )
        }
    }

    /**
     * Takes a View visibility constant; nothing happens when no kid image view was supplied.
     */
    fun refreshImageKid(visibility: Int) {
        request?.ivKid?.visibility = visibility
    }

    /**
     * Nothing happens when no lock image view was supplied.
     */
    fun refreshImageLock(visibility: Int) {
        request?.ivLock?.visibility = visibility
    }

    /**
     * Dropping the request makes pending delayed tasks and later calls to the other methods see no
     * request.
     */
    fun release() {
        request = null
    }
}
