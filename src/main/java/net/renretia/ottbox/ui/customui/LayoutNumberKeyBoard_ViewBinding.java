/*
 * Looks up the keyboard's twelve buttons by resource id and stores them in its fields, then clears
 * them on unbind. Either constructor binds at once, and each binding may be unbound only once.
 */
package net.renretia.ottbox.ui.customui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

/**
 * Binds the twelve keys of LayoutNumberKeyBoard from its inflated layout, for ButterKnife.bind(this).
 */
public class LayoutNumberKeyBoard_ViewBinding implements Unbinder {
    private LayoutNumberKeyBoard target;

    /**
     * The keyboard is both target and source, so the buttons are searched for in its own view
     * tree.
     */
    public LayoutNumberKeyBoard_ViewBinding(LayoutNumberKeyBoard target) {
        this(target, target);
    }

    public LayoutNumberKeyBoard_ViewBinding(LayoutNumberKeyBoard target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent from the source or its view is not a
        // Button, so all twelve ids must be in the layout before this runs; the quoted text names
        // the field in that error.
        target.btnNo0 = Utils.findRequiredViewAsType(source, R.id.btn_no_0, "field 'btnNo0'", Button.class);
        target.btnNo1 = Utils.findRequiredViewAsType(source, R.id.btn_no_1, "field 'btnNo1'", Button.class);
        target.btnNo2 = Utils.findRequiredViewAsType(source, R.id.btn_no_2, "field 'btnNo2'", Button.class);
        target.btnNo3 = Utils.findRequiredViewAsType(source, R.id.btn_no_3, "field 'btnNo3'", Button.class);
        target.btnNo4 = Utils.findRequiredViewAsType(source, R.id.btn_no_4, "field 'btnNo4'", Button.class);
        target.btnNo5 = Utils.findRequiredViewAsType(source, R.id.btn_no_5, "field 'btnNo5'", Button.class);
        target.btnNo6 = Utils.findRequiredViewAsType(source, R.id.btn_no_6, "field 'btnNo6'", Button.class);
        target.btnNo7 = Utils.findRequiredViewAsType(source, R.id.btn_no_7, "field 'btnNo7'", Button.class);
        target.btnNo8 = Utils.findRequiredViewAsType(source, R.id.btn_no_8, "field 'btnNo8'", Button.class);
        target.btnNo9 = Utils.findRequiredViewAsType(source, R.id.btn_no_9, "field 'btnNo9'", Button.class);
        target.btnClearAll = Utils.findRequiredViewAsType(source, R.id.btn_clear_all, "field 'btnClearAll'", Button.class);
        target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", Button.class);
    }

    @Override
    public void unbind() {
        LayoutNumberKeyBoard target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is dropped before the fields are cleared, so the binding no longer holds the
        // keyboard once unbind returns.
        this.target = null;

        // With the fields nulled the buttons can be collected while the keyboard object itself may
        // live on; any later use of them by the keyboard meets null.
        target.btnNo0 = null;
        target.btnNo1 = null;
        target.btnNo2 = null;
        target.btnNo3 = null;
        target.btnNo4 = null;
        target.btnNo5 = null;
        target.btnNo6 = null;
        target.btnNo7 = null;
        target.btnNo8 = null;
        target.btnNo9 = null;
        target.btnClearAll = null;
        target.btnClear = null;
    }
}
