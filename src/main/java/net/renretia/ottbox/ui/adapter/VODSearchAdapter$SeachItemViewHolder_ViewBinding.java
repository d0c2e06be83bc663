/*
 * Looks up the seven views of a search result item, including the rating, quality and nation
 * badges, and stores them in the holder. Calling unbind nulls the fields, and a repeated call
 * throws.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class VODSearchAdapter$SeachItemViewHolder_ViewBinding implements Unbinder {
  private VODSearchAdapter.SeachItemViewHolder target;

  public VODSearchAdapter$SeachItemViewHolder_ViewBinding(
      VODSearchAdapter.SeachItemViewHolder target, View source) {
    this.target = target;

    // fl_container takes the view with id fl_container_horizontal, so that id is what the layout
    // must provide.
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container_horizontal, "field 'fl_container'", RelativeLayout.class);
    target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The three badges are looked up as Buttons, so the layout must declare them with that type or
    // a subclass.
    target.img_rating = Utils.findRequiredViewAsType(source, R.id.img_rating, "field 'img_rating'", Button.class);
    // The field img_qunlity is bound to the id img_quanlity; the spellings differ and only the id
    // has to match the layout.
    target.img_qunlity = Utils.findRequiredViewAsType(source, R.id.img_quanlity, "field 'img_qunlity'", Button.class);
    target.img_nation = Utils.findRequiredViewAsType(source, R.id.img_nation, "field 'img_nation'", Button.class);
    target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VODSearchAdapter.SeachItemViewHolder target = this.target;
    // Clearing target first is what makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_container = null;
    target.iv_thumb = null;
    target.tv_title = null;
    target.img_rating = null;
    target.img_qunlity = null;
    target.img_nation = null;
    target.layout_title = null;
  }
}
