/*
 * Drives the SDK's popup screens inside one host container through a process-wide singleton that
 * holds the FragmentManager and the FrameLayout whose id is the target of every fragment
 * replacement; both must be set through the update methods before navigating, and any call made
 * while a needed reference is null does nothing. Screen methods replace the container's content
 * with a new fragment, tagging both the transaction and its back-stack entry with the fragment's
 * simple class name, while dialog methods only need the FragmentManager. Back handling depends on
 * those names: popCurrentBackStack matches the top entry's name against two name lists to decide
 * whether to pop it and what to report. Floating notifications share one delay handler that shows
 * text after one delay and hides it after another.
 */
package com.torratia.haint.android_interactive_sdk.popup

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.torratia.haint.android_interactive_sdk.R
import com.torratia.haint.android_interactive_sdk.popup.model.AdsResponse
import com.torratia.haint.android_interactive_sdk.popup.model.Product
import com.torratia.haint.android_interactive_sdk.popup.ui.BDAMainView
import com.torratia.haint.android_interactive_sdk.popup.ui.add_credit_card.AddCreditCardDialog
import com.torratia.haint.android_interactive_sdk.popup.ui.address_delivery.ListAddressDeliveryFragment
import com.torratia.haint.android_interactive_sdk.popup.ui.credit_card.ListCreditCardFragment
import com.torratia.haint.android_interactive_sdk.popup.ui.detailProduct.DetailProductFragment
import com.torratia.haint.android_interactive_sdk.popup.ui.dialog_web_view_information.WebViewInformationDialog
import com.torratia.haint.android_interactive_sdk.popup.ui.information_order.InformationOrderFragment
import com.torratia.haint.android_interactive_sdk.popup.ui.input_user_address.InputUserAddressFragment
import com.torratia.haint.android_interactive_sdk.popup.ui.input_user_information.InputUserInformationFragment
import com.torratia.haint.android_interactive_sdk.popup.ui.orderSuccess.BDAOrderSuccessViewFragment
import com.torratia.haint.android_interactive_sdk.popup.ui.payment_methods.PaymentMethodsFragment
import com.torratia.haint.android_interactive_sdk.popup.ui.payment_qr_code.PaymentQrCodeFragment
import com.torratia.haint.android_interactive_sdk.popup.ui.phone_quick_pay.PhoneQuickPayFragment
import com.torratia.haint.android_interactive_sdk.popup.ui.quickpay.OptionsProductFragment
import com.torratia.haint.android_interactive_sdk.popup.utils.QuickPayUtils
import com.torratia.haint.android_interactive_sdk.popup.utils.ViewUtils
import com.torratia.haint.android_interactive_sdk.popup.utils.dialog.InputTextDialog

/**
 * The private constructor means instances come only from getInstance or the instance property.
 */
