/*
 * Runs the account logout screen. After the view is created it gets the activity-scoped
 * AccountViewModel, wires the buttons and shows the content. Accept calls observeLogOut, and
 * ResourceProxy routes each result state to a handler. Loading shows the spinner, while each error
 * or data result hides it and calls stopTrackingSession. That call clears the login preferences
 * and then either notifies the listener or opens LoginActivityV2.
 */
package com.talmeza.app.tv.user

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.talmeza.app.tv.R
import com.talmeza.app.tv.login_v2.LoginActivityV2
import com.talmeza.app.tv.util.Utils
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.remote.response.LogOutResponse
import com.talmeza.modules.utils.Navigation

class AccountLogoutFragment : AccountFragment() {
    // the views of the layout, looked up by id (these files read them through the synthetic view properties)
    val pb_loading: android.view.View get() = requireView().findViewById(R.id.pb_loading)
    val tv_error: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_error)
    val cl_container: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.cl_container)
    val bt_accept: androidx.appcompat.widget.AppCompatButton get() = requireView().findViewById(R.id.bt_accept)
    val bt_exit: androidx.appcompat.widget.AppCompatButton get() = requireView().findViewById(R.id.bt_exit)


    /**
     * Both are lateinit and are set in initViewModel from onViewCreated. The click handlers use
     * them later, so reading them before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accountViewModel: AccountViewModel
    private lateinit var sharedPreferencesProxy: SharedPreferencesProxy

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_account_logout, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        setupButtons()
        // Content starts visible. stopTrackingSession hides it again once the logout finishes.
        setContentVisibility(View.VISIBLE)
    }

    /**
     * Ends the local session: it clears the login preferences, hides the buttons, and blanks
     * userId on the tracking data. The order matters, because the stored login is gone before
     * control goes to the listener or to the login screen.
     */
    private fun stopTrackingSession() {
        /* Clear preferences */
        clearLoginPreferences(sharedPreferencesProxy)
        /* Hide buttons */
        setContentVisibility(View.INVISIBLE)
        /*Clear User Id*/
        trackingProxy?.commonData?.userId = ""


        // When both device checks return false, the owning listener is told the account flow
        // ended. Otherwise the app starts LoginActivityV2 and passes a "WhereActivity" extra set
        // to "FromAccountActivity" along with the current intent.
        if(!Utils.isAndroidTvBox() && !Utils.isSdmcBox()){

            getSharedPreferencesProxy2()?.onAccountEventEnded()

        }else{
            val argumentsMap = Bundle()
            argumentsMap.putString("WhereActivity", "FromAccountActivity")

            Navigation.startActivity(activity, LoginActivityV2::class.java, "data", argumentsMap, activity?.intent, false)
        }
    }

    private fun initViewModel() {
        // The view model is scoped to the activity, so fragments of the same activity share one
        // instance. The activity!! calls throw NullPointerException if the fragment is detached.
        accountViewModel =
            ViewModelProvider(activity!!, SavedStateViewModelFactory(activity!!.application, activity!!)).get(AccountViewModel::class.java)

        sharedPreferencesProxy = SharedPreferencesProxy.getInstance(context?.applicationContext!!)
        // One ComponentsListener instance serves both buttons, so D-pad handling is the same on
        // either button.
        ComponentsListener().let { bt_accept.setOnKeyListener(it); bt_exit.setOnKeyListener(it) }
    }

    private fun setupButtons() {
        bt_exit.setOnClickListener {
            // finish() only requests that the activity close. The tracking call below still runs
            // with the button's current text.
            activity!!.finish()
            val title = bt_exit.text.toString()
            trackingControl("ui", title, AccountLogoutFragment::class.java.simpleName)
        }
        bt_accept.setOnClickListener {
            observeLogout()
            val title = bt_accept.text.toString()
            trackingControl("ui", title, AccountLogoutFragment::class.java.simpleName)
        }
    }

    private fun observeLogout() {

        // The three data handlers share this callback, so whichever data source answers, the
        // spinner is hidden and the session ends the same way.
        val logoutCallback: (LogOutResponse)->Unit = {
            pb_loading.visibility = View.GONE
            stopTrackingSession()
        }

        // The timing logs subtract this start time, so each log shows the milliseconds between the
        // click and that response.
        val timeSystemLocal = System.currentTimeMillis()


        accountViewModel.observeLogOut({ data ->
            data.observe(this, Observer {

                // Each error variant does the same thing as the data path. The login preferences
                // are therefore cleared and the screen moves on even when the logout request
                // fails. Only onLoadingFunc leaves the session running.
                ResourceProxy(
                    it,
                    onErrorFunc = {
                        pb_loading.visibility = View.GONE
                        stopTrackingSession()
                    },
                    onErrorRequiredLoginFunc = { _: String, _: String? ->
                        pb_loading.visibility = View.GONE
                        stopTrackingSession()
                    },
                    onErrorRequiredVipUserFunc = { _, _: String ->
                        pb_loading.visibility = View.GONE
                        stopTrackingSession()
                    },
                    onLoadingFunc = {
                        pb_loading.visibility = View.VISIBLE
                    },
                    onFastAccessDataFunc = {
                        logoutCallback(it)

                        Log.d("HBAD-Timing","Time onFastAccessDataFunc logout: ${(System.currentTimeMillis() - timeSystemLocal)}, $it")
                    },
                    onCachedDataFunc = {
                        logoutCallback(it)

                        Log.d("HBAD-Timing","Time onCachedDataFunc logout: ${(System.currentTimeMillis() - timeSystemLocal)}, $it")

                    },
                    onServerDataFunc = {
                        logoutCallback(it)

                        Log.d("HBAD-Timing","Time onServerDataFunc logout: ${(System.currentTimeMillis() - timeSystemLocal)}, $it")

                    },
                ).dispatch()
            })
        },this)
    }

    /**
     * Sets visibility on each child except pb_loading and tv_error. For example, with children
     * bt_accept, bt_exit and pb_loading, passing INVISIBLE hides the two buttons and leaves the
     * spinner as it was.
     */
    private fun setContentVisibility(visibility: Int) {
        cl_container.let { layout ->
            for (i in 0 until layout.childCount) {
                cl_container.getChildAt(i).let {
                    if (it.id != R.id.pb_loading && it.id != R.id.tv_error)
                        cl_container.getChildAt(i).visibility = visibility
                }
            }
        }
    }

    /**
     * Moves focus to the accept button and returns true to report that focus was set here.
     */
    override fun initTrackingSession(): Boolean {
        bt_accept.requestFocus()
        return true
    }

    inner class ComponentsListener : View.OnKeyListener{
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Only an ACTION_DOWN of KEYCODE_DPAD_LEFT is consumed, and it notifies the listener
            // through onAccountEventStarted. Every other key, key up and null event return false
            // so the default focus handling still runs.
            return when(event?.action){
                KeyEvent.ACTION_DOWN ->
                    when(keyCode){
                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            getSharedPreferencesProxy2()?.onAccountEventStarted()
                            true
                        }
                        else -> false
                    }
                else -> false
            }
        }

    }



    /**
     * Records a page view on each resume under the class's simple name.
     */
    override fun onResume() {
        super.onResume()
        trackingPageView(AccountLogoutFragment::class.java.simpleName)
    }
}
