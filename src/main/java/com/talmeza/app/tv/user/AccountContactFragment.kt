/*
 * Shows the account contact page: it inflates the contact layout and, once the view exists, makes
 * every content child of cl_container visible. It also records a page view each time the fragment
 * resumes.
 */
package com.talmeza.app.tv.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talmeza.app.tv.R

class AccountContactFragment : AccountFragment() {
    // the views of the layout, looked up by id (these files read them through the synthetic view properties)
    val cl_container: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.cl_container)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_account_contact, container, false)
    }

    override fun onResume() {
        super.onResume()
        trackingPageView(AccountContactFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stopTrackingSession()
    }

    /**
     * Walks each direct child of cl_container and sets it VISIBLE, but skips pb_loading and
     * tv_error so they keep the visibility the layout gives them. It runs from onViewCreated
     * because cl_container goes through requireView and needs the view to exist.
     */
    private fun stopTrackingSession(){
        cl_container.let { layout ->
            for (i in 0 until layout.childCount) {
                cl_container.getChildAt(i).let {
                    if (it.id != R.id.pb_loading && it.id != R.id.tv_error)
                        cl_container.getChildAt(i).visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Returns false without requesting focus on any view, unlike the logout screen.
     */
    override fun initTrackingSession(): Boolean = false
}
