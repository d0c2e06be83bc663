package com.renretia.shop.ui.creditCard;

import android.os.Bundle;

import com.renretia.shop.R;
import com.renretia.shop.ui.baseActivity.BaseActivity;
import com.renretia.shop.ui.checkoutExistingUser.creditCard.InstallmentStep2Financial.InstallmentStep2FinancialFragment;

import org.jetbrains.annotations.Nullable;

public final class CreditCardActivity extends BaseActivity {

    /**
     * Passes false as the last loadFragment argument. That flag is BaseActivity's own and is kept
     * exactly as given.
     */
    private final void showInstallmentFragment() {
        loadFragment(InstallmentStep2FinancialFragment.Companion.newInstance(), R.id.container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_credit_card);
        // The fragment is placed into R.id.container, so setContentView must run first
        // to put that view in place.
        this.showInstallmentFragment();
    }
}
