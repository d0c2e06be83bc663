/*
 * Shows a popup with no title that back can close but touches outside cannot, holding search,
 * favorite and delete buttons; favorite and delete appear only when their flags are set
 * beforehand. show() adds the fragment once while the showing flag is set, and repeat calls
 * instead reapply button visibility and focus. Once the view exists, focus and click listeners are
 * attached and visibility is applied. Each click runs its caller-supplied callback and then
 * dismisses, with search also opening SearchActivity. Both dismiss paths clear the flag so a later
 * show() adds the fragment again.
 */
package com.talmeza.app.tv.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.talmeza.app.tv.R
import com.talmeza.app.tv.search.SearchActivity
import com.talmeza.app.tv.util.Utils
import com.talmeza.modules.utils.Navigation

class ExtendFeaturesDialog : DialogFragment() {

    /**
     * Set by show() before the add transaction is committed and cleared by both dismiss() and
     * onDismiss(), so a second show() while the first is pending or visible updates the buttons
     * instead of adding the fragment twice.
     */
    private var showing = false

    /**
     * Read only by updateButtons(); changing these after the view exists has no visible effect
     * until show() is called again while showing.
     */
    private var showDelete = false
    private var showFavorite = false

    /**
     * Callbacks default to no-ops and are invoked before dismiss() in each click handler; for
     * search the callback also runs before SearchActivity is started.
     */
    var onClickSearch: () -> Unit = {}

    var onClickDelete: () -> Unit = {}

    var onClickFavorite: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SnackBarDialog)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached before refreshViews() requests focus on the search button, so a
        // focus change raised by that request is handled by the new listener.
        setupListeners()
        refreshViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Losing the view without saved state also dismisses the dialog, which resets `showing`.
        if (!isStateSaved) dismiss()
    }

    /**
     * Stores the flag only and does not touch the view, so call it before show(), or follow it
     * with show() on a dialog that is already showing.
     */
    fun setShowDelete(showDelete: Boolean) {
        this.showDelete = showDelete
    }

    fun setShowFavorite(showFavorite: Boolean) {
        this.showFavorite = showFavorite
    }

    /**
     * Also covers dismissals that do not go through the dismiss() override, so the flag is cleared
     * either way.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showing = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_extend_features, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        // With both touch-outside and default cancel turned off, the key listener below is the
        // only path by which back closes the dialog.
        dialog.setCancelable(false)
        dialog.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event ->
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                // Back is acted on for the key-down event only: it dismisses and consumes that
                // event, while the matching key-up and every other key return false and pass
                // through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss()
                    return@OnKeyListener true
                }
            }
            false
        })
        return dialog
    }

    override fun dismiss() {
        super.dismiss()
        showing = false
    }

    private fun setupListeners() {
        // All three buttons get the same focus handling: the focused or plain icon is swapped in,
        // and Utils.applyScaleAnimation is called with a factor of 1.13 on both axes and the
        // current focus state.
        requireView().findViewById<AppCompatImageView>(R.id.bt_search).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    requireView().findViewById<AppCompatImageView>(R.id.bt_search).setImageResource(R.drawable.ic_search_focused_extends_feature)
                } else {
                    requireView().findViewById<AppCompatImageView>(R.id.bt_search).setImageResource(R.drawable.ic_search_extends_feature)
                }
                Utils.applyScaleAnimation(requireView().findViewById<AppCompatImageView>(R.id.bt_search), 1.13f, 1.13f, true, hasFocus)
            }
        }
        requireView().findViewById<AppCompatImageView>(R.id.bt_favorite).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    requireView().findViewById<AppCompatImageView>(R.id.bt_favorite).setImageResource(R.drawable.ic_favorite_focused_extend_feature)
                } else {
                    requireView().findViewById<AppCompatImageView>(R.id.bt_favorite).setImageResource(R.drawable.ic_favorite_extend_feature)
                }
                Utils.applyScaleAnimation(requireView().findViewById<AppCompatImageView>(R.id.bt_favorite), 1.13f, 1.13f, true, hasFocus)
            }
        }
        requireView().findViewById<AppCompatImageView>(R.id.bt_delete).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    requireView().findViewById<AppCompatImageView>(R.id.bt_delete).setImageResource(R.drawable.ic_delete_focused_extend_feature)
                } else {
                    requireView().findViewById<AppCompatImageView>(R.id.bt_delete).setImageResource(R.drawable.ic_delete_extend_feature)
                }
                Utils.applyScaleAnimation(requireView().findViewById<AppCompatImageView>(R.id.bt_delete), 1.13f, 1.13f, true, hasFocus)
            }
        }

        // Search runs its callback, starts SearchActivity from the hosting activity, then
        // dismisses; favorite and delete only run their callback and dismiss.
        requireView().findViewById<AppCompatImageView>(R.id.bt_search).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onClickSearch.invoke()
                Navigation.startActivity(activity, SearchActivity::class.java)
                dismiss()
            }

        })
        requireView().findViewById<AppCompatImageView>(R.id.bt_favorite).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onClickFavorite.invoke()
                dismiss()
            }

        })
        requireView().findViewById<AppCompatImageView>(R.id.bt_delete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onClickDelete.invoke()
                dismiss()
            }

        })
    }
    private fun refreshViews() {
        updateButtons()
    }
    private fun updateButtons() {
        // Search is never hidden here and always takes the initial focus; the ?. calls make the
        // whole method do nothing when no view exists yet, such as a show() repeated before the
        // first view is created.
        view?.findViewById<AppCompatImageView>(R.id.bt_search)?.requestFocus()

        // GONE hides both the icon and its text label and frees their space in the layout, rather
        // than leaving an invisible gap.
        if (showDelete){
            view?.findViewById<AppCompatImageView>(R.id.bt_delete)?.visibility = View.VISIBLE
            view?.findViewById<AppCompatTextView>(R.id.tv_delete)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<AppCompatImageView>(R.id.bt_delete)?.visibility = View.GONE
            view?.findViewById<AppCompatTextView>(R.id.tv_delete)?.visibility = View.GONE
        }
        if (showFavorite){
            view?.findViewById<AppCompatImageView>(R.id.bt_favorite)?.visibility = View.VISIBLE
            view?.findViewById<AppCompatTextView>(R.id.tv_favorite)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<AppCompatImageView>(R.id.bt_favorite)?.visibility = View.GONE
            view?.findViewById<AppCompatTextView>(R.id.tv_favorite)?.visibility = View.GONE
        }
    }
    /**
     * Replaces the default show() so the flag gates the add: the first call adds this fragment
     * under tag in a new transaction.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!showing) {
            showing = true
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } else {
            updateButtons()
        }
    }

    companion object
}
