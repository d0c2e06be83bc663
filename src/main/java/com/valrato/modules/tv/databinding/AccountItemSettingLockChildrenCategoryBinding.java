/*
 * Binds a ConstraintLayout root holding an ICardView and two ImageViews, each found by ID beneath
 * the root. inflate builds the layout and passes the root to bind. bind returns a binding only
 * when all three children are present, and otherwise throws, naming the first ID not found.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class AccountItemSettingLockChildrenCategoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ICardView cvThumb;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final ImageView ivThumb;

    public AccountItemSettingLockChildrenCategoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ICardView cvThumb, @NonNull ImageView ivLock, @NonNull ImageView ivThumb) {
        this.rootView = rootView;
        this.cvThumb = cvThumb;
        this.ivLock = ivLock;
        this.ivThumb = ivThumb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountItemSettingLockChildrenCategoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The found view is assigned to the declared type, so a view with this ID that is not
            // an ICardView fails with ClassCastException.
            id = R.id.cv_thumb;
            ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
            if (cvThumb == null) {
                break missingId;
            }

            // This is reached only after cv_thumb was found. If iv_lock is missing, id now holds
            // R.id.iv_lock, and the break leads to an error naming it.
            id = R.id.iv_lock;
            ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.iv_thumb;
            ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new AccountItemSettingLockChildrenCategoryBinding((ConstraintLayout) rootView,
                    cvThumb, ivLock, ivThumb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AccountItemSettingLockChildrenCategoryBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountItemSettingLockChildrenCategoryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attaching is done separately below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.account_item_setting_lock_children_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
