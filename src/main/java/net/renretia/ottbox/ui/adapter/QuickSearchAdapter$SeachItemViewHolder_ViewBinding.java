/*
 * Binds the four view fields of a QuickSearchAdapter.SeachItemViewHolder to views found by id in
 * an item layout, and clears them again on unbind. Every lookup is a required one, so the
 * constructor fails if any id is missing or its view has the wrong type.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.StandingSeachImageView;

public class QuickSearchAdapter$SeachItemViewHolder_ViewBinding implements Unbinder {
  private QuickSearchAdapter.SeachItemViewHolder target;

  public QuickSearchAdapter$SeachItemViewHolder_ViewBinding(
      QuickSearchAdapter.SeachItemViewHolder target, View source) {
    this.target = target;

    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", RelativeLayout.class);
    target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumbseach, "field 'iv_thumb'", StandingSeachImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_actors = Utils.findRequiredViewAsType(source, R.id.tv_actors, "field 'tv_actors'", TextView.class);
  }

  @Override
  public void unbind() {
    QuickSearchAdapter.SeachItemViewHolder target = this.target;
    // unbind works once: target is nulled before the fields are cleared, so a second call throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_container = null;
    target.iv_thumb = null;
    target.tv_title = null;
    target.tv_actors = null;
  }
}