class AdsInteractiveNavigation private constructor() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        var INSTANCE: AdsInteractiveNavigation? = null

        /**
         * Names of in-progress order screens; popCurrentBackStack pops an entry carrying one of
         * these names and reports true. The names match back-stack entries because every screen
         * method passes the same simpleName to addToBackStack; simpleName is nullable, hence
         * String?.
         */
        val LIST_FRAGMENT_PROCESS: List<String?> = mutableListOf<String?>().apply {
            add(InputUserInformationFragment::class.simpleName)
            add(InformationOrderFragment::class.simpleName)
            add(ListCreditCardFragment::class.simpleName)
            add(PaymentMethodsFragment::class.simpleName)
            add(PaymentQrCodeFragment::class.simpleName)
            add(OptionsProductFragment::class.simpleName)
            add(InputUserAddressFragment::class.simpleName)
            add(ListAddressDeliveryFragment::class.simpleName)
            add(PhoneQuickPayFragment::class.simpleName)
            add(PhoneQuickPayFragment::class.simpleName)
        }

        /**
         * Screens that end a flow; popCurrentBackStack still pops them but reports false, so
         * callers do not treat them as a process step.
         */
        val LIST_FRAGMENT_FINAL_DESTINATION: List<String?> = mutableListOf<String?>().apply {
            add(BDAOrderSuccessViewFragment::class.simpleName)
            add(DetailProductFragment::class.simpleName)
        }

        /**
         * Double-checked locking: the first null check avoids locking once created, and the second
         * check inside synchronized stops two racing threads from each building an instance.
         */
        fun getInstance(): AdsInteractiveNavigation {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AdsInteractiveNavigation().also { INSTANCE = it }
            }
        }

        val instance: AdsInteractiveNavigation
            /**
             * Without the JvmName the property getter would compile to getInstance() and clash
             * with the function above.
             */
            @JvmName("instanceValue") get() = getInstance()
    }

    /**
     * All three references start null and are only changed by the update methods; every navigation
     * method checks the ones it needs before acting.
     */
    private var fragmentManager: FragmentManager? = null
    private var frameLayout: FrameLayout? = null
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * One handler serves both the show delay and the hide delay, so each stage calls reset()
     * before installing its callback and starting the timer.
     */
    private val localNotificationDelayHandler: IDelayHandler by lazy { IDelayHandler() }

    fun updateFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
    }

    /**
     * The view's id is the container id used in every replace; passing null turns screen
     * navigation into a no-op.
     */
    fun updateCurrentFrameLayout(frameLayout: FrameLayout?) {
        this.frameLayout = frameLayout
    }

    fun updateCurrentLiftCycleOwner(lifecycleOwner: LifecycleOwner?) {
        this.lifecycleOwner = lifecycleOwner
    }

    /**
     * Closes the current flow step and then lets the main view react to the detail-product back
     * action; any exception is only logged.
     */
    fun goBackRenreTia() {
        try {
            // Pops synchronously so the back stack already reflects the pop when BDAMainView
            // handles the back click on the next line.
            popCurrentBackStack(true)
            val currentView = frameLayout
            if (currentView is BDAMainView) {
                currentView.onDetailProductBackClick()
            }
        } catch (e: Exception) {
            ViewUtils.logData(" goBackRenreTia -> " + e)
        }
    }

    fun showMessageFloating(title: String, message: String) {
        // An empty message shows nothing, while an empty title is still allowed.
        if (message.isNotEmpty()) {
            val currentView = frameLayout
            if (currentView is BDAMainView) {
                try {
                    // The notification container is looked up in this view itself for type 2, otherwise in its grandparent
                    val rootView = if (currentView.type == 2) {
                        currentView
                    } else {
                        // If the view has no grandparent, or it is not a ViewGroup, the instanceof
                        // check below fails and no notification appears.
                        currentView.parent?.parent
                    }
                    if (rootView is ViewGroup) {
                        val flNotification =
                            rootView.findViewById<FrameLayout>(R.id.fl_notification)
                        // When the layout has no notification container the call ends quietly.
                        if (flNotification != null) {
                            // Hides first, then after 1000 ms fills the texts and shows, then
                            // after another 10000 ms hides. Example: called at t=0 it appears near
                            // 1 s and disappears near 11 s; a second call at t=5 s hides it at
                            // once and re-shows the new text near 6 s.
                            ViewUtils.hide(flNotification)
                            localNotificationDelayHandler.apply {
                                reset()
                                setCallback(object : IDelayHandler.Callback {
                                    override fun onSuccess() {
                                        // The text views are looked up inside the notification
                                        // container, and a missing one is simply skipped.
                                        flNotification.findViewById<TextView>(R.id.tv_title_notification)
                                            ?.let {
                                                it.text = title
                                            }
                                        flNotification.findViewById<TextView>(R.id.tv_des_notification)
                                            ?.let {
                                                it.text = message
                                            }
                                        ViewUtils.show(flNotification)
                                        // Reuses the same handler from inside its own callback,
                                        // replacing the show stage with the hide stage.
                                        localNotificationDelayHandler.apply {
                                            reset()
                                            setCallback(object : IDelayHandler.Callback {
                                                override fun onSuccess() {
                                                    ViewUtils.hide(flNotification)
                                                }
                                            })
                                        }.start(10000L)
                                    }
                                })
                            }.start(1000L)
                        }
                    }
                } catch (e: Exception) {
                    ViewUtils.logData(e.toString())
                }
            }
        }
    }

    /**
     * Dialogs are attached through the FragmentManager only, so no container needs to be set.
     */
    fun navigateToAddNewCardCreditFragment() {
        fragmentManager?.let {
            AddCreditCardDialog().show(it, AddCreditCardDialog::class.simpleName)
        }
    }

    /**
     * The shared screen pattern: replace the container content, allow reordering, and add a
     * back-stack entry named like the tag so name-based pops can find it; commit is asynchronous,
     * so the fragment appears after this method returns.
     */
    fun navigateToDetailOrderInformationFragment() {
        frameLayout?.let { view ->
            fragmentManager?.let { fm ->
                fm.beginTransaction()
                    .replace(view.id, InformationOrderFragment(), InformationOrderFragment::class.simpleName)
                    .setReorderingAllowed(true)
                    .addToBackStack(InformationOrderFragment::class.simpleName)
                    .commit()
            }
        }
    }

    fun navigateToInputOrderInformationFragment(){
        frameLayout?.let { view ->
            fragmentManager?.let { fm ->
                fm.beginTransaction()
                    .replace(view.id, OptionsProductFragment(), OptionsProductFragment::class.simpleName)
                    .setReorderingAllowed(true)
                    .addToBackStack(OptionsProductFragment::class.simpleName)
                    .commit()
            }
        }
    }
    /**
     * The request code and initial text are handed to the dialog factory unchanged.
     */
    fun navigateToInputTextDialogFragment(requestCode: Int, initValue: String) {
        fragmentManager?.let {
            InputTextDialog.newInstance(requestCode, initValue)
                .show(it, InputTextDialog::class.simpleName)
        }
    }

    /**
     * The key is forwarded to the fragment factory, which decides how the screen uses it.
     */
    fun navigateToInputUserInformationFragment(keyRequest: String) {
        frameLayout?.let {
            fragmentManager?.let { fm ->
                fm.beginTransaction()
                    .replace(it.id, InputUserInformationFragment.newInstances(keyRequest), InputUserInformationFragment::class.simpleName)
                    .setReorderingAllowed(true)
                    .addToBackStack(InputUserInformationFragment::class.simpleName)
                    .commit()
            }
        }
    }

    fun navigateToListAddressDeliveryFragment() {
        frameLayout?.let {
            fragmentManager?.let { fm ->
                fm.beginTransaction()
                    .replace(it.id, ListAddressDeliveryFragment(), ListAddressDeliveryFragment::class.simpleName)
                    .setReorderingAllowed(true)
                    .addToBackStack(ListAddressDeliveryFragment::class.simpleName)
                    .commit()
            }
        }
    }

    fun navigateToListCardCreditFragment() {
        frameLayout?.let { view ->
            fragmentManager?.let { fm ->
                fm.beginTransaction()
                    .replace(view.id, ListCreditCardFragment(), ListCreditCardFragment::class.simpleName)
                    .setReorderingAllowed(true)
                    .addToBackStack(ListCreditCardFragment::class.simpleName)
                    .commit()
            }
        }
    }

    /**
     * First removes the DetailProductFragment entry and everything above it, then pushes the
     * success screen; both are queued and run in order. Example: stack [DetailProduct,
     * OptionsProduct, InformationOrder] ends as [BDAOrderSuccessView]. With no DetailProduct entry
     * the pop removes nothing.
     */
    fun navigateToOrderSuccessFragment() {
        frameLayout?.let { view ->
            fragmentManager?.let { fm ->
                fm.popBackStack(
                    DetailProductFragment::class.simpleName,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                fm.beginTransaction()
                    .replace(view.id, BDAOrderSuccessViewFragment(), BDAOrderSuccessViewFragment::class.simpleName)
                    .setReorderingAllowed(true)
                    .addToBackStack(BDAOrderSuccessViewFragment::class.simpleName)
                    .commit()
            }
        }
    }

    fun navigateToPaymentMethodsFragment() {
        frameLayout?.let {
            fragmentManager?.let { fm ->
                fm.beginTransaction()
                    .replace(it.id, PaymentMethodsFragment(), PaymentMethodsFragment::class.simpleName)
                    .setReorderingAllowed(true)
                    .addToBackStack(PaymentMethodsFragment::class.simpleName)
                    .commit()
            }
        }
    }

    fun navigateToPaymentQrCodeFragment() {
        frameLayout?.let {
            fragmentManager?.let { fm ->
                fm.beginTransaction()
                    .replace(it.id, PaymentQrCodeFragment(), PaymentQrCodeFragment::class.simpleName)
                    .setReorderingAllowed(true)
                    .addToBackStack(PaymentQrCodeFragment::class.simpleName)
                    .commit()
            }
        }
    }

    /**
     * Removes any existing PhoneQuickPay entry and all entries above it before pushing a new one,
     * so repeated calls do not stack copies.
     */
    fun navigateToPhoneQuickPayFragment() {
        frameLayout?.let { view ->
            fragmentManager?.let { fm ->
                fm.popBackStack(
                    PhoneQuickPayFragment::class.simpleName,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                fm.beginTransaction()
                    .replace(view.id, PhoneQuickPayFragment(), PhoneQuickPayFragment::class.simpleName)
                    .setReorderingAllowed(true)
                    .addToBackStack(PhoneQuickPayFragment::class.simpleName)
                    .commit()
            }
        }
    }

    fun navigateToProductDetailFragment(
        product: Product?,
        typeAdsInteractiveDialog: String
    ) {
        // A null product skips navigation entirely.
        product?.let { prod ->
            frameLayout?.let { view ->
                fragmentManager?.let { fm ->
                    fm.popBackStack(
                        DetailProductFragment::class.simpleName,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    // User id and phone are read at navigation time and passed into the fragment's
                    // arguments, so later changes do not reach a screen already open.
                    val userId = QuickPayUtils.getUserId()
                    val userPhone = QuickPayUtils.getUserPhone()
                    fm.beginTransaction()
                        .replace(
                            view.id,
                            DetailProductFragment.newInstances(prod, userPhone, userId, typeAdsInteractiveDialog),
                            DetailProductFragment::class.simpleName
                        )
                        .setReorderingAllowed(true)
                        .addToBackStack(DetailProductFragment::class.simpleName)
                        .commit()
                }
            }
        }
    }

    /**
     * Same flow as the product overload, except the id may be null and is forwarded unchanged for
     * the fragment to handle.
     */
    fun navigateToProductDetailFragment(
        productId: String?,
        typeAdsInteractiveDialog: String
    ) {
        frameLayout?.let { view ->
            fragmentManager?.let { fm ->
                fm.popBackStack(
                    DetailProductFragment::class.simpleName,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                val userId = QuickPayUtils.getUserId()
                val userPhone = QuickPayUtils.getUserPhone()
                fm.beginTransaction()
                    .replace(
                        view.id,
                        DetailProductFragment.newInstances(productId, userPhone, userId, typeAdsInteractiveDialog),
                        DetailProductFragment::class.simpleName
                    )
                    .setReorderingAllowed(true)
                    .addToBackStack(DetailProductFragment::class.simpleName)
                    .commit()
            }
        }
    }

    /**
     * Returns the shown dialog so the caller can keep a reference, or null when no FragmentManager
     * is set; the listener may be null.
     */
    fun navigateToQuickPayDialog(
        adsResponse: AdsResponse,
        listener: QuickPayDialog.QuickPayDialogListener?
    ): QuickPayDialog? {
        fragmentManager?.let {
            val quickPayDialog = QuickPayDialog(adsResponse)
            quickPayDialog.setOnBDAQuickPayDialogListener(listener)
            quickPayDialog.show(it, QuickPayDialog::class.simpleName)
            return quickPayDialog
        }
        return null
    }

    fun navigateToQuickPayDialog(
        productId: String,
        listener: QuickPayDialog.QuickPayDialogListener?
    ): QuickPayDialog? {
        fragmentManager?.let {
            // Named argument selects the constructor parameter for an id when no ads response is
            // available.
            val quickPayDialog = QuickPayDialog(productId = productId)
            quickPayDialog.setOnBDAQuickPayDialogListener(listener)
            quickPayDialog.show(it, QuickPayDialog::class.simpleName)
            return quickPayDialog
        }
        return null
    }

    /**
     * Parent and selected ids default to empty strings when the caller has none.
     */
    fun navigateToSelectAddressFragment(inputType: String, inputIdParent: String = "", inputIdSelected: String = "") {
        frameLayout?.let {
            fragmentManager?.let { fm ->
                fm.beginTransaction()
                    .replace(
                        it.id,
                        InputUserAddressFragment.newInstance(inputType, inputIdParent, inputIdSelected),
                        InputUserAddressFragment::class.simpleName
                    )
                    .setReorderingAllowed(true)
                    .addToBackStack(InputUserAddressFragment::class.simpleName)
                    .commit()
            }
        }
    }

    fun navigateToWebViewInformationFragment(pageName: String) {
        fragmentManager?.let {
            val webViewInformationDialog = WebViewInformationDialog()
            val bundle = Bundle()
            // The dialog must read the page name with this exact key.
            bundle.putString("PageNameKey", pageName)
            webViewInformationDialog.arguments = bundle
            webViewInformationDialog.show(it, WebViewInformationDialog::class.simpleName)
        }
    }

    // Returns true only when the top entry was an in-progress screen and got popped
    fun popCurrentBackStack(nowInterState: Boolean = false): Boolean {
        return try {
            // Stays false when no FragmentManager is set, the back stack is empty, or the top
            // entry's name is in neither list.
            var attrState = false
            fragmentManager?.let { fm ->
                val count = fm.backStackEntryCount
                if (count > 0) {
                    // The top of the back stack is the entry at index count minus one.
                    val currentEmtry = fm.getBackStackEntryAt(count - 1)
                    if (LIST_FRAGMENT_PROCESS.contains(currentEmtry.name)) {
                        if (nowInterState) {
                            // The immediate pop finishes before returning, so the caller sees the
                            // updated stack right away; the plain pop is only queued.
                            fm.popBackStackImmediate(
                                currentEmtry.name,
                                FragmentManager.POP_BACK_STACK_INCLUSIVE
                            )
                        } else {
                            fm.popBackStack(
                                currentEmtry.name,
                                FragmentManager.POP_BACK_STACK_INCLUSIVE
                            )
                        }
                        attrState = true
                    } else if (LIST_FRAGMENT_FINAL_DESTINATION.contains(currentEmtry.name)) {
                        if (nowInterState) {
                            fm.popBackStackImmediate(
                                currentEmtry.name,
                                FragmentManager.POP_BACK_STACK_INCLUSIVE
                            )
                        } else {
                            fm.popBackStack(
                                currentEmtry.name,
                                FragmentManager.POP_BACK_STACK_INCLUSIVE
                            )
                        }
                    }
                }
            }
            attrState
        } catch (_: Exception) {
            // Any exception, such as one thrown by an immediate pop, yields false, the same result
            // as popping nothing.
            false
        }
    }
}
