package com.talmeza.app.tv.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.dialog.ReportErrorDialog
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy

/**
 * The screen HomeActivity shows (missing from the first commit, written from its callers: the
 * activity's exit dialog and the report-error helpers of this package). The exit dialog's report
 * button lists the error kinds in ReportErrorDialog; a chosen kind is sent to the server.
 */
class HomeFragment : BaseFragment() {
    val sharedPreferencesProxy: SharedPreferencesProxy by lazy {
        SharedPreferencesProxy.getInstance(requireContext().applicationContext)
    }
    var reportErrorDialog: ReportErrorDialog? = null
    private val viewModel: HomeViewModel by lazy { ViewModelProvider(this).get(HomeViewModel::class.java) }

    val errorFunc: (String, () -> Unit) -> Unit get() = onErrorFuncGeneral

    fun errorWithDataFunc(message: String, data: String?) = onErrorRequiredLoginFuncGeneral(message, data)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_home, container, false)

    /** The exit dialog's report button. */
    fun initTrackingSession() = loadReportErrors("home")

    fun hideLoading() {
        view?.findViewById<View>(R.id.pb_loading)?.visibility = View.GONE
    }

    fun reloadData() {
        view?.findViewById<View>(R.id.pb_loading)?.visibility = View.VISIBLE
    }

    fun loadReportErrors(page: String) =
        viewModel.loadReportErrors(page, ObserveReportErrorsHandler(this, page, ShowReportErrorsHandler(this, page)), this)

    fun trackReportError(page: String, type: String, description: String, reportType: String, source: String) {
        val sent = ReportErrorResponseHandler(this, page, type, description, reportType, source)
        viewModel.createReportError(page, type, description, reportType, source, { data ->
            data.observe(this) { resource ->
                ResourceProxy(resource, ReportErrorMessageHandler(this, page, type, description, reportType, source),
                    ::errorWithDataFunc, ::errorWithDataFunc, ::reloadData, sent, sent, sent).dispatch()
            }
        }, this)
    }
}
