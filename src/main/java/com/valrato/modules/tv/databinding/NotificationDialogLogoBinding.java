/*
 * Binds the notification_dialog_logo layout: a FrameLayout root that holds one nested item, found
 * under the id rl_container and wrapped in a NotificationItemLogoBinding. Both inflate overloads
 * build the view tree and pass it to bind. bind finds the container, binds its children through
 * the nested binding, and either returns both bindings together or throws a NullPointerException
 * that names the missing id.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class NotificationDialogLogoBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final NotificationItemLogoBinding rlContainer;

    public NotificationDialogLogoBinding(@NonNull FrameLayout rootView,
                                          @NonNull NotificationItemLogoBinding rlContainer) {
        this.rootView = rootView;
        this.rlContainer = rlContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationDialogLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationDialogLogoBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater use its layout params, but attachment is done by hand
        // below so bind always gets the layout root; with attachToParent true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.notification_dialog_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationDialogLogoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.rl_container;
            View rlContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlContainer == null) {
                break missingId;
            }
            // Missing views inside the container are not caught here; the nested bind throws its
            // own NullPointerException naming its first absent id, for example iv_logo.
            NotificationItemLogoBinding binding = NotificationItemLogoBinding.bind(rlContainer);

            // The cast needs the layout root to be a FrameLayout; any other view type throws
            // ClassCastException.
            return new NotificationDialogLogoBinding((FrameLayout) rootView, binding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
