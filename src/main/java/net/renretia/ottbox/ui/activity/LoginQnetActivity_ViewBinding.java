/*
 * Binds the Qnet login screen's two text fields and two buttons from a source view, sends both
 * buttons' clicks to the activity's onClick with the clicked view, and undoes all of it in unbind.
 */
package net.renretia.ottbox.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.AccButton;
import net.renretia.ottbox.ui.view.AccEditText;

/**
 * Binds the Qnet login's fields and buttons; a click on either button goes to onClick
 * (ButterKnife 8.8's binding, written by hand: the first commit holds only 8.0's binder of it).
 */
public class LoginQnetActivity_ViewBinding implements Unbinder {
  private LoginQnetActivity target;

  /**
   * target is final so the anonymous click listener can call it.
   */
  public LoginQnetActivity_ViewBinding(final LoginQnetActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.loginqnet_edittext_customerName, "field 'etName'", AccEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.loginqnet_edittext_customerPhone, "field 'etPhone'", AccEditText.class);
    target.btnPackageType = Utils.findRequiredViewAsType(source, R.id.loginqnet_button_packageType, "field 'btnPackageType'", AccButton.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.loginqnet_button_save, "field 'btnSave'", AccButton.class);
    // One listener serves both buttons; it passes the clicked view on, so the activity's onClick
    // receives whichever button fired.
    View.OnClickListener click = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        target.onClick(view);
      }
    };
    target.btnPackageType.setOnClickListener(click);
    target.btnSave.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    LoginQnetActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners are removed before the button fields are nulled, because the buttons are
    // reached through those fields.
    target.btnPackageType.setOnClickListener(null);
    target.btnSave.setOnClickListener(null);
    target.etName = null;
    target.etPhone = null;
    target.btnPackageType = null;
    target.btnSave = null;
  }
}
