/*
 * Binds the episode holder's single button field by looking up R.id.bt_episode in the row view,
 * and unbind() releases it again. unbind() clears its own target before the field, so a second
 * call returns at once.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class EpisodeButtonAdapter$EpisodeButtonViewHolder_ViewBinding implements Unbinder {
    private EpisodeButtonAdapter.EpisodeButtonViewHolder target;

    public EpisodeButtonAdapter$EpisodeButtonViewHolder_ViewBinding(EpisodeButtonAdapter.EpisodeButtonViewHolder target, View source) {
        this.target = target;
        // The lookup fails with an error naming bt_episode when the id is missing or the view is
        // not a Button.
        target.bt_episode = Utils.findRequiredViewAsType(source, R.id.bt_episode, "field 'bt_episode'", Button.class);
    }

    @Override
    public void unbind() {
        EpisodeButtonAdapter.EpisodeButtonViewHolder target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.bt_episode = null;
    }
}
