/*
 * Holds a layout whose only element is a PressNumberView and exposes that view as the typed root,
 * with no other fields. inflate builds it from its layout resource and can attach it to a parent;
 * bind checks the root for null and casts it.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.view.PressNumberView;

public final class ViewStubPressNumberBinding implements ViewBinding {
    @NonNull
    public final PressNumberView rootView;

    public ViewStubPressNumberBinding(@NonNull PressNumberView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public PressNumberView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStubPressNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStubPressNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the PressNumberView itself comes back for bind; a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.view_stub_press_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStubPressNumberBinding bind(@NonNull View rootView) {
        // No child lookups follow, so the only failures are a null root, reported here, or a root
        // of another type, which throws ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewStubPressNumberBinding((PressNumberView) rootView);
    }
}
