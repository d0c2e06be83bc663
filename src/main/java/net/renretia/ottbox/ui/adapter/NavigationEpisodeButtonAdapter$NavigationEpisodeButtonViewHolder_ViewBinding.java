/*
 * Looks up the single Button of a NavigationEpisodeButtonViewHolder in its item view, and later
 * clears it. The constructor runs from ButterKnife.bind inside the holder's constructor. unbind
 * nulls both the button field and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class NavigationEpisodeButtonAdapter$NavigationEpisodeButtonViewHolder_ViewBinding implements Unbinder {
  private NavigationEpisodeButtonAdapter.NavigationEpisodeButtonViewHolder target;

  public NavigationEpisodeButtonAdapter$NavigationEpisodeButtonViewHolder_ViewBinding(NavigationEpisodeButtonAdapter.NavigationEpisodeButtonViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if bt_navigation_episode is missing from the item view or is not a
    // Button.
    target.bt_navigation_episode = Utils.findRequiredViewAsType(source, R.id.bt_navigation_episode, "field 'bt_navigation_episode'", Button.class);
  }

  @Override
  public void unbind() {
    NavigationEpisodeButtonAdapter.NavigationEpisodeButtonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_navigation_episode = null;
  }
}
