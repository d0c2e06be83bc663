/*
 * Sends an HTTP GET on a background thread to the first URL given to execute, and only logs what
 * happens. It returns an empty string whether the request succeeds or fails. Exceptions are caught
 * and logged, and the connection is disconnected on both paths.
 */
package com.talmeza.modules.tracking

import android.os.AsyncTask
import android.util.Log

import java.net.HttpURLConnection
import java.net.URL

class ServerProxy : AsyncTask<String, Void, String>() {
    override fun doInBackground(vararg urlString: String?): String {
        val url = URL(urlString[0])
        val urlConnection = url.openConnection() as HttpURLConnection
        try {
            urlConnection.requestMethod = "GET"
            urlConnection.connect()
            // Only a 200 response is logged; any other status finishes without output.
            if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                Log.d("LOG_TRACKING: ", "=========================SEND OK=========================")
                Log.d("LOG_TRACKING: ", HttpURLConnection.HTTP_OK.toString() + ": " + urlConnection.url)
                Log.d("LOG_TRACKING: ", "=========================================================")
            }
            urlConnection.disconnect()
        } catch (e: Exception) {
            urlConnection.disconnect();
            Log.d("LOG_TRACKING: ", e.message ?: "")
        }
        return ""
    }
}
