package com.valrato.modules.apistub

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import com.squareup.moshi.Moshi
import com.valrato.modules.data.remote.RetrofitApi
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

// What the tests that drive the app's own API client against the API server stand-in share.

/** Puts Robolectric's active network on Wi-Fi, which the remote sources' network check asks for. */
fun onWifi(context: Context) {
    val connectivity = context.getSystemService(ConnectivityManager::class.java)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
}

/** The app's RetrofitApi against this server, with a plain Moshi. */
fun ApiServer.retrofitApi(): RetrofitApi = Retrofit.Builder().baseUrl("${url()}/api/v1/")
    .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
    .build().create(RetrofitApi::class.java)

/** Signs [phone] in at this server through the OTP step's call, and keeps its token as the app's login does. */
fun ApiServer.signIn(preferences: com.valrato.modules.util.fplay.SharedPreferences, phone: String = "0900000001") {
    val body = com.valrato.modules.data.model.remote.body.user.VerifyOtpBody(phone = phone, otpCode = "123456")
    val login = kotlinx.coroutines.runBlocking { retrofitApi().verifyOtp(body) }.body()!!.data!!
    preferences.apply { saveAccessToken(login.accessToken!!); saveAccessTokenType(login.accessTokenType!!); saveUserLogin(true) }
}

/** A use-case bundle made without its constructor, with only [field] set: the one use case a test reaches. */
inline fun <reified T> bundleWith(field: String, useCase: Any): T = blank<T>().also {
    T::class.java.getDeclaredField(field).apply { isAccessible = true }.set(it, useCase)
}

/** An instance made without its constructor, every field unset: a dependency the test never reaches. */
inline fun <reified T> blank(): T {
    val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
    return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
}

/** An instance made without its constructor, for a dependency the tested path never reaches. */
inline fun <reified T> unreached(): T = blank()

/**
 * Shows [fragment] in the app's WelcomeActivity, built through its Hilt component, with the API host pointed at
 * this server, and hands it to [check] while the activity lives.
 */
fun <F : androidx.fragment.app.Fragment> ApiServer.showInWelcomeActivity(fragment: F, check: (F) -> Unit) {
    System.setProperty("valrato.api.host", url())
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    onWifi(app)
    // the welcome goes on to the home, whose pages open the app's database: Room's invalidation service stays unbindable
    shadowOf(app).declareComponentUnbindable(android.content.ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
    org.robolectric.Robolectric.buildActivity(com.valrato.modules.tv.welcome.WelcomeActivity::class.java).use { controller ->
        controller.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        check(fragment)
    }
    roomThreadsIdle()
}

/**
 * Starts the program as the launcher does (WelcomeActivity, whose welcome goes on by itself; with [intent], as the launcher
 * starts a link) against this server, and hands the activity's nav host to [check] while the activity lives.
 */
fun ApiServer.startProgram(intent: android.content.Intent? = null, check: (androidx.navigation.fragment.NavHostFragment) -> Unit) {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    System.setProperty("valrato.api.host", url())
    onWifi(app)
    // The app's database binds Room's invalidation service, which Robolectric connects with no component name.
    shadowOf(app).declareComponentUnbindable(android.content.ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
    org.robolectric.Robolectric.buildActivity(com.valrato.modules.tv.welcome.WelcomeActivity::class.java, intent).use { controller ->
        check(controller.setup().get().supportFragmentManager
            .findFragmentById(com.valrato.modules.tv.R.id.nav_host_fragment) as androidx.navigation.fragment.NavHostFragment)
    }
    roomThreadsIdle()
}

/**
 * Waits until Room's threads (ArchTaskExecutor's four disk IO threads) have done the work they were given before: a database
 * they were still opening once the activity had gone would bind Room's invalidation service in the next test, before that
 * test declares it unbindable, and that test's looper would connect it with no component name.
 */
fun roomThreadsIdle() {
    val started = java.util.concurrent.CountDownLatch(4)
    val release = java.util.concurrent.CountDownLatch(1)
    repeat(4) { androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor().execute { started.countDown(); release.await() } }
    started.await(10, java.util.concurrent.TimeUnit.SECONDS)
    release.countDown()
}

/** The screen the nav host shows, once its view is made. */
fun androidx.navigation.fragment.NavHostFragment.shown(): androidx.fragment.app.Fragment? =
    childFragmentManager.primaryNavigationFragment?.takeIf { it.view != null }

/**
 * Starts the program as [startProgram] does, waits until the welcome has gone on to the home with its menu, and hands the
 * activity's nav host to [check].
 */
fun ApiServer.startAtHome(check: (androidx.navigation.fragment.NavHostFragment) -> Unit) {
    try {
        startProgram { host ->
            idleMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? com.valrato.modules.tv.handler.NavigationFragment)
                ?.navMenuProvider?.navMenuHasData() == true }
            check(host)
        }
    } finally {
        System.clearProperty("valrato.api.host")
    }
}

