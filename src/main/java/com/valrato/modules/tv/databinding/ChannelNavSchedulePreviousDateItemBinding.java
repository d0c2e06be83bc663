/*
 * Wraps the channel_nav_schedule_previous_date_item layout, whose LinearLayout root contains a
 * single TextView. The inflate overloads inflate the layout unattached, attach it to the parent
 * only on request and hand the root to bind, which resolves tv_name and constructs the binding;
 * callers then use tvName and getRoot.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class ChannelNavSchedulePreviousDateItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvName;

    @NonNull
    public static ChannelNavSchedulePreviousDateItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passing no parent returns a root that is neither attached nor given parent layout
        // params.
        return ChannelNavSchedulePreviousDateItemBinding.inflate(layoutInflater, null, false);
    }

    public ChannelNavSchedulePreviousDateItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
        this.root = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ChannelNavSchedulePreviousDateItemBinding bind(@NonNull View rootView) {
        int viewId = R.id.tv_name;
        // If tv_name cannot be found the else branch throws with its resource name; the root must
        // also be a LinearLayout or the cast on the next line fails.
        TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvName != null) {
            return new ChannelNavSchedulePreviousDateItemBinding((LinearLayout) rootView, tvName);
        } else {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(viewId));
        }
    }

    @NonNull
    public static ChannelNavSchedulePreviousDateItemBinding inflate(@NonNull LayoutInflater layoutInflater,
                           @Nullable ViewGroup viewGroup, boolean isAttachedToParent) {
        // attachToRoot is always false here; attaching, when asked for, is done by the addView
        // call that follows.
        View rootView = layoutInflater.inflate(R.layout.channel_nav_schedule_previous_date_item, viewGroup, false);
        // viewGroup is dereferenced when isAttachedToParent is true, so it must not be null in
        // that case.
        if (isAttachedToParent) viewGroup.addView(rootView);
        return ChannelNavSchedulePreviousDateItemBinding.bind(rootView);
    }

}
