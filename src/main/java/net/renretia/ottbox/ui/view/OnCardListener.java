package net.renretia.ottbox.ui.view;

import android.view.View;

/**
 * Told which card type's radio button the user chose in a CardPaymentView.
 */
public interface OnCardListener {
    void onCardSelected(View v);
}
