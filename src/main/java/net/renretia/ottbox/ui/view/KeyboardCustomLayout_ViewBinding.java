/*
 * Connects the keyboard view's key fields to the views with the same ids in its inflated layout,
 * and can later disconnect them. The constructor looks each id up under source and casts it to
 * Button, or ImageView for the space key, writing the result straight into the target's
 * package-visible fields. unbind nulls those same fields and drops its own reference to the
 * target, so a binding can be cleared only once. KeyboardCustomLayout's initView creates this
 * through ButterKnife.bind(this), with the layout itself as both target and source.
 */
package net.renretia.ottbox.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

/**
 * One binder instance belongs to one keyboard view, and the Unbinder interface lets callers
 * release its views without knowing the field names.
 */
public class KeyboardCustomLayout_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind. It is null afterwards, which marks the binding as already
   * cleared.
   */
  private KeyboardCustomLayout target;

  /**
   * Must run after the layout is inflated into source, because each lookup requires its view to
   * exist.
   */
  public KeyboardCustomLayout_ViewBinding(KeyboardCustomLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is of another type. The quoted
    // field name is used in its error message.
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
    target.btn_no_at = Utils.findRequiredViewAsType(source, R.id.btn_no_at, "field 'btn_no_at'", Button.class);
    target.btn_no_dot = Utils.findRequiredViewAsType(source, R.id.btn_no_dot, "field 'btn_no_dot'", Button.class);
    target.btn_cross = Utils.findRequiredViewAsType(source, R.id.btn_cross, "field 'btn_cross'", Button.class);
    // The space key is the one binding cast to ImageView rather than Button, matching its field
    // type.
    target.image_space = Utils.findRequiredViewAsType(source, R.id.image_space, "field 'image_space'", ImageView.class);
    target.btn_done = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btn_done'", Button.class);
    target.btn_clear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btn_clear'", Button.class);
    target.btn_clear2 = Utils.findRequiredViewAsType(source, R.id.btn_clear2, "field 'btn_clear2'", Button.class);
  }

  /**
   * Returns every bound field to null so the view objects are no longer referenced through the
   * keyboard after it is released.
   */
  @Override
  public void unbind() {
    KeyboardCustomLayout target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, and the local copy is used for the rest of
    // the method.
    this.target = null;

    // After this point, any keyboard method that touches a key field would throw a
    // NullPointerException until the view is bound again.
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
    target.btn_no_at = null;
    target.btn_no_dot = null;
    target.btn_cross = null;
    target.image_space = null;
    target.btn_done = null;
    target.btn_clear = null;
    target.btn_clear2 = null;
  }
}
