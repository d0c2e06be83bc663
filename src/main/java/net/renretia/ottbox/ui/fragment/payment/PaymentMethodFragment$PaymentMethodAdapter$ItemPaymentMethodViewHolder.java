/*
 * Holds one payment method tile: the cover frame, icon and name fields are filled by ButterKnife
 * from the item view in the constructor. It also keeps the adapter that created it.
 */
package net.renretia.ottbox.ui.fragment.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.renretia.ottbox.R;

public class PaymentMethodFragment$PaymentMethodAdapter$ItemPaymentMethodViewHolder extends RecyclerView.ViewHolder {
    final PaymentMethodFragment$PaymentMethodAdapter adapter;
    @BindView(R.id.fl_cover)
    FrameLayout flCover;
    @BindView(R.id.iv_method)
    ImageView ivMethod;
    @BindView(R.id.tv_method_name)
    TextView tvMethodName;

    public PaymentMethodFragment$PaymentMethodAdapter$ItemPaymentMethodViewHolder(PaymentMethodFragment$PaymentMethodAdapter paymentMethodAdapter, View itemView) {
        super(itemView);
        this.adapter = paymentMethodAdapter;
        // Binding runs after super, so itemView is already set. The fields stay null until this
        // call returns.
        ButterKnife.bind(this, itemView);
    }
}
