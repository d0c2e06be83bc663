/*
 * Binds the keyboard buttons of a LayoutWordsKeyBoard to its fields by looking up each view id in
 * a source view, and clears those fields again on unbind. The constructor does every lookup at
 * once. findRequiredViewAsType throws when an id is absent or its view is not a Button, so a
 * layout that lacks any key fails when the binding is built. unbind may run only once per binding:
 * it drops the stored target and then nulls each field, so the keyboard stops holding references
 * to the old buttons.
 */
package net.renretia.ottbox.ui.view;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class LayoutWordsKeyBoard_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; null afterwards, which is how a repeated unbind is
     * detected.
     */
    private LayoutWordsKeyBoard target;

    public LayoutWordsKeyBoard_ViewBinding(LayoutWordsKeyBoard target, View source) {
        this.target = target;

        // The quoted string names the field being filled and appears in the error thrown when the
        // id is missing or its view has the wrong type.
        target.btnWordA = Utils.findRequiredViewAsType(source, R.id.btn_a, "field 'btnWordA'", Button.class);
        target.btnWordB = Utils.findRequiredViewAsType(source, R.id.btn_b, "field 'btnWordB'", Button.class);
        target.btnWordC = Utils.findRequiredViewAsType(source, R.id.btn_c, "field 'btnWordC'", Button.class);
        target.btnWordD = Utils.findRequiredViewAsType(source, R.id.btn_d, "field 'btnWordD'", Button.class);
        target.btnWordE = Utils.findRequiredViewAsType(source, R.id.btn_e, "field 'btnWordE'", Button.class);
        target.btnWordE = Utils.findRequiredViewAsType(source, R.id.btn_e, "field 'btnWordE'", Button.class);
        target.btnWordF = Utils.findRequiredViewAsType(source, R.id.btn_f, "field 'btnWordF'", Button.class);
        target.btnWordG = Utils.findRequiredViewAsType(source, R.id.btn_g, "field 'btnWordG'", Button.class);
        target.btnWordH = Utils.findRequiredViewAsType(source, R.id.btn_h, "field 'btnWordH'", Button.class);
        target.btnWordI = Utils.findRequiredViewAsType(source, R.id.btn_i, "field 'btnWordI'", Button.class);
        target.btnWordJ = Utils.findRequiredViewAsType(source, R.id.btn_j, "field 'btnWordJ'", Button.class);
        target.btnWordK = Utils.findRequiredViewAsType(source, R.id.btn_k, "field 'btnWordK'", Button.class);
        target.btnWordL = Utils.findRequiredViewAsType(source, R.id.btn_l, "field 'btnWordL'", Button.class);
        target.btnWordM = Utils.findRequiredViewAsType(source, R.id.btn_m, "field 'btnWordM'", Button.class);
        target.btnWordN = Utils.findRequiredViewAsType(source, R.id.btn_n, "field 'btnWordN'", Button.class);
        target.btnWordO = Utils.findRequiredViewAsType(source, R.id.btn_o, "field 'btnWordO'", Button.class);
        target.btnWordP = Utils.findRequiredViewAsType(source, R.id.btn_p, "field 'btnWordP'", Button.class);
        target.btnWordQ = Utils.findRequiredViewAsType(source, R.id.btn_q, "field 'btnWordQ'", Button.class);
        target.btnWordR = Utils.findRequiredViewAsType(source, R.id.btn_r, "field 'btnWordR'", Button.class);
        target.btnWordS = Utils.findRequiredViewAsType(source, R.id.btn_s, "field 'btnWordS'", Button.class);
        target.btnWordT = Utils.findRequiredViewAsType(source, R.id.btn_t, "field 'btnWordT'", Button.class);
        target.btnWordU = Utils.findRequiredViewAsType(source, R.id.btn_u, "field 'btnWordU'", Button.class);
        target.btnWordV = Utils.findRequiredViewAsType(source, R.id.btn_v, "field 'btnWordV'", Button.class);
        target.btnWordW = Utils.findRequiredViewAsType(source, R.id.btn_w, "field 'btnWordW'", Button.class);
        target.btnWordX = Utils.findRequiredViewAsType(source, R.id.btn_x, "field 'btnWordX'", Button.class);
        target.btnWordY = Utils.findRequiredViewAsType(source, R.id.btn_y, "field 'btnWordY'", Button.class);
        target.btnWordZ = Utils.findRequiredViewAsType(source, R.id.btn_z, "field 'btnWordZ'", Button.class);
        // The four non-letter keys follow the same rule as the letters: each must exist in the
        // layout as a Button.
        target.btn_Num= Utils.findRequiredViewAsType(source, R.id.btn_num, "field 'btn_Num'", Button.class);
        target.btn_Char= Utils.findRequiredViewAsType(source, R.id.btn_char, "field 'btn_Char'", Button.class);
        target.btn_Del= Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btn_Del'", Button.class);
        target.btn_Space= Utils.findRequiredViewAsType(source, R.id.btn_space, "field 'btn_Space'", Button.class);

    }

    @Override
    public void unbind() {
        LayoutWordsKeyBoard target = this.target;
        // A second call throws instead of doing nothing, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding no longer references the keyboard view.
        this.target = null;

        // Nulling each field means the keyboard object no longer keeps the old buttons reachable
        // after its layout is discarded.
        target.btnWordA = null;
        target.btnWordB = null;
        target.btnWordC = null;
        target.btnWordD = null;
        target.btnWordE = null;
        target.btnWordF = null;
        target.btnWordG = null;
        target.btnWordH = null;
        target.btnWordI = null;
        target.btnWordJ = null;
        target.btnWordK = null;
        target.btnWordL = null;
        target.btnWordM = null;
        target.btnWordN = null;
        target.btnWordO = null;
        target.btnWordP = null;
        target.btnWordQ = null;
        target.btnWordR = null;
        target.btnWordS = null;
        target.btnWordT = null;
        target.btnWordU = null;
        target.btnWordV = null;
        target.btnWordW = null;
        target.btnWordX = null;
        target.btnWordY = null;
        target.btnWordZ = null;
        target.btn_Num = null;
        target.btn_Char = null;
        target.btn_Del = null;
        target.btn_Space = null;
    }
}
