/*
 * Binds notification_tv_promotion_dialog_auto, a FrameLayout root holding a single ViewStub with
 * the id vt_logo. The inflate overloads inflate the layout and pass its root to bind. bind finds
 * the stub, returning a binding over the root and stub or throwing a NullPointerException naming
 * vt_logo.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class NotificationTvPromotionDialogAutoBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    /**
     * Holds the stub itself, not the view it inflates; the stub's own inflate call is what creates
     * that view.
     */
    @NonNull
    public final ViewStub vtLogo;

    public NotificationTvPromotionDialogAutoBinding(@NonNull FrameLayout rootView,
                                                     @NonNull ViewStub vtLogo) {
        this.rootView = rootView;
        this.vtLogo = vtLogo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationTvPromotionDialogAutoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller places the root later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationTvPromotionDialogAutoBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so the FrameLayout root is returned; attaching with a
        // null parent would fail at addView.
        View root = inflater.inflate(R.layout.notification_tv_promotion_dialog_auto, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationTvPromotionDialogAutoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.vt_logo;
            // A ViewStub removes itself from its parent when inflated, so this lookup expects the
            // stub still in place; after inflation it finds no stub and bind throws.
            ViewStub vtLogo = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (vtLogo == null) {
                break missingId;
            }

            // The root cast needs a FrameLayout and otherwise throws ClassCastException.
            return new NotificationTvPromotionDialogAutoBinding((FrameLayout) rootView, vtLogo);
        }
        // Only vt_logo can be missing here, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
