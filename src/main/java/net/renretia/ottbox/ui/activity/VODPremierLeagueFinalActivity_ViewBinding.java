/*
 * Binds the views of a VODPremierLeagueFinalActivity from an inflated layout and releases them
 * again. The constructor finds each required view in source by id, checks its type and stores it
 * in the activity field. unbind nulls those fields and the activity reference, so the activity
 * must stop using the views before that call.
 */
package net.renretia.ottbox.ui.activity;

import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.VerticalGridView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.ContentTextView;

public class VODPremierLeagueFinalActivity_ViewBinding implements Unbinder {
    private VODPremierLeagueFinalActivity target;

    public VODPremierLeagueFinalActivity_ViewBinding(VODPremierLeagueFinalActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field, if its id is missing or the
        // view is of another type, so layout changes fail here at bind time.
        target.tv_cat_name = Utils.findRequiredViewAsType(source, R.id.tv_cat_name, "field 'tv_cat_name'", TextView.class);
        target.hgv_menu = Utils.findRequiredViewAsType(source, R.id.hgv_menu, "field 'hgv_menu'", HorizontalGridView.class);
        target.hgv_highlight = Utils.findRequiredViewAsType(source, R.id.hgv_highlight, "field 'hgv_highlight'", HorizontalGridView.class);
        // The field hgv_item_data is bound as a VerticalGridView, so the layout view with this id
        // must be a vertical grid.
        target.hgv_item_data = Utils.findRequiredViewAsType(source, R.id.hgv_item_data, "field 'hgv_item_data'", VerticalGridView.class);
        target.pb_highlight = Utils.findRequiredViewAsType(source, R.id.pb_highlight, "field 'pb_highlight'", ProgressBar.class);
        // Both error fields need the app's ContentTextView type in the layout under these ids.
        target.tv_error_highlight = Utils.findRequiredViewAsType(source, R.id.tv_error_highlight, "field 'tv_error_highlight'", ContentTextView.class);
        target.pb_item_data = Utils.findRequiredViewAsType(source, R.id.pb_item_data, "field 'pb_item_data'", ProgressBar.class);
        target.tv_error_item_data = Utils.findRequiredViewAsType(source, R.id.tv_error_item_data, "field 'tv_error_item_data'", ContentTextView.class);
        target.rl_highlight_container = Utils.findRequiredViewAsType(source, R.id.rl_highlight_container, "field 'rl_highlight_container'", RelativeLayout.class);
        target.rl_item_container = Utils.findRequiredViewAsType(source, R.id.rl_item_container, "field 'rl_item_container'", RelativeLayout.class);
        target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", SimpleDraweeView.class);
        // Both containers are bound as RelativeLayout, so the layout may not swap them for another
        // layout class.
        target.rl_hl_and_r_container = Utils.findRequiredViewAsType(source, R.id.rl_hl_and_r_container, "field 'rl_hl_and_r_container'", RelativeLayout.class);
        target.rl_content_container = Utils.findRequiredViewAsType(source, R.id.rl_content_container, "field 'rl_content_container'", RelativeLayout.class);
        target.tv_title_group = Utils.findRequiredViewAsType(source, R.id.tv_title_group, "field 'tv_title_group'", TextView.class);
        target.ib_search = Utils.findRequiredViewAsType(source, R.id.ib_search, "field 'ib_search'", ImageButton.class);
    }

    @Override
    public void unbind() {
        VODPremierLeagueFinalActivity target = this.target;
        // The activity reference is cleared next, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled so the view tree can be collected once the
        // activity is finished.
        target.tv_cat_name = null;
        target.hgv_menu = null;
        target.hgv_highlight = null;
        target.hgv_item_data = null;
        target.pb_highlight = null;
        target.tv_error_highlight = null;
        target.pb_item_data = null;
        target.tv_error_item_data = null;
        target.rl_highlight_container = null;
        target.rl_item_container = null;
        target.iv_background = null;
        target.rl_hl_and_r_container = null;
        target.rl_content_container = null;
        target.tv_title_group = null;
        target.ib_search = null;
    }
}
