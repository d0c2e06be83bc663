/*
 * Hosts the payment method grid. Once the view exists, initAdapter sets a new four-item adapter
 * and focuses the grid. The D-pad overrides keep the selection on the two enabled methods: Right
 * is consumed at position 1, and Left from position 3 jumps back to 1. The back button pops the
 * back stack.
 */
package net.renretia.ottbox.ui.fragment.payment;

import common.BaseFragment;

import android.os.Bundle;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.renretia.ottbox.R;

public class PaymentMethodFragment extends BaseFragment {
    @BindView(R.id.hgv_content_method)
    HorizontalGridView hgvContentMethod;

    private void initAdapter() {
        PaymentMethodFragment$PaymentMethodAdapter adapter = new PaymentMethodFragment$PaymentMethodAdapter(this);
        this.hgvContentMethod.setAdapter(adapter);
        this.hgvContentMethod.requestFocus();
    }

    @Override
    public boolean onDpadLeft() {
        // From the last item, jump back over the disabled methods
        if (this.hgvContentMethod.hasFocus() && this.hgvContentMethod.getSelectedPosition() == 3) {
            this.hgvContentMethod.requestFocus();
            this.hgvContentMethod.setSelectedPosition(1);
        } else {
            return super.onDpadLeft();
        }
        return true;
    }

    @Override
    public boolean onDpadRight() {
        // Right at method 1 is consumed, so the selection never moves onto the disabled tiles.
        if (this.hgvContentMethod.hasFocus() && this.hgvContentMethod.getSelectedPosition() == 1) {
            return true;
        }
        return super.onDpadRight();
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        // Pops this fragment, returning to the plan grid that was pushed before it.
        getFragmentManager().popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.payment_method_fragment, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
    }
}
