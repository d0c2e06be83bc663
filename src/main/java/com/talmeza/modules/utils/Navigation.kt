/*
 * Wraps fragment transactions and activity launches, and does nothing when the activity is null.
 * showFragment can first pop the whole back stack. It then commits one transaction that adds or
 * replaces the fragment, tagged with its class's simple name, with an optional fade and back-stack
 * entry. Without force, it skips the transaction when a fragment with that tag is already found.
 * startActivity builds a new Intent or reuses the given one, targets the given class and attaches
 * the bundle under bundleName.
 */
package com.talmeza.modules.utils

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

object Navigation {
    fun showFragment(
        activity: FragmentActivity?,
        containerId: Int,
        fragment: Fragment,
        addToBackStack: Boolean,
        add: Boolean,
        animate: Boolean,
        clearBackStack: Boolean,
        force: Boolean
    ) {

        if (activity == null) return
        if (clearBackStack)
            // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry. The pop is
            // asynchronous and is queued ahead of the transaction committed below.
            activity.supportFragmentManager.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )

        if (force) {
            activity.supportFragmentManager.beginTransaction().apply {
                setReorderingAllowed(true)
                if (animate)
                    setCustomAnimations(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                if (add)
                    add(
                        containerId,
                        fragment,
                        fragment.javaClass.simpleName
                    )
                else
                    replace(
                        containerId,
                        fragment,
                        fragment.javaClass.simpleName
                    )
                if (addToBackStack)
                    addToBackStack(null)
            }.commit()
        } else if (activity.supportFragmentManager.findFragmentByTag(fragment.javaClass.simpleName) == null) {
            // Reached only when no fragment carries this class's simple name, so repeat calls for
            // a fragment class already in the manager are ignored.
            activity.supportFragmentManager.beginTransaction().apply {
                if (animate)
                    setCustomAnimations(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                setReorderingAllowed(true)
                if (add)
                    add(
                        containerId,
                        fragment,
                        fragment.javaClass.simpleName
                    )
                else
                    replace(
                        containerId,
                        fragment,
                        fragment.javaClass.simpleName
                    )
                if (addToBackStack)
                    addToBackStack(null)
            }.commit()
        }
    }

    fun startActivity(
        activity: FragmentActivity?,
        classActivity: Class<*>,
        bundleName: String = "data",
        bundle: Bundle? = null,
        intent: Intent? = null,
        newTask:Boolean = false
    ) {
        if (activity == null) return

        if (intent == null) {
            val intent = Intent(activity, classActivity)
            // The bundle goes in as one nested extra under bundleName, "data" by default, rather
            // than being merged into the intent's extras.
            bundle?.let { intent.putExtra(bundleName, bundle) }
            if (newTask)
                // Assigning flags replaces any flags already on the intent. Together, these two
                // flags start the target as the root of a fresh task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        } else {
            intent.setClass(activity, classActivity)
            bundle?.let { intent.putExtra(bundleName, bundle) }
            if (newTask)
                // On a caller-supplied intent, this overwrites whatever flags the caller had set.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        }

    }
}
