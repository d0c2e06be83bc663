/*
 * Assigns SettingTransactionHistoryFragment's list, error label and progress bar fields from views
 * found by ID under a root view, and sets them back to null on unbind.
 */
package net.renretia.ottbox.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class SettingTransactionHistoryFragment_ViewBinding implements Unbinder {
  private SettingTransactionHistoryFragment target;

  public SettingTransactionHistoryFragment_ViewBinding(SettingTransactionHistoryFragment target,
      View source) {
    // Each lookup finds the ID under source and casts it to the given class; the quoted field name
    // appears in the error raised when the view is absent or of another type.
    this.target = target;

    target.recycler_transaction_history = Utils.findRequiredViewAsType(source, R.id.recycler_transaction_history, "field 'recycler_transaction_history'", RecyclerView.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    target.pb_history = Utils.findRequiredViewAsType(source, R.id.pb_history, "field 'pb_history'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SettingTransactionHistoryFragment target = this.target;
    // target is nulled on the first unbind, so any later call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references once the view is torn down.
    target.recycler_transaction_history = null;
    target.tv_error = null;
    target.pb_history = null;
  }
}
