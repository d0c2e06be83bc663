/*
 * Signs in against the API host through a direct OkHttp call, builds a marketing plan from JSON
 * and opens the plan screen with it. It checks that the plan's duration is shown in days, then
 * taps the card and expects the server's refusal as a toast while the screen stays open. The
 * account is cleared at the end because the DataStore instance is shared between tests.
 */
package net.renretia.ottbox.ui.activity

import android.content.Intent
import android.widget.TextView
import com.google.gson.Gson
import common.DataStore
import net.renretia.ottbox.OlderAppStandIn
import net.renretia.ottbox.R
import net.renretia.ottbox.models.PlanMarketingModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MarketingPlanActivityTest {

    @Test
    fun takingThePlanUnpaidIsRefusedAndTheScreenStays() = OlderAppStandIn.serving {
        DataStore.getInstance().userAccount.apply { setToken(signIn("0900000008")); setTokenType("Bearer") }
        // duration is in seconds: 2592000 / 86400 = 30, which the screen shows as 30 ngày.
        val plan = Gson().fromJson("""{"status":1,"data":{"marketing_plan":[{"type":"tv-vip-30","description":"30 days of VIP",
            "duration":"2592000","price_description":"0 đ","discount_description":"-100%","vip_plan_description":"VIP"}]}}""",
            PlanMarketingModel::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), MarketingPlanActivity::class.java).putExtra("data_marketing", plan)
        val activity = Robolectric.buildActivity(MarketingPlanActivity::class.java, intent).setup().get()
        assertEquals("30 ngày", activity.findViewById<TextView>(R.id.activityMarketingPlan_textView_day).text.toString())

        activity.findViewById<android.view.View>(R.id.activityMarketingPlan_relativeLayout_card).performClick()
        OlderAppStandIn.waitFor { ShadowToast.getLatestToast() != null }

        assertEquals("The plan was not activated: unpaid", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        DataStore.getInstance().userAccount.clear()
    }

    /**
     * Blocking sign-in: posts the phone with a fixed OTP to user/otp/verify and returns
     * data.access_token from the JSON reply; a missing body or field throws and fails the test.
     */
    private fun signIn(phone: String): String {
        val body = JSONObject().put("phone", phone).put("otp_code", "1234").toString().toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(System.getProperty("renretia.ottbox.api.host") + "user/otp/verify").post(body).build()
        // use closes the response even when parsing throws.
        OkHttpClient().newCall(request).execute().use {
            return JSONObject(it.body!!.string()).getJSONObject("data").getString("access_token")
        }
    }
}
