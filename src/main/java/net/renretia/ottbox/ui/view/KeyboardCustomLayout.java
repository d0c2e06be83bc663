/*
 * Provides an on-screen keyboard view driven by a TV-style remote. It inflates a layout of letter,
 * digit, symbol, space, done and delete keys, binds them through ButterKnife, and registers itself
 * as the click, focus and key listener of each one. Clicks insert a character at the cursor of the
 * target EditText or delete the character before it. Focus changes highlight that field and
 * animate the key's scale, and key events type remote digits or hide the view on back or up. The
 * target EditText is shared state set through setTargets or setEditText, and it must be set before
 * any key is clicked or focused.
 */
package net.renretia.ottbox.ui.view;

import android.content.Context;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.renretia.ottbox.R;

/**
 * One instance serves as the listener for every key view, so each callback tells the keys apart by
 * view id rather than by holding a separate listener per key.
 */
public class KeyboardCustomLayout extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener {
    /**
     * Each key field is filled by ButterKnife.bind in initView from the view with the matching id.
     * It stays null until then and becomes null again after the binding is unbound.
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
    @BindView(R.id.btn_no_at)
    Button btn_no_at;
    @BindView(R.id.btn_no_dot)
    Button btn_no_dot;
    /**
     * This key types an underscore, not a cross sign; see onClick.
     */
    @BindView(R.id.btn_cross)
    Button btn_cross;
    /**
     * The space key is an ImageView rather than a Button. It gets its own focus listener, which
     * swaps its drawable as well as animating it.
     */
    @BindView(R.id.image_space)
    ImageView image_space;
    @BindView(R.id.btn_done)
    Button btn_done;
    /**
     * Both btn_clear and btn_clear2 delete one character. In onKey, btn_clear closes on up or
     * back, while btn_clear2 closes on back only.
     */
    @BindView(R.id.btn_clear)
    Button btn_clear;
    @BindView(R.id.btn_clear2)
    Button btn_clear2;
    /**
     * Kept so initView can inflate the layout and the focus listeners can load animations.
     */
    Context context;
    /**
     * Set by setTargets. While this is non-null, onKey does nothing and returns false.
     */
    public RecyclerView recyclerView;
    /**
     * Only ever read, in onKey, where any non-null value turns off all key handling, the same as a
     * non-null recyclerView.
     */
    public HorizontalGridView horizontalGridView;
    /**
     * The field every key types into, deletes from and highlights on focus. Clicks and focus
     * changes dereference it directly, so it must be set first.
     */
    public EditText editText;

    /**
     * Each constructor stores context before calling initView, because initView inflates with it.
     */
    public KeyboardCustomLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public KeyboardCustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public KeyboardCustomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    // Types digits pressed on the remote into the target field.
    private boolean handleKeyCode(int keyCode) {
        // Only KEYCODE_0 through KEYCODE_9 insert anything; any other code falls through the
        // switch unchanged.
        switch (keyCode) {
            case KeyEvent.KEYCODE_0:
                insertText("0", editText);
                break;
            case KeyEvent.KEYCODE_1:
                insertText("1", editText);
                break;
            case KeyEvent.KEYCODE_2:
                insertText("2", editText);
                break;
            case KeyEvent.KEYCODE_3:
                insertText("3", editText);
                break;
            case KeyEvent.KEYCODE_4:
                insertText("4", editText);
                break;
            case KeyEvent.KEYCODE_5:
                insertText("5", editText);
                break;
            case KeyEvent.KEYCODE_6:
                insertText("6", editText);
                break;
            case KeyEvent.KEYCODE_7:
                insertText("7", editText);
                break;
            case KeyEvent.KEYCODE_8:
                insertText("8", editText);
                break;
            case KeyEvent.KEYCODE_9:
                insertText("9", editText);
                break;
        }
        // Always false, and onKey ignores this value anyway, so typing a digit does not by itself
        // consume the key event.
        return false;
    }

    /**
     * The order is required. The layout must be inflated before bind can find the key views, and
     * bind must run before the listener setters, which dereference every key field.
     */
    private void initView() {
        inflate(context, R.layout.keyboard_custom_layout, this);
        ButterKnife.bind(this);
        setKeyListeners();
        setClickListeners();
        setFocusListeners();
    }

