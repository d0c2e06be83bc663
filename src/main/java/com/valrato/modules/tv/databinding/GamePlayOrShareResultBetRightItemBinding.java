/*
 * Gives typed access to the right bet-result item, field for field the same as the left item and
 * using the same id names, but inflating the right-side layout. bind searches those ids only under
 * the root it is given. Two such items can therefore share id names without resolving each other's
 * views. A binding is returned only when all six children are present. Otherwise bind throws,
 * naming the first one missing.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.features.game_playorshare.view.GameProgressBar;

public final class GamePlayOrShareResultBetRightItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This field name and the ids below match the left item's. Which side a binding belongs to is
     * decided only by the layout inflated in inflate.
     */
    @NonNull
    public final GameProgressBar pbResultEven;

    @NonNull
    public final TextView tvEven;

    @NonNull
    public final TextView tvEvenResult;

    @NonNull
    public final TextView tvEvenValuePercent;

    @NonNull
    public final View vEven;

    @NonNull
    public final View vSeparateEven;

    public GamePlayOrShareResultBetRightItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull GameProgressBar pbResultEven, @NonNull TextView tvEven,
            @NonNull TextView tvEvenResult, @NonNull TextView tvEvenValuePercent,
            @NonNull View vEven, @NonNull View vSeparateEven) {
        this.rootView = rootView;
        this.pbResultEven = pbResultEven;
        this.tvEven = tvEven;
        this.tvEvenResult = tvEvenResult;
        this.tvEvenValuePercent = tvEvenValuePercent;
        this.vEven = vEven;
        this.vSeparateEven = vSeparateEven;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GamePlayOrShareResultBetRightItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Returns the item detached from any container. The caller adds getRoot() where it is
        // needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GamePlayOrShareResultBetRightItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses attach false so the bound view is the item root. When attachToParent is true,
        // addView attaches it, and parent must then be non-null.
        View root = inflater.inflate(R.layout.game_play_or_share_result_bet_right_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GamePlayOrShareResultBetRightItemBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break leaves the failing id for the message
        // after this block.
        missingId: {
            id = R.id.pb_result_even;
            GameProgressBar pbResultEven = ViewBindings.findChildViewById(rootView, id);
            if (pbResultEven == null) {
                break missingId;
            }

            id = R.id.tv_even;
            TextView tvEven = ViewBindings.findChildViewById(rootView, id);
            if (tvEven == null) {
                break missingId;
            }

            id = R.id.tv_even_result;
            TextView tvEvenResult = ViewBindings.findChildViewById(rootView, id);
            if (tvEvenResult == null) {
                break missingId;
            }

            id = R.id.tv_even_value_percent;
            TextView tvEvenValuePercent = ViewBindings.findChildViewById(rootView, id);
            if (tvEvenValuePercent == null) {
                break missingId;
            }

            id = R.id.v_even;
            View vEven = ViewBindings.findChildViewById(rootView, id);
            if (vEven == null) {
                break missingId;
            }

            // This is the final lookup. Only when it also succeeds is the binding built.
            id = R.id.v_separate_even;
            View vSeparateEven = ViewBindings.findChildViewById(rootView, id);
            if (vSeparateEven == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all six lookups pass, so a wrong
            // root type surfaces here as ClassCastException.
            return new GamePlayOrShareResultBetRightItemBinding((ConstraintLayout) rootView,
                    pbResultEven, tvEven, tvEvenResult, tvEvenValuePercent, vEven, vSeparateEven);
        }
        // For example, if the percentage text is missing, the message ends with
        // id/tv_even_value_percent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
