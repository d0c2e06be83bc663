/*
 * Binds the four views of a TransactionHistoryAdapter.ViewHolder: ln_container, tv_row,
 * tvTransactionName and tvTransactionTime are looked up by id in the source view and cast to their
 * types, and unbind sets them all back to null.
 */
package net.renretia.ottbox.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

public class TransactionHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TransactionHistoryAdapter.ViewHolder target;

    public TransactionHistoryAdapter$ViewHolder_ViewBinding(TransactionHistoryAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ln_container = Utils.findRequiredViewAsType(source, R.id.ln_container, "field 'ln_container'", LinearLayout.class);
        target.tv_row = Utils.findRequiredViewAsType(source, R.id.tv_row, "field 'tv_row'", TextView.class);
        target.tvTransactionName = Utils.findRequiredViewAsType(source, R.id.tv_transaction_name, "field 'tvTransactionName'", TextView.class);
        // tvTransactionTime is read from the tv_transaction_date id, matching the @BindView on
        // that field.
        target.tvTransactionTime = Utils.findRequiredViewAsType(source, R.id.tv_transaction_date, "field 'tvTransactionTime'", TextView.class);
    }

    @Override
    public void unbind() {
        TransactionHistoryAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind call fail at the check above.
        this.target = null;

        target.ln_container = null;
        target.tv_row = null;
        target.tvTransactionName = null;
        target.tvTransactionTime = null;
    }
}
