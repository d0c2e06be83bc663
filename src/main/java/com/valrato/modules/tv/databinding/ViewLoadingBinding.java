/*
 * Wraps the loading layout, whose root is itself a ProgressBar, so no child lookups are done. bind
 * only checks the view for null and casts it, and inflate builds the layout from its resource and
 * passes it to bind.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;

public final class ViewLoadingBinding implements ViewBinding {
    @NonNull
    public final ProgressBar rootView;

    public ViewLoadingBinding(@NonNull ProgressBar progressBar) {
        this.rootView = progressBar;
    }

    @NonNull
    public static ViewLoadingBinding bind(@NonNull View view) {
        if (view != null) {
            // A non-null view that is not a ProgressBar throws ClassCastException from this cast.
            return new ViewLoadingBinding((ProgressBar) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ViewLoadingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewLoadingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Attaching happens below rather than in the inflater, so z set to true needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.view_loading, viewGroup, false);
        if (z == true) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ProgressBar getRoot() {
        return this.rootView;
    }
}
