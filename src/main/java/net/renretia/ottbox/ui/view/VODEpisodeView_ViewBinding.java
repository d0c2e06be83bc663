/*
 * Assigns the page strip and the episode grid of VODEpisodeView from the inflated layout, and
 * clears both on unbind.
 */
package net.renretia.ottbox.ui.view;

import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.VerticalGridView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class VODEpisodeView_ViewBinding implements Unbinder {

  private VODEpisodeView target;

  public VODEpisodeView_ViewBinding(VODEpisodeView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view there has another class.
    target.hgv_episode_navigation = Utils.findRequiredViewAsType(source, R.id.hgv_episode_navigation, "field 'hgv_episode_navigation'", HorizontalGridView.class);
    target.vgv_episode = Utils.findRequiredViewAsType(source, R.id.vgv_episode, "field 'vgv_episode'", VerticalGridView.class);
  }

  @Override
  public void unbind() {
    VODEpisodeView target = this.target;
    // A second unbind throws, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hgv_episode_navigation = null;
    target.vgv_episode = null;
  }
}
