/*
 * Lower-case letter keyboard that reports each key click to a single LayoutWordsKeyListener as a
 * numeric code plus a string. It can also move focus to a key when given that numeric code as
 * text. onClick and setFocusAt share the same code table: letters d to z and space use KeyEvent
 * constants, while a, b, c, delete, char and num use literal numbers. So a code received from
 * onWordSelected, turned back into a string, returns focus to the key that produced it. The
 * listener must be set before any key is clicked.
 */
package net.renretia.ottbox.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import net.renretia.ottbox.R;

public class LayoutWordsKeyBoard extends LinearLayout implements View.OnClickListener {

    /**
     * Bound through the btn_ ids. onClick and setFocusAt work from ids and findViewById and never
     * read these fields.
     */
    @BindView(R.id.btn_a)
    Button btnWordA;
    @BindView(R.id.btn_b)
    Button btnWordB;
    @BindView(R.id.btn_c)
    Button btnWordC;
    @BindView(R.id.btn_d)
    Button btnWordD;
    @BindView(R.id.btn_e)
    Button btnWordE;
    @BindView(R.id.btn_f)
    Button btnWordF;
    @BindView(R.id.btn_g)
    Button btnWordG;
    @BindView(R.id.btn_h)
    Button btnWordH;
    @BindView(R.id.btn_i)
    Button btnWordI;
    @BindView(R.id.btn_j)
    Button btnWordJ;
    @BindView(R.id.btn_k)
    Button btnWordK;
    @BindView(R.id.btn_l)
    Button btnWordL;
    @BindView(R.id.btn_m)
    Button btnWordM;
    @BindView(R.id.btn_n)
    Button btnWordN;
    @BindView(R.id.btn_o)
    Button btnWordO;
    @BindView(R.id.btn_p)
    Button btnWordP;
    @BindView(R.id.btn_q)
    Button btnWordQ;
    @BindView(R.id.btn_r)
    Button btnWordR;
    @BindView(R.id.btn_s)
    Button btnWordS;
    @BindView(R.id.btn_t)
    Button btnWordT;
    @BindView(R.id.btn_u)
    Button btnWordU;
    @BindView(R.id.btn_v)
    Button btnWordV;
    @BindView(R.id.btn_w)
    Button btnWordW;
    @BindView(R.id.btn_x)
    Button btnWordX;
    @BindView(R.id.btn_y)
    Button btnWordY;
    @BindView(R.id.btn_z)
    Button btnWordZ;
    @BindView(R.id.btn_del)
    Button btn_Del;
    @BindView(R.id.btn_space)
    Button btn_Space;
    @BindView(R.id.btn_char)
    Button btn_Char;
    @BindView(R.id.btn_num)
    Button btn_Num;

    /**
     * There is one listener, and setOnKeyBoarListener replaces it. onClick calls it without a null
     * check, so it must be set before the keys can be clicked.
     */
    private LayoutWordsKeyListener listener;


    /**
     * keyCode identifies the key and is what setFocusAt accepts. code is the text for letters and
     * space, and "del", "char" or "num" for the control keys, so a caller that inserts text must
     * filter out those words first.
     */
    public interface LayoutWordsKeyListener{
        void onWordSelected(int keyCode, String code);
    }

    @Override
    public void onClick(View v) {
        // Each case pairs a code with a string; a click on a view whose id has no case is ignored.
        switch (v.getId()){
            case R.id.btn_a:
                // The first three letters use literal codes instead of KeyEvent constants.
                // setFocusAt uses the same literals, so both places must change together.
                listener.onWordSelected(96, "a");
                break;
            case R.id.btn_b:
                listener.onWordSelected(97, "b");
                break;
            case R.id.btn_c:
                listener.onWordSelected(98, "c");
                break;
            case R.id.btn_d:
                listener.onWordSelected(KeyEvent.KEYCODE_D, "d");
                break;
            case R.id.btn_e:
                listener.onWordSelected(KeyEvent.KEYCODE_E, "e");
                break;
            case R.id.btn_f:
                listener.onWordSelected(KeyEvent.KEYCODE_F, "f");
                break;
            case R.id.btn_g:
                listener.onWordSelected(KeyEvent.KEYCODE_G, "g");
                break;
            case R.id.btn_h:
                listener.onWordSelected(KeyEvent.KEYCODE_H, "h");
                break;
            case R.id.btn_i:
                listener.onWordSelected(KeyEvent.KEYCODE_I, "i");
                break;
            case R.id.btn_j:
                listener.onWordSelected(KeyEvent.KEYCODE_J, "j");
                break;
            case R.id.btn_k:
                listener.onWordSelected(KeyEvent.KEYCODE_K, "k");
                break;
            case R.id.btn_l:
                listener.onWordSelected(KeyEvent.KEYCODE_L, "l");
                break;
            case R.id.btn_m:
                listener.onWordSelected(KeyEvent.KEYCODE_M, "m");
                break;
            case R.id.btn_n:
                listener.onWordSelected(KeyEvent.KEYCODE_N, "n");
                break;
            case R.id.btn_o:
                listener.onWordSelected(KeyEvent.KEYCODE_O, "o");
                break;
            case R.id.btn_p:
                listener.onWordSelected(KeyEvent.KEYCODE_P, "p");
                break;
            case R.id.btn_q:
                listener.onWordSelected(KeyEvent.KEYCODE_Q, "q");
                break;
            case R.id.btn_r:
                listener.onWordSelected(KeyEvent.KEYCODE_R, "r");
                break;
            case R.id.btn_s:
                listener.onWordSelected(KeyEvent.KEYCODE_S, "s");
                break;
            case R.id.btn_t:
                listener.onWordSelected(KeyEvent.KEYCODE_T, "t");
                break;
            case R.id.btn_u:
                listener.onWordSelected(KeyEvent.KEYCODE_U, "u");
                break;
            case R.id.btn_v:
                listener.onWordSelected(KeyEvent.KEYCODE_V, "v");
                break;
            case R.id.btn_w:
                listener.onWordSelected(KeyEvent.KEYCODE_W, "w");
                break;
            case R.id.btn_x:
                listener.onWordSelected(KeyEvent.KEYCODE_X, "x");
                break;
            case R.id.btn_y:
                listener.onWordSelected(KeyEvent.KEYCODE_Y, "y");
                break;
            case R.id.btn_z:
                listener.onWordSelected(KeyEvent.KEYCODE_Z, "z");
                break;
            case R.id.btn_del:
                // Here 101 is the delete key. The other two keyboards use the same number for
                // clear, but they pass it as the string "101".
                listener.onWordSelected(101, "del");
                break;
            case R.id.btn_space:
                listener.onWordSelected(KeyEvent.KEYCODE_SPACE, " ");
                break;
            case R.id.btn_char:
                // The char and num keys produce no text; their strings only name the action.
                listener.onWordSelected(1007, "char");
                break;
            case R.id.btn_num:
                listener.onWordSelected(1006, "num");
                break;


        }
    }



