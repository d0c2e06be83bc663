/*
 * Connects the live TV dialog's annotated fields to views in its inflated layout. The constructor
 * finds each of the nine views by id and casts it to the field's type, and fails if one is missing
 * or has another type. unbind sets every field back to null and drops the target.
 */
package net.renretia.ottbox.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class ExtendedFunctionDialogLiveTV_ViewBinding implements Unbinder {
    private ExtendedFunctionDialogLiveTV target;

    public ExtendedFunctionDialogLiveTV_ViewBinding(ExtendedFunctionDialogLiveTV target, View source) {
        this.target = target;

        // Each lookup passes a description of the field, which is used in the error message when
        // the view is absent or of the wrong class.
        target.ll_livetv = Utils.findRequiredViewAsType(source, R.id.ll_livetv, "field 'll_livetv'", LinearLayout.class);
        target.ll_add_favorite = Utils.findRequiredViewAsType(source, R.id.ll_add_favorite, "field 'll_add_favorite'", LinearLayout.class);
        target.ll_replay = Utils.findRequiredViewAsType(source, R.id.ll_replay, "field 'll_replay'", LinearLayout.class);

        target.tv_LiveTv = Utils.findRequiredViewAsType(source, R.id.tv_livetv, "field 'tv_LiveTv'", TextView.class);
        target.tv_Add_Favorite = Utils.findRequiredViewAsType(source, R.id.tv_add_favorite, "field 'tv_Add_Favorite'", TextView.class);
        target.tv_Replay = Utils.findRequiredViewAsType(source, R.id.tv_replay, "field 'tv_Replay'", TextView.class);

        target.imv_LiveTv = Utils.findRequiredViewAsType(source, R.id.imv_livetv, "field 'imv_LiveTv'", ImageView.class);
        target.imv_Add_Favorite = Utils.findRequiredViewAsType(source, R.id.imv_add_favorite, "field 'imv_Add_Favorite'", ImageView.class);
        target.imv_Replay = Utils.findRequiredViewAsType(source, R.id.imv_replay, "field 'imv_Replay'", ImageView.class);
    }

    @Override
    public void unbind() {
        ExtendedFunctionDialogLiveTV target = this.target;
        // A second unbind throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_livetv = null;
        target.ll_add_favorite = null;
        target.ll_replay = null;
        target.tv_LiveTv = null;
        target.tv_Add_Favorite = null;
        target.tv_Replay = null;
        target.imv_LiveTv = null;
        target.imv_Add_Favorite = null;
        target.imv_Replay = null;
    }
}
