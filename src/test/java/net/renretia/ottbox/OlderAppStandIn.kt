package net.renretia.ottbox

import android.os.Looper
import com.valrato.modules.apistub.ApiServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/** The older app's tests: the API stand-in on this machine as its API host, and waits on the main looper. */
object OlderAppStandIn {

    /** Runs block with the stand-in started and `renretia.ottbox.api.host` pointing at it. */
    fun serving(block: () -> Unit) {
        val server = ApiServer().start(0)
        System.setProperty("renretia.ottbox.api.host", server.url() + "/")
        try {
            block()
        } finally {
            server.stop()
        }
    }

    /** Runs the main looper until done holds, for half a minute at most (a loaded machine answers slowly). */
    fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Signs the phone in at the stand-in (its OTP sign-in takes any code) and gives the access token. */
    fun signIn(phone: String): String {
        val body = JSONObject().put("phone", phone).put("otp_code", "1234").toString()
            .toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(System.getProperty("renretia.ottbox.api.host") + "user/otp/verify").post(body).build()
        OkHttpClient().newCall(request).execute().use {
            return JSONObject(it.body!!.string()).getJSONObject("data").getString("access_token")
        }
    }
}
