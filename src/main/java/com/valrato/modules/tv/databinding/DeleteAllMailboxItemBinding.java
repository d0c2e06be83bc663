/*
 * Wraps the delete_all_mailbox_item layout, a RelativeLayout root holding one button. inflate
 * inflates the layout unattached, adds it to the parent only on request and passes the root to
 * bind, which finds bt_delete_all and constructs the binding; callers reach the button through the
 * final btDeleteAll field.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class DeleteAllMailboxItemBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final Button btDeleteAll;

    @NonNull
    public static DeleteAllMailboxItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent and false give a detached root without parent layout params.
        return DeleteAllMailboxItemBinding.inflate(layoutInflater, null, false);
    }

    public DeleteAllMailboxItemBinding(@NonNull RelativeLayout rootView, @NonNull Button btDeleteAll) {
        this.root = rootView;
        this.btDeleteAll = btDeleteAll;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DeleteAllMailboxItemBinding bind(@NonNull View rootView) {
        int viewId = R.id.bt_delete_all;
        // bt_delete_all is required; if absent the else branch throws NullPointerException with
        // its resource name, and a root that is not a RelativeLayout fails the cast below.
        Button btDeleteAll = (Button) ViewBindings.findChildViewById(rootView, viewId);
        if (btDeleteAll != null) {
            return new DeleteAllMailboxItemBinding((RelativeLayout) rootView, btDeleteAll);
        } else {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(viewId));
        }
    }

    @NonNull
    public static DeleteAllMailboxItemBinding inflate(@NonNull LayoutInflater layoutInflater,
           @Nullable ViewGroup viewGroup, boolean isAttachedToParent) {
        // attachToRoot is false, so attaching is left to the following line.
        View rootView = layoutInflater.inflate(R.layout.delete_all_mailbox_item, viewGroup, false);
        // viewGroup must be non-null here when isAttachedToParent is true, because addView is
        // called on it.
        if (isAttachedToParent) viewGroup.addView(rootView);
        return DeleteAllMailboxItemBinding.bind(rootView);
    }

}
