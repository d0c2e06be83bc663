/*
 * Fetches a fixed HTTPS address with GET on an AsyncTask background thread and returns the first
 * line of the response body. Connect and read timeouts are 15 seconds each. Only a 200 response
 * fills the result. Any other status, or any exception during the request, yields an empty string.
 * The connection is disconnected in every case through the outer finally.
 */
package com.talmeza.modules.showip.util

import android.annotation.SuppressLint
import android.os.AsyncTask
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class Network : AsyncTask<Void, Void, String>() {
    @SuppressLint
    override fun doInBackground(vararg params: Void): String {
        var result = ""
        var conn: HttpURLConnection? = null
        return try {
            val url: URL = URL("https://checkip.example")
            conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.readTimeout = 15000
            conn.connectTimeout = 15000
            conn.connect()
            if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                val reader = InputStreamReader(conn.inputStream)
                val bReader = BufferedReader(reader)
                val sb = StringBuilder()
                try {
                    // Only the first line of the response is used
                    val line = bReader.readLine()
                    if (line != null) {
                        sb.append(line)
                    }
                } finally {
                    bReader.close()
                    reader.close()
                }
                result = sb.toString()
            }
            // The try block's last expression is the return value, and the finally block still
            // runs before it is returned.
            result
        } catch (e: Exception) {
            ""
        } finally {
            conn?.disconnect()
        }
    }


}
