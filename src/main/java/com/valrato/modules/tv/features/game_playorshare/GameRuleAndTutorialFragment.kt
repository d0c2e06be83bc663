/*
 * Shows either the game's rules or its tutorial as HTML in a WebView, chosen by the isRule
 * navigation argument. When the view is created, it styles the WebView, asks the shared view model
 * for the game rules, and collects that model's UI state while resumed. Each state either toggles
 * the loading indicator, renders the matching items, or sends the user to login or a warning
 * screen. Matching items become headings and paragraphs inside a styled page, which is
 * Base64-encoded and loaded. The WebView is made visible only when that page finishes loading.
 */
package com.valrato.modules.tv.features.game_playorshare

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareRulesAndTutorial
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.GamePlayOrShareRuleAndTutoialBinding
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.util.Utils
import kotlinx.coroutines.launch

class GameRuleAndTutorialFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: GamePlayOrShareRuleAndTutoialBinding? = null
    /**
     * Scoped to the game_play_or_share_nav graph, so every destination in that graph shares this
     * view model and its state.
     */
    val viewModel: GameViewModel by hiltNavGraphViewModels(R.id.game_play_or_share_nav)
    val args: GameRuleAndTutorialFragmentArgs by navArgs()

    fun getBinding()= binding!!

    @SuppressLint("SetJavaScriptEnabled")
    private fun bindComponent(){
        // The background is requested at the full screen width and height in pixels.
        ImageProxy.loadImage(
            getBinding().root.context,
            R.drawable.game_play_or_share_background,
            resources.displayMetrics.widthPixels,
            resources.displayMetrics.heightPixels,
            getBinding().ivBackground
        )
        getBinding().wvRule.apply {
            setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_transparent
                )
            )
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // Reveals the WebView only once a page has loaded.
                    getBinding().wvRule.visibility = View.VISIBLE
                }
            }
            // Takes focus so key input goes to the WebView.
            requestFocus()
        }
    }

    private fun bindData() {
        // Only requests the rules; the result arrives later through uiState, which observerData
        // collects.
        viewModel.onUiEvent(GameViewModel.UiEvent.GameRules)
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view leaves RESUMED and restarts on return, so the current
            // state is applied again each time the view resumes.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect {
                    handleState(it)
                }
            }
        }
    }

    private fun handleState(state: GameViewModel.UiState) {
        // States without a gameRules part are ignored.
        val dataState = state.gameRules ?: return
        if (dataState.isLoading) {
            Utils.show(getBinding().pbLoading.root)
        } else {
            Utils.hide(getBinding().pbLoading.root)
            val data = dataState.gamePlayOrShareRules
            if (data != null) {
                // An empty list leaves the loader hidden and loads no page.
                if (data.items.isNotEmpty()) {
                    // Items are kept only on an exact title match; if none match, showRules does
                    // nothing.
                    if (args.isRule) {
                        val ruleAndTutorialFiltered =
                            data.items.filter { it.title == "Thông tin và điều khoản" }
                        showRules(ruleAndTutorialFiltered)
                    } else {
                        val ruleAndTutorialFiltered =
                            data.items.filter { it.title == "Hướng dẫn" }
                        showRules(ruleAndTutorialFiltered)
                    }
                }
            } else {
                // Reached when loading has finished with no data, which is treated as a failure.
                if (dataState.isRequiredLogin) {
                    navigateToLogin()
                } else {
                    navigateToWarning(
                        message = dataState.errorMessage,
                        requestKey = Utils.safeName(GameViewModel.UiEvent.GameInformation)
                    )
                }
            }
        }
    }

    fun loadHtml(content: String) {
        // An empty string loads nothing, so the previous page, if any, stays.
        if (content.isNotEmpty()) {
            // The page is passed as Base64 of its UTF-8 bytes, so characters such as '#' or '%'
            // are not read as URL syntax.
            getBinding().wvRule.loadData(
                Base64.encodeToString(buildHtml(content).toByteArray(Charsets.UTF_8), Base64.NO_PADDING),
                "text/html; charset=utf-8",
                "base64"
            )
        }
    }

    fun showRules(ruleAndTutorial: List<GamePlayOrShareRulesAndTutorial.RuleAndTutorial>?) {
        if (!ruleAndTutorial.isNullOrEmpty()) {
            var htmlString = ""
            // Items are joined in list order; for example, two items give two
            // heading-and-paragraph pairs.
            ruleAndTutorial.forEach { rule ->
                htmlString += "<h2 style=\"text-align: center;\">${rule.title}</h2><p>${rule.subtitle}</p>"
            }
            loadHtml(htmlString)
        }
    }

    fun buildHtml(content: String) : String {
           // The style loads the roboto font from the app assets, and newlines in the content
           // become <br> so line breaks show in the page.
           return """<!DOCTYPE html>
<html>
<head>
<title>Page Title</title>
<style type="text/css">
@font-face {
        font-family: 'roboto';
        src: url('file:///android_asset/fonts/roboto_medium.ttf');
        }
        ol, ul {
          list-style:none
        }
        body {
            font-weight: normal;
            rgb(0, 0, 0);
            font-family: 'roboto';
            font-size:17px;
        }
        div{color: white}
</style>
</head>
<body>
<div>${content.replace("\n", "<br>")}</div></body>
</html>

"""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GamePlayOrShareRuleAndTutoialBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The WebView is configured before the rules are requested or any state can load HTML into
        // it.
        bindComponent()
        bindData()
        observerData()
    }
}