    /**
     * Every bound view, including the ImageView space key, gets this instance as its click
     * listener, so onClick receives all 43 and dispatches by id.
     */
    public void setClickListeners() {
        image_space.setOnClickListener(this);
        btn_no_a.setOnClickListener(this);
        btn_no_b.setOnClickListener(this);
        btn_no_c.setOnClickListener(this);
        btn_no_d.setOnClickListener(this);
        btn_no_e.setOnClickListener(this);
        btn_no_f.setOnClickListener(this);
        btn_no_g.setOnClickListener(this);
        btn_no_h.setOnClickListener(this);
        btn_no_i.setOnClickListener(this);
        btn_no_j.setOnClickListener(this);
        btn_no_k.setOnClickListener(this);
        btn_no_l.setOnClickListener(this);
        btn_no_m.setOnClickListener(this);
        btn_no_n.setOnClickListener(this);
        btn_no_o.setOnClickListener(this);
        btn_no_p.setOnClickListener(this);
        btn_no_q.setOnClickListener(this);
        btn_no_r.setOnClickListener(this);
        btn_no_s.setOnClickListener(this);
        btn_no_t.setOnClickListener(this);
        btn_no_u.setOnClickListener(this);
        btn_no_v.setOnClickListener(this);
        btn_no_w.setOnClickListener(this);
        btn_no_x.setOnClickListener(this);
        btn_no_y.setOnClickListener(this);
        btn_no_z.setOnClickListener(this);
        btn_no_0.setOnClickListener(this);
        btn_no_1.setOnClickListener(this);
        btn_no_2.setOnClickListener(this);
        btn_no_3.setOnClickListener(this);
        btn_no_4.setOnClickListener(this);
        btn_no_5.setOnClickListener(this);
        btn_no_6.setOnClickListener(this);
        btn_no_7.setOnClickListener(this);
        btn_no_8.setOnClickListener(this);
        btn_no_9.setOnClickListener(this);
        btn_no_at.setOnClickListener(this);
        btn_no_dot.setOnClickListener(this);
        btn_cross.setOnClickListener(this);
        btn_done.setOnClickListener(this);
        btn_clear.setOnClickListener(this);
        btn_clear2.setOnClickListener(this);
    }



    /**
     * Stores both targets. A non-null recyclerView switches off key handling in onKey, while
     * passing null keeps it on.
     */
    public void setTargets(RecyclerView recyclerView, EditText editText) {
        this.editText = editText;
        this.recyclerView = recyclerView;
    }

    /**
     * Changes only the text target and leaves recyclerView, and so the onKey gate, as it was.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    /**
     * Inserts at the selection start without replacing any selected text. For example, "AB" with
     * the cursor at 1 and value "X" becomes "AXB".
     */
    public void insertText(CharSequence myValue, EditText targetEditText) {
        int start = targetEditText.getSelectionStart();
        Editable editable = targetEditText.getText();
        editable.insert(start, myValue);
    }

    /**
     * With no target field set, this does nothing and the keyboard stays visible. Otherwise focus
     * moves to the field before the view is hidden.
     */
    public void hideKeyboard() {
        if (editText != null) {
            editText.requestFocus();
            setVisibility(GONE);
        }
    }


    /**
     * Removes the character just before the cursor of the field passed in, not necessarily the
     * stored one. For example, "ABC" with the cursor at 3 gives position 2, the text "AB" and the
     * cursor at 2. With the cursor at 0, position is -1 and nothing changes.
     */
    public void deleteCharacter(EditText editText) {
        String nsName = editText.getText().toString();
        int position = editText.getSelectionStart() - 1;
        StringBuilder string = new StringBuilder(nsName);
        if (position >= 0) {
            string.deleteCharAt(position);
            // setText replaces the whole text, which is why the cursor is placed again right
            // after.
            editText.setText(string.toString());
            editText.setSelection(position);
        }
    }


