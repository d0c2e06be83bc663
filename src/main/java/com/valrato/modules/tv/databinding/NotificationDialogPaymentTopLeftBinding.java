/*
 * Binds the notification_dialog_payment_top_left layout, whose ConstraintLayout root holds the
 * same four children, with the same ids and types, as the payment-success dialog. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks the children up one by one
 * and stops at the first absent view, turning its id into the text of a NullPointerException. On
 * success it wraps the root and all four children in one immutable object.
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
import com.valrato.modules.ui.tv.ICardView;

public final class NotificationDialogPaymentTopLeftBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ICardView cvThumb;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvTitle;

    /**
     * Any caller may use this constructor directly, but then nothing checks that the views are
     * non-null or belong to this layout.
     */
    public NotificationDialogPaymentTopLeftBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull ICardView cvThumb, @NonNull ImageView ivLogo,
                                                    @NonNull TextView tvDes, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cvThumb = cvThumb;
        this.ivLogo = ivLogo;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationDialogPaymentTopLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationDialogPaymentTopLeftBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the returned view as the layout root; the optional attachment
        // happens next, and a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.notification_dialog_payment_top_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationDialogPaymentTopLeftBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.cv_thumb;
            // findChildViewById searches the root's descendants for the id; a null result means
            // the layout has no such view and ends the block.
            ICardView cvThumb = (ICardView) ViewBindings.findChildViewById(rootView, id);
            if (cvThumb == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            // Example: with cv_thumb, iv_logo and tv_des found but tv_title absent, id equals
            // R.id.tv_title when the block is left, so the exception names tv_title.
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast assumes a ConstraintLayout; another root type throws
            // ClassCastException instead of the missing-view error.
            return new NotificationDialogPaymentTopLeftBinding((ConstraintLayout) rootView, cvThumb, ivLogo,
                    tvDes, tvTitle);
        }
        // Builds the message from the resource name of the id left by the failed step rather than
        // its raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
