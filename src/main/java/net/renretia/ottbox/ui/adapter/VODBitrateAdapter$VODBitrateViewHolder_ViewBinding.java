/*
 * Binds the single bt_bitrate Button of a VODBitrateAdapter.VODBitrateViewHolder: the constructor
 * finds it by id in the source view, and unbind nulls it after clearing the stored target.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class VODBitrateAdapter$VODBitrateViewHolder_ViewBinding implements Unbinder {
    private VODBitrateAdapter.VODBitrateViewHolder target;

    public VODBitrateAdapter$VODBitrateViewHolder_ViewBinding(VODBitrateAdapter.VODBitrateViewHolder target, View source) {
        this.target = target;

        target.bt_bitrate = Utils.findRequiredViewAsType(source, R.id.bt_bitrate, "field 'bt_bitrate'", Button.class);
    }

    @Override
    public void unbind() {
        VODBitrateAdapter.VODBitrateViewHolder target = this.target;
        // Calling unbind a second time throws, since the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bt_bitrate = null;
    }
}
