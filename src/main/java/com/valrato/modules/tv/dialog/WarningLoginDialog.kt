/*
 * Shows a full-screen, non-cancelable dialog that asks the user to log in, filling its texts from
 * navigation arguments or from stored configuration. onCreate sets the style, and onCreateDialog
 * blocks touch-outside and cancel and routes keys to onDialogKey. onCreateView inflates the
 * binding, and onViewCreated binds the texts and click listeners. Each button, and back when
 * allowed, first pops the dialog with navigateUp and then posts a fragment result under
 * "DialogRequestKey". The positive button also calls navigateToLogin with the login-related
 * arguments.
 */
package com.valrato.modules.tv.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.tv.R
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.databinding.WarningDialogLoginBinding
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WarningLoginDialog : Hilt_WarningLoginDialog() {
  /**
   * Read lazily from the fragment's arguments on first access. getArgs only passes it through.
   */
  private val navArgs by navArgs<WarningLoginDialogArgs>()

  /**
   * Set only between onCreateView and onDestroyView. getBinding throws outside that window.
   */
  private var binding: WarningDialogLoginBinding? = null

  @Inject
  lateinit var sharePreferences: SharedPreferences

  // Texts from the arguments win; otherwise the configured texts are used when present
  private fun bindComponent() {
    // For example, if title is null or empty and configTitleLogin() returns "Sign in", tvTitle
    // shows "Sign in". If both are empty, the text from the layout stays.
    if (!getArgs().title.isNullOrEmpty()) {
      getBinding().tvTitle.text = getArgs().title
    } else if (sharePreferences.configTitleLogin().isNotEmpty()) {
      getBinding().tvTitle.text = sharePreferences.configTitleLogin()
    }
    if (!getArgs().message.isNullOrEmpty()) {
      getBinding().tvMessage.text = getArgs().message
    } else if (sharePreferences.configMessageRequireLogin().isNotEmpty()) {
      getBinding().tvMessage.text = sharePreferences.configMessageRequireLogin()
    }
    if (!getArgs().titlePosition.isNullOrEmpty()) {
      getBinding().btPositive.text = getArgs().titlePosition
    } else if (sharePreferences.configLoginTextConfirm().isNotEmpty()) {
      getBinding().btPositive.text = sharePreferences.configLoginTextConfirm()
    }
    if (!getArgs().titleNegation.isNullOrEmpty()) {
      getBinding().btNegative.text = getArgs().titleNegation
    } else if (sharePreferences.configLoginTextClose().isNotEmpty()) {
      getBinding().btNegative.text = sharePreferences.configLoginTextClose()
    }
    if (getArgs().oneButton) {
      // This only hides the negative button. bindEvent still sets its click listener.
      Utils.hide(getBinding().btNegative)
    }
    // Initial focus goes to the positive button, after the negative one may have been hidden.
    getBinding().btPositive.requestFocus()
  }

  private fun bindEvent() {
    with(getBinding()) {
      btPositive.setOnClickListener { onPositiveClick(it) }
      btNegative.setOnClickListener { onNegativeClick(it) }
    }
  }

  private fun onPositiveClick(v: View) {
    // navigateUp runs before setFragmentResult and navigateToLogin, so the dialog is already
    // popped when they run.
    findNavController().navigateUp()
    // A listener for "DialogRequestKey" receives the requestKey argument, which identifies the
    // dialog that answered, plus true for confirm.
    setFragmentResult(
      "DialogRequestKey",
      bundleOf(
        "DialogRequestKey" to getArgs().requestKey,
        "DialogResult" to true
      )
    )
    // These pop-up values are passed unchanged to navigateToLogin.
    val navigationId = getArgs().navigationId
    val popupToId = getArgs().popupToId
    val popUpToInclusive = getArgs().popUpToInclusive
    navigateToLogin(
      idToPlay = getArgs().idToPlay,
      navigationId = navigationId,
      popupToId = popupToId,
      popUpToInclusive = popUpToInclusive,
      playDirect = getArgs().playDirect,
      resultKey = getArgs().resultKey,
      typeOfIdPlay = getArgs().typeOfIdPlay,
      blockTypeOfIdPlay = getArgs().blockTypeOfIdPlay,
      isPlaySchedules = getArgs().isPlaySchedules,
      idOfSchedules = getArgs().idOfSchedules,
      loginInputPhoneDescription = getArgs().loginPhoneDescription
    )
  }

  private fun onNegativeClick(v: View) {
    findNavController().navigateUp()
    // Uses the same result shape as the positive path but with false, and navigates nowhere else.
    setFragmentResult(
      "DialogRequestKey",
      bundleOf(
        "DialogRequestKey" to getArgs().requestKey,
        "DialogResult" to false
      )
    )
  }

  private fun onDialogKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
    // Called for every key event, press and release alike, before the back check.
    handleKeyAction(keyCode, event.scanCode)
    // Only the release of back is acted on. It is consumed even when canBack is false, so back
    // then does nothing.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
      if (getArgs().canBack) {
        findNavController().navigateUp()
        // Back posts under the same request key, but with the fixed "DialogActionBackRequestKey"
        // as its id. The dialog's own requestKey moves to "DialogRequestKeyForBack", so listeners
        // can tell back apart from a button.
        setFragmentResult(
          "DialogRequestKey",
          bundleOf(
            "DialogRequestKey" to "DialogActionBackRequestKey",
            "DialogResult" to true,
            "DialogRequestKeyForBack" to getArgs().requestKey
          )
        )
      }
      return true
    }
    // Other keys are left to the dialog's default handling.
    return false
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The style is set here, before onCreateDialog builds the dialog that uses it.
    setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return super.onCreateDialog(savedInstanceState).also { dialog ->
      dialog.window?.setWindowAnimations(R.style.Dialog_Animation)
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
      dialog.setCanceledOnTouchOutside(false)
      // With cancel disabled, back never dismisses the dialog by itself. onDialogKey decides what
      // happens.
      dialog.setCancelable(false)
      dialog.setOnKeyListener { di: DialogInterface, keyCode: Int, event: KeyEvent -> onDialogKey(di, keyCode, event) }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = WarningDialogLoginBinding.inflate(inflater, container, false)
    return getBinding().root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the binding releases the view hierarchy while the fragment instance lives on.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bindComponent()
    bindEvent()
  }

  /**
   * Throws a NullPointerException if called before onCreateView or after onDestroyView.
   */
  private fun getBinding() = binding!!

  private fun getArgs() = navArgs
}
