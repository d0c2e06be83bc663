/*
 * Connects the views of a result dialog layout to five fields of ResultFailDialogFragment and
 * later clears them. The constructor needs source to hold the inflated layout. unbind may be
 * called only once; a second call throws.
 */
package net.renretia.ottbox.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class ResultFailDialogFragment_ViewBinding implements Unbinder {

  private ResultFailDialogFragment target;

  public ResultFailDialogFragment_ViewBinding(ResultFailDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or if the view there is not of the
    // given class. A layout lacking any of these five ids therefore fails here, at binding time.
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", SimpleDraweeView.class);
    target.img_success = Utils.findRequiredViewAsType(source, R.id.img_success, "field 'img_success'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.btn_return = Utils.findRequiredViewAsType(source, R.id.btn_return, "field 'btn_return'", Button.class);
  }

  @Override
  public void unbind() {
    ResultFailDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_background = null;
    target.img_success = null;
    target.tv_title = null;
    target.tv_content = null;
    target.btn_return = null;
  }
}
