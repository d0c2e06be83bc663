/*
 * Binds a layout whose root is a TextView and stores that view as both rootView and tvTitle. The
 * inflate overloads create it from the layout, and bind performs the cast and builds the binding.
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

public final class SportItemNavigationBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView tvTitle;

    public SportItemNavigationBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SportItemNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportItemNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to give the root suitable layout params. Attaching is done
        // solely by addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.sport_item_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportItemNavigationBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is made: the root is the title, so both fields end up holding the same
        // TextView. Any other root type throws ClassCastException.
        TextView tvTitle = (TextView) rootView;

        return new SportItemNavigationBinding((TextView) rootView, tvTitle);
    }
}
