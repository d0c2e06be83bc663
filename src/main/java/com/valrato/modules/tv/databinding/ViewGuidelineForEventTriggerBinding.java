/*
 * Wraps the event-trigger guideline layout in typed fields. bind finds the back button and two
 * guideline text views under a given root, and both inflate methods build the layout from its
 * resource and pass it to bind. The fields are final and set once in the constructor, and getRoot
 * returns the LinearLayout that bind received.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class ViewGuidelineForEventTriggerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView tvGuideline1;

    @NonNull
    public final TextView tvGuideline2;

    public ViewGuidelineForEventTriggerBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.btnBack = imageView;
        this.tvGuideline1 = textView;
        this.tvGuideline2 = textView2;
    }

    @NonNull
    public static ViewGuidelineForEventTriggerBinding bind(@NonNull View view) {
        // i is overwritten before each lookup, so when one returns null the exception below names
        // that view's resource. For example, a missing tv_guideline_2 gives a message ending in
        // its full resource name.
        int i = R.id.btn_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.tv_guideline_1;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.tv_guideline_2;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    // The root is cast without a check, so a view that is not a LinearLayout
                    // throws ClassCastException here instead.
                    return new ViewGuidelineForEventTriggerBinding((LinearLayout) view, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewGuidelineForEventTriggerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent the inflated root gets no layout parameters from a parent and stays
        // detached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ViewGuidelineForEventTriggerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only supplies layout parameters. Attaching is done
        // below, which needs a non-null viewGroup when z is true.
        View inflate = layoutInflater.inflate(R.layout.view_guideline_for_event_trigger, viewGroup, false);
        if (z == true) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
