/*
 * Works as an on-screen number pad. It inflates number_keyboard_layout into itself, binds the
 * twelve buttons with ButterKnife and makes itself the click listener for each of them. onClick
 * turns each click into a key code and passes it to the ContentType listener set through
 * setOnKeyBoarListener, which must be set before any button is clicked. setFocusAt moves focus to
 * a digit button chosen by its text, and setButtonsFocusable switches focus on or off across the
 * pad.
 */
package net.renretia.ottbox.ui.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.renretia.ottbox.R;

public class LayoutNumberKeyBoard extends LinearLayout implements View.OnClickListener {

    /**
     * Receives every key code, and stays null until setOnKeyBoarListener is called.
     */
    private ContentType keyListener;
    @BindView(R.id.btn_no_1)
    Button btnNo1;
    @BindView(R.id.btn_no_2)
    Button btnNo2;
    @BindView(R.id.btn_no_3)
    Button btnNo3;
    @BindView(R.id.btn_no_4)
    Button btnNo4;
    @BindView(R.id.btn_no_5)
    Button btnNo5;
    @BindView(R.id.btn_no_6)
    Button btnNo6;
    @BindView(R.id.btn_no_7)
    Button btnNo7;
    @BindView(R.id.btn_no_8)
    Button btnNo8;
    @BindView(R.id.btn_no_9)
    Button btnNo9;
    @BindView(R.id.btn_no_0)
    Button btnNo0;
    @BindView(R.id.btn_clear_all)
    Button btnClearAll;
    @BindView(R.id.btn_clear)
    Button btnClear;


    public LayoutNumberKeyBoard(Context context) {
        super(context);
        initViews();
    }

    public LayoutNumberKeyBoard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.number_keyboard_layout, this);
        // The binding must follow the inflate, because the annotated buttons only exist once the
        // layout has been added to this view.
        ButterKnife.bind(this);
        // Each of the twelve buttons sends its clicks to onClick below, which tells them apart by
        // view id.
        findViewById(R.id.btn_no_0).setOnClickListener(this);
        findViewById(R.id.btn_no_1).setOnClickListener(this);
        findViewById(R.id.btn_no_2).setOnClickListener(this);
        findViewById(R.id.btn_no_3).setOnClickListener(this);
        findViewById(R.id.btn_no_4).setOnClickListener(this);
        findViewById(R.id.btn_no_5).setOnClickListener(this);
        findViewById(R.id.btn_no_6).setOnClickListener(this);
        findViewById(R.id.btn_no_7).setOnClickListener(this);
        findViewById(R.id.btn_no_8).setOnClickListener(this);
        findViewById(R.id.btn_no_9).setOnClickListener(this);
        findViewById(R.id.btn_clear).setOnClickListener(this);
        findViewById(R.id.btn_clear_all).setOnClickListener(this);



    }

    public void setButtonsFocusable(boolean isFocusable){
        // With false, none of the buttons can take focus, so focus moves past the pad.
        btnNo0.setFocusable(isFocusable);
        btnNo1.setFocusable(isFocusable);
        btnNo2.setFocusable(isFocusable);
        btnNo3.setFocusable(isFocusable);
        btnNo4.setFocusable(isFocusable);
        btnNo5.setFocusable(isFocusable);
        btnNo6.setFocusable(isFocusable);
        btnNo7.setFocusable(isFocusable);
        btnNo8.setFocusable(isFocusable);
        btnNo9.setFocusable(isFocusable);
        btnNo0.setFocusable(isFocusable);
        btnClear.setFocusable(isFocusable);
        btnClearAll.setFocusable(isFocusable);
    }

    // Digits report their value, clear-all reports 100 and clear reports 101
    @Override
    public void onClick(View v) {
        // Ids not listed fall to the default case and report nothing.
        switch (v.getId()) {
            case R.id.btn_no_1:
                keyListener.onKeyPressed(1);

                break;
            case R.id.btn_no_2:
                keyListener.onKeyPressed(2);

                break;
            case R.id.btn_no_3:
                keyListener.onKeyPressed(3);

                break;
            case R.id.btn_no_4:
                keyListener.onKeyPressed(4);

                break;
            case R.id.btn_no_5:
                keyListener.onKeyPressed(5);

                break;
            case R.id.btn_no_6:
                keyListener.onKeyPressed(6);

                break;
            case R.id.btn_no_7:
                keyListener.onKeyPressed(7);

                break;
            case R.id.btn_no_8:
                keyListener.onKeyPressed(8);

                break;
            case R.id.btn_no_9:
                keyListener.onKeyPressed(9);

                break;
            case R.id.btn_no_0:
                keyListener.onKeyPressed(0);

                break;
            case R.id.btn_clear_all:
                keyListener.onKeyPressed(100);

                break;
            case R.id.btn_clear:
                keyListener.onKeyPressed(101);

                break;
            default:
                break;
        }
    }

    public void setFocusAt(String value) {
        // value must parse as an integer, or parseInt throws NumberFormatException. For "7", the 7
        // button takes focus. A number equal to the clear-all or clear button id reports 100 or
        // 101 the same way a click does, and any other number does nothing.
        switch (Integer.parseInt(value)) {
            case 1:
                findViewById(R.id.btn_no_1).requestFocus();

                break;
            case 2:
                findViewById(R.id.btn_no_2).requestFocus();

                break;
            case 3:
                findViewById(R.id.btn_no_3).requestFocus();

                break;
            case 4:
                findViewById(R.id.btn_no_4).requestFocus();

                break;
            case 5:
                findViewById(R.id.btn_no_5).requestFocus();

                break;
            case 6:
                findViewById(R.id.btn_no_6).requestFocus();

                break;
            case 7:
                findViewById(R.id.btn_no_7).requestFocus();

                break;
            case 8:
                findViewById(R.id.btn_no_8).requestFocus();

                break;
            case 9:
                findViewById(R.id.btn_no_9).requestFocus();

                break;
            case 0:
                findViewById(R.id.btn_no_0).requestFocus();

                break;
            case R.id.btn_clear_all:
                keyListener.onKeyPressed(100);

                break;
            case R.id.btn_clear:
                keyListener.onKeyPressed(101);

                break;

            default:
                break;
        }


    }


    public void setOnKeyBoarListener(ContentType listener) {
        // Replaces any earlier listener, because only one is kept.
        this.keyListener = listener;
    }

}
