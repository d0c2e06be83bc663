/*
 * Connects twelve views of the VOD dialog layout to the fragment's fields and clears them later.
 * The constructor looks up each id in the inflated source view and checks it against the field's
 * type. unbind sets every field to null, so the fragment keeps no view references after teardown,
 * and it may be called only once.
 */
package net.renretia.ottbox.ui.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class ExtendedFunctionDialogVOD_ViewBinding implements Unbinder {
  private ExtendedFunctionDialogVOD target;

  public ExtendedFunctionDialogVOD_ViewBinding(ExtendedFunctionDialogVOD target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another class; the quoted field name
    // appears in that error.
    target.img_seach = Utils.findRequiredViewAsType(source, R.id.img_find, "field 'img_seach'", ImageButton.class);
    target.img_favorite = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'img_favorite'", ImageButton.class);
    target.img_delete_app = Utils.findRequiredViewAsType(source, R.id.img_deleteapp, "field 'img_delete_app'", ImageButton.class);
    target.tv_seach = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'tv_seach'", TextView.class);
    target.tv_favorite = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_favorite'", TextView.class);
    target.tv_delet_eapp = Utils.findRequiredViewAsType(source, R.id.tv_deleteapp, "field 'tv_delet_eapp'", TextView.class);
    target.img_seach_small = Utils.findRequiredViewAsType(source, R.id.img_find_small, "field 'img_seach_small'", ImageView.class);
    target.img_like_small = Utils.findRequiredViewAsType(source, R.id.img_like_small, "field 'img_like_small'", ImageView.class);
    target.img_delete_app_small = Utils.findRequiredViewAsType(source, R.id.img_deleteapp_small, "field 'img_delete_app_small'", ImageView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.ll_favorite = Utils.findRequiredViewAsType(source, R.id.ll_favorite, "field 'll_favorite'", LinearLayout.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExtendedFunctionDialogVOD target = this.target;
    // target is cleared before the fields, so a repeat call throws instead of running the nulling
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields set in the constructor are nulled here; a view added there needs a
    // matching line in this list.
    target.img_seach = null;
    target.img_favorite = null;
    target.img_delete_app = null;
    target.tv_seach = null;
    target.tv_favorite = null;
    target.tv_delet_eapp = null;
    target.img_seach_small = null;
    target.img_like_small = null;
    target.img_delete_app_small = null;
    target.ll_search = null;
    target.ll_favorite = null;
    target.ll_delete = null;
  }
}
