/*
 * Full-screen voice-search dialog that runs the platform speech recognizer while it is shown and
 * returns what was heard to the fragment that opened it. Views, observers and the recognizer are
 * set up in onViewCreated. Listening starts in onStart, stops in onStop, and the recognizer is
 * destroyed in onDestroy. SpeechListener receives the recognizer callbacks and posts loudness and
 * partial text to two LiveData values, which the dialog observes to resize the animated background
 * and show the running text. A final result or an error ends in setResultAndClose, which posts a
 * fragment result and navigates up.
 */
package com.valrato.modules.tv.features.search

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
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.SearchDialogVoiceBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.min
import kotlin.random.Random

@AndroidEntryPoint
class SearchVoiceDialog : Hilt_SearchVoiceDialog() {

    companion object {
        const val SEARCH_VOICE_REQUEST_KEY = "searchVoiceRequestKey"
        const val SEARCH_VOICE_MESSAGE_KEY = "searchVoiceMessageKey"
        const val SEARCH_VOICE_DATA_KEY = "searchVoiceDataKey"

        /**
         * Band limits for computeRmsScale: loudness below QUIT_RMSDB_MAX counts as silence, values
         * from QUIT_RMSDB_MAX to MEDIUM_RMSDB_MAX inclusive count as medium, and anything higher
         * counts as loud.
         */
        const val QUIT_RMSDB_MAX = 2.0f // Voice is Silent
        const val MEDIUM_RMSDB_MAX = 5.5f

        const val SPEECH_ERROR_MESSAGE = "SPEECH_ERROR_MESSAGE"
        const val SPEECH_RECOGNIZER_TAG = "SPEECH_RECOGNIZER_TAG"
        /**
         * While false, SpeechListener.log writes nothing.
         */
        const val SPEECH_RECOGNIZER_ENABLE_LOG = false
        /**
         * Sent as EXTRA_MAX_RESULTS; setResultAndClose only ever reads the first entry of the
         * result list.
         */
        const val SPEECH_RECOGNIZER_MAX_RESULT = 1

        private fun createTextLiveData(): MutableLiveData<String> = MutableLiveData<String>()
        private fun createRmsLiveData(): MutableLiveData<Float> = MutableLiveData<Float>()
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so callbacks that arrive later reach
     * it through safe calls, and getBinding throws if it is null.
     */
    private var binding: SearchDialogVoiceBinding? = null
    /**
     * These three are assigned in bindComponent from onViewCreated, which runs before onStart and
     * onStop use speechRecognizer.
     */
    private lateinit var recognitionListener: RecognitionListener
    private lateinit var speechRecognizer: SpeechRecognizer
    private lateinit var recognizerIntent: Intent

    @Inject
    lateinit var trackingInfor: Infor

    @Inject
    lateinit var trackingProxy: TrackingProxy

    /**
     * Holds the latest partial text so that onError can still return what was heard rather than
     * only an error message.
     */
    private var recognizedText: String = ""
    @get:JvmName("textLiveDataLazy")
    private val textLiveData: MutableLiveData<String> by lazy { createTextLiveData() }
    @get:JvmName("rmsLiveDataLazy")
    private val rmsLiveData: MutableLiveData<Float> by lazy { createRmsLiveData() }

    /**
     * Needs viewLifecycleOwner, so it must run in onViewCreated or later; the observers are
     * removed automatically when the view is destroyed.
     */
    private fun bindComponent() {
        recognitionListener = SpeechListener()

        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(requireContext()).apply {
            setRecognitionListener(recognitionListener)
        }

        recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, "vi-VN")
            putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, SPEECH_RECOGNIZER_MAX_RESULT)
            // Without this flag onPartialResults gets no calls, and the live text and
            // recognizedText stay empty.
            putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)

            // The calling package is added only while the dialog is attached to an activity.
            activity?.packageName?.let {
                putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, it)
            }
        }

        // The listener posts with postValue, and these observers receive each value on the main
        // thread.
        getRmsLiveData().observe(viewLifecycleOwner) {
            handleRmsUpdate(it)
        }

        getTextLiveData().observe(viewLifecycleOwner) {
            showPartialText(it)
        }
    }

    private fun handleRmsUpdate(rmsFloat: Float) {
        resizeVoiceIcon(computeRmsScale(rmsFloat))
    }

    private fun showPartialText(data: String?) {
        binding?.tvSearch?.text = data
    }

    /**
     * The receiver gets exactly one of two keys: the first recognized string under
     * SEARCH_VOICE_DATA_KEY when data is non-empty, otherwise message under
     * SEARCH_VOICE_MESSAGE_KEY. For example, ["news"] sends "news" as data, while null or an empty
     * list sends the error text. Any exception thrown by either step is caught and dropped.
     */
    fun setResultAndClose(data: ArrayList<String>? = arrayListOf(), message: String = "") {
        try {
            if (!data.isNullOrEmpty()) {
                setFragmentResult(
                    SEARCH_VOICE_REQUEST_KEY,
                    bundleOf(SEARCH_VOICE_DATA_KEY to data[0])
                )
            } else {
                setFragmentResult(
                    SEARCH_VOICE_REQUEST_KEY,
                    bundleOf(SEARCH_VOICE_MESSAGE_KEY to message)
                )
            }

            // Leaving the dialog destination is what closes it, because back presses and outside
            // touches are disabled in onCreateDialog.
            findNavController().navigateUp()
        } catch (_: Exception) {
        }
    }

    fun resizeVoiceIcon(scale: Float) {
        try {
            context?.resources?.apply {
                val layoutParams = binding?.btVoiceBackgroundAnimation?.layoutParams
                // The size is the base dimension plus the padding dimension scaled, then
                // truncated. For example, a 100px base with 40px padding at scale 0.2 gives 108px,
                // and at scale 1.0 gives 140px.
                val size = (getDimensionPixelSize(R.dimen.search_voice_search_input_icon_background) +
                        getDimensionPixelSize(R.dimen.search_padding_voice_search_input_icon_background) * scale).toInt()
                layoutParams?.width = size
                layoutParams?.height = size
                // Assigning the params back is what makes the view lay out again at the new size.
                binding?.btVoiceBackgroundAnimation?.layoutParams = layoutParams
            }
        } catch (_: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Dim);
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(R.style.Dialog_Animation)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false);
        // Because the dialog cannot be cancelled, only setResultAndClose dismisses it.
        isCancelable = false
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchDialogVoiceBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()

        try {
            // If the view was never created, speechRecognizer is still uninitialized; the
            // resulting exception is caught here.
            speechRecognizer.destroy()
        } catch (_: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // Each time the dialog becomes visible, listening restarts with the same intent.
        speechRecognizer.startListening(recognizerIntent)
    }

    override fun onStop() {
        super.onStop()

        speechRecognizer.stopListening()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindComponent()
        bindEvent()
    }

    private fun bindEvent() {
    }

    /**
     * Maps loudness to a scale with random jitter so the background pulses. Below 2.0 the scale is
     * a fixed 0.2. From 2.0 to 5.5 it is nextFloat plus 0.3, capped at 0.6: a draw of 0.1 gives
     * 0.4, and a draw of 0.5 gives 0.6. Above 5.5 it is nextFloat plus 0.7, capped at 1.0: a draw
     * of 0.2 gives 0.9.
     */
    fun computeRmsScale(rmsDB: Float): Float {
        return when {
            rmsDB < QUIT_RMSDB_MAX -> 0.2f
            rmsDB in QUIT_RMSDB_MAX..MEDIUM_RMSDB_MAX -> min(
                Random.nextFloat() + .3f,
                .6f
            )
            else -> min(Random.nextFloat() + .7f, 1.0f)
        }
    }

    fun getBinding(): SearchDialogVoiceBinding = checkNotNull(binding)
    fun getTextLiveData(): MutableLiveData<String> = textLiveData
    fun getRmsLiveData(): MutableLiveData<Float> = rmsLiveData

    /**
     * Both network errors share one message, and unlisted codes fall to the unknown text. The
     * result is null when the dialog is detached, and onError then sends an empty message.
     */
    fun getErrorMessage(error: Int): String? {
        return when (error) {
            SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> activity?.getString(R.string.text_result_search_error_network)
            SpeechRecognizer.ERROR_NETWORK -> activity?.getString(R.string.text_result_search_error_network)
            SpeechRecognizer.ERROR_AUDIO -> activity?.getString(R.string.text_result_search_error_audio)
            SpeechRecognizer.ERROR_SERVER -> activity?.getString(R.string.text_result_search_error_server)
            SpeechRecognizer.ERROR_CLIENT -> activity?.getString(R.string.text_result_search_error_client)
            SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> activity?.getString(R.string.text_result_search_error_no_input)
            SpeechRecognizer.ERROR_NO_MATCH -> activity?.getString(R.string.text_result_search_error_no_match)
            SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> activity?.getString(R.string.text_result_search_error_recognizer_busy)
            SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> activity?.getString(R.string.text_result_search_error_permission)
            else -> activity?.getString(R.string.text_result_search_error_unknown)
        }
    }

    inner class SpeechListener : RecognitionListener {
        private fun log(data: String) {
            if (SPEECH_RECOGNIZER_ENABLE_LOG) {
                Log.d(SPEECH_RECOGNIZER_TAG, data)
            }
        }

        override fun onBeginningOfSpeech() {
            log("onBeginningOfSpeech")
            // here the user has started to say something
        }

        override fun onBufferReceived(buffer: ByteArray?) {
            log("onBufferReceived")
            // here the buffer that contains the recorded audio is received
        }

        override fun onEndOfSpeech() {
            log("onEndOfSpeech")
            // here the user has stopped to say something
        }

        override fun onError(error: Int) {
            // Any partial text takes priority: when recognizedText is non-empty it is returned as
            // data and the error message is not sent.
            log("error $error")

            // here an error in speech recognition has occurred
            setResultAndClose(
                if (recognizedText.isNotEmpty()) {
                    arrayListOf(recognizedText)
                } else {
                    arrayListOf()
                },
                getErrorMessage(error) ?: ""
            )
        }

        override fun onEvent(eventType: Int, params: Bundle?) {
            log("onEvent $eventType")
            // reserved for future events
        }

        override fun onPartialResults(partialResults: Bundle?) {
            val result = partialResults?.getStringArrayList(
                SpeechRecognizer.RESULTS_RECOGNITION
            ) ?: listOf()

            if (result.isNotEmpty()) {
                // joinToString joins all candidates with ", ", so several partial hypotheses
                // arrive as a single string.
                recognizedText = result.joinToString()
                getTextLiveData().postValue(recognizedText)
            }
        }

        override fun onReadyForSpeech(params: Bundle?) {
            log("onReadyForSpeech")
            // here the speech recognition is ready to receive the speech
        }

        override fun onResults(results: Bundle?) {
            // A null bundle or a missing list falls into the message branch of setResultAndClose
            // with an empty message.
            setResultAndClose(
                results?.getStringArrayList(
                    SpeechRecognizer.RESULTS_RECOGNITION
                )
            )
        }

        override fun onRmsChanged(rmsdB: Float) {
            log("onRmsChanged $rmsdB")
            // If several values are posted before the main thread runs, only the last one reaches
            // the observer.
            getRmsLiveData().postValue(rmsdB)
        }
    }
}
