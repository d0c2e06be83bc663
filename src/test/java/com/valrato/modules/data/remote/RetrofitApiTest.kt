/*
 * Drives RetrofitApi over HTTP against an ApiServer the test starts. It uses a base URL under
 * /api/v1/, a scalars converter ahead of Moshi, and an interceptor adding a bearer token. One test
 * walks menu, block, block items, VOD detail and stream down to the media bytes. The other signs
 * in by OTP and checks which calls succeed before and after the user is marked paid.
 */
package com.valrato.modules.data.remote

import com.squareup.moshi.Moshi
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.data.model.remote.body.AccountLoginBody
import com.valrato.modules.data.model.remote.body.otp.AccountSendOtpBody
import com.valrato.modules.data.model.remote.body.otp.AccountVerifyOtpBody
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/** The app's API client (RetrofitApi, built as data/remote builds it) against the API server stand-in. */
class RetrofitApiTest {

    /**
     * JUnit makes a new test instance for each method, so each test gets its own server and a
     * token that starts empty.
     */
    private val server = ApiServer().start(0)
    /**
     * The interceptor reads this on every request, and an empty value sends no Authorization
     * header. Setting it after login therefore authenticates every later call.
     */
    private var token = ""
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request().newBuilder()
        if (token.isNotEmpty()) request.header("Authorization", "Bearer $token")
        chain.proceed(request.build())
    }.build()
    /**
     * Retrofit needs the base URL to end in "/" so relative endpoint paths resolve under it.
     * Converter factories are tried in the order added, so scalar bodies go to the scalars
     * converter and everything else to Moshi.
     */
    private val api = Retrofit.Builder()
        .baseUrl("${server.url()}/api/v1/")
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build()
        .create(RetrofitApi::class.java)

    @After
    fun stop() = server.stop()

    @Test
    fun homeMenuLeadsThroughABlockToAVodThatPlays() = runBlocking {
        val pageId = api.getMenu().body()!!.data!!.first().pageId!!
        val block = api.getBlock(pageId, "", "").body()!!.data!!.blocks!!.first()
        // The block's id and type fields come from the previous response, and the server returns
        // two items for these arguments.
        val items = api.getBlockItem(block.blockType!!, block.id!!, block.type!!, "", "1", "2", "", "", "", pageId).body()!!
        assertEquals(2, items.data!!.size)

        val vod = api.getVodDetail(items.data!!.first().id, "").body()!!.result!!
        val episode = vod.episodes!!.last()
        val stream = api.getVodStream(vod.id!!, episode.id, "auto", "", "", null).body()!!.data!!
        // The stream URL is fetched with the same OkHttp client, so it carries the token whenever
        // one is set.
        val media = client.newCall(okhttp3.Request.Builder().url(stream.url!!).build()).execute()
        assertTrue(media.body!!.string().startsWith("RIFF"))

        // An unknown VOD id comes back as HTTP 410 rather than a thrown error.
        assertEquals(410, api.getVodDetail("no-such-vod", "").code())
    }

    @Test
    fun aSignedInUserIsUnpaidUntilSetPaidAndLicencesAreRefused() = runBlocking {
        val phone = "0900000001"
        assertEquals(1, api.accountSendOtp(AccountSendOtpBody(phone = phone)).body()!!.status)
        val verifyToken = api.accountVerifyOtp(AccountVerifyOtpBody(phone = phone, otpCode = "123456")).body()!!.data!!.verifyToken!!
        // The access token is stored in token, so from here on the interceptor sends it.
        token = api.accountLogin(AccountLoginBody(phone = phone, verifyToken = verifyToken)).body()!!.data!!.accessToken!!
        assertEquals(phone, api.getUserInfo().body()!!.phone)

        val vipVod = api.getSearch("search", "summit", 1, 10, "vod", "").body()!!.result!!.single().id!!
        // Before payment the VIP VOD's stream gives 406, and the user has no packages.
        assertEquals(406, api.getVodStream(vipVod, "0", "auto", "", "", null).code())
        assertEquals(emptyList<Any>(), api.getPackageUser().body()!!.result)

        server.setPaid(phone, "vip")
        assertTrue(api.getVodStream(vipVod, "0", "auto", "", "", null).isSuccessful)
        // Even after payment, the OTT access check and the fetch-key call both return 403.
        assertEquals(403, api.checkAccessContentOTT(vipVod, "").code())
        assertEquals(403, api.getInformationFetchKey("", vipVod, "").code())
    }
}
