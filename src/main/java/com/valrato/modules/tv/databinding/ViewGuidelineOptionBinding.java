/*
 * Binds the guideline option layout, whose root is a ConstraintLayout, to a back button and two
 * guideline text views. bind resolves those three children by ID in a fixed order and builds the
 * binding. The inflate methods first inflate the layout resource and then reuse bind, so both
 * paths share the same checks. The fields are final and set only in the constructor.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class ViewGuidelineOptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView tvGuideline1;

    @NonNull
    public final TextView tvGuideline2;

    public ViewGuidelineOptionBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.btnBack = imageView;
        this.tvGuideline1 = textView;
        this.tvGuideline2 = textView2;
    }

    @NonNull
    public static ViewGuidelineOptionBinding bind(@NonNull View view) {
        // i tracks the ID being looked up, so the exception names the first missing view in the
        // order btn_back, tv_guideline_1, tv_guideline_2.
        int i = R.id.btn_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.tv_guideline_1;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.tv_guideline_2;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    // The root must be a ConstraintLayout, because this cast is unchecked and any
                    // other type throws ClassCastException.
                    return new ViewGuidelineOptionBinding((ConstraintLayout) view, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewGuidelineOptionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the result is detached and has no parent-derived
        // layout parameters.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ViewGuidelineOptionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false and attaching happens below. So z set to true requires a
        // non-null viewGroup, while false leaves the view unattached.
        View inflate = layoutInflater.inflate(R.layout.view_guideline_option, viewGroup, false);
        if (z == true) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
