/*
 * Finds the policy page's web view, progress bar and content layout in the given source view and
 * stores them in the fragment's fields; a second unbind throws instead of passing silently.
 */
package net.renretia.ottbox.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

/**
 * Binds the WebView, progress bar and content layout of SettingPolicyFragment; unbind nulls them.
 */
public class SettingPolicyFragment_ViewBinding implements Unbinder {
    private SettingPolicyFragment target;

    public SettingPolicyFragment_ViewBinding(SettingPolicyFragment target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing from the source or holds another type, so
        // source must be the inflated policy layout.
        target.wv_Content = Utils.findRequiredViewAsType(source, R.id.wv_Content, "field 'wv_Content'", WebView.class);
        target.pb_item = Utils.findRequiredViewAsType(source, R.id.pb_item, "field 'pb_item'", ProgressBar.class);
        target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SettingPolicyFragment target = this.target;
        // target is already null after a first unbind, which makes any repeat fail here before
        // touching the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wv_Content = null;
        target.pb_item = null;
        target.rl_content = null;
    }
}
