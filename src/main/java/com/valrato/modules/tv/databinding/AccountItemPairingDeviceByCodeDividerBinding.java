/*
 * Binds a FrameLayout root holding one child with ID tv_number, which is kept as a plain View
 * rather than a narrower widget type. inflate creates the layout and passes its root to bind. bind
 * returns a binding only when that child is found beneath the root, and otherwise throws an
 * exception naming the missing ID.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class AccountItemPairingDeviceByCodeDividerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View tvNumber;

    public AccountItemPairingDeviceByCodeDividerBinding(@NonNull FrameLayout rootView,
            @NonNull View tvNumber) {
        this.rootView = rootView;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountItemPairingDeviceByCodeDividerBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup the labeled block has one exit to the throw. id is set before the
        // lookup, so the message names tv_number.
        missingId: {
            id = R.id.tv_number;
            View tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a FrameLayout.
            return new AccountItemPairingDeviceByCodeDividerBinding((FrameLayout) rootView,
                    tvNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AccountItemPairingDeviceByCodeDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountItemPairingDeviceByCodeDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.account_item_pairing_device_by_code_divider, parent, false);
        // attachToParent true needs a non-null parent, because parent.addView is called directly;
        // inflate itself did not attach, since attachToRoot was false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
