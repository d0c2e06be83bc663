/*
 * Connects a TV name-editing screen, built from an on-screen keyboard, a name field, a thumbnail
 * and confirm/cancel buttons passed in a Request, to optional confirm and cancel callbacks. init
 * must run first: it stores the request, sets the keyboard callback and the listeners, and selects
 * the name field. Until then, and after release, the request is null, so the getters return false
 * or an empty string and the refresh methods do nothing. The validators and getName all read the
 * field's trimmed text.
 */
package com.valrato.modules.tv.user_profile.proxy

import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.ui.tv.IEditText
import com.valrato.modules.ui.tv.keyboard.IKeyboard
import com.valrato.modules.ui.tv.keyboard.IKeyboardCallback

class UserProfileEditNameProxy {

    interface EventsListener {
        fun onClickedConfirm()
        fun onClickedCancel()
    }

    data class Request(
        val keyboard: IKeyboard,
        val ivThumb: ImageView,
        val edtName: IEditText,
        val btConfirm: Button,
        val btCancel: Button,
        val eventsListener: EventsListener? = null
    )

    private var request: Request? = null
    /**
     * Built on the first isValidRegexData call, not when the proxy is created.
     */
    private val regexLazy = lazy { createNameRegex() }
    private val regex by regexLazy

    companion object {
        // Letters, digits and spaces only
        private fun createNameRegex(): Regex {
            // matches needs the whole string to fit, so "Ana 2" passes, while "" fails because +
            // needs at least one character, and "José" fails.
            return "[a-zA-Z0-9 ]+".toRegex()
        }

        private fun onEdtNameClicked(request: Request, view: View) {
            // The selected flag is what the keyboard's onDone checks before it confirms.
            request.edtName.isSelected = true
            request.keyboard.setTargetView(request.edtName)
            request.keyboard.requestFocus()
        }

        private fun onEdtNameFocusChanged(request: Request, view: View, hasFocus: Boolean) {
            // Only gaining focus retargets the keyboard, and losing focus leaves isSelected as it
            // was.
            if (hasFocus) {
                request.edtName.isSelected = true
                request.keyboard.setTargetView(request.edtName)
            }
        }

        private fun onCancelClicked(request: Request, view: View) {
            request.eventsListener?.onClickedCancel()
        }

        private fun onConfirmClicked(request: Request, view: View) {
            request.eventsListener?.onClickedConfirm()
        }
    }

    fun init(request: Request) {
        this.request = request

        request.keyboard.setKeyboardCallback(object : IKeyboardCallback {
            override fun onDone(result: String) {
                // The keyboard's done key acts as the confirm button only while the name field is
                // selected.
                if (request.edtName.isSelected) {
                    request.btConfirm.performClick()
                }
            }

            override fun onDelete(result: String) {
                // Nothing to do when a character is deleted
            }
        })

        with(request.edtName) {
            setOnClickListener { v -> onEdtNameClicked(request, v) }
            setOnFocusChangeListener { v, hasFocus -> onEdtNameFocusChanged(request, v, hasFocus) }
            // Runs the click listener once at setup, so the keyboard targets the name field and
            // takes focus right away.
            performClick()
        }

        with(request.btCancel) {
            setOnClickListener { v -> onCancelClicked(request, v) }
        }

        with(request.btConfirm) {
            setOnClickListener { v -> onConfirmClicked(request, v) }
        }
    }

    fun isValidData(): Boolean {
        // Whitespace-only input such as "   " trims to empty, so it is invalid.
        val name = request?.edtName?.text?.toString()?.trim()
        return !name.isNullOrEmpty()
    }

    fun isValidRegexData(): Boolean {
        // Matches the trimmed text, so spaces at either end are ignored, and a null request gives
        // "", which fails.
        return regex.matches(request?.edtName?.text?.toString()?.trim() ?: "")
    }

    fun getName(): String {
        return request?.edtName?.text?.toString()?.trim() ?: ""
    }

    fun refreshName(name: String, requestFocus: Boolean) {
        request?.edtName?.setText(name)

        if (requestFocus) {
            // Goes through the click listener, which selects the field and points the keyboard at
            // it again.
            request?.edtName?.performClick()
        }
    }

    fun refreshImageThumb(thumb: String) {
        val request = request ?: return

        // One dimension is used for both width and height, so the thumbnail is loaded square.
        val widthHeight = request.ivThumb.context.resources.getDimensionPixelSize(R.dimen.user_profile_thumb_size)
        ImageProxy.loadImage(
            context = request.ivThumb.context,
            url = thumb,
            width = widthHeight,
            height = widthHeight,
            imageView = this.request?.ivThumb,
            placeHolder = R.drawable.user_profile_thumb_placeholder,
            error = R.drawable.user_profile_thumb_placeholder
        )
    }

    fun release() {
        request = null
    }

}
