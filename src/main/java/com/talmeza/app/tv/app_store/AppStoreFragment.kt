package com.talmeza.app.tv.app_store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.app_store.adapter.AppStoreAdapter
import com.talmeza.app.tv.app_store.adapter.MenuAdapter
import com.talmeza.app.tv.util.Utils
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.App

/**
 * The screen AppStoreActivity shows (missing from the first commit, written from its callers: the
 * activity, which hands it MenuDialog's "data" bundle with the "MENU" structures, and this package's
 * view model and adapters). The apps of the store are listed by category; a chosen app is checked
 * and launched if installed, else downloaded.
 */
class AppStoreFragment : BaseFragment() {
    private val viewModel: AppStoreViewModel by lazy { ViewModelProvider(this).get(AppStoreViewModel::class.java) }
    private val menuAdapter by lazy { MenuAdapter(requireContext()) }
    private val appAdapter by lazy { AppStoreAdapter(requireContext()) }
    private var apps: List<App> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_app_store, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModel.menu == null) viewModel.menu = arguments?.getParcelableArrayList("MENU")
        view.findViewById<RecyclerView>(R.id.rv_app_store_menu).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = menuAdapter
        }
        view.findViewById<RecyclerView>(R.id.rv_app_store_apps).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = appAdapter
        }
        menuAdapter.clickListener = object : OnItemClickedListener<String> {
            override fun onItemClicked(position: Int, item: String?) {
                menuAdapter.setSelectedPosition(position)
                appAdapter.submitList(apps.filter { it.category.orEmpty() == item })
            }
        }
        appAdapter.clickListener = object : OnItemClickedListener<App> {
            override fun onItemClicked(position: Int, item: App?) {
                item ?: return
                if (Utils.isPackageInstalled(activity, item.appId)) Utils.checkApp(activity, viewModel.menu, apps, item)
                else Utils.launchDownloadActivity(activity, viewModel.menu, item.appId, item.upgradeFile)
            }
        }
        viewModel.observeApps({ data ->
            data.observe(viewLifecycleOwner) { resource ->
                view.findViewById<View>(R.id.pb_loading).visibility = if (resource.status == 2) View.VISIBLE else View.GONE
                resource.data?.let { showApps(it) }
            }
        }, viewLifecycleOwner)
    }

    /** The menu lists the apps' categories in their order; the first one's apps show. */
    fun showApps(list: List<App>) {
        apps = list
        val categories = list.map { it.category.orEmpty() }.distinct()
        menuAdapter.submitList(categories)
        menuAdapter.setSelectedPosition(0)
        appAdapter.submitList(list.filter { it.category.orEmpty() == categories.firstOrNull() })
    }
}
