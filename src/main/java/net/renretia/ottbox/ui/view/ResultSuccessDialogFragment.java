/*
 * Shows a success dialog with a transparent style, a fixed background image, an optional title and
 * a return button that can be hidden. newInstance stores the context, title and hide flag in
 * fields, which onCreateView reads when it builds the view. Both a click on the return button and
 * a DPAD_CENTER press dismiss the dialog and then call the listener given to setDismissListener,
 * if one was set.
 */
package net.renretia.ottbox.ui.view;

import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import common.DialogCallback;
import common.ImageLoader;

import net.renretia.ottbox.R;

public class ResultSuccessDialogFragment extends DialogFragment {
    @BindView(R.id.iv_background)
    SimpleDraweeView iv_background;
    @BindView(R.id.img_success)
    ImageView img_success;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.btn_return)
    Button btn_return;

    Context context;
    DialogCallback listener;


    /**
     * With an empty default, the title view is still made visible with empty text; only a null
     * passed to newInstance leaves it untouched.
     */
    String title = "";
    boolean hideReturn = false;

    public static ResultSuccessDialogFragment newInstance(Context context, String title, boolean hideReturn) {
        ResultSuccessDialogFragment frag = new ResultSuccessDialogFragment();
        frag.context = context;
        frag.title = title;
        frag.hideReturn = hideReturn;
        return frag;
    }

    private void setupReturnButton() {
        btn_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The listener is read at click time, so setDismissListener may be called at any
                // point before the user acts.
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    public void setDismissListener(DialogCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so that it is in place before the dialog and its view are
        // created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_result_success, container, false);
        ButterKnife.bind(this, view);

        ImageLoader.load(iv_background, R.drawable.bg_application_activity);

        if (title != null) {
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        }

        if (hideReturn) {
            btn_return.setVisibility(View.GONE);
        } else {
            btn_return.setVisibility(View.VISIBLE);
        }

        setupReturnButton();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // By onStart the DialogFragment has created its dialog, so getDialog returns it here.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                Log.e("KEYCODE", i + "");

                // Only the ACTION_DOWN half is handled, so one press dismisses once and the
                // matching ACTION_UP is ignored.
                if (i == KeyEvent.KEYCODE_DPAD_CENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    dismiss();
                    if (listener != null) {
                        listener.onDismiss();
                    }
                }

                // Returning false leaves every key unconsumed, DPAD_CENTER included, so the
                // dialog's default key handling still runs.
                return false;
            }
        });
    }
}
