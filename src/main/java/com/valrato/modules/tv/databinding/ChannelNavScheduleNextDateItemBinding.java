/*
 * Wraps the channel_nav_schedule_next_date_item layout, a LinearLayout root holding one TextView.
 * inflate inflates the layout unattached, optionally adds it to the parent, then calls bind, which
 * finds tv_name and builds the binding; the two fields are final and read directly by callers.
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

public final class ChannelNavScheduleNextDateItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvName;

    @NonNull
    public static ChannelNavScheduleNextDateItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Null parent and false: the root comes back detached and without parent layout params.
        return ChannelNavScheduleNextDateItemBinding.inflate(layoutInflater, null, false);
    }

    public ChannelNavScheduleNextDateItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
        this.root = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ChannelNavScheduleNextDateItemBinding bind(@NonNull View rootView) {
        int viewId = R.id.tv_name;
        // tv_name is the only required child; if it is absent the else branch throws
        // NullPointerException naming that id, and a root that is not a LinearLayout fails the
        // cast with ClassCastException.
        TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvName != null) {
            return new ChannelNavScheduleNextDateItemBinding((LinearLayout) rootView, tvName);
        } else {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(viewId));
        }
    }

    @NonNull
    public static ChannelNavScheduleNextDateItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean isAttachedToParent) {
        // The parent, if any, only provides layout params here because attachToRoot is false.
        View rootView = layoutInflater.inflate(R.layout.channel_nav_schedule_next_date_item, viewGroup, false);
        // Requires a non-null viewGroup whenever isAttachedToParent is true.
        if (isAttachedToParent) viewGroup.addView(rootView);
        return ChannelNavScheduleNextDateItemBinding.bind(rootView);
    }

}
