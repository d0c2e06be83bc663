/*
 * Binds a VODPremierLeagueMenuAdapter.VODPremierLeagueMenuHolder to its row. The constructor looks
 * up the container, the title and the bottom line view. unbind() clears those fields, and it
 * throws if called a second time.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class VODPremierLeagueMenuAdapter$VODPremierLeagueMenuHolder_ViewBinding implements Unbinder {
    private VODPremierLeagueMenuAdapter.VODPremierLeagueMenuHolder target;

    public VODPremierLeagueMenuAdapter$VODPremierLeagueMenuHolder_ViewBinding(VODPremierLeagueMenuAdapter.VODPremierLeagueMenuHolder target, View source) {
        this.target = target;

        target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The field is declared as View, so no type check is applied to it.
        target.v_bottom_line = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'v_bottom_line'");

    }

    @Override
    public void unbind() {
        VODPremierLeagueMenuAdapter.VODPremierLeagueMenuHolder target = this.target;
        // A repeat unbind() throws because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_container = null;
        target.tv_title = null;
        target.v_bottom_line = null;
    }
}
