/*
 * Supplies the fixed four payment methods shown by PaymentMethodFragment's grid. Binding sets each
 * tile's name and icon by position and enables only the first two. Every position gets a
 * PaymentMethodClickListener carrying that position, which opens the card form or the promotion
 * code form over the method list. The positions must stay in step with PaymentMethodFragment's
 * D-pad handling, which treats 1 as the last enabled method and 3 as the last tile.
 */
package net.renretia.ottbox.ui.fragment.payment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.renretia.ottbox.R;

class PaymentMethodFragment$PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodFragment$PaymentMethodAdapter$ItemPaymentMethodViewHolder> {
    /**
     * One focus listener instance is shared by every enabled tile.
     */
    private View.OnFocusChangeListener focusListener;
    final PaymentMethodFragment fragment;

    PaymentMethodFragment$PaymentMethodAdapter(PaymentMethodFragment fragment) {
        this.focusListener = new PaymentMethodFocusListener(this);
        this.fragment = fragment;
    }

    @Override
    public PaymentMethodFragment$PaymentMethodAdapter$ItemPaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new PaymentMethodFragment$PaymentMethodAdapter$ItemPaymentMethodViewHolder(this, LayoutInflater.from(this.fragment.getActivity().getApplicationContext()).inflate(R.layout.item_package_method, parent, false));
    }

    @Override
    public void onBindViewHolder(PaymentMethodFragment$PaymentMethodAdapter$ItemPaymentMethodViewHolder holder, int position) {
        // Positions 0 and 1 hide the cover and stay enabled. Positions 2 and 3 show the cover and
        // are disabled. Only the enabled positions get the focus listener.
        switch (position) {
            case 0:
                holder.tvMethodName.setText("Thẻ cào");
                holder.ivMethod.setImageResource(R.drawable.ic_ticket);
                holder.itemView.setOnFocusChangeListener(this.focusListener);
                holder.flCover.setVisibility(View.GONE);
                holder.itemView.setEnabled(true);
                break;
            case 1:
                holder.tvMethodName.setText("Mã khuyến mãi");
                holder.ivMethod.setImageResource(R.drawable.ic_tag);
                holder.itemView.setOnFocusChangeListener(this.focusListener);
                holder.flCover.setVisibility(View.GONE);
                holder.itemView.setEnabled(true);
                break;
            case 2:
                holder.tvMethodName.setText("ATM");
                holder.ivMethod.setImageResource(R.drawable.ic_atm);
                holder.flCover.setVisibility(View.VISIBLE);
                holder.itemView.setEnabled(false);
                break;
            case 3:
                holder.tvMethodName.setText("Credit Card");
                holder.ivMethod.setImageResource(R.drawable.ic_credit);
                holder.flCover.setVisibility(View.VISIBLE);
                holder.itemView.setEnabled(false);
                break;
        }
        // Every position gets a click listener, but disabled views do not fire clicks, and the
        // listener itself ignores positions 2 and 3.
        holder.itemView.setOnClickListener(new PaymentMethodClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Fixed at four; onBindViewHolder sets nothing for any position above 3.
        return 4;
    }

    /**
     * A focused method grows, as the other tiles of the payment screens do.
     */
    static class PaymentMethodFocusListener implements View.OnFocusChangeListener {
        final PaymentMethodFragment$PaymentMethodAdapter adapter;

        PaymentMethodFocusListener(PaymentMethodFragment$PaymentMethodAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Gaining focus plays scale_out and losing it plays scale_in. The animation is loaded
            // on each change.
            view.startAnimation(android.view.animation.AnimationUtils.loadAnimation(view.getContext(),
                    hasFocus ? R.anim.scale_out : R.anim.scale_in));
        }
    }

    /**
     * Opens the form of the method at the position over the methods: the card form (0) or the
     * promotion code (1); the disabled methods open nothing.
     */
    static class PaymentMethodClickListener implements View.OnClickListener {
        final PaymentMethodFragment$PaymentMethodAdapter adapter;
        final int position;

        PaymentMethodClickListener(PaymentMethodFragment$PaymentMethodAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            android.support.v4.app.Fragment form;
            if (position == 0) {
                form = new PackageDetail1Fragment();
            } else if (position == 1) {
                form = new PaymentCodeFragment();
            } else {
                return;
            }
            // Replaces the method list in the activity's container and adds the step to the back
            // stack, so Back returns to the methods.
            adapter.fragment.getFragmentManager().beginTransaction()
                    .replace(R.id.activityPayment_frameLayout_container, form).addToBackStack(null).commit();
        }
    }
}
