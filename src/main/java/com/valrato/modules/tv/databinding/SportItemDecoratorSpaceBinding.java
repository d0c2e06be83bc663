/*
 * Wraps a layout whose root is kept as a plain View. inflate creates the view and bind stores it
 * without any cast.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;

public final class SportItemDecoratorSpaceBinding implements ViewBinding {
    @NonNull
    public final View root;

    public SportItemDecoratorSpaceBinding(@NonNull View rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SportItemDecoratorSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportItemDecoratorSpaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params at this step. The view is added to it solely
        // through addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.sport_item_decorator_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportItemDecoratorSpaceBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No cast is made, so any view type is accepted as the root. Only null is rejected, by the
        // check above.
        return new SportItemDecoratorSpaceBinding(rootView);
    }
}