    /**
     * Builds the layout in code (attrs null) or from a layout file.
     */
    public LayoutWordsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Moves focus to a key chosen by the numeric code passed in
    public void setFocusAt(String code) {
        // code must be a decimal integer string, or Integer.parseInt throws NumberFormatException.
        // A number with no case leaves focus unchanged. Example: "101" parses to 101 and moves
        // focus to the delete key.
        switch (Integer.parseInt(code)) {
            case 96:
                // findViewById searches only this layout's children, so each key must be inflated
                // inside it; if an id is absent, it returns null and requestFocus throws
                // NullPointerException.
                findViewById(R.id.btn_a).requestFocus();
                break;
            case 97:
                findViewById(R.id.btn_b).requestFocus();
                break;
            case 98:
                findViewById(R.id.btn_c).requestFocus();
                break;
            case KeyEvent.KEYCODE_D:
                findViewById(R.id.btn_d).requestFocus();
                break;
            case KeyEvent.KEYCODE_E:
                findViewById(R.id.btn_e).requestFocus();
                break;
            case KeyEvent.KEYCODE_F:
                findViewById(R.id.btn_f).requestFocus();
                break;
            case KeyEvent.KEYCODE_G:
                findViewById(R.id.btn_g).requestFocus();
                break;
            case KeyEvent.KEYCODE_H:
                findViewById(R.id.btn_h).requestFocus();
                break;
            case KeyEvent.KEYCODE_I:
                findViewById(R.id.btn_i).requestFocus();
                break;
            case KeyEvent.KEYCODE_J:
                findViewById(R.id.btn_j).requestFocus();
                break;
            case KeyEvent.KEYCODE_K:
                findViewById(R.id.btn_k).requestFocus();
                break;
            case KeyEvent.KEYCODE_L:
                findViewById(R.id.btn_l).requestFocus();
                break;
            case KeyEvent.KEYCODE_M:
                findViewById(R.id.btn_m).requestFocus();
                break;
            case KeyEvent.KEYCODE_N:
                findViewById(R.id.btn_n).requestFocus();
                break;
            case KeyEvent.KEYCODE_O:
                findViewById(R.id.btn_o).requestFocus();
                break;
            case KeyEvent.KEYCODE_P:
                findViewById(R.id.btn_p).requestFocus();
                break;
            case KeyEvent.KEYCODE_Q:
                findViewById(R.id.btn_q).requestFocus();
                break;
            case KeyEvent.KEYCODE_R:
                findViewById(R.id.btn_r).requestFocus();
                break;
            case KeyEvent.KEYCODE_S:
                findViewById(R.id.btn_s).requestFocus();
                break;
            case KeyEvent.KEYCODE_T:
                findViewById(R.id.btn_t).requestFocus();
                break;
            case KeyEvent.KEYCODE_U:
                findViewById(R.id.btn_u).requestFocus();
                break;
            case KeyEvent.KEYCODE_V:
                findViewById(R.id.btn_v).requestFocus();
                break;
            case KeyEvent.KEYCODE_W:
                findViewById(R.id.btn_w).requestFocus();
                break;
            case KeyEvent.KEYCODE_X:
                findViewById(R.id.btn_x).requestFocus();
                break;
            case KeyEvent.KEYCODE_Y:
                findViewById(R.id.btn_y).requestFocus();
                break;
            case KeyEvent.KEYCODE_Z:
                findViewById(R.id.btn_z).requestFocus();
                break;
            case 101:
                findViewById(R.id.btn_del).requestFocus();
                break;
            case KeyEvent.KEYCODE_SPACE:
                findViewById(R.id.btn_space).requestFocus();
                break;
            case 1007:
                findViewById(R.id.btn_char).requestFocus();
                break;
            case 1006:
                findViewById(R.id.btn_num).requestFocus();
                break;
            case R.id.btn_l:
                findViewById(R.id.btn_a).requestFocus();
                break;
        }
    }

    /**
     * Replaces the listener that onClick uses; after null is passed, the next key click throws
     * NullPointerException.
     */
    public void setOnKeyBoarListener(LayoutWordsKeyListener l){
        listener = l;
    }
}
