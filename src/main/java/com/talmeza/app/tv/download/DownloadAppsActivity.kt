/*
 * Fetches an APK from the APP_URL extra and writes it into the cache directory on the IO
 * dispatcher, then passes its path to InstallAndDeletePackageHelper. The activity finishes in
 * every case: at once when the URL is empty, and otherwise after the install call or the error
 * toast.
 */
package com.talmeza.app.tv.download

import android.os.Bundle
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.talmeza.modules.core.model.Structure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Downloads an app's APK and hands it to the installer (missing from the first commit, written from
 * Utils.launchDownloadActivity, which starts it with the APP_ID, APP_URL and MENU extras, and from
 * DownloadAppsViewModel and InstallAndDeletePackageHelper). It closes when the download ends.
 */
class DownloadAppsActivity : FragmentActivity() {

    private lateinit var viewModel: DownloadAppsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A bare progress bar is the whole UI while the download runs.
        setContentView(ProgressBar(this))
        viewModel = ViewModelProvider(this, SavedStateViewModelFactory(application, this)).get(DownloadAppsViewModel::class.java)
        viewModel.appId = intent.getStringExtra("APP_ID")
        viewModel.appUrl = intent.getStringExtra("APP_URL")
        viewModel.menu = intent.getParcelableArrayListExtra<Structure>("MENU")
        // A null URL becomes empty, and an empty URL ends the activity before any request is made.
        val url = viewModel.appUrl.orEmpty()
        if (url.isEmpty()) {
            finish()
            return
        }
        lifecycleScope.launch {
            // The result is null when the response has no body or when anything throws, and that
            // null is the only failure signal checked below.
            val apk = withContext(Dispatchers.IO) {
                try {
                    val body = viewModel.downloadApp(url).execute().body() ?: return@withContext null
                    // The file is named after appId, so a null appId gives "null.apk", and
                    // downloading the same app again overwrites the earlier file.
                    File(cacheDir, "${viewModel.appId}.apk").also { file ->
                        body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                    }
                } catch (e: Exception) {
                    null
                }
            }
            apk?.let { InstallAndDeletePackageHelper(applicationContext).installApk(it.absolutePath) }
            // The toast shows only when no file came back; either way the activity finishes next.
            if (apk == null) Toast.makeText(applicationContext, "Đã có lỗi xảy ra, vui lòng thử lại", Toast.LENGTH_LONG).show()
            finish()
        }
    }
}
