/*
 * Dialog fragment that shows a block of text over a background image, with an exit button that
 * dismisses it. newInstance stores the text in a field, onCreate picks a transparent dialog style
 * before the dialog is built, and onCreateView inflates the layout, binds the three views and
 * calls setupViews. setupViews fills the image and text, wires the button and gives it focus.
 */
package net.renretia.ottbox.ui.view;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import common.ImageLoader;

import net.renretia.ottbox.R;

public class ContentDialogVOD extends DialogFragment {

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.btn_exit)
    Button btn_exit;
    @BindView(R.id.iv_background)
    SimpleDraweeView iv_background;

    String content;
    Context context;

    /**
     * Stores context and content in fields rather than in fragment arguments; setupViews later
     * reads content.
     */
    public static ContentDialogVOD newInstance(Context context, String content) {
        ContentDialogVOD instance = new ContentDialogVOD();
        instance.context = context;
        instance.content = content;
        return instance;
    }

    private void setupViews() {
        ImageLoader.load(iv_background, R.drawable.image_details_vod);
        tv_content.setText(content);
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Gives the exit button focus so that key navigation starts there and a single confirm
        // press dismisses the dialog.
        btn_exit.requestFocus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when it is called before the dialog is created, so it runs
        // here rather than in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.dialog_content_vod, container, false);

        ButterKnife.bind(this, mainView);

        // setupViews reads the bound views, so it must run after ButterKnife.bind.
        setupViews();

        return mainView;
    }
}
