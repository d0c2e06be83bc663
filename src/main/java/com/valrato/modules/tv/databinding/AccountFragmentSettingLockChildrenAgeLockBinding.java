/*
 * Gives typed access to the views of the account_fragment_setting_lock_children_age_lock layout.
 * Both inflate methods inflate the layout and pass its root to bind, which looks up six required
 * children by id in a fixed order. When all six are found, bind returns a holder whose final
 * fields callers read, with pb_loading wrapped in a nested ViewLoadingBinding. The first id not
 * found instead aborts with a NullPointerException naming it.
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

public final class AccountFragmentSettingLockChildrenAgeLockBinding implements ViewBinding {
    /**
     * The top-level view; bind casts it to ConstraintLayout, and getRoot returns this instance.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivMenuIcon;

    /**
     * A nested binding over the pb_loading include, not the raw view.
     */
    @NonNull
    public final ViewLoadingBinding pbLoading;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvMenuDesc;

    @NonNull
    public final IVerticalGridView vgvMenu;

    public AccountFragmentSettingLockChildrenAgeLockBinding(@NonNull ConstraintLayout rootView,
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
     * Inflates with no parent and without attaching, so the caller must place getRoot in a
     * hierarchy.
     */
    @NonNull
    public static AccountFragmentSettingLockChildrenAgeLockBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only if attachToParent is false, as attaching calls addView on it.
     */
    @NonNull
    public static AccountFragmentSettingLockChildrenAgeLockBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root rather than parent, which bind casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.account_fragment_setting_lock_children_age_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountFragmentSettingLockChildrenAgeLockBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block with its id for the error message.
        int id;
        // Example: with iv_menu_icon missing, guideline is found, id stays R.id.iv_menu_icon, and
        // the break skips the return below.
        missingId: {
            id = R.id.guideline;
            // findChildViewById searches below rootView; a view of another class under this id
            // throws ClassCastException rather than returning null.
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
            // Wrapped as soon as found; the nested binding is dropped if any later id is missing.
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

            // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException
            // here.
            return new AccountFragmentSettingLockChildrenAgeLockBinding((ConstraintLayout) rootView, guideline,
                    ivMenuIcon, binding_pbLoading, tvHeader, tvMenuDesc, vgvMenu);
        }
        // Converts the numeric id of the first missing view into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing means no caller ever receives a binding with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
