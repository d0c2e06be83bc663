/*
 * Binds a ConstraintLayout root and two TextViews, tvSubtitle and tvTitle, found by ID beneath it.
 * Both inflate overloads end in bind. bind looks up the children in order and either returns a
 * binding holding all three views or throws a NullPointerException naming the first missing ID.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class AccountItemSettingLockChildrenTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    public AccountItemSettingLockChildrenTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountItemSettingLockChildrenTitleBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block to the throw; the return is reached only when
        // both lookups succeed. If tv_subtitle exists but tv_title does not, id is R.id.tv_title
        // when the block exits.
        missingId: {
            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new AccountItemSettingLockChildrenTitleBinding((ConstraintLayout) rootView,
                    tvSubtitle, tvTitle);
        }
        // The numeric ID is turned into its resource name, so the message reads as package:id/name
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AccountItemSettingLockChildrenTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountItemSettingLockChildrenTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.account_item_setting_lock_children_title, parent, false);
        // Requires a non-null parent when attachToParent is true; inflate itself did not attach,
        // because attachToRoot was false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
