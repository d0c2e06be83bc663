/*
 * Inflates or wraps the channel_nav_schedule_item layout and keeps typed references to its
 * barrier, timeshift icon, seek bar and three text views. The one-argument inflate calls the
 * three-argument inflate, which inflates the layout detached, attaches it only on request and
 * passes the root to bind. bind looks up each child by id and hands them all to the constructor,
 * so callers get either a fully populated binding or an exception. Callers read the public final
 * fields directly and use getRoot for the container.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class ChannelNavScheduleItemBinding implements ViewBinding {

    /**
     * Same object as the view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Barrier bStart;
    @NonNull
    public final ImageView ivTimeshift;
    @NonNull
    public final AppCompatSeekBar sbPlaying;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPlaying;
    @NonNull
    public final TextView tvTime;

    @NonNull
    public static ChannelNavScheduleItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent with false yields a detached root with no parent layout params; the caller
        // must add it to a hierarchy itself.
        return ChannelNavScheduleItemBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Stores the references as given with no checks of its own; bind is the path that ensures each
     * one was actually found in the layout.
     */
    public ChannelNavScheduleItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bStart,
            @NonNull ImageView ivTimeshift, @NonNull AppCompatSeekBar sbPlaying, @NonNull TextView tvName,
            @NonNull TextView tvPlaying, @NonNull TextView tvTime) {
        this.root = rootView;
        this.bStart = bStart;
        this.ivTimeshift = ivTimeshift;
        this.sbPlaying = sbPlaying;
        this.tvName = tvName;
        this.tvPlaying = tvPlaying;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ChannelNavScheduleItemBinding bind(@NonNull View rootView) {
        // viewId is reassigned before every lookup so the throw below reports the id that failed;
        // e.g. if b_start and iv_timeshift resolve but sb_playing does not, the message names
        // sb_playing.
        int viewId = R.id.b_start;
        Barrier bStart = (Barrier) ViewBindings.findChildViewById(rootView, viewId);
        if (bStart != null) {
            viewId = R.id.iv_timeshift;
            ImageView ivTimeshift = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (ivTimeshift != null) {
                viewId = R.id.sb_playing;
                AppCompatSeekBar sbPlaying = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, viewId);
                if (sbPlaying != null) {
                    viewId = R.id.tv_name;
                    TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                    if (tvName != null) {
                        viewId = R.id.tv_playing;
                        TextView tvPlaying = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                        if (tvPlaying != null) {
                            viewId = R.id.tv_time;
                            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                            if (tvTime != null) {
                                // Reached only when all six children were found; the cast throws
                                // ClassCastException if the root is not a ConstraintLayout.
                                return new ChannelNavScheduleItemBinding((ConstraintLayout) rootView,
                                        bStart, ivTimeshift, sbPlaying, tvName, tvPlaying, tvTime);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name so the message is
        // readable.
        throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(viewId));
    }

    @NonNull
    public static ChannelNavScheduleItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean isAttachedToParent) {
        // attachToRoot is false even with a parent, so the parent only supplies layout params;
        // attaching happens separately below.
        View rootView = layoutInflater.inflate(R.layout.channel_nav_schedule_item, viewGroup, false);
        // When isAttachedToParent is true, viewGroup must be non-null because addView is called on
        // it.
        if (isAttachedToParent) viewGroup.addView(rootView);
        return ChannelNavScheduleItemBinding.bind(rootView);
    }

}
