/*
 * Fills the five view fields of SettingChangePasswordFragment from an inflated layout and sets
 * them back to null on unbind. The constructor looks up each view by id and fails if one is absent
 * or of the wrong type. unbind may run only once.
 */
package net.renretia.ottbox.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class SettingChangePasswordFragment_ViewBinding implements Unbinder {
    private SettingChangePasswordFragment target;

    public SettingChangePasswordFragment_ViewBinding(SettingChangePasswordFragment target, View source) {
        this.target = target;

        // The description string names the field in the exception thrown when the id is missing or
        // the view type differs. Note that the field edt_pass_current maps to the id edt_pass_old.
        target.edt_pass_current = Utils.findRequiredViewAsType(source, R.id.edt_pass_old, "field 'edt_pass_current'", EditText.class);
        target.edt_pass_new = Utils.findRequiredViewAsType(source, R.id.edt_pass_new, "field 'edt_pass_new'", EditText.class);
        target.edt_pass_new_confirm = Utils.findRequiredViewAsType(source, R.id.edt_pass_new_confirm, "field 'edt_pass_new_confirm'", EditText.class);
        target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        target.btn_retype = Utils.findRequiredViewAsType(source, R.id.btn_retype, "field 'btn_retype'", Button.class);
    }

    @Override
    public void unbind() {
        SettingChangePasswordFragment target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edt_pass_current = null;
        target.edt_pass_new = null;
        target.edt_pass_new_confirm = null;
        target.btn_confirm = null;
        target.btn_retype = null;
    }
}
