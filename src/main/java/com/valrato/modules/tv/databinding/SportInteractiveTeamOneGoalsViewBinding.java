/*
 * Wraps a layout whose root is a single TextView. inflate builds the view from the layout and bind
 * casts the root, so root and getRoot return that same TextView.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;

public final class SportInteractiveTeamOneGoalsViewBinding implements ViewBinding {
    @NonNull
    public final TextView root;

    public SportInteractiveTeamOneGoalsViewBinding(@NonNull TextView rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static SportInteractiveTeamOneGoalsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportInteractiveTeamOneGoalsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params. The
        // optional attach is done by addView below, which fails if attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.sport_interactive_team_one_goals_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportInteractiveTeamOneGoalsViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        return new SportInteractiveTeamOneGoalsViewBinding((TextView) rootView);
    }
}
