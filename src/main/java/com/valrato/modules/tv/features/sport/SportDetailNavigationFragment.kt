/*
 * Hosts a sport detail screen whose body is a nested navigation graph, with a title header above
 * it. Once the view exists, the fragment stores its navigation arguments in the shared view model,
 * fills the header from the view model's title() and then starts the child graph with the view
 * model's id() as "pageId". The binding exists only between onCreateView and onDestroyView.
 */
package com.valrato.modules.tv.features.sport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.SportFragmentDetailNavigationBinding
import com.valrato.modules.util.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SportDetailNavigationFragment : Hilt_SportDetailNavigationFragment() {

    /**
     * Non-null only while the view exists; getBinding() throws outside that window.
     */
    private var binding: SportFragmentDetailNavigationBinding? = null
    /**
     * Renames the delegate's JVM getter so it does not clash with the public getViewModel()
     * method.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel: SportViewModel by viewModels()
    private val navArgs by navArgs<SportDetailNavigationFragmentArgs>()

    fun setupNavGraph() {
        // The layout must contain a NavHostFragment with this id, or the cast throws.
        val fragment = childFragmentManager.findFragmentById(
            R.id.nav_host_fragment
        ) as NavHostFragment
        val inflater = fragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.sport_detail_nav)
        // Passing the start arguments with the graph gives its start destination a "pageId" taken
        // from the view model.
        fragment.navController.setGraph(
            graph,
            bundleOf(
                "pageId" to viewModel.id()
            )
        )
    }

    fun getBinding(): SportFragmentDetailNavigationBinding {
        return binding!!
    }

    fun getViewModel(): SportViewModel {
        return viewModel
    }

    fun getSafeArgs(): SportDetailNavigationFragmentArgs {
        return navArgs
    }

    fun hideHeader() {
        Utils.hide(getBinding().tvName)
    }

    fun showHeader() {
        Utils.show(getBinding().tvName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SportFragmentDetailNavigationBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops the fragment from holding the destroyed view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The args go to the view model before title() and id() are read, both here and in
        // setupNavGraph().
        getViewModel().save(getSafeArgs())

        getBinding().tvName.text = getViewModel().title()

        setupNavGraph()
    }
}
