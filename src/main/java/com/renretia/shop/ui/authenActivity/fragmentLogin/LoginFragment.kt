/*
 * Shows a login form whose phone and password fields are filled through an on-screen
 * BDAKeyboardView instead of the system keyboard. After the layout is inflated, onViewCreated
 * calls initViews, which wires up click and focus listeners. Tapping a field shows the keyboard,
 * rebuilds its layout and marks that field as selected. The isSelected flags on the two fields are
 * the shared state: dispatchKeyEvent reads them to decide which field gets digit and delete keys,
 * then copies the new text back to the keyboard. Every view lookup goes through view!!, so these
 * methods may run only while the fragment's view exists.
 */
package com.renretia.shop.ui.authenActivity.fragmentLogin

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.renretia.shop.R
import com.renretia.shop.custome.BDAKeyboardView
import com.renretia.shop.views.SfButton
import com.renretia.shop.views.SfTextView
import kotlin.jvm.JvmStatic

/**
 * Fragment with no properties of its own; all state lives in the inflated views and is looked up
 * by id on each access.
 */
class LoginFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance() = LoginFragment().apply {
            arguments = Bundle()
        }
    }
 
    /**
     * Called from onViewCreated and relies on view being set; each view!! throws if the layout is
     * missing.
     */
    private fun initViews(){
        view!!.findViewById<BDAKeyboardView>(R.id.keyboard).visibility = View.GONE //hide bàn phím sau khi vào form

        // Switches the keyboard to its number layout and registers a callback whose handlers are
        // all empty, so keyboard callbacks trigger nothing in this fragment.
        if (view!!.findViewById<BDAKeyboardView>(R.id.keyboard) != null) {
            view!!.findViewById<BDAKeyboardView>(R.id.keyboard).initKeyboardNumber()
            view!!.findViewById<BDAKeyboardView>(R.id.keyboard).setOnKeyboardCallback(object :
                BDAKeyboardView.OnKeyboardCallback{
                override fun onNext() {
                }

                override fun onComplete() {
                }

                override fun onChangeCursor(position: Int) {
                }

                override fun onSearchFocusable(isFocus: Boolean) {
                }

                override fun onSearchSubmit(search: String?, position: Int) {
                }

            })
        }

        // Handler() binds to the calling thread's Looper, here the main thread, so after 300 ms
        // the block hides the keyboard again and moves focus to the phone field. Safe calls are
        // used instead of view!! because the view may already be destroyed when the delay ends,
        // and then the block does nothing.
        Handler().postDelayed({
            // This method will be executed once the timer is over
            view?.findViewById<BDAKeyboardView>(R.id.keyboard)?.visibility = View.GONE //hide bàn phím sau khi vào form
            view?.findViewById<SfTextView>(R.id.edt_phone__)?.requestFocus()
        }, 300
        )

        // Tapping the phone field shows the keyboard, clears its child views and rebuilds the
        // number layout, then passes in the field's current text so both start in sync. The
        // password field's isSelected flag is not cleared here, but dispatchKeyEvent checks the
        // phone flag first, so the phone field still gets the keys.
        view!!.findViewById<SfTextView>(R.id.edt_phone__).setOnClickListener {
            view!!.findViewById<BDAKeyboardView>(R.id.keyboard).visibility = View.VISIBLE
            view!!.findViewById<BDAKeyboardView>(R.id.keyboard).removeAllViews()
            view!!.findViewById<BDAKeyboardView>(R.id.keyboard).initKeyboardNumber()
            view!!.findViewById<BDAKeyboardView>(R.id.keyboard)
                .addText(view!!.findViewById<SfTextView>(R.id.edt_phone__).text.toString())
            view!!.findViewById<SfTextView>(R.id.edt_phone__).isSelected = true
            view!!.findViewById<BDAKeyboardView>(R.id.keyboard).requestFocus()
        }

        // Same flow for the password field with the address layout; here the phone flag is cleared
        // so that dispatchKeyEvent routes keys to the password field.
        view!!.findViewById<SfTextView>(R.id.edt_password).setOnClickListener {
            view!!.findViewById<BDAKeyboardView>(R.id.keyboard).removeAllViews()
            view!!.findViewById<BDAKeyboardView>(R.id.keyboard).visibility = View.VISIBLE
            view!!.findViewById<BDAKeyboardView>(R.id.keyboard).initKeyboardAddress()
            view!!.findViewById<BDAKeyboardView>(R.id.keyboard)
                .addText(view!!.findViewById<SfTextView>(R.id.edt_password).text.toString())
            view!!.findViewById<SfTextView>(R.id.edt_phone__).isSelected = false
            view!!.findViewById<SfTextView>(R.id.edt_password).isSelected = true
            view!!.findViewById<BDAKeyboardView>(R.id.keyboard).requestFocus()
        }

        // When the login button gains focus, the keyboard is hidden and both fields are
        // deselected. Selecting the password field also clears the phone field's selection.
        view!!.findViewById<SfButton>(R.id.bn_login).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus){
                view!!.findViewById<BDAKeyboardView>(R.id.keyboard).visibility = View.GONE
                view!!.findViewById<SfTextView>(R.id.edt_password).isSelected = false
                view!!.findViewById<SfTextView>(R.id.edt_phone__).isSelected = false
            }
        }

        view!!.findViewById<SfButton>(R.id.bn_login).setOnClickListener {

        }

    }

    /**
     * Applies a key event to whichever field is selected and mirrors the result to the keyboard.
     * The target is the phone field when its isSelected flag is set, and the password field
     * otherwise, including when neither is selected. A null event throws at keyEvent!!. The
     * SetTextI18n warning is suppressed because concatenated text is set directly on the views.
     */
    @SuppressLint("SetTextI18n")
    fun dispatchKeyEvent(keyEvent: KeyEvent?) {
        // Holds the target field's text from before the key; every branch builds the new value
        // from it.
        var str: String = ""
        if (view!!.findViewById<SfTextView>(R.id.edt_phone__).isSelected) {
            str =
                view!!.findViewById<SfTextView>(R.id.edt_phone__).text.toString()
        } else {
            str = view!!.findViewById<SfTextView>(R.id.edt_password).text.toString()

        }
        // Only key-down events act, so a press and its release change the text once; key codes
        // other than digits and delete match no branch and are ignored.
        if (keyEvent!!.action == KeyEvent.ACTION_DOWN) {
            when (keyEvent.keyCode) {
                // Each digit branch appends its digit to the selected field and passes the whole
                // new text, not just the digit, to the keyboard's addText. For example, phone text
                // 09 with KEYCODE_5 becomes 095, and addText receives 095.
                KeyEvent.KEYCODE_0 -> {
                    if (view!!.findViewById<SfTextView>(R.id.edt_phone__).isSelected) {
                        view!!.findViewById<SfTextView>(R.id.edt_phone__).text =
                            str + "0"
                    } else {
                        view!!.findViewById<SfTextView>(R.id.edt_password).text =
                            str + "0"
                    }
                    view!!.findViewById<BDAKeyboardView>(R.id.keyboard)
                        .addText(str + "0")
                }
                KeyEvent.KEYCODE_1 -> {
                    if (view!!.findViewById<SfTextView>(R.id.edt_phone__).isSelected) {
                        view!!.findViewById<SfTextView>(R.id.edt_phone__).text =
                            str + "1"
                    } else {
                        view!!.findViewById<SfTextView>(R.id.edt_password).text =
                            str + "1"

                    }
                    view!!.findViewById<BDAKeyboardView>(R.id.keyboard)
                        .addText(str + "1")
                }
                KeyEvent.KEYCODE_2 -> {
                    if (view!!.findViewById<SfTextView>(R.id.edt_phone__).isSelected) {
                        view!!.findViewById<SfTextView>(R.id.edt_phone__).text =
                            str + "2"
                    } else {
                        view!!.findViewById<SfTextView>(R.id.edt_password).text =
                            str + "2"

                    }
                    view!!.findViewById<BDAKeyboardView>(R.id.keyboard)
                        .addText(str + "2")
                }
                KeyEvent.KEYCODE_3 -> {
                    if (view!!.findViewById<SfTextView>(R.id.edt_phone__).isSelected) {
                        view!!.findViewById<SfTextView>(R.id.edt_phone__).text =
                            str + "3"
                    } else {
                        view!!.findViewById<SfTextView>(R.id.edt_password).text =
                            str + "3"

                    }
                    view!!.findViewById<BDAKeyboardView>(R.id.keyboard)
                        .addText(str + "3")
                }
                KeyEvent.KEYCODE_4 -> {
                    if (view!!.findViewById<SfTextView>(R.id.edt_phone__).isSelected) {
                        view!!.findViewById<SfTextView>(R.id.edt_phone__).text =
                            str + "4"
                    } else {
                        view!!.findViewById<SfTextView>(R.id.edt_password).text =
                            str + "4"

                    }
                    view!!.findViewById<BDAKeyboardView>(R.id.keyboard)
                        .addText(str + "4")
                }
                KeyEvent.KEYCODE_5 -> {
                    if (view!!.findViewById<SfTextView>(R.id.edt_phone__).isSelected) {
                        view!!.findViewById<SfTextView>(R.id.edt_phone__).text =
                            str + "5"
                    } else {
                        view!!.findViewById<SfTextView>(R.id.edt_password).text =
                            str + "5"
                    }
                    view!!.findViewById<BDAKeyboardView>(R.id.keyboard)
                        .addText(str + "5")
                }
                KeyEvent.KEYCODE_6 -> {
                    if (view!!.findViewById<SfTextView>(R.id.edt_phone__).isSelected) {
                        view!!.findViewById<SfTextView>(R.id.edt_phone__).text =
                            str + "6"
                    } else {
                        view!!.findViewById<SfTextView>(R.id.edt_password).text =
                            str + "6"

                    }
                    view!!.findViewById<BDAKeyboardView>(R.id.keyboard)
                        .addText(str + "6")
                }
                KeyEvent.KEYCODE_7 -> {
                    if (view!!.findViewById<SfTextView>(R.id.edt_phone__).isSelected) {
                        view!!.findViewById<SfTextView>(R.id.edt_phone__).text =
                            str + "7"
                    } else {
                        view!!.findViewById<SfTextView>(R.id.edt_password).text =
                            str + "7"

                    }
                    view!!.findViewById<BDAKeyboardView>(R.id.keyboard)
                        .addText(str + "7")
                }
                KeyEvent.KEYCODE_8 -> {
                    if (view!!.findViewById<SfTextView>(R.id.edt_phone__).isSelected) {
                        view!!.findViewById<SfTextView>(R.id.edt_phone__).text =
                            str + "8"
                    } else {
                        view!!.findViewById<SfTextView>(R.id.edt_password).text =
                            str + "8"
                    }
                    view!!.findViewById<BDAKeyboardView>(R.id.keyboard)
                        .addText(str + "8")
                }
                KeyEvent.KEYCODE_9 -> {
                    if (view!!.findViewById<SfTextView>(R.id.edt_phone__).isSelected) {
                        view!!.findViewById<SfTextView>(R.id.edt_phone__).text =
                            str + "9"
                    } else {
                        view!!.findViewById<SfTextView>(R.id.edt_password).text =
                            str + "9"

                    }
                    view!!.findViewById<BDAKeyboardView>(R.id.keyboard)
                        .addText(str + "9")
                }

                // Delete removes the last character; empty or whitespace-only text is left
                // unchanged because isNotBlank fails.
                KeyEvent.KEYCODE_DEL -> {
                    if (str.isNotBlank()) {

                        // With two or more characters the text is cut to its length minus one, so
                        // 095 becomes 09.
                        if (str.length >= 2) {
                            val sequence = str.subSequence(startIndex = 0, endIndex = str.length - 1)
                            if (view!!.findViewById<SfTextView>(R.id.edt_phone__).isSelected) {
                                view!!.findViewById<SfTextView>(R.id.edt_phone__).text =
                                    sequence
                            } else {
                                view!!.findViewById<SfTextView>(R.id.edt_password).text =
                                    sequence

                            }
                            view!!.findViewById<BDAKeyboardView>(R.id.keyboard)
                                .addText(sequence.toString())
                        }
                        // A single character is replaced with an empty string, so 7 becomes empty.
                        // This check and the one above never both run, because they read the
                        // length of str, which is not updated after the field is set.
                        if (str.length == 1) {
                            if (view!!.findViewById<SfTextView>(R.id.edt_phone__).isSelected) {
                                view!!.findViewById<SfTextView>(R.id.edt_phone__).text =
                                    ""
                            } else {
                                view!!.findViewById<SfTextView>(R.id.edt_password).text =
                                    ""

                            }
                            view!!.findViewById<BDAKeyboardView>(R.id.keyboard)
                                .addText("")
                        }


                    }
                }
            }
        }
    }


    /**
     * Inflates fragment_login without attaching it, since the fragment manager adds the returned
     * view to the container.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs here rather than in onCreateView because view is only set after
        // onCreateView returns, and its view!! calls would throw earlier.
        initViews()

    }
}
