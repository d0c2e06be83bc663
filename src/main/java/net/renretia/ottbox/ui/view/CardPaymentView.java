package net.renretia.ottbox.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

/**
 * One card type of the card payment form: a radio button with the type's name, tagged with its
 * id. Choosing it checks it and tells the listener.
 */
public class CardPaymentView extends FrameLayout {
    private final RadioButton cardView;
    private OnCardListener listener;

    public CardPaymentView(Context context) {
        super(context);
        cardView = new RadioButton(context);
        addView(cardView);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCardSelected(v);
                }
                cardView.setChecked(true);
            }
        });
    }

    public void setTextCard(String text) {
        cardView.setText(text);
    }

    public void setTagCard(String tag) {
        cardView.setTag(tag);
    }

    public void setOnCardListener(OnCardListener listener) {
        this.listener = listener;
    }

    public RadioButton getCardView() {
        return cardView;
    }
}
