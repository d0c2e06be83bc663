/*
 * Binds eleven views of HomeActivity into the activity's fields and sets them to null on unbind:
 * the menu and highlight rows, the search and login buttons, the time, date and notification
 * texts, two progress bars and a background image. Each binding instance supports a single unbind
 * call.
 */
package net.renretia.ottbox.ui.activity;

import android.support.v17.leanback.widget.HorizontalGridView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.ContentTextView;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so that it can reach the same activity, and null afterwards.
   */
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Both horizontal grids are leanback widgets; the class argument makes the lookup check the
    // view's type before it is assigned.
    target.hgv_menu = Utils.findRequiredViewAsType(source, R.id.hgv_menu, "field 'hgv_menu'", HorizontalGridView.class);
    target.hgv_highlight = Utils.findRequiredViewAsType(source, R.id.hgv_highlight, "field 'hgv_highlight'", HorizontalGridView.class);
    target.pb_highlight = Utils.findRequiredViewAsType(source, R.id.pb_highlight, "field 'pb_highlight'", ProgressBar.class);
    target.tv_error_highlight = Utils.findRequiredViewAsType(source, R.id.tv_error_highlight, "field 'tv_error_highlight'", ContentTextView.class);
    target.ib_search = Utils.findRequiredViewAsType(source, R.id.ib_search, "field 'ib_search'", ImageButton.class);
    // ib_login is typed Button, not ImageButton like ib_search, so the view at R.id.ib_login must
    // be a Button or a subclass, or the lookup throws.
    target.ib_login = Utils.findRequiredViewAsType(source, R.id.ib_login, "field 'ib_login'", Button.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_notification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'tv_notification'", TextView.class);
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", SimpleDraweeView.class);
    target.pb_item_connect_internet = Utils.findRequiredViewAsType(source, R.id.pb_item_connect_internet, "field 'pb_item_connect_internet'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Throws on a repeated unbind, because the line below has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hgv_menu = null;
    target.hgv_highlight = null;
    target.pb_highlight = null;
    target.tv_error_highlight = null;
    target.ib_search = null;
    target.ib_login = null;
    target.tv_time = null;
    target.tv_date = null;
    target.tv_notification = null;
    target.iv_background = null;
    target.pb_item_connect_internet = null;
  }
}
