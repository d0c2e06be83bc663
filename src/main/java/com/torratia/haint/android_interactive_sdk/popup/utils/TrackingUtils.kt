/*
 * Sends a tracking event through AdsInteractiveViewModel and observes the result for as long as
 * the given lifecycle owner allows; null arguments are sent as empty strings.
 */
package com.torratia.haint.android_interactive_sdk.popup.utils

import androidx.lifecycle.LifecycleOwner

import com.torratia.haint.android_interactive_sdk.popup.remote.body.SendTrackingBody
import com.torratia.haint.android_interactive_sdk.popup.view_model.AdsInteractiveViewModel

class TrackingUtils(
	private val viewLifecycleOwner: LifecycleOwner,
	private val adsInteractiveViewModel: AdsInteractiveViewModel
) {

	fun sendTrackingV2(
		title: String? = "",
		price: String? = "",
		productUid: String? = "",
		value4: String? = "",
		value5: String? = "",
		value6: String? = "",
		IOD: String? = ""
	) {
		// The second argument receives the observable result of the send, and every ResourceProxy
		// callback below is empty, so each status it emits, whether error, loading or data, is
		// consumed without any effect on the screen.
		adsInteractiveViewModel.sendTracking(
			SendTrackingBody(
				SendTrackingBody.Info(),
				title ?: "",
				price ?: "",
				productUid ?: "",
				value4 ?: "",
				value5 ?: "",
				value6 ?: "",
				IOD ?: "",
			), {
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
