/*
 * Attaches the six views of a UserPackageAdapter.UserPackageViewHolder: ll_root, the package
 * image, the type, name and expiry texts, and the extend button are each found by id in the source
 * view, cast to the expected widget type and stored on the holder. unbind reverses this by nulling
 * every field after clearing its own target reference.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class UserPackageAdapter$UserPackageViewHolder_ViewBinding implements Unbinder {
    private UserPackageAdapter.UserPackageViewHolder target;

    public UserPackageAdapter$UserPackageViewHolder_ViewBinding(UserPackageAdapter.UserPackageViewHolder target, View source) {
        this.target = target;

        // ll_root is bound as a RelativeLayout, matching the field type declared on the holder.
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", RelativeLayout.class);
        target.img_package_type = Utils.findRequiredViewAsType(source, R.id.img_package_type, "field 'img_package_type'", ImageView.class);
        target.tv_package_type = Utils.findRequiredViewAsType(source, R.id.tv_package_type, "field 'tv_package_type'", TextView.class);
        target.tv_name_package = Utils.findRequiredViewAsType(source, R.id.tv_name_package, "field 'tv_name_package'", TextView.class);
        target.tv_date_expired_package = Utils.findRequiredViewAsType(source, R.id.tv_date_expired_package, "field 'tv_date_expired_package'", TextView.class);
        target.btn_extend = Utils.findRequiredViewAsType(source, R.id.btn_extend, "field 'btn_extend'", Button.class);
    }

  @Override
  public void unbind() {
    UserPackageAdapter.UserPackageViewHolder target = this.target;
    // Throws if the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.img_package_type = null;
    target.tv_package_type = null;
    target.tv_name_package = null;
    target.tv_date_expired_package = null;
    target.btn_extend = null;
  }
}
