/*
 * Helpers that show, hide or make views invisible, and that mark a view enabled or disabled by
 * setting its tag to a Boolean while swapping its background and text colors, then read that mark
 * back. They also route the back key to a callback and format epoch seconds as a date. Every view
 * helper accepts a null View, and the extension forms at the end forward to the same functions.
 */
package com.torratia.haint.android_interactive_sdk.popup.utils

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.torratia.haint.android_interactive_sdk.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object ViewUtils {

	fun setTextColorWithState(button: Button?) {

	}


	fun handleBackGoRenreTia(view: View?, actionBack: () -> Unit) {
		if (view != null) {
			// The listener only runs for key events that this view receives.
			view.setOnKeyListener { _, keyCode, event ->
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					// The back key arrives as a DOWN and then an UP event, so only the UP event
					// runs actionBack and is consumed. The DOWN event returns false and goes on to
					// other handlers.
					if (event.action == KeyEvent.ACTION_UP) {
						actionBack()
						true
					} else {
						false
					}

				} else {
					false
				}
			}
		}
	}


	fun setDisableState(view: View?, isDark: Boolean = false) {
		if (view != null) {
			// isEnableState reads this tag, and it treats a null view or a non-Boolean tag as
			// enabled, so a view counts as disabled only after this call.
			view.tag = false
			val buttonForecasesColorStateList =
				ContextCompat.getColorStateList(view.context, R.color.selector_button_header_default_disable)

			view.setBackgroundResource(if (isDark) R.drawable.ads_background_edit_selector_dark_disable else R.drawable.ads_background_button_selector_disable)

			// Button extends TextView, so the first two branches recolor the view the same way.
			if (view is Button) {
				view.setTextColor(buttonForecasesColorStateList)
			} else if (view is TextView) {
				view.setTextColor(buttonForecasesColorStateList)
			} else if (view is ViewGroup) {
				// Only direct TextView children are recolored; TextViews nested more deeply keep
				// their color.
				for (i in 0 until view.childCount) {
					view.getChildAt(i).let { children ->
						if (children is TextView) {
							children.setTextColor(buttonForecasesColorStateList)
						}
					}
				}
			}
		}
	}

	fun setEnableState(view: View?, isDark: Boolean = false) {
		if (view != null)
			view.let {
				// Setting the tag to true makes isEnableState report enabled again after
				// setDisableState.
				it.tag = true
				view.setBackgroundResource(if (isDark) R.drawable.ads_background_edit_selector_dark else R.drawable.ads_background_button_selector_default)
				val buttonForecasesColorStateList =
					ContextCompat.getColorStateList(view.context, R.color.selector_button_header_default)
				when {
					view is Button -> {
						view.setTextColor(buttonForecasesColorStateList)
					}
					view is TextView -> {
						view.setTextColor(buttonForecasesColorStateList)
					}
					view is ViewGroup ->
						for (i in 0 until view.childCount) {
							view.getChildAt(i).let { children ->
								if (children is TextView) {
									children.setTextColor(buttonForecasesColorStateList)
								}
							}
						}
				}
			}
	}


	/*Kiểm tra View có bị tắt hay bật*/
	fun isEnableState(view: View?): Boolean = view == null || view.tag !is Boolean || (view.tag is Boolean && view.tag == true)


	/*Kiểm tra View có đang hiện hay không*/
	fun isShow(view: View?): Boolean? = view?.let { it.visibility == View.VISIBLE }


	/*Kiểm ẩn  View*/
	fun hide(view: View?): Unit? = view?.run {
		if (visibility != View.GONE) {
			visibility = View.GONE
		}
	}

	/*Kiểm ẩn  View*/
	fun invisible(view: View?): Unit? = view?.run {
		if (visibility != View.INVISIBLE) {
			visibility = View.INVISIBLE
		}
	}

	/*Hiện View*/
	fun show(view: View?): Unit? = view?.run {
		if (visibility != View.VISIBLE) {
			visibility = View.VISIBLE
		}
	}

	/*Chuyển đổi thời gian từ epoch sang ngày/tháng/năm*/
	fun getTimeFormat(epoch: Long): String {
		return try {
			// The input is in seconds, not milliseconds. For example, 86400 becomes 02/01/1970 on
			// a device in the UTC zone, because the default locale and time zone decide the
			// output.
			val date = Date(TimeUnit.SECONDS.toMillis(epoch))
			val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
			dateFormat.format(date)
		} catch (e: Exception) {
			// If anything fails, the result is an empty string rather than an exception.
			return ""
		}
	}

	fun logData(messgae: String?) {

	}


	/* The screens call these helpers as extensions too (view.hide(), "message".logData()). */
	@JvmName("hideView") fun View?.hide(): Unit? = hide(this)

	@JvmName("showView") fun View?.show(): Unit? = show(this)

	@JvmName("invisibleView") fun View?.invisible(): Unit? = invisible(this)

	@JvmName("setDisableStateView") fun View?.setDisableState(isDark: Boolean = false) = setDisableState(this, isDark)

	@JvmName("setEnableStateView") fun View?.setEnableState(isDark: Boolean = false) = setEnableState(this, isDark)

	@JvmName("isEnableStateView") fun View?.isEnableState(): Boolean = isEnableState(this)

	@JvmName("setTextColorWithStateButton") fun Button?.setTextColorWithState() = setTextColorWithState(this)

	@JvmName("logDataString") fun String?.logData() = logData(this)

}
