/*
 * Transparent-styled dialog reporting a failed result. It loads a background image, shows a title
 * and body text when they are set, and has a return button that closes it and then tells the
 * listener.
 */
package net.renretia.ottbox.ui.view;

import android.app.DialogFragment;
import android.os.Bundle;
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

public class ResultFailDialogFragment extends DialogFragment {
    /**
     * Read only while the view is built, so they must be set before onCreateView runs; later
     * changes do not reach the screen.
     */
    String title;
    String content;
    DialogCallback listener;

    @BindView(R.id.iv_background)
    SimpleDraweeView iv_background;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.btn_return)
    Button btn_return;
    @BindView(R.id.img_success)
    ImageView img_success;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called here.
        setStyle(android.app.DialogFragment.STYLE_NORMAL, R.style.TransparentDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_result_fail, container, false);
        ButterKnife.bind(this, view);
        ImageLoader.load(iv_background, R.drawable.bg_application_activity);
        // A text view is made visible only when its text is given; otherwise it keeps the
        // visibility the layout gives it.
        if (title != null) {
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        }
        if (content != null) {
            tv_content.setText(content);
            tv_content.setVisibility(View.VISIBLE);
        }
        btn_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal is requested before the listener runs, so the callback happens while
                // the dialog is closing.
                dismiss();
                if (listener != null) listener.onDismissed();
            }
        });
        return view;
    }

}
