/*
 * Binds the menu grid and content container of a VODPremierLeagueActivity and releases them again;
 * the constructor assigns each required view by id and unbind nulls both fields and the activity
 * reference.
 */
package net.renretia.ottbox.ui.activity;

import android.support.v17.leanback.widget.HorizontalGridView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class VODPremierLeagueActivity_ViewBinding implements Unbinder {
    private VODPremierLeagueActivity target;

    public VODPremierLeagueActivity_ViewBinding(VODPremierLeagueActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if the id is missing or the view has
        // another type.
        target.hgv_menu = Utils.findRequiredViewAsType(source, R.id.hgv_menu, "field 'hgv_menu'", HorizontalGridView.class);
        target.rl_content_container = Utils.findRequiredViewAsType(source, R.id.rl_content_container, "field 'rl_content_container'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VODPremierLeagueActivity target = this.target;
        // Since this.target is cleared next, a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hgv_menu = null;
        target.rl_content_container = null;
    }
}
