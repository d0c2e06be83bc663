/*
 * Gives typed access to the rules and tutorial screen: a background image, a web view, and a
 * nested binding for an included loading view. Either inflate overload builds the screen detached,
 * optionally adds it to a parent, and calls bind. bind resolves the children in order, wrapping
 * the included loading view in its own binding. It returns the finished binding or throws, naming
 * the first id that is absent.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class GamePlayOrShareRuleAndTutoialBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBackground;

    /**
     * Holds the included loading layout's own binding rather than a raw view. Its views are
     * reached through this object.
     */
    @NonNull
    public final ViewLoadingBinding pbLoading;

    @NonNull
    public final WebView wvRule;

    public GamePlayOrShareRuleAndTutoialBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBackground, @NonNull ViewLoadingBinding pbLoading,
            @NonNull WebView wvRule) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.pbLoading = pbLoading;
        this.wvRule = wvRule;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GamePlayOrShareRuleAndTutoialBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached screen. The caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GamePlayOrShareRuleAndTutoialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that root is the screen itself. addView attaches it when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.game_play_or_share_rule_and_tutoial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GamePlayOrShareRuleAndTutoialBinding bind(@NonNull View rootView) {
        int id;
        // Failed lookups break out of this block to the throw, leaving id set to the missing view.
        missingId: {
            id = R.id.iv_background;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            View pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }
            // The nested binding is built only after the null check, so ViewLoadingBinding.bind is
            // never passed null. If the web view lookup fails afterwards, this nested binding is
            // simply dropped.
            ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

            id = R.id.wv_rule;
            WebView wvRule = ViewBindings.findChildViewById(rootView, id);
            if (wvRule == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, after all three lookups succeed. Another
            // root type throws ClassCastException.
            return new GamePlayOrShareRuleAndTutoialBinding((ConstraintLayout) rootView,
                    ivBackground, binding_pbLoading, wvRule);
        }
        // For example, a missing web view gives a message ending in id/wv_rule.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
