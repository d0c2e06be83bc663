/*
 * Runs on-device speech recognition inside a non-cancelable dialog. It animates a background icon
 * by input loudness, shows partial transcripts, and returns the first final hypothesis or an error
 * message as a fragment result before dismissing itself. onViewCreated builds the recognizer,
 * intent and LiveData observers, so the lateinit fields exist before onStart calls startListening.
 * Recognizer callbacks post to LiveData, which the observers apply on the view's lifecycle.
 * Results and errors both end in deliverResult. The latest partial transcript is kept in
 * recognizedText, and onError uses it as a fallback.
 */
package com.renretia.shop.ui.searchActivity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.renretia.shop.R
import java.util.Locale
import kotlin.math.min

/**
 * isFromFragment picks where the result goes: true uses parentFragmentManager, false uses the
 * hosting activity's supportFragmentManager.
 */
class SearchVoiceFragment(val isFromFragment: Boolean = true) : DialogFragment() {
    private lateinit var speechRecognizer: SpeechRecognizer
    private lateinit var recognizerIntent: Intent
    private lateinit var recognitionListener: RecognitionListener
    /**
     * Holds the latest joined partial transcript. onError delivers it as data instead of an error
     * message whenever it is non-empty.
     */
    private var recognizedText: String = ""
    /**
     * The listener posts loudness here, and the observer in bindComponent turns each value into an
     * icon size.
     */
    private val rmsLiveData: MutableLiveData<Float> by lazy {
        MutableLiveData<Float>()
    }
    private val resultLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    companion object {
        const val LOGTAG = "SearchVoice"
        const val SPEECH_RECOGNIZER_ENABLE_LOG = false
        const val SPEECH_RECOGNIZER_MAX_RESULT = 1
        /**
         * Bands for computeRmsScale: below 2.0 is quiet, 2.0 to 5.5 inclusive is medium, and
         * anything above is loud.
         */
        const val QUIT_RMSDB_MAX = 2.0f
        const val MEDIUM_RMSDB_MAX = 5.5f
        const val SPEECH_ERROR_MESSAGE = "SPEECH_ERROR_MESSAGE"
        const val SPEECH_RECOGNIZER_TAG = "SPEECH_RECOGNIZER_TAG"
        const val SEARCH_VOICE_REQUEST_KEY = "searchVoiceRequestKey"
        const val SEARCH_VOICE_DATA_KEY = "searchVoiceDataKey"
        const val SEARCH_VOICE_MESSAGE_KEY = "searchVoiceMessageKey"
    }

