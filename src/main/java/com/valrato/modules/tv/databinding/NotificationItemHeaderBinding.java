/*
 * Binds notification_item_header, a layout whose root is itself a single TextView. Both inflate
 * overloads inflate it and pass the root to bind. bind does no id lookup and uses the root view as
 * the date field.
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

public final class NotificationItemHeaderBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView tvDate;

    /**
     * bind passes the same object for both arguments, so rootView and tvDate name one TextView.
     */
    public NotificationItemHeaderBinding(@NonNull TextView rootView, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed on so the returned view is the TextView root; attaching
        // with a null parent would fail at addView.
        View root = inflater.inflate(R.layout.notification_item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationItemHeaderBinding bind(@NonNull View rootView) {
        // With no child lookup, a null root would otherwise surface later; this check fails at
        // once with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a TextView; any other view type throws ClassCastException here.
        TextView tvDate = (TextView) rootView;

        return new NotificationItemHeaderBinding((TextView) rootView, tvDate);
    }
}
