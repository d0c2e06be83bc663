/*
 * Looks up six views under the given root view and stores them in FavouriteActivity's fields, then
 * sets those fields back to null on unbind. The constructor does every lookup in one pass. Each
 * binding instance can be unbound only once, because a second unbind call throws.
 */
package net.renretia.ottbox.ui.activity;

import android.support.v17.leanback.widget.VerticalGridView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import common.ViewFinder;

import net.renretia.ottbox.R;

public class FavouriteActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can reach the same activity; unbind sets it to null, which marks this
   * binding as used up.
   */
  private FavouriteActivity target;

  public FavouriteActivity_ViewBinding(FavouriteActivity target, View source) {
    this.target = target;

    // Each lookup passes the resource id, a text naming the target field for error messages, and
    // the expected view class, and the result goes straight into the activity's field.
    target.tv_cat_name = ViewFinder.findViewAsType(source, R.id.tv_cat_name, "field 'tv_cat_name'", TextView.class);
    target.tv_favourite_no_data = ViewFinder.findViewAsType(source, R.id.tv_favourite_no_data, "field 'tv_favourite_no_data'", TextView.class);
    target.vgv_item_favourite = ViewFinder.findViewAsType(source, R.id.vgv_item_favourite, "field 'vgv_item_favourite'", VerticalGridView.class);
    target.pb_item_favourite_data = ViewFinder.findViewAsType(source, R.id.pb_item_favourite_data, "field 'pb_item_favourite_data'", ProgressBar.class);
    target.iv_background = ViewFinder.findViewAsType(source, R.id.iv_background, "field 'iv_background'", SimpleDraweeView.class);
    target.ib_search = ViewFinder.findViewAsType(source, R.id.ib_search, "field 'ib_search'", ImageButton.class);
  }

  @Override
  public void unbind() {
    FavouriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cat_name = null;
    target.tv_favourite_no_data = null;
    target.vgv_item_favourite = null;
    target.pb_item_favourite_data = null;
    target.iv_background = null;
    target.ib_search = null;
  }
}
