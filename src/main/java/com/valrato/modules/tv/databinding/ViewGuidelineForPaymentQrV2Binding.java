/*
 * Holds typed references to the QR-payment guideline layout. bind looks up the back button and two
 * guideline text views beneath a root view and passes them to the constructor. Each inflate
 * overload builds the layout resource and then calls bind on it. The final fields keep those views
 * for the binding's lifetime, and getRoot hands back the LinearLayout root.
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

public final class ViewGuidelineForPaymentQrV2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView tvGuideline1;

    @NonNull
    public final TextView tvGuideline2;

    public ViewGuidelineForPaymentQrV2Binding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.btnBack = imageView;
        this.tvGuideline1 = textView;
        this.tvGuideline2 = textView2;
    }

    @NonNull
    public static ViewGuidelineForPaymentQrV2Binding bind(@NonNull View view) {
        // Each lookup first stores its ID in i, so the message below names whichever view came
        // back null first. If btn_back is present but tv_guideline_1 is not, i still holds
        // tv_guideline_1.
        int i = R.id.btn_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.tv_guideline_1;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.tv_guideline_2;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    // The unchecked cast makes a root of any other type fail with
                    // ClassCastException rather than the missing-view message.
                    return new ViewGuidelineForPaymentQrV2Binding((LinearLayout) view, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewGuidelineForPaymentQrV2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attach, so the caller owns adding the returned root to a
        // hierarchy.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ViewGuidelineForPaymentQrV2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The inflater does not attach, and the parent is used only for layout parameters. When z
        // is true the view is added below, so viewGroup must not be null then.
        View inflate = layoutInflater.inflate(R.layout.view_guideline_for_payment_qr_v2, viewGroup, false);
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
