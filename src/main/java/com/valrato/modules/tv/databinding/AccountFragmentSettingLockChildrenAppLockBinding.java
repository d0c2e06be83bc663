/*
 * Gives typed access to the views of the account_fragment_setting_lock_children_app_lock layout.
 * The inflate methods inflate the layout and hand its root to bind, which looks up six required
 * children in a fixed order. When all six are found, bind returns a holder of final fields, with
 * pb_loading wrapped in a nested ViewLoadingBinding. The first missing id instead aborts with a
 * NullPointerException naming it. The field set and lookup order match those of the age-lock and
 * category-lock bindings.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class AccountFragmentSettingLockChildrenAppLockBinding implements ViewBinding {
    /**
     * The layout root, cast to ConstraintLayout by bind and returned unchanged by getRoot.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivMenuIcon;

    /**
     * Holds the nested binding built over the pb_loading include rather than that view.
     */
    @NonNull
    public final ViewLoadingBinding pbLoading;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvMenuDesc;

    @NonNull
    public final IVerticalGridView vgvMenu;

    /**
     * Stores the given references only; nothing here checks that they are non-null.
     */
    public AccountFragmentSettingLockChildrenAppLockBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline, @NonNull ImageView ivMenuIcon,
            @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvHeader,
            @NonNull TextView tvMenuDesc, @NonNull IVerticalGridView vgvMenu) {
        this.root = rootView;
        this.guideline = guideline;
        this.ivMenuIcon = ivMenuIcon;
        this.pbLoading = pbLoading;
        this.tvHeader = tvHeader;
        this.tvMenuDesc = tvMenuDesc;
        this.vgvMenu = vgvMenu;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * No parent is used, so the root is attached nowhere and gets no container layout params.
     */
    @NonNull
    public static AccountFragmentSettingLockChildrenAppLockBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static AccountFragmentSettingLockChildrenAppLockBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout root, not parent, which bind relies
        // on for its cast.
        View root = inflater.inflate(R.layout.account_fragment_setting_lock_children_app_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountFragmentSettingLockChildrenAppLockBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block with its id for the error message.
        int id;
        // Example: if tv_menu_desc is missing, the first four lookups succeed, id is left as
        // R.id.tv_menu_desc, and the break skips the constructor call.
        missingId: {
            id = R.id.guideline;
            // A view of another class under this id fails with ClassCastException at the
            // assignment, not with the missing-view error.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iv_menu_icon;
            ImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivMenuIcon == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            View pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }
            // The include is wrapped before the remaining lookups run, so a later failure discards
            // this nested binding.
            ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

            id = R.id.tv_header;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tv_menu_desc;
            TextView tvMenuDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuDesc == null) {
                break missingId;
            }

            id = R.id.vgv_menu;
            IVerticalGridView vgvMenu = ViewBindings.findChildViewById(rootView, id);
            if (vgvMenu == null) {
                break missingId;
            }

            // The root is cast without a check, so any other root type throws ClassCastException
            // here.
            return new AccountFragmentSettingLockChildrenAppLockBinding((ConstraintLayout) rootView, guideline,
                    ivMenuIcon, binding_pbLoading, tvHeader, tvMenuDesc, vgvMenu);
        }
        // The stored numeric id is turned into a resource name so the message shows which view was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps both inflate methods from returning a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
