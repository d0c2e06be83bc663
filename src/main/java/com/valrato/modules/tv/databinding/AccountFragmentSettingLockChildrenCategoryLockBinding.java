/*
 * Gives typed access to the views of the account_fragment_setting_lock_children_category_lock
 * layout. Both inflate methods inflate it and pass the root to bind, which can also be called on a
 * root inflated elsewhere. bind finds six required children by id in a fixed order and, only if
 * all are present, returns a holder of final fields with pb_loading wrapped in a nested
 * ViewLoadingBinding. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class AccountFragmentSettingLockChildrenCategoryLockBinding implements ViewBinding {
    /**
     * The top-level view; bind casts it to ConstraintLayout, and getRoot returns it unchanged.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivMenuIcon;

    /**
     * The nested binding for the pb_loading include, through which callers reach that layout's
     * views.
     */
    @NonNull
    public final ViewLoadingBinding pbLoading;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvMenuDesc;

    @NonNull
    public final IVerticalGridView vgvMenu;

    public AccountFragmentSettingLockChildrenCategoryLockBinding(@NonNull ConstraintLayout rootView,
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
     * Inflates without a parent or attachment, leaving the caller to add getRoot to a hierarchy.
     */
    @NonNull
    public static AccountFragmentSettingLockChildrenCategoryLockBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only with attachToParent false, since attaching calls addView on
     * it.
     */
    @NonNull
    public static AccountFragmentSettingLockChildrenCategoryLockBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout's own root instead of parent, which is what bind
        // casts.
        View root = inflater.inflate(R.layout.account_fragment_setting_lock_children_category_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountFragmentSettingLockChildrenCategoryLockBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block with its id for the error message.
        int id;
        // Example: if vgv_menu alone is absent, five lookups succeed, id ends as R.id.vgv_menu,
        // and the break skips the return.
        missingId: {
            id = R.id.guideline;
            // findChildViewById looks below rootView; a view of the wrong class here throws
            // ClassCastException rather than taking the break.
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
            // The include is wrapped right after it is found; the nested binding is discarded if a
            // later id is missing.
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

            // The root cast is unchecked, so a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new AccountFragmentSettingLockChildrenCategoryLockBinding((ConstraintLayout) rootView,
                    guideline, ivMenuIcon, binding_pbLoading, tvHeader, tvMenuDesc, vgvMenu);
        }
        // getResourceName maps the numeric id of the first missing view to its full name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception ensures that callers of bind and inflate never get a binding with a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
