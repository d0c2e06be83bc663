/*
 * Shows the signed-in user's name and email plus a selectable list of device tokens, and lets the
 * user delete the chosen tokens. Views and click handlers are wired in onViewCreated, then
 * onActivityCreated starts loadUserInfo. Server user data can lead to convertUserToken, and that
 * path always ends in getDeviceToken, which fills deviceTokenAdapter. The remove button gathers
 * the ids of selected items into selectedTokens and passes them to deleteDeviceToken. Each request
 * is observed through the activity-scoped accountViewModel, and ResourceProxy routes every emitted
 * resource to one of the callbacks; login-required errors clear the login preferences and end the
 * account event.
 */
package com.talmeza.app.tv.user

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.talmeza.app.tv.R
import com.talmeza.app.tv.user.adapter.DeviceTokenAdapter
import com.talmeza.app.tv.view.CustomVerticalGridView
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.model.DeviceToken
import com.talmeza.modules.core.model.User
import com.talmeza.modules.core.remote.response.ConvertTokenUserResponse
import com.talmeza.modules.core.remote.response.DeleteDeviceTokenResponse

/**
 * The lateinit fields are set in initComponents from onViewCreated, and the request chain starts
 * later in onActivityCreated, so the chain must not run before initComponents.
 */
class AccountInformationFragment : AccountFragment() {
    /**
     * Taken from a ViewModelProvider owned by the activity, so this instance lives as long as the
     * activity does, not this fragment.
     */
    private lateinit var accountViewModel: AccountViewModel
    private lateinit var sharedPreferencesProxy: SharedPreferencesProxy
    private lateinit var deviceTokenAdapter: DeviceTokenAdapter

    /**
     * One reused buffer: it is cleared and refilled before each delete and cleared again after a
     * successful delete. It is the same object that deleteDeviceToken receives as tokens.
     */
    private val selectedTokens: ArrayList<String> = ArrayList()

    /**
     * Puts initial focus on the choose-all button and reports true.
     */
    override fun initTrackingSession(): Boolean {
        requireView().findViewById<AppCompatButton>(R.id.bt_choose_all_device_token).requestFocus()
        return true
    }

    override fun onResume() {
        super.onResume()
        trackingPageView(AccountInformationFragment::class.java.simpleName)
    }

    private fun initComponents() {
        // The activity!! calls throw if the fragment is not attached when this runs.
        accountViewModel = ViewModelProvider(activity!!, SavedStateViewModelFactory(activity!!.application, activity!!)).get(AccountViewModel::class.java)

        sharedPreferencesProxy = SharedPreferencesProxy.getInstance(context?.applicationContext!!)

        deviceTokenAdapter = DeviceTokenAdapter(context!!)
        // One centered column, so the grid behaves as a vertical list of tokens.
        requireView().findViewById<CustomVerticalGridView>(R.id.vgv_device_token).setGravity(Gravity.CENTER)
        requireView().findViewById<CustomVerticalGridView>(R.id.vgv_device_token).setNumColumns(1)
        requireView().findViewById<CustomVerticalGridView>(R.id.vgv_device_token).adapter = deviceTokenAdapter

        // The callback moves focus to the remove button and returns true.
        requireView().findViewById<CustomVerticalGridView>(R.id.vgv_device_token).onKeyUpToOtherViewFunc = {
            requireView().findViewById<AppCompatButton>(R.id.bt_remove_device_token_have_chose).requestFocus()
            true
        }
    }

