/*
 * Wraps the app's sign-in, one-time-code, password and quick-login endpoints, plus the country
 * list, as LiveData streams of Resource. Each public method builds a NetworkBoundResource
 * subclass, starts it with execute() and returns getResult(). Most of these subclasses take
 * retrofitService from the shared retrofitProxy, build a request body and pass response.data
 * through unchanged. Only getCountries uses the Room cache: it reads countries from the database,
 * decides whether to fetch based on what is stored and on the "getCountries" entry in cacheFlags,
 * and writes fetched rows back. The constructor must finish setting sharedPreferencesProxy and
 * retrofitProxy before any method runs, since every API call dereferences retrofitProxy with !!.
 */
package com.talmeza.modules.core.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.talmeza.modules.core.NetworkBoundResource
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.local.room.RenreTiaRoomDatabase
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.model.Country
import com.talmeza.modules.core.remote.ApiProvider
import com.talmeza.modules.core.remote.body.CreatePasswordBody
import com.talmeza.modules.core.remote.body.LoginPasswordBody
import com.talmeza.modules.core.remote.body.LoginPhoneBody
import com.talmeza.modules.core.remote.body.QuickLoginBody
import com.talmeza.modules.core.remote.body.ResetOtpBody
import com.talmeza.modules.core.remote.body.ResetPasswordBody
import com.talmeza.modules.core.remote.body.ResetPasswordOtpBody
import com.talmeza.modules.core.remote.body.ResetTokenBody
import com.talmeza.modules.core.remote.body.VerifyOtpBody
import com.talmeza.modules.core.remote.response.CountryResponse
import com.talmeza.modules.core.remote.response.LoginResponse
import com.talmeza.modules.core.remote.response.QuickLoginGeneralInfomationResponse
import com.talmeza.modules.core.remote.response.QuickLoginResponse
import com.talmeza.modules.core.remote.retrofit.ApiResponse
import com.talmeza.modules.core.remote.retrofit.RetrofitProxy
import kotlinx.coroutines.CoroutineScope

/**
 * Both constructor values override abstract members of BaseRepository; this repository is itself
 * passed to every NetworkBoundResource it creates.
 */