    /**
     * The 42 buttons share this instance's onFocusChange. The space key instead gets an anonymous
     * listener that does the same highlighting and animation and also swaps its image.
     */
    public void setFocusListeners() {
        btn_no_a.setOnFocusChangeListener(this);
        btn_no_b.setOnFocusChangeListener(this);
        btn_no_c.setOnFocusChangeListener(this);
        btn_no_d.setOnFocusChangeListener(this);
        btn_no_e.setOnFocusChangeListener(this);
        btn_no_f.setOnFocusChangeListener(this);
        btn_no_g.setOnFocusChangeListener(this);
        btn_no_h.setOnFocusChangeListener(this);
        btn_no_i.setOnFocusChangeListener(this);
        btn_no_j.setOnFocusChangeListener(this);
        btn_no_k.setOnFocusChangeListener(this);
        btn_no_l.setOnFocusChangeListener(this);
        btn_no_m.setOnFocusChangeListener(this);
        btn_no_n.setOnFocusChangeListener(this);
        btn_no_o.setOnFocusChangeListener(this);
        btn_no_p.setOnFocusChangeListener(this);
        btn_no_q.setOnFocusChangeListener(this);
        btn_no_r.setOnFocusChangeListener(this);
        btn_no_s.setOnFocusChangeListener(this);
        btn_no_t.setOnFocusChangeListener(this);
        btn_no_u.setOnFocusChangeListener(this);
        btn_no_v.setOnFocusChangeListener(this);
        btn_no_w.setOnFocusChangeListener(this);
        btn_no_x.setOnFocusChangeListener(this);
        btn_no_y.setOnFocusChangeListener(this);
        btn_no_z.setOnFocusChangeListener(this);
        btn_no_0.setOnFocusChangeListener(this);
        btn_no_1.setOnFocusChangeListener(this);
        btn_no_2.setOnFocusChangeListener(this);
        btn_no_3.setOnFocusChangeListener(this);
        btn_no_4.setOnFocusChangeListener(this);
        btn_no_5.setOnFocusChangeListener(this);
        btn_no_6.setOnFocusChangeListener(this);
        btn_no_7.setOnFocusChangeListener(this);
        btn_no_8.setOnFocusChangeListener(this);
        btn_no_9.setOnFocusChangeListener(this);
        btn_no_at.setOnFocusChangeListener(this);
        btn_no_dot.setOnFocusChangeListener(this);
        btn_cross.setOnFocusChangeListener(this);
        btn_done.setOnFocusChangeListener(this);
        btn_clear.setOnFocusChangeListener(this);
        btn_clear2.setOnFocusChangeListener(this);
        image_space.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On gaining focus, the target field is marked activated and pressed so it stays
                // highlighted while the keyboard holds focus. The white space image is shown and
                // the key scales out.
                if (hasFocus) {
                    editText.setActivated(true);
                    editText.setPressed(true);
                    image_space.setImageResource(R.drawable.image_space_white);
                    final Animation animScaleOut = AnimationUtils.loadAnimation(context, R.anim.scale_out);
                    v.startAnimation(animScaleOut);
                } else {
                    // On losing focus, only the image and animation are reverted. The field's
                    // activated and pressed states are left set.
                    image_space.setImageResource(R.drawable.image_space_brown);
                    final Animation animScaleOut = AnimationUtils.loadAnimation(context, R.anim.scale_in);
                    v.startAnimation(animScaleOut);
                }
            }
        });
    }

    /**
     * Every bound view, including the space key, gets this instance as its key listener, so back
     * and up handling in onKey covers all keys.
     */
    public void setKeyListeners() {
        btn_no_a.setOnKeyListener(this);
        btn_no_b.setOnKeyListener(this);
        btn_no_c.setOnKeyListener(this);
        btn_no_d.setOnKeyListener(this);
        btn_no_e.setOnKeyListener(this);
        btn_no_f.setOnKeyListener(this);
        btn_no_g.setOnKeyListener(this);
        btn_no_h.setOnKeyListener(this);
        btn_no_i.setOnKeyListener(this);
        btn_no_j.setOnKeyListener(this);
        btn_no_k.setOnKeyListener(this);
        btn_no_l.setOnKeyListener(this);
        btn_no_m.setOnKeyListener(this);
        btn_no_n.setOnKeyListener(this);
        btn_no_o.setOnKeyListener(this);
        btn_no_p.setOnKeyListener(this);
        btn_no_q.setOnKeyListener(this);
        btn_no_r.setOnKeyListener(this);
        btn_no_s.setOnKeyListener(this);
        btn_no_t.setOnKeyListener(this);
        btn_no_u.setOnKeyListener(this);
        btn_no_v.setOnKeyListener(this);
        btn_no_w.setOnKeyListener(this);
        btn_no_x.setOnKeyListener(this);
        btn_no_y.setOnKeyListener(this);
        btn_no_z.setOnKeyListener(this);
        btn_no_0.setOnKeyListener(this);
        btn_no_1.setOnKeyListener(this);
        btn_no_2.setOnKeyListener(this);
        btn_no_3.setOnKeyListener(this);
        btn_no_4.setOnKeyListener(this);
        btn_no_5.setOnKeyListener(this);
        btn_no_6.setOnKeyListener(this);
        btn_no_7.setOnKeyListener(this);
        btn_no_8.setOnKeyListener(this);
        btn_no_9.setOnKeyListener(this);
        btn_no_at.setOnKeyListener(this);
        btn_no_dot.setOnKeyListener(this);
        btn_cross.setOnKeyListener(this);
        btn_done.setOnKeyListener(this);
        image_space.setOnKeyListener(this);
        btn_clear.setOnKeyListener(this);
        btn_clear2.setOnKeyListener(this);
    }

    /**
     * The 0 key is the default place to put focus when the keyboard is shown.
     */
    public void requestDefaultFocus() {
        btn_no_0.requestFocus();
    }

    @Override
    public void onClick(View view) {
        // Maps each key id to one character. Letters are always inserted in upper case, btn_cross
        // types "_" and the space image types " ".
        switch (view.getId()) {
            case R.id.btn_no_a:
                insertText("A", editText);
                break;
            case R.id.btn_no_b:
                insertText("B", editText);
                break;
            case R.id.btn_no_c:
                insertText("C", editText);
                break;
            case R.id.btn_no_d:
                insertText("D", editText);
                break;
            case R.id.btn_no_e:
                insertText("E", editText);
                break;
            case R.id.btn_no_f:
                insertText("F", editText);
                break;
            case R.id.btn_no_g:
                insertText("G", editText);
                break;
            case R.id.btn_no_h:
                insertText("H", editText);
                break;
            case R.id.btn_no_i:
                insertText("I", editText);
                break;
            case R.id.btn_no_j:
                insertText("J", editText);
                break;
            case R.id.btn_no_k:
                insertText("K", editText);
                break;
            case R.id.btn_no_l:
                insertText("L", editText);
                break;
            case R.id.btn_no_m:
                insertText("M", editText);
                break;
            case R.id.btn_no_n:
                insertText("N", editText);
                break;
            case R.id.btn_no_o:
                insertText("O", editText);
                break;
            case R.id.btn_no_p:
                insertText("P", editText);
                break;
            case R.id.btn_no_q:
                insertText("Q", editText);
                break;
            case R.id.btn_no_r:
                insertText("R", editText);
                break;
            case R.id.btn_no_s:
                insertText("S", editText);
                break;
            case R.id.btn_no_t:
                insertText("T", editText);
                break;
            case R.id.btn_no_u:
                insertText("U", editText);
                break;
            case R.id.btn_no_v:
                insertText("V", editText);
                break;
            case R.id.btn_no_w:
                insertText("W", editText);
                break;
            case R.id.btn_no_x:
                insertText("X", editText);
                break;
            case R.id.btn_no_y:
                insertText("Y", editText);
                break;
            case R.id.btn_no_z:
                insertText("Z", editText);
                break;
            case R.id.btn_no_0:
                insertText("0", editText);
                break;
            case R.id.btn_no_1:
                insertText("1", editText);
                break;
            case R.id.btn_no_2:
                insertText("2", editText);
                break;
            case R.id.btn_no_3:
                insertText("3", editText);
                break;
            case R.id.btn_no_4:
                insertText("4", editText);
                break;
            case R.id.btn_no_5:
                insertText("5", editText);
                break;
            case R.id.btn_no_6:
                insertText("6", editText);
                break;
            case R.id.btn_no_7:
                insertText("7", editText);
                break;
            case R.id.btn_no_8:
                insertText("8", editText);
                break;
            case R.id.btn_no_9:
                insertText("9", editText);
                break;
            case R.id.btn_no_at:
                insertText("@", editText);
                break;
            case R.id.btn_no_dot:
                insertText(".", editText);
                break;
            case R.id.btn_cross:
                insertText("_", editText);
                break;
            case R.id.image_space:
                insertText(" ", editText);
                break;
            // Done hides the keyboard only when a target field is set; see hideKeyboard.
            case R.id.btn_done:
                hideKeyboard();
                break;
            case R.id.btn_clear:
                deleteCharacter(editText);
                break;
            // Both delete keys behave identically on click.
            case R.id.btn_clear2:
                deleteCharacter(editText);
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            editText.setActivated(true);
            editText.setPressed(true);
            final Animation animScaleOut = AnimationUtils.loadAnimation(context, R.anim.scale_out);
            view.startAnimation(animScaleOut);
        } else {
            final Animation animScaleOut = AnimationUtils.loadAnimation(context, R.anim.scale_in);
            view.startAnimation(animScaleOut);
        }


    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // This is the return value. It becomes true only when the keyboard is hidden, so only
        // those keys consume the event.
        boolean handled = false;
        // Key handling runs only while neither list view is set. If either is set, every key event
        // passes through unhandled.
        if (horizontalGridView == null && recyclerView == null) {
            // Digits are typed on key-down only, so a press and release of one remote key inserts
            // a single character.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                handleKeyCode(keyCode);
            }
            // Which keys may close the keyboard depends on the focused key. The first group closes
            // it on up or back, and the second group on back only.
            switch (view.getId()) {
                // These keys close the keyboard on DPAD up or back
                case R.id.btn_no_1:
                case R.id.btn_no_2:
                case R.id.btn_no_3:
                case R.id.btn_no_4:
                case R.id.btn_no_e:
                case R.id.btn_no_r:
                case R.id.btn_no_t:
                case R.id.btn_no_y:
                case R.id.btn_no_u:
                case R.id.btn_no_i:
                case R.id.btn_no_o:
                case R.id.btn_no_p:
                case R.id.btn_no_w:
                case R.id.btn_no_q:
                case R.id.btn_clear:
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_DPAD_UP:
                            case KeyEvent.KEYCODE_BACK:
                                // Focus goes to the field before the keyboard is set GONE, so it
                                // sits on the field rather than on a key that is about to vanish.
                                editText.requestFocus();
                                setVisibility(GONE);
                                handled = true;
                                break;
                        }
                    }
                    break;
                // These keys close the keyboard on back only
                case R.id.btn_no_5:
                case R.id.btn_no_6:
                case R.id.btn_no_7:
                case R.id.btn_no_8:
                case R.id.btn_no_9:
                case R.id.btn_no_a:
                case R.id.btn_no_s:
                case R.id.btn_no_d:
                case R.id.btn_no_f:
                case R.id.btn_no_g:
                case R.id.btn_no_h:
                case R.id.btn_no_j:
                case R.id.btn_no_k:
                case R.id.btn_no_l:
                case R.id.btn_no_z:
                case R.id.btn_no_x:
                case R.id.btn_no_c:
                case R.id.btn_no_v:
                case R.id.btn_no_b:
                case R.id.btn_no_n:
                case R.id.btn_no_m:
                case R.id.btn_clear2:
                case R.id.btn_space:
                case R.id.image_space:
                case R.id.btn_no_at:
                case R.id.btn_no_dot:
                case R.id.btn_cross:
                case R.id.btn_no_0:
                case R.id.btn_done:
                    // Only key-down of BACK closes here. Up and other directions are left to
                    // normal focus movement.
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_BACK:
                                editText.requestFocus();
                                setVisibility(GONE);
                                handled = true;
                                break;
                        }
                    }
                    break;

            }
        }


        // False for everything not closed above, including the digits typed by handleKeyCode.
        return handled;
    }


}
