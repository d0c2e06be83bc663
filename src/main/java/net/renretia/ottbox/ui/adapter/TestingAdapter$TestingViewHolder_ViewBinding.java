/*
 * Wires a TestingAdapter.TestingViewHolder to its row: the constructor finds rl_container as a
 * RelativeLayout and tv_title as a TextView in the source view and assigns them, and unbind nulls
 * both fields and drops the target.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class TestingAdapter$TestingViewHolder_ViewBinding implements Unbinder {
    private TestingAdapter.TestingViewHolder target;

    public TestingAdapter$TestingViewHolder_ViewBinding(TestingAdapter.TestingViewHolder target, View source) {
        this.target = target;

        target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        TestingAdapter.TestingViewHolder target = this.target;
        // Guards against unbinding twice by throwing once the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_container = null;
        target.tv_title = null;
    }
}
