/*
 * Finds the three views of a menu row inside the item view and assigns them to
 * ApplicationMenuViewHolder's fields. The container and the title are type-checked, while
 * v_bottom_line is looked up as a plain View. Construction fails if an id is missing. unbind
 * clears the fields once, and a second call throws IllegalStateException.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class ApplicationMenuAdapter$ApplicationMenuViewHolder_ViewBinding implements Unbinder {
  private ApplicationMenuAdapter.ApplicationMenuViewHolder target;

  public ApplicationMenuAdapter$ApplicationMenuViewHolder_ViewBinding(
      ApplicationMenuAdapter.ApplicationMenuViewHolder target, View source) {
    this.target = target;

    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // findRequiredView does no type check, which matches the field's plain View type.
    target.v_bottom_line = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'v_bottom_line'");
  }

    @Override
    public void unbind() {
        ApplicationMenuAdapter.ApplicationMenuViewHolder target = this.target;
        // Guards against a second unbind after target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_container = null;
        target.tv_title = null;
        target.v_bottom_line = null;
    }
}
