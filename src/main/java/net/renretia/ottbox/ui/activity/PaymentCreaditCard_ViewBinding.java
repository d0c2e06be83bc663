/*
 * Binds the payment screen's views. The constructor looks up each of the sixteen views by ID in
 * source, checks its type and assigns it to the matching package-private field of the activity,
 * which is why this class shares the activity's package. unbind reverses this by setting every
 * field back to null. The activity's ButterKnife.bind call in onCreate drives the constructor, and
 * the activity must not use these fields after unbind.
 */
package net.renretia.ottbox.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.KeyboardCustomLayout;

public class PaymentCreaditCard_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks the bindings as cleared.
     */
    private PaymentCreaditCard target;

    /**
     * findRequiredViewAsType fails with an exception that uses the given field description when a
     * view is missing or has the wrong type, so every ID here must exist in the layout.
     */
    public PaymentCreaditCard_ViewBinding(PaymentCreaditCard target, View source) {
        this.target = target;

        target.rl_creaditcarddetail = Utils.findRequiredViewAsType(source, R.id.rl_creaditcarddetail, "field 'rl_creaditcarddetail'", RelativeLayout.class);
        target.wv_credit_card = Utils.findRequiredViewAsType(source, R.id.wv_credit_card, "field 'wv_credit_card'", WebView.class);
        target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", SimpleDraweeView.class);
        target.edt_cardnumber = Utils.findRequiredViewAsType(source, R.id.edt_cardnumber, "field 'edt_cardnumber'", EditText.class);
        target.edt_deadline = Utils.findRequiredViewAsType(source, R.id.edt_deadline, "field 'edt_deadline'", EditText.class);
        target.edt_cvv = Utils.findRequiredViewAsType(source, R.id.edt_cvv, "field 'edt_cvv'", EditText.class);
        target.tv_packagedes = Utils.findRequiredViewAsType(source, R.id.tv_packagedes, "field 'tv_packagedes'", TextView.class);
        target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", Button.class);
        target.btn_return = Utils.findRequiredViewAsType(source, R.id.btn_return, "field 'btn_return'", Button.class);
        target.imv_visa = Utils.findRequiredViewAsType(source, R.id.imv_visa, "field 'imv_visa'", ImageView.class);
        target.imv_mastercard = Utils.findRequiredViewAsType(source, R.id.imv_mastercard, "field 'imv_mastercard'", ImageView.class);
        target.imv_jcb = Utils.findRequiredViewAsType(source, R.id.imv_jcb, "field 'imv_jcb'", ImageView.class);
        target.chk_autoextend = Utils.findRequiredViewAsType(source, R.id.chk_autoextend, "field 'chk_autoextend'", CheckBox.class);
        target.tv_autoextend = Utils.findRequiredViewAsType(source, R.id.tv_autoextend, "field 'tv_autoextend'", TextView.class);
        target.ll_keyboard = Utils.findRequiredViewAsType(source, R.id.ll_keyboard, "field 'll_keyboard'", KeyboardCustomLayout.class);
        target.tv_footer = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'tv_footer'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is cleared before the fields are, so a second unbind call throws
        // IllegalStateException instead of running again.
        PaymentCreaditCard target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views once the bindings are
        // cleared.
        target.rl_creaditcarddetail = null;
        target.wv_credit_card = null;
        target.iv_background = null;
        target.edt_cardnumber = null;
        target.edt_deadline = null;
        target.edt_cvv = null;
        target.tv_packagedes = null;
        target.btn_pay = null;
        target.btn_return = null;
        target.imv_visa = null;
        target.imv_mastercard = null;
        target.imv_jcb = null;
        target.chk_autoextend = null;
        target.tv_autoextend = null;
        target.ll_keyboard = null;
        target.tv_footer = null;
    }
}
