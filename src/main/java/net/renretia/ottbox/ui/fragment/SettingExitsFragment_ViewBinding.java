/*
 * Fills the two buttons and the progress bar of SettingExitsFragment from the inflated layout and
 * clears them on unbind. A missing id or a wrong view type makes the constructor throw, and a
 * second unbind throws IllegalStateException.
 */
package net.renretia.ottbox.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class SettingExitsFragment_ViewBinding implements Unbinder {
    private SettingExitsFragment target;

    public SettingExitsFragment_ViewBinding(SettingExitsFragment target, View source) {
        this.target = target;

        // btn_yes_exits maps to the id btn_yes and btn_no_exits maps to btn_no.
        target.btn_yes_exits = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btn_yes_exits'", Button.class);
        target.btn_no_exits = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'btn_no_exits'", Button.class);
        target.pb_item = Utils.findRequiredViewAsType(source, R.id.pb_item, "field 'pb_item'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        SettingExitsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_yes_exits = null;
        target.btn_no_exits = null;
        // After this the fragment's view fields are null, so its listeners must not run after
        // unbind.
        target.pb_item = null;
    }
}
