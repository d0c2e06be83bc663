/*
 * Wraps a layout whose root is a SpecificationsView. The inflate overloads inflate that layout,
 * and bind casts its root and keeps it as the single field, so callers reach the custom view
 * directly through root or getRoot.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.sport.view.SpecificationsView;

public final class SportInteractiveSpecificationsViewBinding implements ViewBinding {
    @NonNull
    public final SpecificationsView root;

    public SportInteractiveSpecificationsViewBinding(@NonNull SpecificationsView rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public SpecificationsView getRoot() {
        return root;
    }

    @NonNull
    public static SportInteractiveSpecificationsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportInteractiveSpecificationsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params here. Joining the parent
        // happens through addView below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.sport_interactive_specifications_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportInteractiveSpecificationsViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any other root type fails here with ClassCastException.
        return new SportInteractiveSpecificationsViewBinding((SpecificationsView) rootView);
    }
}
