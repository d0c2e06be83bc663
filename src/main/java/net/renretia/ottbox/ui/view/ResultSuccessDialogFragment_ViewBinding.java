/*
 * Looks up the five views of a success dialog layout and assigns them to the fields of
 * ResultSuccessDialogFragment that its onCreateView then configures.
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

public class ResultSuccessDialogFragment_ViewBinding implements Unbinder {

  private ResultSuccessDialogFragment target;

  public ResultSuccessDialogFragment_ViewBinding(ResultSuccessDialogFragment target, View source) {
    this.target = target;

    // A missing id, or a view of a different class, makes the lookup throw with the quoted field
    // name in the message.
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", SimpleDraweeView.class);
    target.img_success = Utils.findRequiredViewAsType(source, R.id.img_success, "field 'img_success'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.btn_return = Utils.findRequiredViewAsType(source, R.id.btn_return, "field 'btn_return'", Button.class);
  }

  @Override
  public void unbind() {
    ResultSuccessDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes unbind single-use: a repeated call sees null and
    // throws.
    this.target = null;

    target.iv_background = null;
    target.img_success = null;
    target.tv_title = null;
    target.tv_content = null;
    target.btn_return = null;
  }
}
