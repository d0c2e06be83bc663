/*
 * Binds the notification_item_logo layout: a RelativeLayout root with a logo, an unread marker
 * image and title and description texts. The layout is the logo layout without the thumbnail card.
 * Besides its own inflate overloads, NotificationDialogLogoBinding.bind calls bind on the view
 * found under rl_container. bind checks the four children in order and throws a
 * NullPointerException for the first absent id. When all four are present it returns a binding
 * over the root and them.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class NotificationItemLogoBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivUnread;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the views without checking them; a binding built by bind holds a found view in every
     * field.
     */
    public NotificationItemLogoBinding(@NonNull RelativeLayout rootView,
                                        @NonNull ImageView ivLogo,
                                        @NonNull ImageView ivUnread,
                                        @NonNull TextView tvDes,
                                        @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.ivUnread = ivUnread;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationItemLogoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached, as the three-argument form does
        // with null and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationItemLogoBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is the item root; attachment, when
        // requested, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.notification_item_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationItemLogoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_logo;
            // When bound through the dialog binding, rootView is the rl_container view, so these
            // ids are searched only beneath it.
            ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_unread;
            ImageView ivUnread = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivUnread == null) {
                break missingId;
            }

            id = R.id.tv_des;
            // Example: with iv_logo and iv_unread present but tv_des absent, id is R.id.tv_des at
            // the break, and the message names tv_des regardless of tv_title.
            TextView tvDes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; the dialog binding's rl_container view must
            // therefore also be one, or this cast throws ClassCastException.
            return new NotificationItemLogoBinding((RelativeLayout) rootView, ivLogo, ivUnread, tvDes, tvTitle);
        }
        // id still holds the lookup that failed, and its resource name forms the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
