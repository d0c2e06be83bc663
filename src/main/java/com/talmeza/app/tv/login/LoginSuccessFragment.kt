/*
 * Turns a finished login into a routed session: the screen shows an optional description and waits
 * for the continue button, whose click fetches the user through the activity-scoped
 * LoginViewModel. The user data decides whether a token conversion runs first. On either path a
 * package lookup writes the ads user type into shared preferences, and routeFromWhereActivity is
 * called. Each request is observed as LiveData of Resource and passed to ResourceProxy, whose last
 * handler receives the parsed data. initViewModel must run before any click, since every later
 * step reads the fields it sets.
 */
package com.talmeza.app.tv.login

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.util.ProcessDataUtils
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.model.User
import com.talmeza.modules.core.remote.response.ConvertTokenUserResponse
import com.talmeza.modules.core.remote.response.PackageUserResponse
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginSuccessFragment : BaseFragment() {
    /**
     * Taken from the activity's ViewModelProvider, so description and request state are shared
     * with other fragments of the same activity.
     */
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var sharedPreferencesProxy: SharedPreferencesProxy
    private lateinit var componentsListener: ComponentsListener

    override fun onResume() {
        super.onResume()
        // Reports the page under the class's simple name on every resume, not only on first
        // creation.
        trackingPageView(LoginSuccessFragment::class.java.simpleName)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_login_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        bindContinueButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initViewModel() {
        loginViewModel = ViewModelProvider(activity!!, SavedStateViewModelFactory(activity!!.application, activity!!)).get(LoginViewModel::class.java)
        sharedPreferencesProxy = SharedPreferencesProxy.getInstance(context?.applicationContext!!)

        // One listener instance dispatches by view id, so another button can reuse it by adding a
        // when branch.
        componentsListener = ComponentsListener()

        // The description is copied from the arguments before it is read. stopTrackingSession
        // writes into loginViewModel, so it runs only once that field is set.
        stopTrackingSession()
        // Without fragment arguments, stopTrackingSession leaves description as it already was in
        // the shared ViewModel, so an earlier value can appear here; null becomes an empty string.
        val des = loginViewModel.description ?: ""

        // With an empty description, tv_des keeps the visibility set in the layout.
        if (des.isNotEmpty()) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_des).text = des
            requireView().findViewById<AppCompatTextView>(R.id.tv_des).visibility = View.VISIBLE
        }
    }

    private fun bindContinueButton() {
        requireView().findViewById<AppCompatButton>(R.id.bt_continue).setOnClickListener(componentsListener)
    }

    private fun convertUserToken() {
        fun onConvertToken(data: ConvertTokenUserResponse) {
            if (data.status == 1) {
                // The token is saved only when status is 1 and the token is non-empty; otherwise
                // any stored AccessToken stays, yet the package lookup and routing below still
                // run.
                if (data.data.accessToken.isNotEmpty()) sharedPreferencesProxy.put("AccessToken", data.data.accessToken)
            }
            getPackageUsersForUpdateUserAdsType()
            routeFromWhereActivity()
        }

        // Elapsed milliseconds from the request start to the data handler go to the timing log; a
        // start at 1000 and data at 1350 logs 350.
        val startTime = System.currentTimeMillis()
        // Every outcome except the three empty handlers ends in routeFromWhereActivity, so a failed
        // conversion never leaves the login flow stuck.
        loginViewModel.convertToken({ structures ->
            structures.observe(this@LoginSuccessFragment, Observer<Resource<ConvertTokenUserResponse>> { resource ->
                ResourceProxy(
                        resource,
                        {
                            getPackageUsersForUpdateUserAdsType()
                            routeFromWhereActivity()
                        },
                        { _, _ ->
                            clearLoginPreferences(sharedPreferencesProxy)
                            routeFromWhereActivity()
                        },
                        { _, _ ->
                            getPackageUsersForUpdateUserAdsType()
                            routeFromWhereActivity()
                        },
                        {},
                        {},
                        {},
                        {
                            onConvertToken(it)
                            Log.d("HBAD-Timing", "Time onServerDataFunc convertUserToken: ${System.currentTimeMillis() - startTime}, $it")
                        }
                ).dispatch()
            })
        }, this)
    }

    private fun getPackageUsersForUpdateUserAdsType() {
        // enqueue is asynchronous, so callers that route right after this call do not wait for the
        // ads type to be written.
        loginViewModel.getPackageUser().enqueue(object : Callback<PackageUserResponse> {
            override fun onResponse(call: Call<PackageUserResponse>, response: Response<PackageUserResponse>) {
                launch {
                    if (response.isSuccessful) {
                        // A null body or null list makes the safe call yield null, which is not
                        // true, so it takes the "Free" branch like an empty list; only a non-empty
                        // list reaches ProcessDataUtils.saveUserType.
                        if (response.body()?.packageUsers?.isNotEmpty() == true) {
                            ProcessDataUtils.saveUserType(response.body()?.packageUsers, sharedPreferencesProxy)
                        }else{
                            sharedPreferencesProxy.put("UserTypeAds", "Free", true)
                        }
                    } else {
                        sharedPreferencesProxy.put("UserTypeAds", "Free", true)
                    }
                }
            }

            override fun onFailure(call: Call<PackageUserResponse>, t: Throwable) {
                // A network failure gets the same "Free" fallback as an unsuccessful or empty
                // response, so UserTypeAds is written on every outcome.
                sharedPreferencesProxy.put("UserTypeAds", "Free", true)
            }
        })
    }

    private fun stopTrackingSession() {
        arguments?.let {
            // A missing key yields the "" default, and the elvis covers a stored null.
            loginViewModel.description = it.getString("DescriptionLoginSuccess", "") ?: ""
        }
    }

    private fun getUserInfor() {
        fun onUserReceived(data: User) {
            // UserId is saved before branching, so both the conversion path and the direct path
            // have it.
            sharedPreferencesProxy.put("UserId", data.id)
            // convertUserToken starts its own package lookup and completion, so each branch calls
            // routeFromWhereActivity only once.
            if (data.convertTokenRequired) {
                convertUserToken()
            } else {
                getPackageUsersForUpdateUserAdsType()
                routeFromWhereActivity()
            }
        }


        val startTime = System.currentTimeMillis()
        loginViewModel.getUser({ structures ->
            structures.observe(this@LoginSuccessFragment, Observer<Resource<User>> { resource ->
                ResourceProxy(
                        resource,
                        {            sharedPreferencesProxy.put("UserTypeAds", "Free", true)
                            routeFromWhereActivity()},
                        { _, _ ->
                            clearLoginPreferences(sharedPreferencesProxy)
                            routeFromWhereActivity()
                        },
                        { _, _ ->
                            sharedPreferencesProxy.put("UserTypeAds", "Free", true)
                            routeFromWhereActivity()
                        },
                        {
                            // Hides the continue button and shows pb_loading; no handler in this
                            // file makes the button visible again.
                            this@LoginSuccessFragment.requireView().findViewById<AppCompatButton>(R.id.bt_continue).visibility = View.INVISIBLE
                            this@LoginSuccessFragment.requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
                        },
                        {},
                        {},
                        {
                            onUserReceived(it)
                            Log.d("HBAD-Timing", "Time onServerDataFunc getUserInfor: ${System.currentTimeMillis() - startTime}, $it")
                        }
                ).dispatch()
            })
        }, this)
    }

    /**
     * Declared inner so onClick can call getUserInfor and requireView on the enclosing fragment.
     */
    inner class ComponentsListener : View.OnClickListener {
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.bt_continue -> {
                    getUserInfor()
                    // The tracked label is the button's current text, read after the user request
                    // has been started.
                    trackingControl("ui", requireView().findViewById<AppCompatButton>(R.id.bt_continue).text.toString(), LoginSuccessFragment::class.java.simpleName)
                }
            }
        }
    }
}
