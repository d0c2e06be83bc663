/*
 * Letter keyboard that turns clicks on the A to Z, space, clear and 123 keys into strings for
 * KeyboardTextClickListener, and restyles a shared EditText as its keys gain and lose focus. The
 * static focusedEditText is also read by KeyboardNumberLinearLayout's focus handler, so whatever
 * code assigns it decides which input both keyboards highlight. Key views are bound by
 * KeyboardTextLinearLayout_ViewBinding. The layout serves as click and focus listener for its
 * buttons and dispatches on the view id.
 */
package net.renretia.ottbox.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import net.renretia.ottbox.R;

public class KeyboardTextLinearLayout extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Bound by KeyboardTextLinearLayout_ViewBinding, which must use the same ids and field names.
     */
    @BindView(R.id.btn_no_a)
    Button btn_no_a;
    @BindView(R.id.btn_no_b)
    Button btn_no_b;
    @BindView(R.id.btn_no_c)
    Button btn_no_c;
    @BindView(R.id.btn_no_d)
    Button btn_no_d;
    @BindView(R.id.btn_no_e)
    Button btn_no_e;
    @BindView(R.id.btn_no_f)
    Button btn_no_f;
    @BindView(R.id.btn_no_g)
    Button btn_no_g;
    @BindView(R.id.btn_no_h)
    Button btn_no_h;
    @BindView(R.id.btn_no_i)
    Button btn_no_i;
    @BindView(R.id.btn_no_j)
    Button btn_no_j;
    @BindView(R.id.btn_no_k)
    Button btn_no_k;
    @BindView(R.id.btn_no_l)
    Button btn_no_l;
    @BindView(R.id.btn_no_m)
    Button btn_no_m;
    @BindView(R.id.btn_no_n)
    Button btn_no_n;
    @BindView(R.id.btn_no_o)
    Button btn_no_o;
    @BindView(R.id.btn_no_p)
    Button btn_no_p;
    @BindView(R.id.btn_no_q)
    Button btn_no_q;
    @BindView(R.id.btn_no_r)
    Button btn_no_r;
    @BindView(R.id.btn_no_s)
    Button btn_no_s;
    @BindView(R.id.btn_no_t)
    Button btn_no_t;
    @BindView(R.id.btn_no_u)
    Button btn_no_u;
    @BindView(R.id.btn_no_v)
    Button btn_no_v;
    @BindView(R.id.btn_no_w)
    Button btn_no_w;
    @BindView(R.id.btn_no_x)
    Button btn_no_x;
    @BindView(R.id.btn_no_y)
    Button btn_no_y;
    @BindView(R.id.btn_no_z)
    Button btn_no_z;
    /**
     * Bound to the id btn_no_123. If this field is renamed, the binding class must change too,
     * because it assigns btn_no_l23 by name.
     */
    @BindView(R.id.btn_no_123)
    Button btn_no_l23;
    @BindView(R.id.btn_no_character)
    Button btn_no_character;
    @BindView(R.id.btn_no_space)
    Button btn_no_space;
    @BindView(R.id.btn_clear)
    ImageButton btn_clear;

    /**
     * Set through setOnKeyBoardListener or directly; while it is null, onClick returns without
     * dispatching.
     */
    public KeyboardTextClickListener clickListener;
    public KeyboardTextChangeListener keyChangeListener;
    Context context;
    /**
     * Because the field is static, one EditText is shared by every instance of both keyboard
     * classes. It keeps referring to that view until it is reassigned, and both focus handlers
     * tolerate null.
     */
    public static EditText focusedEditText;

    /**
     * Letters arrive as fixed upper-case strings. "101" is also the clear code of
     * KeyboardNumberLinearLayout, so a shared handler can treat clear the same way on both
     * keyboards.
     */
    public interface KeyboardTextClickListener {
        public void onTextSelected(String code);
    }

    public interface KeyboardTextChangeListener {

    }



    // Letters send themselves; "101" clears and "102" switches to the number keyboard
    @Override
    public void onClick(View v) {
        // Without a listener nothing is dispatched, and ids with no case fall through with no
        // effect.
        if (clickListener != null) {
            switch (v.getId()) {
                case R.id.btn_clear:
                    clickListener.onTextSelected("101");
                    break;
                case R.id.btn_no_123:
                    clickListener.onTextSelected("102");
                    break;
                case R.id.btn_no_a:
                    // Each letter string is a literal, for example btn_no_a always sends "A", so
                    // changing the case of the output means editing every case.
                    clickListener.onTextSelected("A");
                    break;
                case R.id.btn_no_b:
                    clickListener.onTextSelected("B");
                    break;
                case R.id.btn_no_c:
                    clickListener.onTextSelected("C");
                    break;
                case R.id.btn_no_d:
                    clickListener.onTextSelected("D");
                    break;
                case R.id.btn_no_e:
                    clickListener.onTextSelected("E");
                    break;
                case R.id.btn_no_f:
                    clickListener.onTextSelected("F");
                    break;
                case R.id.btn_no_g:
                    clickListener.onTextSelected("G");
                    break;
                case R.id.btn_no_h:
                    clickListener.onTextSelected("H");
                    break;
                case R.id.btn_no_i:
                    clickListener.onTextSelected("I");
                    break;
                case R.id.btn_no_j:
                    clickListener.onTextSelected("J");
                    break;
                case R.id.btn_no_k:
                    clickListener.onTextSelected("K");
                    break;
                case R.id.btn_no_l:
                    clickListener.onTextSelected("L");
                    break;
                case R.id.btn_no_m:
                    clickListener.onTextSelected("M");
                    break;
                case R.id.btn_no_n:
                    clickListener.onTextSelected("N");
                    break;
                case R.id.btn_no_o:
                    clickListener.onTextSelected("O");
                    break;
                case R.id.btn_no_p:
                    clickListener.onTextSelected("P");
                    break;
                case R.id.btn_no_q:
                    clickListener.onTextSelected("Q");
                    break;
                case R.id.btn_no_r:
                    clickListener.onTextSelected("R");
                    break;
                case R.id.btn_no_s:
                    clickListener.onTextSelected("S");
                    break;
                case R.id.btn_no_t:
                    clickListener.onTextSelected("T");
                    break;
                case R.id.btn_no_u:
                    clickListener.onTextSelected("U");
                    break;
                case R.id.btn_no_v:
                    clickListener.onTextSelected("V");
                    break;
                case R.id.btn_no_w:
                    clickListener.onTextSelected("W");
                    break;
                case R.id.btn_no_x:
                    clickListener.onTextSelected("X");
                    break;
                case R.id.btn_no_y:
                    clickListener.onTextSelected("Y");
                    break;
                case R.id.btn_no_z:
                    clickListener.onTextSelected("Z");
                    break;
                case R.id.btn_no_space:
                    // Space sends a single blank character, not a control code, so the listener
                    // can append it like a letter.
                    clickListener.onTextSelected(" ");
                    break;
            }
        }
    }


    /**
     * Builds the layout in code (attrs null) or from a layout file.
     */
    public KeyboardTextLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Works like KeyboardNumberLinearLayout.onFocusChange. Gaining focus sets the shared EditText
     * to the selected background and plays scale_out on the key. Losing focus restores the default
     * background and plays scale_in. The animation runs even when focusedEditText is null.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (focusedEditText != null)
                focusedEditText.setBackgroundResource(R.drawable.edittext_radius_select);
            v.startAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.scale_out));
        } else {
            if (focusedEditText != null)
                focusedEditText.setBackgroundResource(R.drawable.edittext_radius_default);
            v.startAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.scale_in));
        }
    }

    /**
     * Replaces the previous listener; null disables click reporting.
     */
    public void setOnKeyBoardListener(KeyboardTextClickListener l) {
        clickListener = l;
    }

    public void setOnKeyChangeListener(KeyboardTextChangeListener l) {
        keyChangeListener = l;
    }
}
