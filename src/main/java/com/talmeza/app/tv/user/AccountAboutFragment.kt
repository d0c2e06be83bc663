/*
 * Shows an account about page with a one-column grid of five intro items, each pairing a text
 * string with an image, plus a version line. onViewCreated sets up the grid and version text, then
 * submits the items, then makes the container's children visible. Each view property calls
 * findViewById through requireView() on every access, so it works only while the fragment's view
 * exists. onResume reports a page view under the class's simple name.
 */
package com.talmeza.app.tv.user

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talmeza.app.tv.R
import com.talmeza.app.tv.user.adapter.AccountAbountAdapter
import com.talmeza.app.tv.util.Utils
import com.talmeza.modules.core.model.AccountAbout
import com.talmeza.modules.core.remote.ApiProvider
import java.util.Locale

class AccountAboutFragment : AccountFragment() {
    // the views of the layout, looked up by id (these files read them through the synthetic view properties)
    val cl_container: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.cl_container)
    val vgv_about: androidx.leanback.widget.VerticalGridView get() = requireView().findViewById(R.id.vgv_about)
    val tv_version: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_version)

    /**
     * Assigned in setupAboutGrid, which must run before populateAboutList, or submitList throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accountAbountAdapter: AccountAbountAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_account_about, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAboutGrid()
        populateAboutList()
        showContainerChildren()
    }

    /**
     * List giới thiệu app
     */
    private fun setupAboutGrid() {
        accountAbountAdapter = AccountAbountAdapter(context!!)
        vgv_about.setGravity(Gravity.CENTER)
        vgv_about.setNumColumns(1)
        vgv_about.adapter = accountAbountAdapter

        // Two box checks select fixed profile codes. On other devices the API's profile is
        // upper-cased with the default locale, and the !! throws NullPointerException if
        // getDeviceProfile returns null.
        val deviceProfile = when {
            Utils.isSdmcBox() -> "S335"
            Utils.isAndroidTvBox() -> "S400"
            else -> ApiProvider.getDeviceProfile()!!.uppercase(Locale.getDefault())
        }
        // For example, on a device where isSdmcBox() is true, this yields "Phiên bản:
        // 5.6.0.S335(3066)".
        val version =
            String.format(
                "%s: %s.%s(%s)",
                "Phiên bản",
                "5.6.0",
                deviceProfile,
                "3066"
            )
        tv_version.text = version
    }

    /**
     * Add item giới thiệu ứng dụng
     */
    private fun populateAboutList() {
        val about1 =
            AccountAbout(getString(R.string.text_account_about_one_item), R.drawable.image_intro_1)
        val about2 =
            AccountAbout(getString(R.string.text_account_about_two_item), R.drawable.image_intro_2)
        val about3 =
            AccountAbout(getString(R.string.text_account_about_three_item), R.drawable.image_intro_3)
        val about4 =
            AccountAbout(getString(R.string.text_account_about_four_item), R.drawable.image_intro_4)
        val about5 =
            AccountAbout(getString(R.string.text_account_about_four_item), R.drawable.image_intro_5)
        // The items appear top to bottom in this order.
        val listAbout = listOf(about1, about2, about3, about4, about5)
        val listAboutArray = arrayListOf<AccountAbout>()
        listAboutArray.addAll(listAbout)
        accountAbountAdapter.submitList(listAboutArray)
    }

    override fun initTrackingSession(): Boolean {
        // This gives the grid focus, so remote navigation starts inside the list.
        vgv_about.requestFocus()
        return true
    }

    override fun onResume() {
        super.onResume()
        // This resolves to "AccountAboutFragment".
        val screenName = AccountAboutFragment::class.java.simpleName
        trackingPageView(screenName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showContainerChildren() {
        for (i in 0 until cl_container.childCount) {
            val view = cl_container.getChildAt(i)
            // The loading indicator and error text keep whatever visibility they had, while every
            // other child is made visible.
            if (view.id == R.id.pb_loading || view.id == R.id.tv_error) continue
            cl_container.getChildAt(i).visibility = View.VISIBLE
        }
    }
}
