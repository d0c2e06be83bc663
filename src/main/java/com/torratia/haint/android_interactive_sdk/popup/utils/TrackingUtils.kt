package com.torratia.haint.android_interactive_sdk.popup.utils

import androidx.lifecycle.LifecycleOwner

import com.torratia.haint.android_interactive_sdk.popup.remote.body.SendTrackingBody
import com.torratia.haint.android_interactive_sdk.popup.view_model.AdsInteractiveViewModel

class TrackingUtils(
	private val viewLifecycleOwner: LifecycleOwner,
	private val adsInteractiveViewModel: AdsInteractiveViewModel
) {

	/**
	 * Null arguments are sent as empty strings, so the body always carries seven non-null values.
	 */
	fun sendTrackingV2(
		value1: String? = "",
		value2: String? = "",
		value3: String? = "",
		value4: String? = "",
		value5: String? = "",
		value6: String? = "",
		value7: String? = ""
	) {
		adsInteractiveViewModel.sendTracking(
			SendTrackingBody(
				SendTrackingBody.Info(),
				value1 ?: "",
				value2 ?: "",
				value3 ?: "",
				value4 ?: "",
				value5 ?: "",
				value6 ?: "",
				value7 ?: "",
			), {
				// Every callback is empty, so no outcome of the send, error included, reaches the
				// caller.
				it.observe(viewLifecycleOwner) {
					ResourceProxy(onErrorFunc = {
					}, onLoadingFunc = {
					}, onServerDataFunc = {
					}, onServerDataNotChangeFunc = {
					}, onFastAccessDataFunc = {
					}, onCachedDataFunc = {
					}, resource = it).process()

				}
			}, viewLifecycleOwner
		)
	}


}
