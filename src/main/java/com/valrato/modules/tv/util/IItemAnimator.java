/*
 * Keeps the base class's remove, move and change animations, overriding only their lengths, and
 * runs each add itself as a one-off alpha animator that starts immediately instead of being
 * queued.
 */
package com.valrato.modules.tv.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.Nullable;

/**
 * Item animator with 200 ms durations that fades added items in.
 */
public final class IItemAnimator extends DefaultItemAnimator {
    @Override
    public long getAddDuration() {
        return 200;
    }

    @Override
    public long getRemoveDuration() {
        return 200;
    }

    @Override
    public long getMoveDuration() {
        return 200;
    }

    @Override
    public long getChangeDuration() {
        return 200;
    }

    @Override
    public boolean animateAdd(@Nullable RecyclerView.ViewHolder holder) {
        // Giving both start and end values sets alpha to 0 when the animator starts, so the item
        // goes from fully transparent to opaque over 200 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(holder != null ? holder.itemView : null, "alpha", 0f, 1f);
        objectAnimator.setDuration(200);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Reporting the finish tells RecyclerView this holder has stopped animating;
                // without it the view would stay marked as running an add.
                dispatchAddFinished(holder);
            }
        });
        objectAnimator.start();
        return true;
    }
}
