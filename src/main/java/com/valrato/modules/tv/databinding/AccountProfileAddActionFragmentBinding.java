/*
 * Binds the account_profile_add_action_fragment layout to typed fields: two buttons, two text
 * views and a nested binding for the included loading layout. inflate creates the view tree and
 * passes its root to bind. bind looks up each child by id in a fixed order, wraps the pb_loading
 * view with ViewLoadingBinding, and only then calls the constructor. A missing child stops the
 * lookups at that id and raises a NullPointerException naming it, so a partly filled binding is
 * never returned.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class AccountProfileAddActionFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button btCancel;

    @NonNull
    public final Button btConfirm;

    /**
     * Holds a binding object for the included layout rather than a plain view, so the included
     * layout's own children are reached through it.
     */
    @NonNull
    public final ViewLoadingBinding pbLoading;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    public AccountProfileAddActionFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btCancel, @NonNull Button btConfirm, @NonNull ViewLoadingBinding pbLoading,
            @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.btCancel = btCancel;
        this.btConfirm = btConfirm;
        this.pbLoading = pbLoading;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AccountProfileAddActionFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no container to build layout params from, so the
        // root's layout_ attributes are not applied; use the three-argument form when they matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountProfileAddActionFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs to
        // cast; when attachToParent is true the root is added afterwards, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.account_profile_add_action_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountProfileAddActionFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id pointing at the first
        // child that was not found.
        missingId: {
            id = R.id.bt_cancel;
            Button btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.bt_confirm;
            Button btConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btConfirm == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            // The included layout's root carries the pb_loading id, so it is found like any other
            // child and then wrapped by ViewLoadingBinding.bind before the remaining lookups
            // continue.
            View pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }
            ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new AccountProfileAddActionFragmentBinding((ConstraintLayout) rootView, btCancel,
                    btConfirm, binding_pbLoading, tvMessage, tvTitle);
        }
        // getResourceName turns the numeric id into its full resource name, so a layout lacking
        // tv_title yields a message ending in id/tv_title instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
