/*
 * Builds login-queue display text in which each dynamic value is wrapped in $ markers, and turns
 * such text into a SpannableString with the markers removed and the wrapped parts coloured.
 * processLoginQueueInformation marks each value inside its title, and processTextInformation reads
 * that same marker format. The object keeps no state, so the calls can be made in any order.
 */
package com.valrato.modules.tv.handler.login

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.valrato.modules.tv.R
import com.valrato.modules.util.fplay.SharedPreferences

object LoginQueueHandler {
    const val LOGIN_QUEUE_SESSION = "login_queue_session"
    const val LOGIN_QUEUE_SERVICE = "login_queue_service"

    fun enableLoginQueueMode(): Boolean {
        return true
    }

    /**
     * Each title is searched for its value; if the value does not occur in the title, the title
     * passes through unmarked.
     */
    data class LoginQueueInformationRequest(
        val userPhoneTitle: String = "",
        val userPhoneValue: String = "",
        val positionTitle: String = "",
        val positionValue: String = "",
        val estimatedWaitTimeTitle: String = "",
        val estimatedWaitTimeValue: String = ""
    )

    data class LoginQueueInformation(
        val userPhone: String = "",
        val position: String = "",
        val estimatedWaitTime: String = "",
    )

    fun processTextInformation(value: String): SpannableString {
        if (value.isEmpty()) {
            return SpannableString("")
        }

        val whiteSpans = mutableListOf<Pair<Int, Int>>()
        val stringBuilder = StringBuilder()

        /**
         * Matches a pair of $ and captures what lies between them, so a lone unmatched $ stays in
         * the output as a literal character.
         */
        val pattern = "\\$([^$]*)\\$".toRegex()
        var currentIndex = 0

        /**
         * For "Position $5$ now", "Position " is copied, then "5" is appended with span (9, 10),
         * giving "Position 5 now".
         */
        pattern.findAll(value).forEach { matchResult ->
            // Append text before $
            val beforeText = value.substring(currentIndex, matchResult.range.first)
            stringBuilder.append(beforeText)

            // Store position and append content between $$
            val startPos = stringBuilder.length
            stringBuilder.append(matchResult.groupValues[1])
            val endPos = stringBuilder.length
            whiteSpans.add(Pair(startPos, endPos))

            // Resume after the closing $ so the next slice of plain text starts there.
            currentIndex = matchResult.range.last + 1
        }

        // Append remaining text after last $
        if (currentIndex < value.length) {
            stringBuilder.append(value.substring(currentIndex))
        }

        /**
         * Spans are applied only after building, because their offsets refer to the stripped text,
         * not to the input.
         */
        val spannableString = SpannableString(stringBuilder.toString())

        // Apply white spans
        whiteSpans.forEach { (start, end) ->
            val whiteSpan = ForegroundColorSpan(Color.parseColor("#E0E0E0"))
            spannableString.setSpan(whiteSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannableString
    }

    fun processLoginQueueInformation(
        context: Context,
        sharedPreferences: SharedPreferences,
        request: LoginQueueInformationRequest
    ): LoginQueueInformation {
        // Without a phone title, the label and stored phone are joined by a space with no markers,
        // so nothing is coloured, and position and wait time become empty.
        return LoginQueueInformation(
            userPhone = if (request.userPhoneTitle.isEmpty()) {
                "${context.getString(R.string.text_login_queue_information_user_phone)} ${sharedPreferences.userPhone()}"
            } else {
                // replace wraps every occurrence of the value, so a value that appears twice in
                // its title is coloured twice.
                request.userPhoneTitle.replace(
                    request.userPhoneValue, "\$${request.userPhoneValue}\$"
                )
            },
            position = if (request.positionTitle.isEmpty()) {
                ""
            } else {
                request.positionTitle.replace(
                    request.positionValue, "\$${request.positionValue}\$"
                )
            },
            estimatedWaitTime = if (request.estimatedWaitTimeTitle.isEmpty()) {
                ""
            } else {
                request.estimatedWaitTimeTitle.replace(
                    request.estimatedWaitTimeValue, "\$${request.estimatedWaitTimeValue}\$"
                )
            }
        )
    }
}
