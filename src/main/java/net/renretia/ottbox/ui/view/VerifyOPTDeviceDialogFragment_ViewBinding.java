/*
 * Connects VerifyOPTDeviceDialogFragment to its inflated layout. The constructor looks up each of
 * the ten views by id in source, checks its type and stores it in the matching fragment field.
 * unbind clears them all, together with the link to the fragment.
 */
package net.renretia.ottbox.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class VerifyOPTDeviceDialogFragment_ViewBinding implements Unbinder {
    private VerifyOPTDeviceDialogFragment target;

    /**
     * Must run before the fragment uses any of these fields. A view missing from source, or of the
     * wrong type, makes the lookup throw, so the layout has to contain all ten ids.
     */
    public VerifyOPTDeviceDialogFragment_ViewBinding(VerifyOPTDeviceDialogFragment target, View source) {
        this.target = target;

        target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", SimpleDraweeView.class);
        target.ll_keyboard = Utils.findRequiredViewAsType(source, R.id.ll_keyboard, "field 'll_keyboard'", KeyboardCustomLayout.class);
        target.edt_num1 = Utils.findRequiredViewAsType(source, R.id.edt_num1, "field 'edt_num1'", EditText.class);
        target.edt_num2 = Utils.findRequiredViewAsType(source, R.id.edt_num2, "field 'edt_num2'", EditText.class);
        target.edt_num3 = Utils.findRequiredViewAsType(source, R.id.edt_num3, "field 'edt_num3'", EditText.class);
        target.edt_num4 = Utils.findRequiredViewAsType(source, R.id.edt_num4, "field 'edt_num4'", EditText.class);
        target.btn_resendsms = Utils.findRequiredViewAsType(source, R.id.btn_resendsms, "field 'btn_resendsms'", Button.class);
        target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
        // The layout id tv_error feeds the field tv_message_error. The names differ, so renaming
        // either side must keep this pairing.
        target.tv_message_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_message_error'", TextView.class);
        target.tv_confirm_message = Utils.findRequiredViewAsType(source, R.id.tv_confirm_message, "field 'tv_confirm_message'", TextView.class);
    }

    @Override
    public void unbind() {
        VerifyOPTDeviceDialogFragment target = this.target;
        // A second unbind throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_background = null;
        target.ll_keyboard = null;
        target.edt_num1 = null;
        target.edt_num2 = null;
        target.edt_num3 = null;
        target.edt_num4 = null;
        target.btn_resendsms = null;
        target.btn_ok = null;
        target.tv_message_error = null;
        target.tv_confirm_message = null;
    }
}