class LoginRepository(override val applicationContext: Context, override val coroutineScope: CoroutineScope) :
    BaseRepository() {

    /**
     * Declared before the init block, so Kotlin's top-to-bottom initialization order assigns
     * context before init reads it.
     */
    override val context: Context = applicationContext

    /**
     * Fills the two base-class proxies that all API calls below rely on; the preferences object is
     * needed to build the Retrofit proxy, so sharedPreferencesProxy is set first.
     */
    init {
        sharedPreferencesProxy =
            SharedPreferencesProxy.getInstance(context)
        // A proxy whose preferences are null aborts construction with NullPointerException, so no
        // repository exists without them.
        val preferences = sharedPreferencesProxy!!.preferences
            ?: throw NullPointerException()
        // The Retrofit proxy is built from the application context and these preferences; later
        // calls only read its retrofitService.
        retrofitProxy = RetrofitProxy.getOrCreateInstance(
            context,
            preferences
        )
    }

    /**
     * Initialized after the init block. It is nullable, but getCountries dereferences it with !!,
     * so a null database fails only when the country cache is first read or written.
     */
    val database: RenreTiaRoomDatabase? =
        RenreTiaRoomDatabase.getDatabase(applicationContext)

    /**
     * Cached country list: Room is the source of what observers see, and the network is used to
     * fill or refresh it.
     */
    fun getCountries(): LiveData<Resource<List<Country>>> {
        val networkBoundResource: NetworkBoundResource<List<Country>, CountryResponse> =
            object :
                NetworkBoundResource<List<Country>, CountryResponse>(
                    this,
                    useCache = true
                ) {
                // Fetches when nothing is stored or when clearCache has flagged this key. Example:
                // 3 stored countries and no flag gives false; 0 stored countries gives true
                // whatever the flags hold.
                override fun shouldFetch(data: List<Country>?): Boolean {
                    return data == null || data.isEmpty() || cacheFlags.contains("getCountries")
                }

                // Stores the list built by processResponse, so loadFromDb observers receive the
                // fetched countries through Room.
                override fun onFetchSuccess(item: List<Country>) {
                    database!!.countryDao()!!.insertCountries(item)
                }

                // Decides whether two emissions count as the same data. A null on either side
                // gives false, as do two empty lists, so neither case is ever treated as
                // unchanged. Otherwise Kotlin list equality compares elements in order: [A, B]
                // against [A, B] is true, and [A, B] against [B, A] is false.
                override fun isDataEqual(
                    oldData: List<Country>?,
                    newData: List<Country>?
                ): Boolean {
                    return if (oldData == null || newData == null) {
                        false
                    } else if (oldData.isEmpty() && newData.isEmpty()) {
                        false
                    } else oldData == newData
                }

                // Returns an observable DAO query. Later database writes, such as those in
                // onFetchSuccess, can reach it without another call.
                override fun loadFromDb(): LiveData<List<Country>> {
                    return database!!.countryDao()!!.observeCountries()
                }

                // Throws NullPointerException when the proxy has no service. This request carries
                // no body and no client id.
                override fun createApiCall(): LiveData<ApiResponse<CountryResponse>> {
                    val retrofitService = retrofitProxy!!.retrofitService
                        ?: throw NullPointerException()
                    return retrofitService.getAllowedCountries()
                }

                // Marks the country cache as stale: later shouldFetch calls return true even when
                // rows are stored, until onNotModified removes the mark.
                override fun clearCache() {
                    cacheFlags.add("getCountries")
                }

                // Clears the stale mark once the server reports no change, so later fetch
                // decisions depend only on whether rows are stored.
                override fun onNotModified() {
                    cacheFlags.remove("getCountries")
                }

                // Walks response.data.data.countries null-safely, so a missing link anywhere in
                // the chain returns null. toMutableList copies the list, but it still holds the
                // same Country objects, so the defaultCode assignment below changes those objects
                // in place.
                override fun processResponse(response: ApiResponse<CountryResponse>): List<Country>? {
                    val countries = response.data?.data?.countries?.toMutableList()
                    // Tag every country with the server's default country, falling back to "VN"
                    countries?.forEach { temp ->
                        temp.defaultCode =
                            response.data?.data?.defaultCountry ?: "VN"
                    }
                    // Every element carries the same defaultCode, so any single Country holds the
                    // server default.
                    return countries
                }
            }
        // execute() starts the load. getResult() hands back the LiveData that the started resource
        // feeds.
        networkBoundResource.execute()
        return networkBoundResource.getResult()
    }

    /**
     * Starts phone login by OTP. With useCache = false, and with onNotModified and clearCache
     * empty, nothing is cached or invalidated here.
     */
    fun loginWithPhone(
        countryCode: String,
        phoneNumber: String
    ): LiveData<Resource<LoginResponse>> {
        // The same type serves as both the API payload and the result, because processResponse
        // only unwraps response.data.
        val networkBoundResource: NetworkBoundResource<LoginResponse, LoginResponse> =
            object :
                NetworkBoundResource<LoginResponse, LoginResponse>(
                    this,
                    useCache = false
                ) {
                override fun createApiCall(): LiveData<ApiResponse<LoginResponse>> {
                    val retrofitService = retrofitProxy!!.retrofitService
                        ?: throw NullPointerException()
                    // The value from ApiProvider.getSharedSecret() is sent as the client id. Most
                    // request bodies below take it in this way.
                    val clientId = ApiProvider.getSharedSecret()
                    return retrofitService.loginWithPhoneOtp(
                        LoginPhoneBody(
                            phoneNumber,
                            clientId,
                            countryCode
                        )
                    )
                }

                override fun onNotModified() {}
                override fun clearCache() {}
                // Passes the payload through as it is. A response without data yields null.
                override fun processResponse(response: ApiResponse<LoginResponse>): LoginResponse? {
                    return response.data
                }

            }
        networkBoundResource.execute()
        return networkBoundResource.getResult()
    }

    /**
     * Requests a reset token for the phone number. It has the same uncached shape as
     * loginWithPhone, but sends a ResetTokenBody to resetTokenOtp.
     */
    fun requestResetToken(
        countryCode: String,
        phoneNumber: String
    ): LiveData<Resource<LoginResponse>> {
        val networkBoundResource: NetworkBoundResource<LoginResponse, LoginResponse> =
            object :
                NetworkBoundResource<LoginResponse, LoginResponse>(
                    this,
                    useCache = false
                ) {
                override fun createApiCall(): LiveData<ApiResponse<LoginResponse>> {
                    val retrofitService = retrofitProxy!!.retrofitService
                        ?: throw NullPointerException()
                    val clientId = ApiProvider.getSharedSecret()
                    return retrofitService.resetTokenOtp(
                        ResetTokenBody(
                            phoneNumber,
                            clientId,
                            countryCode
                        )
                    )
                }

                override fun onNotModified() {}
                override fun clearCache() {}
                override fun processResponse(response: ApiResponse<LoginResponse>): LoginResponse? {
                    return response.data
                }

            }
        networkBoundResource.execute()
        return networkBoundResource.getResult()
    }

    /**
     * Password login. Nothing is cached, and the result is the raw LoginResponse.
     */
    fun loginWithPassword(
        countryCode: String,
        phoneNumber: String,
        password: String
    ): LiveData<Resource<LoginResponse>> {
        val networkBoundResource: NetworkBoundResource<LoginResponse, LoginResponse> =
            object :
                NetworkBoundResource<LoginResponse, LoginResponse>(
                    this,
                    useCache = false
                ) {
                override fun createApiCall(): LiveData<ApiResponse<LoginResponse>> {
                    val retrofitService = retrofitProxy!!.retrofitService
                        ?: throw NullPointerException()
                    val clientId = ApiProvider.getSharedSecret()
                    // Body order is phone, client id, country code, then password; the body's
                    // constructor is positional, so changing this order changes the fields sent.
                    return retrofitService.loginWithPassword(
                        LoginPasswordBody(
                            phoneNumber,
                            clientId,
                            countryCode,
                            password
                        )
                    )
                }

                override fun onNotModified() {}
                override fun clearCache() {}
                override fun processResponse(response: ApiResponse<LoginResponse>): LoginResponse? {
                    return response.data
                }
            }

        networkBoundResource.execute()
        return networkBoundResource.getResult()
    }

    /**
     * Confirms a received code for a phone number.
     */
    fun verifyOtp(
        countryCode: String,
        phoneNumber: String,
        otpCode: String
    ): LiveData<Resource<LoginResponse>> {
        val networkBoundResource: NetworkBoundResource<LoginResponse, LoginResponse> =
            object :
                NetworkBoundResource<LoginResponse, LoginResponse>(
                    this,
                    useCache = false
                ) {
                override fun createApiCall(): LiveData<ApiResponse<LoginResponse>> {
                    val retrofitService = retrofitProxy!!.retrofitService
                        ?: throw NullPointerException()
                    val clientId = ApiProvider.getSharedSecret()
                    // Unlike the other bodies, VerifyOtpBody takes the OTP second, before the
                    // client id and country code.
                    return retrofitService.verifyOtp(
                        VerifyOtpBody(
                            phoneNumber,
                            otpCode,
                            clientId,
                            countryCode
                        )
                    )
                }

                override fun onNotModified() {}
                override fun clearCache() {}
                override fun processResponse(response: ApiResponse<LoginResponse>): LoginResponse? {
                    return response.data
                }
            }

        networkBoundResource.execute()
        return networkBoundResource.getResult()
    }

    /**
     * Asks for a one-time code for password reset, through resetPasswordOtp.
     */
    fun requestPasswordResetOtp(
        countryCode: String,
        phoneNumber: String
    ): LiveData<Resource<LoginResponse>> {
        val networkBoundResource: NetworkBoundResource<LoginResponse, LoginResponse> =
            object :
                NetworkBoundResource<LoginResponse, LoginResponse>(
                    this,
                    useCache = false
                ) {
                override fun createApiCall(): LiveData<ApiResponse<LoginResponse>> {
                    val retrofitService = retrofitProxy!!.retrofitService
                        ?: throw NullPointerException()
                    val clientId = ApiProvider.getSharedSecret()
                    return retrofitService.resetPasswordOtp(
                        ResetPasswordOtpBody(
                            phoneNumber,
                            clientId,
                            countryCode
                        )
                    )
                }

                override fun onNotModified() {}
                override fun clearCache() {}
                override fun processResponse(response: ApiResponse<LoginResponse>): LoginResponse? {
                    return response.data
                }

            }
        networkBoundResource.execute()
        return networkBoundResource.getResult()
    }

    /**
     * Registers the account with a password once a verify token has been obtained; the token comes
     * from the caller.
     */
    fun createPassword(
        countryCode: String,
        phoneNumber: String,
        password: String,
        verifyToken: String
    ): LiveData<Resource<LoginResponse>> {
        val networkBoundResource: NetworkBoundResource<LoginResponse, LoginResponse> =
            object :
                NetworkBoundResource<LoginResponse, LoginResponse>(
                    this,
                    useCache = false
                ) {
                override fun createApiCall(): LiveData<ApiResponse<LoginResponse>> {
                    val retrofitService = retrofitProxy!!.retrofitService
                        ?: throw NullPointerException()
                    val clientId = ApiProvider.getSharedSecret()
                    // The same password value fills two consecutive arguments, followed by
                    // verifyToken as the sixth argument.
                    return retrofitService.registerUserWithOtp(
                        CreatePasswordBody(
                            phoneNumber,
                            clientId,
                            countryCode,
                            password,
                            password,
                            verifyToken
                        )
                    )
                }

                override fun onNotModified() {}
                override fun clearCache() {}
                override fun processResponse(response: ApiResponse<LoginResponse>): LoginResponse? {
                    return response.data
                }

            }
        networkBoundResource.execute()
        return networkBoundResource.getResult()
    }

    /**
     * Sets a new password for an existing account. The arguments follow createPassword's pattern,
     * with the password passed twice, but they go to resetPassword.
     */
    fun resetPassword(
        countryCode: String,
        phoneNumber: String,
        password: String,
        verifyToken: String
    ): LiveData<Resource<LoginResponse>> {
        val networkBoundResource: NetworkBoundResource<LoginResponse, LoginResponse> =
            object :
                NetworkBoundResource<LoginResponse, LoginResponse>(
                    this,
                    useCache = false
                ) {
                override fun createApiCall(): LiveData<ApiResponse<LoginResponse>> {
                    val retrofitService = retrofitProxy!!.retrofitService
                        ?: throw NullPointerException()
                    val clientId = ApiProvider.getSharedSecret()
                    // Argument order matches CreatePasswordBody: phone, client id, country code,
                    // password twice, then token.
                    return retrofitService.resetPassword(
                        ResetPasswordBody(
                            phoneNumber, clientId, countryCode, password, password, verifyToken
                        )
                    )
                }

                override fun onNotModified() {}
                override fun clearCache() {}
                override fun processResponse(response: ApiResponse<LoginResponse>): LoginResponse? {
                    return response.data
                }

            }
        networkBoundResource.execute()
        return networkBoundResource.getResult()
    }

    /**
     * Sends the code again through resendOtp, with a ResetOtpBody. Like the other methods, it does
     * no caching.
     */
    fun requestResetOtp(
        countryCode: String,
        phoneNumber: String
    ): LiveData<Resource<LoginResponse>> {
        // The positional false is the same second argument that the other calls pass as
        // useCache = false.
        val networkBoundResource: NetworkBoundResource<LoginResponse, LoginResponse> =
            object :
                NetworkBoundResource<LoginResponse, LoginResponse>(this, false) {
                override fun createApiCall(): LiveData<ApiResponse<LoginResponse>> {
                    val retrofitService = retrofitProxy!!.retrofitService
                        ?: throw NullPointerException()
                    val clientId = ApiProvider.getSharedSecret()
                    // resendOtp gets the same three fields as the other code requests: phone,
                    // client id and country code.
                    return retrofitService.resendOtp(
                        ResetOtpBody(
                            phoneNumber,
                            clientId,
                            countryCode
                        )
                    )
                }

                override fun onNotModified() {}
                override fun clearCache() {}
                override fun processResponse(response: ApiResponse<LoginResponse>): LoginResponse? {
                    return response.data
                }

            }
        networkBoundResource.execute()
        return networkBoundResource.getResult()
    }

    /**
     * Fetches quick-login details for a device identifier. This is the only request here that does
     * not send the shared secret.
     */
    fun getQuickLoginInfo(device: String): LiveData<Resource<QuickLoginGeneralInfomationResponse>> {
        val networkBoundResource: NetworkBoundResource<QuickLoginGeneralInfomationResponse, QuickLoginGeneralInfomationResponse> =
            object :
                NetworkBoundResource<QuickLoginGeneralInfomationResponse, QuickLoginGeneralInfomationResponse>(
                    this,
                    useCache = false
                ) {
                override fun createApiCall(): LiveData<ApiResponse<QuickLoginGeneralInfomationResponse>> {
                    val retrofitService = retrofitProxy!!.retrofitService
                        ?: throw NullPointerException()
                    // device is passed by parameter name, so reordering the service method's
                    // parameters would not change which value it gets.
                    return retrofitService.generalInformationQuickLogin(
                        device = device
                    )
                }

                override fun onNotModified() {}
                override fun clearCache() {}
                override fun processResponse(response: ApiResponse<QuickLoginGeneralInfomationResponse>): QuickLoginGeneralInfomationResponse? {
                    return response.data
                }

            }
        networkBoundResource.execute()
        return networkBoundResource.getResult()
    }

    /**
     * Signs in with a previously issued login key instead of a phone number.
     */
    fun quickLogin(loginKey: String): LiveData<Resource<QuickLoginResponse>> {
        val networkBoundResource: NetworkBoundResource<QuickLoginResponse, QuickLoginResponse> =
            object :
                NetworkBoundResource<QuickLoginResponse, QuickLoginResponse>(
                    this,
                    useCache = false
                ) {
                override fun createApiCall(): LiveData<ApiResponse<QuickLoginResponse>> {
                    val retrofitService = retrofitProxy!!.retrofitService
                        ?: throw NullPointerException()
                    // The shared secret is read inline as QuickLoginBody's second argument, after
                    // loginKey.
                    return retrofitService.quickLogin(
                        QuickLoginBody(
                            loginKey,
                            ApiProvider.getSharedSecret()
                        )
                    )
                }

                override fun onNotModified() {}
                override fun clearCache() {}
                override fun processResponse(response: ApiResponse<QuickLoginResponse>): QuickLoginResponse? {
                    return response.data
                }

            }
        // As in every method here, the LiveData comes from the resource started on the line above
        // and is returned before any network result arrives.
        networkBoundResource.execute()
        return networkBoundResource.getResult()
    }
}
