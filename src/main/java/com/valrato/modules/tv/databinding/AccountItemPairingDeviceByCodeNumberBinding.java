/*
 * Binds a layout made of a single TextView, held both as rootView and as tvNumber, which point to
 * the same object. Both inflate overloads end in bind, which does no child lookup and only
 * null-checks and casts the given view.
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

public final class AccountItemPairingDeviceByCodeNumberBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView tvNumber;

    public AccountItemPairingDeviceByCodeNumberBinding(@NonNull TextView rootView,
            @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountItemPairingDeviceByCodeNumberBinding bind(@NonNull View rootView) {
        // With no child lookup, nothing else would catch a null view, so this check throws
        // NullPointerException naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A view that is not a TextView fails here with ClassCastException.
        TextView tvNumber = (TextView) rootView;

        return new AccountItemPairingDeviceByCodeNumberBinding((TextView) rootView, tvNumber);
    }

    @NonNull
    public static AccountItemPairingDeviceByCodeNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountItemPairingDeviceByCodeNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. Adding the root to it happens below when
        // attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.account_item_pairing_device_by_code_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
