/*
 * Attaches VODActivity's view fields to the views of its layout and detaches them again. The
 * constructor looks up each bound field's view by resource id under the source view and stores it
 * in the activity. Utils.findRequiredViewAsType throws if a view is absent or of another type.
 * unbind nulls the same fields, drops the activity reference, and may be called only once.
 */
package net.renretia.ottbox.ui.activity;

import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.VerticalGridView;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.ContentTextView;

/**
 * @see VODActivity
 */
public class VODActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private VODActivity target;

    /**
     * The views are looked up under source, so the layout must already be inflated there;
     * VODActivity calls ButterKnife.bind right after setContentView.
     */
    public VODActivity_ViewBinding(VODActivity target, View source) {
        this.target = target;

        // If the lookup fails, the quoted text names the field in the error message.
        target.tv_cat_name = Utils.findRequiredViewAsType(source, R.id.tv_cat_name, "field 'tv_cat_name'", TextView.class);
        target.hgv_menu = Utils.findRequiredViewAsType(source, R.id.hgv_menu, "field 'hgv_menu'", HorizontalGridView.class);
        target.hgv_highlight = Utils.findRequiredViewAsType(source, R.id.hgv_highlight, "field 'hgv_highlight'", HorizontalGridView.class);
        target.hgv_item_data = Utils.findRequiredViewAsType(source, R.id.hgv_item_data, "field 'hgv_item_data'", VerticalGridView.class);
        target.pb_highlight = Utils.findRequiredViewAsType(source, R.id.pb_highlight, "field 'pb_highlight'", ProgressBar.class);
        target.tv_error_highlight = Utils.findRequiredViewAsType(source, R.id.tv_error_highlight, "field 'tv_error_highlight'", ContentTextView.class);
        target.pb_item_data = Utils.findRequiredViewAsType(source, R.id.pb_item_data, "field 'pb_item_data'", ProgressBar.class);
        target.tv_error_item_data = Utils.findRequiredViewAsType(source, R.id.tv_error_item_data, "field 'tv_error_item_data'", ContentTextView.class);
        target.nsv_content = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsv_content'", NestedScrollView.class);
        target.rl_highlight_container = Utils.findRequiredViewAsType(source, R.id.rl_highlight_container, "field 'rl_highlight_container'", RelativeLayout.class);
        target.rl_item_container = Utils.findRequiredViewAsType(source, R.id.rl_item_container, "field 'rl_item_container'", RelativeLayout.class);
        target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", SimpleDraweeView.class);
    }

    /**
     * A second call throws IllegalStateException. Afterwards the activity's view fields are null,
     * so any later view access in the activity needs a null check.
     */
    @Override
    public void unbind() {
        VODActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_cat_name = null;
        target.hgv_menu = null;
        target.hgv_highlight = null;
        target.hgv_item_data = null;
        target.pb_highlight = null;
        target.tv_error_highlight = null;
        target.pb_item_data = null;
        target.tv_error_item_data = null;
        target.nsv_content = null;
        target.rl_highlight_container = null;
        target.rl_item_container = null;
        target.iv_background = null;
    }
}