/** Runs the main looper until [done] holds, or half a minute has passed (a loaded machine answers slowly). */
fun idleMainLooperUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** The search page loads its rows, then their items: letters typed before the items came race that first load. */
fun awaitTheFirstItems(search: () -> com.valrato.modules.tv.features.v2.search.SearchV2Fragment?) = idleMainLooperUntil {
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    search()?.currentAdapter()?.data()?.any { it.items.isNotEmpty() } == true
}

/** The stand-in's catalogue (catalogue.json as it serves it), for a test to change before the program asks for it. */
@Suppress("UNCHECKED_CAST")
fun ApiServer.catalogue(): MutableMap<String, Any?> =
    ApiServer::class.java.getDeclaredField("catalogue").apply { isAccessible = true }.get(this) as MutableMap<String, Any?>

/** On the home the nav host shows, the page its menu shows. */
fun androidx.navigation.fragment.NavHostFragment.homePage() =
    ((childFragmentManager.primaryNavigationFragment as com.valrato.modules.tv.handler.NavigationFragment).childFragmentManager
        .findFragmentById(com.valrato.modules.tv.R.id.nav_host_fragment) as androidx.navigation.fragment.NavHostFragment)
        .childFragmentManager.primaryNavigationFragment as? com.valrato.modules.tv.handler.BlockFragment

/**
 * On the home the nav host shows, moves down to the page's block [blockId] once the page has it, and clicks its item at
 * [position] once the block's items show, as the user does.
 */
fun androidx.navigation.fragment.NavHostFragment.clickHomeItem(blockId: String, position: Int = 0) {
    val row = { homePage()?.currentAdapter()?.data()?.indexOfFirst { it.id == blockId } ?: -1 }
    val block = { homePage()?.currentAdapter()?.data()?.getOrNull(row()) }
    // the page asks its first blocks' items once its first row is selected and the selection has rested (time passes on
    // the TV); the user moves down once they show (again if the page's first focus took the selection back to its first row)
    idleMainLooperUntil {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        (block()?.items?.size ?: 0) > position
    }
    val items = { homePage()?.gridViewContent()?.findViewHolderForAdapterPosition(row())?.itemView
        ?.findViewById<androidx.recyclerview.widget.RecyclerView>(com.valrato.modules.tv.R.id.hgv_item) }
    idleMainLooperUntil {
        val grid = homePage()!!.gridViewContent()!!
        if (grid.selectedPosition != row()) grid.selectedPosition = row()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // a row's view may come from another row, and takes this row's items once its adapter's diff is done
        grid.selectedPosition == row() && items()?.findViewHolderForAdapterPosition(position) != null &&
            (items()!!.adapter as com.valrato.modules.tv.adapter.ItemAdapter).item(position)?.idToPlay == block()!!.items[position].idToPlay
    }
    items()!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/**
 * Native graphics sets up its JNI class references on first use: on the test's thread, not on an image loader's worker
 * (where a first use can abort or stall the JVM). A native graphics test calls it before it starts the program.
 */
fun nativeGraphicsOnTheMainThread() {
    val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
    bitmap.copyPixelsToBuffer(java.nio.ByteBuffer.allocate(bitmap.byteCount))
    val png = java.io.ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    android.graphics.BitmapFactory.decodeByteArray(png, 0, png.size)
    android.graphics.ImageDecoder.decodeBitmap(android.graphics.ImageDecoder.createSource(java.nio.ByteBuffer.wrap(png)))
}

/** Draws [root] as a 960×540 screen shows it; with -Dscreens.dir=DIR it is saved there as NAME.png, to be looked at. */
fun drawn(root: View, name: String): Bitmap {
    root.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 960, 540)
    val bitmap = Bitmap.createBitmap(960, 540, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    System.getProperty("screens.dir")?.let { dir -> java.io.FileOutputStream("$dir/$name.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    return bitmap
}

/** [words], as drawn in [window], at least 4.5:1 against what lies behind them (their field's corner). */
fun assertReadsOn(window: View, words: android.widget.TextView, name: String) {
    val at = IntArray(2).also { words.getLocationInWindow(it) }
    val (a, b) = listOf(words.currentTextColor, drawn(window, name).getPixel(at[0] + 1, at[1] + 1)).map { android.graphics.Color.luminance(it) + 0.05 }
    org.junit.Assert.assertTrue("words ${Integer.toHexString(words.currentTextColor)}", maxOf(a, b) / minOf(a, b) >= 4.5)
}
