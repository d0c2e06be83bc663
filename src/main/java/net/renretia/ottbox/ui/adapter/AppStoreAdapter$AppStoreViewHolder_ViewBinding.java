/*
 * Finds the six views of an app-store row inside the item view and assigns them to
 * AppStoreViewHolder's fields, checking each view's type. Construction fails if any id is missing
 * or has another type. unbind sets all six fields to null, and a second call throws
 * IllegalStateException.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class AppStoreAdapter$AppStoreViewHolder_ViewBinding implements Unbinder {
  private AppStoreAdapter.AppStoreViewHolder target;

  public AppStoreAdapter$AppStoreViewHolder_ViewBinding(AppStoreAdapter.AppStoreViewHolder target,
      View source) {
    this.target = target;

    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", RelativeLayout.class);
    target.iv_thumb_app = Utils.findRequiredViewAsType(source, R.id.iv_thumb_app, "field 'iv_thumb_app'", ImageView.class);
    // The iv_app field is filled from the view with id iv_thumb_appinstall, so the field name and
    // the layout id differ here.
    target.iv_app = Utils.findRequiredViewAsType(source, R.id.iv_thumb_appinstall, "field 'iv_app'", ImageView.class);
    target.tv_app_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tv_app_title'", TextView.class);
    target.tv_app_type = Utils.findRequiredViewAsType(source, R.id.tv_app_type, "field 'tv_app_type'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  public void unbind() {
    AppStoreAdapter.AppStoreViewHolder target = this.target;
    // target is null only after an earlier unbind, so this makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_container = null;
    target.iv_thumb_app = null;
    target.iv_app = null;
    target.tv_app_title = null;
    target.tv_app_type = null;
    target.tv_price = null;
  }
}
