/*
 * Binds the notification_item_image layout, a RelativeLayout root with a thumbnail card, a logo,
 * an unread marker image and title and description texts. The inflate overloads produce the view
 * tree and delegate to bind. bind looks up the five children in a fixed order and stops at the
 * first absent one. It then throws a NullPointerException naming that id, or returns a binding
 * over all the views. The references are final, so a binding refers to the same views for its
 * whole life.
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
import com.valrato.modules.ui.tv.ICardView;

public final class NotificationItemImageBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ICardView cvThumb;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivUnread;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor only stores the views; their presence is checked solely by bind, so a direct
     * caller may pass anything.
     */
    public NotificationItemImageBinding(@NonNull RelativeLayout rootView,
                                         @NonNull ICardView cvThumb, @NonNull ImageView ivLogo,
                                         @NonNull ImageView ivUnread, @NonNull TextView tvDes,
                                         @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cvThumb = cvThumb;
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
    public static NotificationItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving the root without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationItemImageBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is kept from the inflater so the returned view is the item root; a true
        // flag needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.notification_item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationItemImageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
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

            // Example: with cv_thumb and iv_logo found but iv_unread absent, id stays
            // R.id.iv_unread when the block is left. The message names iv_unread even if tv_des
            // and tv_title are also absent.
            id = R.id.iv_unread;
            ImageView ivUnread = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivUnread == null) {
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

            // Runs only after all five lookups returned views; the root cast needs a
            // RelativeLayout or throws ClassCastException.
            return new NotificationItemImageBinding((RelativeLayout) rootView, cvThumb, ivLogo, ivUnread,
                    tvDes, tvTitle);
        }
        // id holds whichever lookup failed; its resource name, of the form package:id/name,
        // becomes the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
