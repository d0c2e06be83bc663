/*
 * Binds each @BindView field of a KeyboardNumberLinearLayout to the view with the matching id
 * under source, requiring that the view exists and has the declared type. unbind later sets the
 * same fields back to null. All twelve lookups happen in the constructor, so a layout that lacks
 * any of the ids fails at binding time and not on the first click.
 */
package net.renretia.ottbox.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class KeyboardNumberLinearLayout_ViewBinding implements Unbinder {
  private KeyboardNumberLinearLayout target;

  /**
   * target is kept so that unbind clears the same object. Each quoted string names the field for
   * the messages of ButterKnife's Utils.
   */
  public KeyboardNumberLinearLayout_ViewBinding(KeyboardNumberLinearLayout target, View source) {
    this.target = target;

    // The lookups are independent of each other. The Button or ImageButton class passed must match
    // the field's declared type, or the lookup fails.
    target.btn_no_abc = Utils.findRequiredViewAsType(source, R.id.btn_no_abc, "field 'btn_no_abc'", Button.class);
    target.btn_no_0 = Utils.findRequiredViewAsType(source, R.id.btn_no_0, "field 'btn_no_0'", Button.class);
    target.btn_no_1 = Utils.findRequiredViewAsType(source, R.id.btn_no_1, "field 'btn_no_1'", Button.class);
    target.btn_no_2 = Utils.findRequiredViewAsType(source, R.id.btn_no_2, "field 'btn_no_2'", Button.class);
    target.btn_no_3 = Utils.findRequiredViewAsType(source, R.id.btn_no_3, "field 'btn_no_3'", Button.class);
    target.btn_no_4 = Utils.findRequiredViewAsType(source, R.id.btn_no_4, "field 'btn_no_4'", Button.class);
    target.btn_no_5 = Utils.findRequiredViewAsType(source, R.id.btn_no_5, "field 'btn_no_5'", Button.class);
    target.btn_no_6 = Utils.findRequiredViewAsType(source, R.id.btn_no_6, "field 'btn_no_6'", Button.class);
    target.btn_no_7 = Utils.findRequiredViewAsType(source, R.id.btn_no_7, "field 'btn_no_7'", Button.class);
    target.btn_no_8 = Utils.findRequiredViewAsType(source, R.id.btn_no_8, "field 'btn_no_8'", Button.class);
    target.btn_no_9 = Utils.findRequiredViewAsType(source, R.id.btn_no_9, "field 'btn_no_9'", Button.class);
    target.btn_clear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btn_clear'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // The local copy is taken before this.target is nulled, so unbind runs once; a second call
    // finds null and throws instead of clearing the fields again.
    KeyboardNumberLinearLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_no_abc = null;
    target.btn_no_0 = null;
    target.btn_no_1 = null;
    target.btn_no_2 = null;
    target.btn_no_3 = null;
    target.btn_no_4 = null;
    target.btn_no_5 = null;
    target.btn_no_6 = null;
    target.btn_no_7 = null;
    target.btn_no_8 = null;
    target.btn_no_9 = null;
    target.btn_clear = null;
  }
}
