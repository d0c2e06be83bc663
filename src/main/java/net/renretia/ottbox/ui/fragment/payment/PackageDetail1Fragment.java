/*
 * A card top-up form for the plan stored in the hosting PaymentActivity's packagePlanList; the
 * casts require that host. After the view is created, showTitle writes the prompt and either
 * reuses the cached provider list or requests it, and ItemFocusListener caches the reply and adds
 * one CardPaymentView radio per provider. The fragment, as OnCardListener, tracks the chosen
 * radio. OK validates the number and serial, then sends payByCard; ItemClickListener replaces the
 * form with PaymentResultFragment showing paid or not.
 */
package net.renretia.ottbox.ui.fragment.payment;

import common.BaseFragment;
import common.FormatUtils;
import common.PaymentProviderItem;
import common.PaymentResponse;
import common.ResponseCallback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import net.renretia.ottbox.R;
import net.renretia.ottbox.models.Package_PlanList;
import net.renretia.ottbox.ui.activity.RenreTiaApplication;
import net.renretia.ottbox.ui.activity.PaymentActivity;
import net.renretia.ottbox.ui.view.AccButton;
import net.renretia.ottbox.ui.view.AccEditText;
import net.renretia.ottbox.ui.view.AccTextView;
import net.renretia.ottbox.ui.view.CardPaymentView;
import net.renretia.ottbox.ui.view.OnCardListener;

public class PackageDetail1Fragment extends BaseFragment implements OnCardListener {
    /**
     * These three fragments are joined in showTitle around the plan's description and currency.
     */
    final String TITLE = "Bạn đang thanh toán cho ";
    final String promptSuffix = "\nVui lòng nhập thẻ có mệnh giá ";
    final String promptEnd = " vào bên dưới:";
    @BindView(R.id.rg_card)
    RadioGroup rgCard;
    @BindView(R.id.tv_title)
    AccTextView tvTitle;
    @BindView(R.id.detail1_button_ok)
    AccButton btnOk;
    @BindView(R.id.et_number_card)
    AccEditText etNumberCard;
    @BindView(R.id.et_seri_card)
    AccEditText etSeriCard;
    /**
     * Null until the provider list arrives. It stays set as long as this fragment instance lives,
     * so a recreated view shows the cards again without a new request.
     */
    ArrayList<PaymentProviderItem> cardList;
    /**
     * The radio currently chosen. Its tag is sent to payByCard as the card type, and when cards
     * are re-added it is the tag used to find the same card again.
     */
    private RadioButton selectedCard;

    private void showTitle() {
        Package_PlanList package_planList = ((PaymentActivity) getActivity()).packagePlanList;
        // Built as title + description + prompt + currency + end. If the discount is above zero,
        // the formatted discount follows the description in parentheses; at zero or below it is
        // left out.
        String strBuilder = this.TITLE +
                (package_planList.getDiscount() > 0 ? package_planList.getDescription() + " (" + FormatUtils.formatDiscount(package_planList.getDiscount()) + ")" : package_planList.getDescription()) +
                this.promptSuffix + package_planList.getCurrency() + this.promptEnd;
        this.tvTitle.setText(strBuilder);
        // With no cached list, the provider request is made and the method returns. The cards are
        // shown later by ItemFocusListener once the reply comes.
        if (this.cardList == null) {
            RenreTiaApplication.getApiHelper().loadPaymentProviders(new ItemFocusListener(this));
            return;
        }
        showCards(this.cardList);
    }

