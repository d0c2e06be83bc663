/*
 * A dialog fragment that shows up to three action buttons: search, favorite and delete app.
 * newInstance stores the context and source id, and the setters store the features, like state and
 * listeners. onCreateView then binds the views and runs initButtons, which reads features and
 * likeState, so these must be set before the view is created. Focusing a button animates it and
 * recolours its label. Clicking sends an analytics event, closes the dialog, and then opens the
 * search activity or calls the matching listener. onStart adds a key handler that closes the
 * dialog on the red key or F2.
 */
package net.renretia.ottbox.ui.view;

import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.Analytics;
import common.ItemClickListener;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.activity.SeachActivity;

public class ExtendedFunctionDialogVOD extends DialogFragment {

    /**
     * Set only through newInstance; used to load animations, send analytics and start the search
     * activity.
     */
    Context context;
    String sourceId;
    /**
     * Codes of the buttons to show; initButtons loops over this array, so setFeatures has to run
     * before onCreateView.
     */
    int[] features;
    int likeState = -1; //0: add like, 1: liked, -1: keep default label

    /**
     * Optional callbacks; when one is null, its button only logs the event and closes the dialog.
     */
    ItemClickListener deleteListener;
    ItemClickListener favoriteListener;

    @BindView(R.id.img_find)
    ImageButton img_seach;

    @BindView(R.id.img_like)
    ImageButton img_favorite;

    @BindView(R.id.img_deleteapp)
    ImageButton img_delete_app;

    @BindView(R.id.tv_find)
    TextView tv_seach;

    @BindView(R.id.tv_like)
    TextView tv_favorite;

    @BindView(R.id.tv_deleteapp)
    TextView tv_delet_eapp;

    @BindView(R.id.img_find_small)
    ImageView img_seach_small;

    @BindView(R.id.img_like_small)
    ImageView img_like_small;

    @BindView(R.id.img_deleteapp_small)
    ImageView img_delete_app_small;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    @BindView(R.id.ll_favorite)
    LinearLayout ll_favorite;

    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;

    /**
     * Static constructor to create a dialog instance.
     *
     * @param c Context used for animations, analytics and starting activities.
     * @param sId Source id passed along with analytics events.
     * @return An instance of `ExtendedFunctionDialogVOD`
     */
    public static ExtendedFunctionDialogVOD newInstance(Context c, String sId) {
        // Values go straight into fields on this instance; no arguments bundle is used.
        ExtendedFunctionDialogVOD dialog = new ExtendedFunctionDialogVOD();
        dialog.context = c;
        dialog.sourceId = sId;
        return dialog;
    }

    // 1: search, 2: favorite, 3: delete app
    private void showFeatureButtons() {
        // Each code reveals both the button and its container, and unknown codes are ignored.
        // Example: {1, 3} shows search and delete app and leaves favorite hidden; a repeated code
        // just sets VISIBLE again.
        for (int feature : features) {
            if (feature == 1) {
                img_seach.setVisibility(View.VISIBLE);
                ll_search.setVisibility(View.VISIBLE);
            } else if (feature == 2) {
                img_favorite.setVisibility(View.VISIBLE);
                ll_favorite.setVisibility(View.VISIBLE);
            } else if (feature == 3) {
                img_delete_app.setVisibility(View.VISIBLE);
                ll_delete.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateFavoriteLabel() {
        // Any other value, including the default -1, leaves the label text from the layout
        // unchanged.
        if (likeState == 0) {
            tv_favorite.setText(R.string.text_addlike_textview);
        } else if (likeState == 1) {
            tv_favorite.setText(R.string.text_liked_textview);
        }
    }

    private void initButtons() {
        // Everything starts hidden, so only the features listed in the array end up visible.
        img_delete_app.setVisibility(View.GONE);
        img_favorite.setVisibility(View.GONE);
        img_seach.setVisibility(View.GONE);
        ll_search.setVisibility(View.GONE);
        ll_favorite.setVisibility(View.GONE);
        ll_delete.setVisibility(View.GONE);

        // Must come after the hiding above; otherwise the GONE calls would undo the VISIBLE
        // settings.
        showFeatureButtons();
        updateFavoriteLabel();

        // A focused button plays the scale-out animation, its label turns black and its small icon
        // switches to the focus drawable. Losing focus reverses all three. The favorite and delete
        // buttons below follow the same pattern with their own views.
        img_seach.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_out_extended_function));
                    tv_seach.setTextColor(Color.BLACK);
                    img_seach_small.setImageResource(R.drawable.ic_find_focus_84);
                } else {
                    v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_in_extended_function));
                    tv_seach.setTextColor(Color.WHITE);
                    img_seach_small.setImageResource(R.drawable.ic_find_48);
                }
            }
        });
        img_favorite.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_out_extended_function));
                    tv_favorite.setTextColor(Color.BLACK);
                    img_like_small.setImageResource(R.drawable.ic_like_focus_84);
                } else {
                    v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_in_extended_function));
                    tv_favorite.setTextColor(Color.WHITE);
                    img_like_small.setImageResource(R.drawable.ic_like_48);
                }
            }
        });
        img_delete_app.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_out_extended_function));
                    tv_delet_eapp.setTextColor(Color.BLACK);
                    img_delete_app_small.setImageResource(R.drawable.ic_deleteapp_focus_84);
                } else {
                    v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_in_extended_function));
                    tv_delet_eapp.setTextColor(Color.WHITE);
                    img_delete_app_small.setImageResource(R.drawable.ic_deleteapp_48);
                }
            }
        });

        img_seach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search needs no listener: the dialog closes itself and starts the search
                // activity from the stored context.
                Analytics.sendEvent(context, sourceId, "extend_feature", "touch", "search", "search");
                dismiss();
                Intent intent = new Intent(context, SeachActivity.class);
                context.startActivity(intent);
            }
        });

        img_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.sendEvent(context, sourceId, "extend_feature", "touch", "favorite", "favorite");
                dismiss();
                // The listener runs after dismiss and receives the clicked button and a fixed 0.
                if(favoriteListener != null) {
                    favoriteListener.onItemClick(v, 0);
                }
            }
        });

        img_delete_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.sendEvent(context, sourceId, "extend_feature", "touch", "delete_app", "delete_app");
                dismiss();
                if (deleteListener != null) {
                    deleteListener.onItemClick(v, 0);
                }
            }
        });

    }

    /**
     * likeState and features take effect only when initButtons runs, so they must be set before
     * the view is created. The listeners are read at click time, so they can still be replaced
     * afterwards.
     */
    public void setLikeState(int state) {
        likeState = state;
    }

    public void setFavoriteListener(ItemClickListener favoriteListener) {
        this.favoriteListener = favoriteListener;
    }

    public void setDeleteListener(ItemClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setFeatures(int[] features) {
        this.features = features;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Style 0 is DialogFragment.STYLE_NORMAL, combined here with the TransparentDialog theme.
        setStyle(0, R.style.TransparentDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_extended_function_vod, container, false);
        // Binding must come before initButtons, because every step there uses the bound views.
        ButterKnife.bind(this, v);

        initButtons();

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog is available by onStart, so the key handler is attached here. It consumes
        // only the key-up of the red programme key or F2, closing the dialog, and returns false so
        // every other key passes on.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_PROG_RED || keyCode == KeyEvent.KEYCODE_F2)) {
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }
}
