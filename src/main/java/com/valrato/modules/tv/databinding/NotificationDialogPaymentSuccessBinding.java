/*
 * Binds the notification_dialog_payment_success layout, a ConstraintLayout root holding a
 * thumbnail card, a logo image and title and description texts. inflate builds the view tree and
 * hands it to bind. bind resolves the four children by id in a fixed order. It then either returns
 * a binding holding all of them or throws a NullPointerException naming the first id it could not
 * find. The fields are final, so a binding refers to the same views for its whole life.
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

public final class NotificationDialogPaymentSuccessBinding implements ViewBinding {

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
     * Stores the views as given; only bind guarantees they were all found, since this public
     * constructor performs no checks.
     */
    public NotificationDialogPaymentSuccessBinding(@NonNull ConstraintLayout rootView,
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
    public static NotificationDialogPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationDialogPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater, because inflating with attach set
        // returns the parent instead of the layout root; attaching by hand keeps bind working on
        // the root.
        View root = inflater.inflate(R.layout.notification_dialog_payment_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationDialogPaymentSuccessBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.cv_thumb;
            // The lookup order fixes which id is reported: if cv_thumb and tv_title are both
            // absent, the block exits at cv_thumb and only that name reaches the message.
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
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the cast needs a ConstraintLayout root
            // or throws ClassCastException.
            return new NotificationDialogPaymentSuccessBinding((ConstraintLayout) rootView, cvThumb,
                    ivLogo, tvDes, tvTitle);
        }
        // Only a break reaches this point, so id still holds the failed lookup; getResourceName
        // turns it into text of the form package:id/iv_logo for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