    /**
     * Checks the card number first and then the serial, showing at most one toast per attempt. It
     * returns true only when both are non-empty. TextUtils.isEmpty checks length only, so
     * whitespace counts as input.
     */
    private boolean validateInputs() {
        if (TextUtils.isEmpty(this.etNumberCard.getText().toString())) {
            Toast.makeText(getActivity(), "Bạn vui lòng nhập vào mã thẻ!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!TextUtils.isEmpty(this.etSeriCard.getText().toString())) {
            return true;
        } else {
            Toast.makeText(getActivity(), "Bạn vui lòng nhập vào số sê-ri!", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    private void submitPayment() {
        if (validateInputs()) {
            // The loading indicator shown here is hidden in ItemClickListener.showResult, on both
            // success and failure.
            showLoading();
            // Arguments in order: the selected radio's tag as a String, then the serial, the card
            // number and the plan id from the activity.
            RenreTiaApplication.getApiHelper().payByCard((String) this.selectedCard.getTag(), this.etSeriCard.getText().toString(), this.etNumberCard.getText().toString(), ((PaymentActivity) getActivity()).packagePlanList.getId(), new ItemClickListener(this));
        }
    }

    /**
     * Appends one CardPaymentView per provider to rgCard. On the first fill, selectedCard is null,
     * so the first card is checked and focused. When a selection already exists, the card whose
     * radio tag equals it is checked, and selectedCard is rebound to that new radio.
     */
    final void showCards(ArrayList<PaymentProviderItem> cards) {
        for (PaymentProviderItem code : cards) {
            CardPaymentView cardPaymentView = new CardPaymentView(getActivity().getApplicationContext());
            cardPaymentView.setTextCard(code.getName());
            cardPaymentView.setTagCard(code.getId());
            cardPaymentView.setOnCardListener(this);
            this.rgCard.addView(cardPaymentView);
            if (this.selectedCard == null) {
                this.selectedCard = cardPaymentView.getCardView();
                this.selectedCard.setChecked(true);
                this.selectedCard.requestFocus();
            } else if (this.selectedCard.getTag().equals(cardPaymentView.getCardView().getTag())) {
                this.selectedCard = cardPaymentView.getCardView();
                this.selectedCard.setChecked(true);
                this.selectedCard.requestFocus();
            }
        }
    }

    /**
     * Right from the serial field jumps to OK and consumes the key; every other case uses the base
     * handling.
     */
    @Override
    public boolean onDpadRight() {
        if (this.etSeriCard.hasFocus()) {
            this.btnOk.requestFocus();
            return true;
        }
        return super.onDpadRight();
    }

    /**
     * Moves down the form: card group to number field, serial field to OK, and OK back up to the
     * serial field. Other focus positions, including the number field, fall through to the base
     * handler.
     */
    @Override
    public boolean onDpadDown() {
        if (this.rgCard.hasFocus()) {
            this.etNumberCard.requestFocus();
        } else if (this.etSeriCard.hasFocus()) {
            this.btnOk.requestFocus();
        } else if (this.btnOk.hasFocus()) {
            this.etSeriCard.requestFocus();
        } else {
            return super.onDpadDown();
        }
        return true;
    }

    @Override
    public void onCardSelected(View v) {
        this.selectedCard.setChecked(false);
        this.selectedCard = (RadioButton) v;
    }

    @OnClick({R.id.detail1_button_ok, R.id.detail1_button_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detail1_button_ok:
                submitPayment();
                return;
            case R.id.detail1_button_cancel:
                // Cancel pops the back stack, returning to the payment method list.
                getFragmentManager().popBackStack();

                return;
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.package_detail1_fragment, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after ButterKnife has bound the views in onCreateView, because showTitle
        // writes to tvTitle.
        showTitle();
    }

    /**
     * Keeps the card types the server offers and shows them.
     */
    static class ItemFocusListener extends ResponseCallback<ArrayList<PaymentProviderItem>> {
        final PackageDetail1Fragment fragment;

        ItemFocusListener(PackageDetail1Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(final ArrayList<PaymentProviderItem> cards) {
            // A null activity means the fragment is detached, so the reply is dropped and not
            // cached.
            android.app.Activity activity = fragment.getActivity();
            if (activity == null) {
                return;
            }
            // The callback's thread is not assumed, so the view work is posted to the UI thread.
            // The view is checked again when the Runnable runs, since it may be gone by then. If
            // it is gone, cardList stays unset and the next showTitle requests again.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (fragment.isViewAttached()) {
                        fragment.cardList = cards;
                        fragment.showCards(cards);
                    }
                }
            });
        }
    }

    /**
     * Shows the result of the card payment in place of the form: paid only when the server says so.
     */
    static class ItemClickListener extends ResponseCallback<PaymentResponse> {
        final PackageDetail1Fragment fragment;

        ItemClickListener(PackageDetail1Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(PaymentResponse response) {
            // Only status 1 counts as paid; any other status, like any failure, shows the unpaid
            // result. The error code is not used.
            showResult(response.getStatus() == 1);
        }

        @Override
        public void onFailure(int errorCode) {
            showResult(false);
        }

        private void showResult(final boolean paid) {
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Loading is hidden before the form is replaced in the payment container by
                    // the result screen.
                    fragment.hideLoading();
                    ((PaymentActivity) fragment.getActivity()).replaceFragment(R.id.activityPayment_frameLayout_container,
                            PaymentResultFragment.newInstance(fragment.getActivity(), paid));
                }
            });
        }
    }
}
