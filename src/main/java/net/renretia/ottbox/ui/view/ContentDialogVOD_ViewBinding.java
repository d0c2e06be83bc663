/*
 * Assigns ContentDialogVOD's text, exit button and background image fields from views found by ID
 * under a root view, and sets them back to null on unbind.
 */
package net.renretia.ottbox.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class ContentDialogVOD_ViewBinding implements Unbinder {
  private ContentDialogVOD target;

  public ContentDialogVOD_ViewBinding(ContentDialogVOD target, View source) {
    // Each lookup finds the ID under source and casts it to the given class; a missing view or a
    // view of the wrong type raises an error naming the quoted field.
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.btn_exit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'btn_exit'", Button.class);
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    ContentDialogVOD target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the dialog drop its view references after its view is destroyed.
    target.tv_content = null;
    target.btn_exit = null;
    target.iv_background = null;
  }
}
