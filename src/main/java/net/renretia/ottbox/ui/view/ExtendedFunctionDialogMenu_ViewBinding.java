/*
 * Binds two views of an inflated menu layout, a horizontal grid and a root RelativeLayout, to the
 * fields of an ExtendedFunctionDialogMenu and clears them again. The constructor does the lookups,
 * and unbind releases them.
 */
package net.renretia.ottbox.ui.view;

import android.support.v17.leanback.widget.HorizontalGridView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class ExtendedFunctionDialogMenu_ViewBinding implements Unbinder {
  private ExtendedFunctionDialogMenu target;

  public ExtendedFunctionDialogMenu_ViewBinding(ExtendedFunctionDialogMenu target, View source) {
    this.target = target;

    target.hgv_menu = Utils.findRequiredViewAsType(source, R.id.hgv_menu, "field 'hgv_menu'", HorizontalGridView.class);
    target.rl_root_menu = Utils.findRequiredViewAsType(source, R.id.rl_root_menu, "field 'rl_root_menu'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExtendedFunctionDialogMenu target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hgv_menu = null;
    target.rl_root_menu = null;
  }
}