    private fun initEventsListener() {
        requireView().findViewById<AppCompatButton>(R.id.bt_remove_device_token_have_chose).setOnClickListener {
            // Selection lives on the adapter's items as their selected flags. Ids are collected in
            // list order, and no request is sent when nothing is selected.
            if (deviceTokenAdapter.currentList.find { it.selected } != null) {
                selectedTokens.clear()
                deviceTokenAdapter.currentList.forEach { if (it.selected) {selectedTokens.add(it.id) } }
                deleteDeviceToken(selectedTokens, "")
            } else {
                // The empty lambda is the retry action, so dismissing this error does nothing
                // more.
                onErrorFuncGeneral.invoke(getString(R.string.text_fragment_account_information_device_management_error)) {}
            }
            // Tracked in both branches, using the button's current label.
            trackingControl("ui", requireView().findViewById<Button>(R.id.bt_remove_device_token_have_chose).text.toString(), AccountInformationFragment::class.java.simpleName)
        }

        requireView().findViewById<AppCompatButton>(R.id.bt_choose_all_device_token).setOnClickListener {
            // The toggle state is kept only in the button label. Example: with 3 tokens and the
            // label reading choose all, all 3 become selected, items 0 to 2 are refreshed and the
            // label switches to remove all. The next press clears all 3 and switches the label
            // back.
            if (requireView().findViewById<AppCompatButton>(R.id.bt_choose_all_device_token).text.toString() == getString(R.string.text_fragment_account_information_device_management_button_choose_all)) {
                deviceTokenAdapter.currentList.forEach { it.selected = true }
                // The flags are changed in place on the same item objects, so the adapter is told
                // about the change explicitly instead of through a new list.
                deviceTokenAdapter.notifyItemRangeChanged(0, deviceTokenAdapter.currentList.size)
                requireView().findViewById<AppCompatButton>(R.id.bt_choose_all_device_token).text = getString(R.string.text_fragment_account_information_device_management_button_remove_all)
            } else {
                deviceTokenAdapter.currentList.forEach { it.selected = false }
                deviceTokenAdapter.notifyItemRangeChanged(0, deviceTokenAdapter.currentList.size)
                requireView().findViewById<AppCompatButton>(R.id.bt_choose_all_device_token).text = getString(R.string.text_fragment_account_information_device_management_button_choose_all)
            }
            // Runs after the label changes, so it records the new label, not the one that was
            // pressed.
            trackingControl("ui", requireView().findViewById<AppCompatButton>(R.id.bt_choose_all_device_token).text.toString(), AccountInformationFragment::class.java.simpleName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_account_information, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initEventsListener, because the listeners use deviceTokenAdapter.
        initComponents()
        initEventsListener()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated in the fragment lifecycle, so the view and the lateinit fields
        // are ready here.
        loadUserInfo()
    }

    private fun loadUserInfo() {
        // Saves the user id, fills the name and email, reveals the content and hides the spinner,
        // then chooses the next request from convertTokenRequired.
        val onServerDataFunc = { data: User ->
            sharedPreferencesProxy.put("UserId", data.id)
            requireView().findViewById<AppCompatTextView>(R.id.tv_name_value).text = data.name
            requireView().findViewById<AppCompatTextView>(R.id.tv_email_value).text = data.email

            showContainerChildren()
            requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
            if (data.convertTokenRequired) {
                // This path reaches getDeviceToken whether the conversion succeeds or fails.
                convertUserToken()
            } else {
                getDeviceToken()
            }
        }

        // Start time of this request. Each log below prints the milliseconds elapsed since the
        // request was made.
        val time = System.currentTimeMillis()
        // The view model hands back an observable that is observed with this fragment as lifecycle
        // owner. Each emission gets a fresh ResourceProxy, and dispatch calls the callback that
        // matches it. Fast-access and cached user data are ignored, so the fields are filled from
        // server data only.
        accountViewModel.observeUser({ structures ->
            structures.observe(this, Observer { resource ->
                ResourceProxy(resource,
                        onErrorFunc = { message: String ->
                            requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                            onErrorFuncGeneral.invoke(message) {
                                // The retry calls loadUserInfo again, which registers a new
                                // observation.
                                loadUserInfo()
                            }
                        },
                        onErrorRequiredLoginFunc = { _, _ ->
                            requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                            clearLoginPreferences(sharedPreferencesProxy)
                            getSharedPreferencesProxy2()?.onAccountEventEnded()
                        },
                        onErrorRequiredVipUserFunc = { message: String, json: String ->
                            requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                            onErrorRequiredVipUserFuncGeneral.invoke(message, json, true)
                        },
                        onLoadingFunc = {
                            requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
                        },
                        onFastAccessDataFunc = { },
                        onCachedDataFunc = { },
                        onServerDataFunc = { data: User ->
                            onServerDataFunc(data)
                            Log.d("HBAD-Timing", "Time onServerDataFunc getUserInfor: ${(System.currentTimeMillis() - time)}, $data")
                        }
                ).dispatch()
            })
        }, this)
    }

    private fun convertUserToken() {
        // A new access token is stored only when status is 1 and the token is non-empty. Otherwise
        // the stored value is left untouched and the token list still loads.
        val onServerDataFunc = { data: ConvertTokenUserResponse ->
            if (data.status == 1 && data.data.accessToken.isNotEmpty()) {
                sharedPreferencesProxy.put("AccessToken", data.data.accessToken)
            }
            getDeviceToken()
        }

        val time = System.currentTimeMillis()
        // Every error callback falls through to getDeviceToken, so a failed conversion never
        // blocks the token list. Loading gives no spinner change here.
        accountViewModel.observeConvertTokenUser({ structures ->
            structures.observe(this, Observer { resource ->
                ResourceProxy(resource,
                        onErrorFunc = { _: String ->
                            getDeviceToken()
                        },
                        onErrorRequiredLoginFunc = { _, _ ->
                            getDeviceToken()
                        },
                        onErrorRequiredVipUserFunc = { _, _ ->
                            getDeviceToken()
                        },
                        onLoadingFunc = { },
                        onFastAccessDataFunc = { },
                        onCachedDataFunc = { },
                        onServerDataFunc = { data: ConvertTokenUserResponse ->
                            onServerDataFunc(data)
                            Log.d("HBAD-Timing", "Time onServerDataFunc convertUserToken: ${(System.currentTimeMillis() - time)}, $data")
                        }
                ).dispatch()
            })
        }, this)
    }

    private fun getDeviceToken() {
        // Shared by the fast-access, cached and server callbacks. It hides the spinner but submits
        // only non-empty lists, so an empty early result cannot wipe a list already on screen.
        val onServerDataFunc = { data: List<DeviceToken> ->
            requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
            if (!data.isEmpty()) {
                // A mutable copy is submitted, not the received list itself.
                deviceTokenAdapter.submitList(data.toMutableList())
            }
        }

        val time = System.currentTimeMillis()
        accountViewModel.observeDeviceTokens({ structures ->
            structures.observe(this, Observer { resource ->
                ResourceProxy(resource,
                        onErrorFunc = { message: String ->
                            requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE

                            onErrorFuncGeneral.invoke(message) { getDeviceToken() }
                        },
                        onErrorRequiredLoginFunc = { _, _ ->
                            requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE

                            clearLoginPreferences(sharedPreferencesProxy)
                            getSharedPreferencesProxy2()?.onAccountEventEnded()
                        },
                        onErrorRequiredVipUserFunc = { message: String, json: String ->
                            requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE

                            onErrorRequiredVipUserFuncGeneral.invoke(message, json, true)
                        },
                        onLoadingFunc = { },
                        onFastAccessDataFunc = { data: List<DeviceToken> ->
                            onServerDataFunc(data)
                            Log.d("HBAD-Timing", "Time onFastAccessDataFunc getDeviceToken: ${(System.currentTimeMillis() - time)}, $data")
                        },
                        onCachedDataFunc = { data: List<DeviceToken> ->
                            onServerDataFunc(data)
                            Log.d("HBAD-Timing", "Time onCachedDataFunc getDeviceToken: ${(System.currentTimeMillis() - time)}, $data")
                        },
                        onServerDataFunc = { data: List<DeviceToken> ->
                            onServerDataFunc(data)
                            if (data.isEmpty()) {
                                // Server data is the only source allowed to show an empty list.
                                // Example: cached data shows 2 tokens, then the server returns 0.
                                // The shared handler skips the empty list and this line clears the
                                // 2 rows.
                                deviceTokenAdapter.submitList(data.toMutableList())
                            }
                            Log.d("HBAD-Timing", "Time onServerDataFunc getDeviceToken: ${(System.currentTimeMillis() - time)}, $data")
                        },
                        onServerDataNotChangeFunc = { data: List<DeviceToken> ->
                            Log.d("HBAD-Timing", "Time onServerDataNotChangeFunc getDeviceToken: ${(System.currentTimeMillis() - time)}, $data")
                        }
                ).dispatch()
            })
        }, this)
    }

    /**
     * tokens are the ids to delete. The same tokens and accessToken are reused on every retry.
     */
    private fun deleteDeviceToken(tokens: List<String>, accessToken: String) {
        // The spinner is hidden first whatever the outcome. Status 1 counts as success, and any
        // other status shows data.message with a retry.
        val onServerDataFunc = { data: DeleteDeviceTokenResponse ->
            requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE

            if (data.status == 1) {
                // When the server forces a logout, the login is cleared and the account flow ends.
                // When it is not, the fragment stays open and only the sent ids are dropped from
                // the visible list.
                if (data.data.isForceLogout) {
                    clearLoginPreferences(sharedPreferencesProxy)
                    selectedTokens.clear()
                    getSharedPreferencesProxy2()?.onAccountEventEnded()
                } else {
                    // Keeps only the items whose id was not sent. Example: items a, b, c with
                    // tokens a, c leaves b. This must run before selectedTokens.clear(), because
                    // tokens can be that same list, and clearing first would remove nothing.
                    deviceTokenAdapter.submitList(deviceTokenAdapter.currentList.toMutableList().filter { !tokens.contains(it.id) }.toMutableList())
                    selectedTokens.clear()
                }
            } else {
                // The retry sends the same ids again. selectedTokens was not cleared on this path,
                // so they are still there.
                onErrorFuncGeneral.invoke(data.message) {
                    deleteDeviceToken(tokens, accessToken)
                }
            }
        }

        val time = System.currentTimeMillis()
        // Loading shows the spinner. Fast-access, cached and server results all go through the
        // same handler, so a successful delete can be applied more than once if several arrive.
        accountViewModel.deleteDeviceTokens(tokens, accessToken, { structures ->
            structures.observe(this, Observer { resource ->
                ResourceProxy(resource,
                        onErrorFunc = { message: String ->
                            requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                            onErrorFuncGeneral.invoke(message) {
                                // A transport error offers the same retry as a non-1 status.
                                deleteDeviceToken(tokens, accessToken)
                            }
                        },
                        onErrorRequiredLoginFunc = { _, _ ->
                            requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                            clearLoginPreferences(sharedPreferencesProxy)
                            getSharedPreferencesProxy2()?.onAccountEventEnded()
                        },
                        onErrorRequiredVipUserFunc = { message: String, json: String ->
                            requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE

                            onErrorRequiredVipUserFuncGeneral.invoke(message, json, true)
                        },
                        onLoadingFunc = {
                            requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
                        },
                        onFastAccessDataFunc = { data: DeleteDeviceTokenResponse ->
                            onServerDataFunc(data)
                            Log.d("HBAD-Timing", "Time onFastAccessDataFunc deleteDeviceToken: ${(System.currentTimeMillis() - time)}, $data")
                        },
                        onCachedDataFunc = { data: DeleteDeviceTokenResponse ->
                            onServerDataFunc(data)
                            Log.d("HBAD-Timing", "Time onCachedDataFunc deleteDeviceToken: ${(System.currentTimeMillis() - time)}, $data")
                        },
                        onServerDataFunc = { data: DeleteDeviceTokenResponse ->
                            onServerDataFunc(data)
                            Log.d("HBAD-Timing", "Time onServerDataFunc deleteDeviceToken: ${(System.currentTimeMillis() - time)}, $data")
                        }
                ).dispatch()
            })
        }, this)
    }

    /**
     * Makes every direct child of cl_container visible except pb_loading, whose visibility the
     * request callbacks set on their own. It runs once user data arrives, just before the spinner
     * is hidden.
     */
    private fun showContainerChildren() {
        // The child count is read once. findViewById is called again for each child, and the !!
        // throws if the container is missing.
        val containerChildrenLength: Int = requireView().findViewById<ConstraintLayout>(R.id.cl_container)!!.childCount

        for (i in 0 until containerChildrenLength) {
            if (requireView().findViewById<ConstraintLayout>(R.id.cl_container)!!.getChildAt(i).id != R.id.pb_loading) {
                requireView().findViewById<ConstraintLayout>(R.id.cl_container)!!.getChildAt(i).visibility = View.VISIBLE
            }
        }
    }
}
