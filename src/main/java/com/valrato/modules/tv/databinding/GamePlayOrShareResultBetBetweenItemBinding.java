/*
 * Gives typed access to the bet-countdown item: a circular progress bar and a text switcher for
 * the remaining time. The inflate overloads create the item detached, attach it only on request,
 * and hand it to bind. bind resolves both children in order and returns the binding, or throws
 * with the name of the first id it could not find.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.features.game_playorshare.view.CircleProgressBar;

public final class GamePlayOrShareResultBetBetweenItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleProgressBar pbCountDown;

    @NonNull
    public final TextSwitcher tsCountDownTime;

    public GamePlayOrShareResultBetBetweenItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleProgressBar pbCountDown, @NonNull TextSwitcher tsCountDownTime) {
        this.rootView = rootView;
        this.pbCountDown = pbCountDown;
        this.tsCountDownTime = tsCountDownTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GamePlayOrShareResultBetBetweenItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent and no attach, the item is returned unattached, and the caller places
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GamePlayOrShareResultBetBetweenItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that the inflated item root is what gets bound. When
        // attachToParent is true, addView then adds it, and parent must not be null in that case.
        View root = inflater.inflate(R.layout.game_play_or_share_result_bet_between_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GamePlayOrShareResultBetBetweenItemBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return, so reaching the code after it always means
        // one lookup returned null.
        missingId: {
            id = R.id.pb_count_down;
            CircleProgressBar pbCountDown = ViewBindings.findChildViewById(rootView, id);
            if (pbCountDown == null) {
                break missingId;
            }

            id = R.id.ts_count_down_time;
            TextSwitcher tsCountDownTime = ViewBindings.findChildViewById(rootView, id);
            if (tsCountDownTime == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. Any other root type fails this cast only after
            // both children have been found.
            return new GamePlayOrShareResultBetBetweenItemBinding((ConstraintLayout) rootView,
                    pbCountDown, tsCountDownTime);
        }
        // The message carries the resource name, not the raw int. For example, a missing switcher
        // yields a name ending in id/ts_count_down_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
