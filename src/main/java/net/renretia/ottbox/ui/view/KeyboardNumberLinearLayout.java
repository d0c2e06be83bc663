/*
 * Numeric on-screen keyboard whose digit, clear and abc keys report either a string code through
 * KeyboardNumberClickListener or the raw key code through KeyboardNumberKeyListener. The layout
 * acts as click, focus and key listener for its buttons, and each callback switches on the view
 * id, so views with other ids are ignored. Listeners are public fields, set directly or through
 * the setters, and a null listener makes its callback a no-op. Focus changes restyle the EditText
 * held in the static KeyboardTextLinearLayout.focusedEditText, which the letter keyboard shares.
 */
package net.renretia.ottbox.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import net.renretia.ottbox.R;

public class KeyboardNumberLinearLayout extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener {

    /**
     * The buttons are filled by KeyboardNumberLinearLayout_ViewBinding, which must use the same
     * ids and field names; they stay null until binding runs.
     */
    @BindView(R.id.btn_no_0)
    Button btn_no_0;
    @BindView(R.id.btn_no_1)
    Button btn_no_1;
    @BindView(R.id.btn_no_2)
    Button btn_no_2;
    @BindView(R.id.btn_no_3)
    Button btn_no_3;
    @BindView(R.id.btn_no_4)
    Button btn_no_4;
    @BindView(R.id.btn_no_5)
    Button btn_no_5;
    @BindView(R.id.btn_no_6)
    Button btn_no_6;
    @BindView(R.id.btn_no_7)
    Button btn_no_7;
    @BindView(R.id.btn_no_8)
    Button btn_no_8;
    @BindView(R.id.btn_no_9)
    Button btn_no_9;
    /**
     * This field is public, so code outside the package can reach the abc key; the digit keys are
     * package-private.
     */
    @BindView(R.id.btn_no_abc)
    public Button btn_no_abc;
    @BindView(R.id.btn_clear)
    ImageButton btn_clear;

    /**
     * Receives the string codes from onClick; while it is null, clicks do nothing.
     */
    public KeyboardNumberClickListener clickListener;
    public KeyboardNumberKeyListener keyChangeListener;
    Context context;



    /**
     * One method gets every key, so an implementation must tell digits from control codes by
     * value; "101" is also the clear code of KeyboardTextLinearLayout, so one handler can treat
     * clear alike on both keyboards.
     */
    public interface KeyboardNumberClickListener {
        public void onNumberSelected(String code);
    }

    /**
     * Gets the raw KeyEvent key code of whatever key was pressed while one of the twelve buttons
     * had focus, not a digit string.
     */
    public interface KeyboardNumberKeyListener {
        public void onKeyPressed(int keyCode);
    }



    // Digits send themselves; "101" clears and "104" switches to the letter keyboard
    @Override
    public void onClick(View v) {
        // Without a listener no id is examined, and an id with no case falls through silently.
        if (clickListener != null) {
            switch (v.getId()) {
                case R.id.btn_no_0:
                    clickListener.onNumberSelected("0");
                    break;
                case R.id.btn_no_1:
                    clickListener.onNumberSelected("1");
                    break;
                case R.id.btn_no_2:
                    clickListener.onNumberSelected("2");
                    break;
                case R.id.btn_no_3:
                    clickListener.onNumberSelected("3");
                    break;
                case R.id.btn_no_4:
                    clickListener.onNumberSelected("4");
                    break;
                case R.id.btn_no_5:
                    clickListener.onNumberSelected("5");
                    break;
                case R.id.btn_no_6:
                    clickListener.onNumberSelected("6");
                    break;
                case R.id.btn_no_7:
                    clickListener.onNumberSelected("7");
                    break;
                case R.id.btn_no_8:
                    clickListener.onNumberSelected("8");
                    break;
                case R.id.btn_no_9:
                    clickListener.onNumberSelected("9");
                    break;
                case R.id.btn_clear:
                    clickListener.onNumberSelected("101");
                    break;
                case R.id.btn_no_abc:
                    clickListener.onNumberSelected("104");
                    break;
            }
        }
    }


    /**
     * Builds the layout in code (attrs null) or from a layout file.
     */
    public KeyboardNumberLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * The view that changed focus scales with scale_out when it gains focus and with scale_in when
     * it loses focus, and the shared EditText's background follows the same two states.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // focusedEditText is static and may be null; the check skips only the background
            // change, and the animation still runs.
            if (KeyboardTextLinearLayout.focusedEditText != null)
                KeyboardTextLinearLayout.focusedEditText.setBackgroundResource(R.drawable.edittext_radius_select);
            v.startAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.scale_out));
        } else {
            if (KeyboardTextLinearLayout.focusedEditText != null)
                KeyboardTextLinearLayout.focusedEditText.setBackgroundResource(R.drawable.edittext_radius_default);
            v.startAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.scale_in));
        }
    }

    /**
     * Replaces any earlier listener; null stops click reporting.
     */
    public void setOnKeyBoardListener(KeyboardNumberClickListener l) {
        clickListener = l;
    }

    public void setOnKeyChangeListener(KeyboardNumberKeyListener l) {
        keyChangeListener = l;
    }

    /**
     * Forwards the key code for each of the twelve keyboard ids without checking the event action,
     * so one press usually reaches the listener twice, once on key down and once on key up.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyChangeListener != null) {
            switch (v.getId()) {
                case R.id.btn_no_0:
                    keyChangeListener.onKeyPressed(keyCode);
                    break;
                case R.id.btn_no_1:
                    keyChangeListener.onKeyPressed(keyCode);
                    break;
                case R.id.btn_no_2:
                    keyChangeListener.onKeyPressed(keyCode);
                    break;
                case R.id.btn_no_3:
                    keyChangeListener.onKeyPressed(keyCode);
                    break;
                case R.id.btn_no_4:
                    keyChangeListener.onKeyPressed(keyCode);
                    break;
                case R.id.btn_no_5:
                    keyChangeListener.onKeyPressed(keyCode);
                    break;
                case R.id.btn_no_6:
                    keyChangeListener.onKeyPressed(keyCode);
                    break;
                case R.id.btn_no_7:
                    keyChangeListener.onKeyPressed(keyCode);
                    break;
                case R.id.btn_no_8:
                    keyChangeListener.onKeyPressed(keyCode);
                    break;
                case R.id.btn_no_9:
                    keyChangeListener.onKeyPressed(keyCode);
                    break;
                case R.id.btn_clear:
                    keyChangeListener.onKeyPressed(keyCode);
                    break;
                case R.id.btn_no_abc:
                    keyChangeListener.onKeyPressed(keyCode);
                    break;
            }
        }
        // Returning false leaves the event unconsumed, so the button's own key handling still runs
        // after the listener.
        return false;
    }
}
