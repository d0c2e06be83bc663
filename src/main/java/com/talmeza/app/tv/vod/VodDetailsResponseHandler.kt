/*
 * Watches a LiveData of VOD details and passes each Resource to ResourceProxy along with eight
 * callbacks. The three error callbacks hide the progress bar; one offers a retry, one shows a
 * login-related message and one shows an error with JSON. The loading callback shows the progress
 * bar. Fast-access, cached and server data all feed the same receiver, so one request may render
 * more than once.
 */
package com.talmeza.app.tv.vod

import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.talmeza.app.tv.R
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.model.VodDetails

internal class VodDetailsResponseHandler(
	private val fragment: VODDetailFragment,
	private val type: String,
	private val id: String,
	private val detailsReceiver: VodDetailsReceiver,
	private val startTime: Long,
) : (LiveData<Resource<VodDetails>>) -> Unit {
	override fun invoke(vodResponse: LiveData<Resource<VodDetails>>) {
		// The fragment is the lifecycle owner, so observation follows the fragment's lifecycle,
		// not its view's.
		vodResponse.observe(fragment, Observer { resource ->
			ResourceProxy(resource,
				{ message: String ->
					fragment.requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
					VODDetailFragment.getRetryHandler(fragment).showRetryExitWarning(message) {
						// Retry reloads with the same type and id this handler was built with.
						VODDetailFragment.loadVodDetailsFor(
							fragment,
							type,
							id
						)
					}
				},
				{ message: String, loginData: String? ->
					fragment.requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
					VODDetailFragment.getMessageHandler(fragment).showError(message, loginData)
				},
				{ message: String, jsonData: String ->
					fragment.requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
					VODDetailFragment.getJsonHandler(fragment).showErrorWithJson(message, jsonData, true)
				},
				{ fragment.requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE },
				{
					detailsReceiver(it)
					// Logs the milliseconds since startTime; for example, a start of 1000 and a
					// current time of 1250 logs 250.
					Log.d("HBAD-Timing", "Time onFastAccessDataFunc VodDetails: ${System.currentTimeMillis() - startTime}")
				},
				{
					detailsReceiver(it)
					Log.d("HBAD-Timing", "Time onCachedDataFunc VodDetails: ${System.currentTimeMillis() - startTime}")
				},
				{
					detailsReceiver(it)
					Log.d("HBAD-Timing", "Time onServerDataFunc VodDetails: ${System.currentTimeMillis() - startTime}")
				},
				{
					// Unchanged server data is only logged; the receiver is not called, so the
					// view keeps whatever earlier data it showed.
					Log.d("HBAD-Timing", "Time onServerDataNotChangeFunc VodDetails: ${System.currentTimeMillis() - startTime}")
				}
			).dispatch()
		})
	}
}
