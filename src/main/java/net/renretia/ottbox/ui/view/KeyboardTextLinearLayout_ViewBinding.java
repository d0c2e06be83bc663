/*
 * Connects the thirty @BindView fields of a KeyboardTextLinearLayout to views found by id under
 * source, and unbind later releases them. Each lookup requires the view to exist and to have the
 * field's type, so a layout missing any one of the thirty ids fails in the constructor, before any
 * click is handled. Construction and unbind pair one to one: the object forgets its target on the
 * first unbind, so it cannot be reused for a second layout.
 */
package net.renretia.ottbox.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class KeyboardTextLinearLayout_ViewBinding implements Unbinder {
  private KeyboardTextLinearLayout target;

  /**
   * target is kept so that unbind clears the same object. Each quoted string names the field for
   * the messages of ButterKnife's Utils.
   */
  public KeyboardTextLinearLayout_ViewBinding(KeyboardTextLinearLayout target, View source) {
    // The target is stored before the lookups so that unbind reaches the same layout. If a lookup
    // throws, the fields already assigned stay set on target.
    this.target = target;

    // The letters are looked up in alphabetical order, but no lookup depends on another, so the
    // order can change without effect.
    target.btn_no_a = Utils.findRequiredViewAsType(source, R.id.btn_no_a, "field 'btn_no_a'", Button.class);
    target.btn_no_b = Utils.findRequiredViewAsType(source, R.id.btn_no_b, "field 'btn_no_b'", Button.class);
    target.btn_no_c = Utils.findRequiredViewAsType(source, R.id.btn_no_c, "field 'btn_no_c'", Button.class);
    target.btn_no_d = Utils.findRequiredViewAsType(source, R.id.btn_no_d, "field 'btn_no_d'", Button.class);
    target.btn_no_e = Utils.findRequiredViewAsType(source, R.id.btn_no_e, "field 'btn_no_e'", Button.class);
    target.btn_no_f = Utils.findRequiredViewAsType(source, R.id.btn_no_f, "field 'btn_no_f'", Button.class);
    target.btn_no_g = Utils.findRequiredViewAsType(source, R.id.btn_no_g, "field 'btn_no_g'", Button.class);
    target.btn_no_h = Utils.findRequiredViewAsType(source, R.id.btn_no_h, "field 'btn_no_h'", Button.class);
    target.btn_no_i = Utils.findRequiredViewAsType(source, R.id.btn_no_i, "field 'btn_no_i'", Button.class);
    target.btn_no_j = Utils.findRequiredViewAsType(source, R.id.btn_no_j, "field 'btn_no_j'", Button.class);
    target.btn_no_k = Utils.findRequiredViewAsType(source, R.id.btn_no_k, "field 'btn_no_k'", Button.class);
    target.btn_no_l = Utils.findRequiredViewAsType(source, R.id.btn_no_l, "field 'btn_no_l'", Button.class);
    target.btn_no_m = Utils.findRequiredViewAsType(source, R.id.btn_no_m, "field 'btn_no_m'", Button.class);
    target.btn_no_n = Utils.findRequiredViewAsType(source, R.id.btn_no_n, "field 'btn_no_n'", Button.class);
    target.btn_no_o = Utils.findRequiredViewAsType(source, R.id.btn_no_o, "field 'btn_no_o'", Button.class);
    target.btn_no_p = Utils.findRequiredViewAsType(source, R.id.btn_no_p, "field 'btn_no_p'", Button.class);
    target.btn_no_q = Utils.findRequiredViewAsType(source, R.id.btn_no_q, "field 'btn_no_q'", Button.class);
    target.btn_no_r = Utils.findRequiredViewAsType(source, R.id.btn_no_r, "field 'btn_no_r'", Button.class);
    target.btn_no_s = Utils.findRequiredViewAsType(source, R.id.btn_no_s, "field 'btn_no_s'", Button.class);
    target.btn_no_t = Utils.findRequiredViewAsType(source, R.id.btn_no_t, "field 'btn_no_t'", Button.class);
    target.btn_no_u = Utils.findRequiredViewAsType(source, R.id.btn_no_u, "field 'btn_no_u'", Button.class);
    target.btn_no_v = Utils.findRequiredViewAsType(source, R.id.btn_no_v, "field 'btn_no_v'", Button.class);
    target.btn_no_w = Utils.findRequiredViewAsType(source, R.id.btn_no_w, "field 'btn_no_w'", Button.class);
    target.btn_no_x = Utils.findRequiredViewAsType(source, R.id.btn_no_x, "field 'btn_no_x'", Button.class);
    target.btn_no_y = Utils.findRequiredViewAsType(source, R.id.btn_no_y, "field 'btn_no_y'", Button.class);
    target.btn_no_z = Utils.findRequiredViewAsType(source, R.id.btn_no_z, "field 'btn_no_z'", Button.class);
    // The id btn_no_123 fills the field btn_no_l23; the quoted name must match the field so that
    // failure messages name the right field.
    target.btn_no_l23 = Utils.findRequiredViewAsType(source, R.id.btn_no_123, "field 'btn_no_l23'", Button.class);
    target.btn_no_character = Utils.findRequiredViewAsType(source, R.id.btn_no_character, "field 'btn_no_character'", Button.class);
    target.btn_no_space = Utils.findRequiredViewAsType(source, R.id.btn_no_space, "field 'btn_no_space'", Button.class);
    // The clear key is the only ImageButton here, so this class argument must change together with
    // the field's type in KeyboardTextLinearLayout.
    target.btn_clear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btn_clear'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so that the field can be cleared before the views are released.
    KeyboardTextLinearLayout target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // onClick and onFocusChange read only the view passed to them, not these fields, so nulling
    // the fields does not change how those callbacks behave.
    target.btn_no_a = null;
    target.btn_no_b = null;
    target.btn_no_c = null;
    target.btn_no_d = null;
    target.btn_no_e = null;
    target.btn_no_f = null;
    target.btn_no_g = null;
    target.btn_no_h = null;
    target.btn_no_i = null;
    target.btn_no_j = null;
    target.btn_no_k = null;
    target.btn_no_l = null;
    target.btn_no_m = null;
    target.btn_no_n = null;
    target.btn_no_o = null;
    target.btn_no_p = null;
    target.btn_no_q = null;
    target.btn_no_r = null;
    target.btn_no_s = null;
    target.btn_no_t = null;
    target.btn_no_u = null;
    target.btn_no_v = null;
    target.btn_no_w = null;
    target.btn_no_x = null;
    target.btn_no_y = null;
    target.btn_no_z = null;
    target.btn_no_l23 = null;
    target.btn_no_character = null;
    target.btn_no_space = null;
    target.btn_clear = null;
  }
}
