/*
 * Wraps a layout whose root is an ImageButton. Both inflate overloads inflate the layout and pass
 * its root to bind, which casts it and keeps it as the only field.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;

public final class SportInteractiveMenuNavigationViewBinding implements ViewBinding {
    @NonNull
    public final ImageButton root;

    public SportInteractiveMenuNavigationViewBinding(@NonNull ImageButton rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public ImageButton getRoot() {
        return root;
    }

    @NonNull
    public static SportInteractiveMenuNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportInteractiveMenuNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only gives the root layout params suited to it. Attaching is left to
        // the addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.sport_interactive_menu_navigation_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportInteractiveMenuNavigationViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an ImageButton fails here with ClassCastException.
        return new SportInteractiveMenuNavigationViewBinding((ImageButton) rootView);
    }
}