    private fun bindComponent() {
        recognitionListener = VoiceRecognitionListener()
        // The listener is attached before onStart calls startListening, so no early callback is
        // missed.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(requireContext()).also {
            it.setRecognitionListener(recognitionListener)
        }
        recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale("vi").language)
            putExtra(
                RecognizerIntent.EXTRA_MAX_RESULTS, SPEECH_RECOGNIZER_MAX_RESULT
            )
            // Partial results drive onPartialResults, which keeps the on-screen text and
            // recognizedText current during speech.
            putExtra(
                RecognizerIntent.EXTRA_PARTIAL_RESULTS, true
            )
            this@SearchVoiceFragment.activity?.packageName?.let {
                putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, it)
            }
        }
        // Observers are tied to viewLifecycleOwner, so this must run after the view exists, and
        // updates stop once the view is destroyed.
        rmsLiveData.observe(viewLifecycleOwner, this@SearchVoiceFragment::onRmsDbChanged)
        resultLiveData.observe(viewLifecycleOwner, this@SearchVoiceFragment::updateSearchText)
    }

    private fun onRmsDbChanged(rmsdB: Float) {
        val scale = computeRmsScale(rmsdB)
        updateIconSize(scale)
    }

    private fun updateSearchText(text: String) {
        requireView().findViewById<TextView>(R.id.tv_search)?.text = text
    }

    /**
     * Maps loudness to an icon scale with random jitter so the icon pulses. For example, 1.0 gives
     * 0.2, 3.0 gives nextFloat()+0.3 capped at 0.6 (0.3–0.6), and 8.0 gives nextFloat()+0.7 capped
     * at 1.0 (0.7–1.0).
     */
    private fun computeRmsScale(rmsdB: Float): Float {
        return when {
            rmsdB < QUIT_RMSDB_MAX -> 0.2f
            rmsdB in QUIT_RMSDB_MAX..MEDIUM_RMSDB_MAX -> min(
                kotlin.random.Random.nextFloat() + 0.3f, 0.6f
            )

            else -> min(kotlin.random.Random.nextFloat() + 0.7f, 1.0f)
        }
    }

    private fun updateIconSize(scale: Float) {
        try {
            // Returns early when the fragment is detached and has no context.
            val resources = this.context?.resources ?: return
            val layoutParams = requireView().findViewById<ImageView>(R.id.bt_voice_background_animation).layoutParams
            // Only the padding dimension is scaled; the base size is kept whole. With a base of
            // 100px, padding of 50px and scale 0.2, the size is 100+10=110px.
            val searchVoiceIconSize =
                (resources.getDimensionPixelSize(R.dimen.search_voice_search_input_icon_background) + resources.getDimensionPixelSize(
                    R.dimen.search_padding_voice_search_input_icon_background
                ) * scale).toInt()
            layoutParams?.width = searchVoiceIconSize
            layoutParams?.height = searchVoiceIconSize
            requireView().findViewById<ImageView>(R.id.bt_voice_background_animation)
                .setLayoutParams(layoutParams)
        } catch (exception: Exception) {
            System.out.print(exception.message)
        }
    }

    /**
     * Both network errors share one message, and unlisted codes get the unknown-error text. The
     * result is null when the fragment has no activity, and the caller turns that into an empty
     * message.
     */
    private fun getErrorMessage(errorCode: Int): String? {
        val resId = when (errorCode) {
            SpeechRecognizer.ERROR_NETWORK -> this.activity?.getString(R.string.text_result_search_error_network)
            SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> this.activity?.getString(R.string.text_result_search_error_network)
            SpeechRecognizer.ERROR_AUDIO -> this.activity?.getString(R.string.text_result_search_error_audio)
            SpeechRecognizer.ERROR_SERVER -> this.activity?.getString(R.string.text_result_search_error_server)
            SpeechRecognizer.ERROR_CLIENT -> this.activity?.getString(R.string.text_result_search_error_client)
            SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> this.activity?.getString(R.string.text_result_search_error_no_input)
            SpeechRecognizer.ERROR_NO_MATCH -> this.activity?.getString(R.string.text_result_search_error_no_match)
            SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> this.activity?.getString(R.string.text_result_search_error_recognizer_busy)
            SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> this.activity?.getString(R.string.text_result_search_error_permission)
            else -> this.activity?.getString(R.string.text_result_search_error_unknown)
        }
        return resId
    }

    /**
     * A non-empty list sends only its first entry under SEARCH_VOICE_DATA_KEY. A null or empty
     * list sends message under SEARCH_VOICE_MESSAGE_KEY instead, so each bundle carries exactly
     * one of the two keys. If onResults passes null, an empty message is delivered.
     */
    private fun deliverResult(
        partialText: ArrayList<String>? = arrayListOf(), message: String = ""
    ) {

        try {
            if (isFromFragment) {
                if (partialText.isNullOrEmpty()) {
                    parentFragmentManager.setFragmentResult(
                        SEARCH_VOICE_REQUEST_KEY, bundleOf(SEARCH_VOICE_MESSAGE_KEY to message)
                    )
                } else {
                    parentFragmentManager.setFragmentResult(
                        SEARCH_VOICE_REQUEST_KEY, bundleOf(SEARCH_VOICE_DATA_KEY to partialText[0])
                    )
                }
            } else {
                if (partialText.isNullOrEmpty()) {
                    (this.activity)?.supportFragmentManager?.setFragmentResult(
                        SEARCH_VOICE_REQUEST_KEY, bundleOf(SEARCH_VOICE_MESSAGE_KEY to message)
                    )
                } else {
                    (this.activity)?.supportFragmentManager?.setFragmentResult(
                        SEARCH_VOICE_REQUEST_KEY, bundleOf(SEARCH_VOICE_DATA_KEY to partialText[0])
                    )
                }
            }
            // Callbacks can arrive after state is saved, and dismissAllowingStateLoss does not
            // throw in that case.
            this.dismissAllowingStateLoss()
        } catch (exception: Exception) {
            System.out.print(exception)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ShopingLoadingDialog)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Touching outside and pressing back do nothing, so the dialog normally closes through
        // deliverResult.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.search_voice_dialog, container, false)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindComponent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the recognizer. It runs after onStop has already cancelled any session.
        speechRecognizer.destroy()
    }

    override fun onStart() {
        super.onStart()
        // Listening starts again on every onStart, so returning to the foreground begins a new
        // session.
        speechRecognizer.startListening(recognizerIntent)
    }

    override fun onStop() {
        super.onStop()
        // Cancelling stops the session and its callbacks while the fragment is not visible.
        speechRecognizer.cancel()
    }

    private inner class VoiceRecognitionListener : RecognitionListener {

        private fun logEvent(message: String) {
            // The flag is a compile-time false, so these debug logs are off.
            if (SPEECH_RECOGNIZER_ENABLE_LOG) {
                Log.d(SPEECH_RECOGNIZER_TAG, message)
            }
        }

        override fun onReadyForSpeech(params: Bundle?) {
            logEvent("onReadyForSpeech")
        }

        override fun onBeginningOfSpeech() {
            logEvent("onBeginningOfSpeech")
        }

        override fun onRmsChanged(rmsdB: Float) {
            logEvent("onRmsChanged $rmsdB")
            // postValue is used because this callback may not run on the main thread. Values
            // posted faster than the main thread consumes them are merged, keeping only the
            // latest.
            rmsLiveData.postValue(rmsdB)
        }

        override fun onBufferReceived(buffer: ByteArray?) {
            logEvent("onBufferReceived")
        }

        override fun onEndOfSpeech() {
            logEvent("onEndOfSpeech")
        }

        override fun onError(errorCode: Int) {
            logEvent("error $errorCode")
            // A partial transcript, when present, is delivered as the result, and the error
            // message is then dropped by deliverResult.
            val text: ArrayList<String> = if (recognizedText.isNotEmpty()) {
                arrayListOf(recognizedText)
            } else {
                arrayListOf()
            }
            val errorMessage = getErrorMessage(errorCode)
            deliverResult(text, errorMessage ?: "")
        }

        override fun onResults(results: Bundle?) {
            // With EXTRA_MAX_RESULTS set to 1, this list normally holds a single best hypothesis,
            // which deliverResult sends.
            val text: ArrayList<String>? = results?.getStringArrayList(
                SpeechRecognizer.RESULTS_RECOGNITION
            )
            deliverResult(text)
        }

        override fun onPartialResults(result: Bundle?) {
            val textResults = result?.getStringArrayList(
                SpeechRecognizer.RESULTS_RECOGNITION
            ) ?: emptyList()
            if (textResults.isNotEmpty()) {
                // joinToString separates entries with ", ". With one hypothesis, the text is
                // unchanged.
                recognizedText = textResults.joinToString()
                resultLiveData.postValue(recognizedText)
            }
        }

        override fun onEvent(eventType: Int, params: Bundle?) {
            logEvent("onEvent $eventType")
        }
    }
}
