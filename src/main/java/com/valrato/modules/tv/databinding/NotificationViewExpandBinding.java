/*
 * Binds the notification_view_expand layout, a ConstraintLayout root holding two buttons, a
 * thumbnail card, a logo image, title and description texts and a ContentNotiLinearLayout. Either
 * inflate overload inflates the layout and passes its root to bind. bind checks the seven children
 * in a fixed order, from bt_skip through tv_title. It throws a NullPointerException naming the
 * first id that is absent, or returns a binding over every view. All references are final, so the
 * binding points at the same views for its whole life.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.util.ContentNotiLinearLayout;
import com.valrato.modules.ui.tv.ICardView;

public final class NotificationViewExpandBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btSkip;

    @NonNull
    public final Button btWatchNow;

    @NonNull
    public final ICardView cvThumb;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvDes;

    /**
     * Typed as ContentNotiLinearLayout, so the view under tv_infor must be that class or bind
     * throws ClassCastException.
     */
    @NonNull
    public final ContentNotiLinearLayout tvInfor;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the eight views unchecked; only bind ensures each one was found in the layout.
     */
    public NotificationViewExpandBinding(@NonNull ConstraintLayout rootView, @NonNull Button btSkip,
                                          @NonNull Button btWatchNow, @NonNull ICardView cvThumb,
                                          @NonNull ImageView ivLogo, @NonNull TextView tvDes,
                                          @NonNull ContentNotiLinearLayout tvInfor, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btSkip = btSkip;
        this.btWatchNow = btWatchNow;
        this.cvThumb = cvThumb;
        this.ivLogo = ivLogo;
        this.tvDes = tvDes;
        this.tvInfor = tvInfor;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationViewExpandBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent supplying layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationViewExpandBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root; the manual addView below runs only for
        // a true flag and then needs a non-null parent.
        View root = inflater.inflate(R.layout.notification_view_expand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationViewExpandBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.bt_skip;
            // The checks run in the order bt_skip, bt_watch_now, cv_thumb, iv_logo, tv_des,
            // tv_infor, tv_title, and that order decides which id is reported.
            Button btSkip = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btSkip == null) {
                break missingId;
            }

            id = R.id.bt_watch_now;
            Button btWatchNow = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btWatchNow == null) {
                break missingId;
            }

            id = R.id.cv_thumb;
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

            // Example: with the first five found but tv_infor absent, id holds R.id.tv_infor at
            // the break, so the message names tv_infor even if tv_title is also absent.
            id = R.id.tv_infor;
            ContentNotiLinearLayout tvInfor = (ContentNotiLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tvInfor == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the root cast needs a
            // ConstraintLayout.
            return new NotificationViewExpandBinding((ConstraintLayout) rootView, btSkip, btWatchNow, cvThumb,
                    ivLogo, tvDes, tvInfor, tvTitle);
        }
        // Turns the id left by the failed step into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
