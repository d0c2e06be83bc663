/*
 * Wraps a layout whose root is itself a single TextView, so the same object is held twice, as
 * rootView and as tvPackageRenewalEmpty. Both inflate overloads end in bind. bind does no child
 * lookup: it only checks the view for null and casts it.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;

public final class AccountItemPackageRenewalEmptyBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView tvPackageRenewalEmpty;

    public AccountItemPackageRenewalEmptyBinding(@NonNull TextView rootView,
            @NonNull TextView tvPackageRenewalEmpty) {
        this.rootView = rootView;
        this.tvPackageRenewalEmpty = tvPackageRenewalEmpty;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountItemPackageRenewalEmptyBinding bind(@NonNull View rootView) {
        // No child lookup runs here that would fail first, so a null view is caught explicitly and
        // the exception names the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Fails with ClassCastException if the given view is not a TextView.
        TextView tvPackageRenewalEmpty = (TextView) rootView;

        return new AccountItemPackageRenewalEmptyBinding((TextView) rootView, tvPackageRenewalEmpty);
    }

    @NonNull
    public static AccountItemPackageRenewalEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountItemPackageRenewalEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root; attaching
        // happens below.
        View root = inflater.inflate(R.layout.account_item_package_renewal_empty, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }
}
