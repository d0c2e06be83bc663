/*
 * Small options dialog for a live TV channel with three entries: schedule, favorite and replay.
 * Callers create it through newInstance, set the replay and favorite states and the three
 * listeners, then show it; onCreateView binds the views, and bindListeners applies those states
 * once. Each entry scales and shows black text with a focus icon while focused, and reverts on
 * focus loss. A click sends an analytics event naming contentId, calls that entry's listener if
 * one is set, and closes the dialog; releasing the red key or F2 also closes it.
 */
package net.renretia.ottbox.ui.view;

import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.Analytics;
import common.ItemClickListener;

import net.renretia.ottbox.R;

public class ExtendedFunctionDialogLiveTV extends DialogFragment {
    /**
     * Kept in a field rather than in the fragment arguments; used for loading animations and
     * sending events.
     */
    Context context;
    ItemClickListener liveTvListener;
    ItemClickListener favoriteListener;
    ItemClickListener replayListener;
    String contentId;
    /**
     * 1 shows the replay entry and 0 hides it; any other value leaves the layout's default
     * visibility.
     */
    int replayState = 0;
    /**
     * 0 shows the add-to-favorites text and 1 the liked text; the default -1 keeps the layout's
     * text.
     */
    int favoriteState = -1;

    @BindView(R.id.ll_livetv) LinearLayout ll_livetv;
    @BindView(R.id.ll_add_favorite) LinearLayout ll_add_favorite;
    @BindView(R.id.ll_replay) LinearLayout ll_replay;

    @BindView(R.id.tv_livetv) TextView tv_LiveTv;
    @BindView(R.id.tv_add_favorite) TextView tv_Add_Favorite;
    @BindView(R.id.tv_replay) TextView tv_Replay;

    @BindView(R.id.imv_livetv) ImageView imv_LiveTv;
    @BindView(R.id.imv_add_favorite) ImageView imv_Add_Favorite;
    @BindView(R.id.imv_replay) ImageView imv_Replay;

    /**
     * Stores the context and content id directly on the new instance; neither is put in the
     * fragment's arguments bundle.
     */
    public static ExtendedFunctionDialogLiveTV newInstance(Context context, String contentId) {
        ExtendedFunctionDialogLiveTV extendedFunctionDialogLiveTV = new ExtendedFunctionDialogLiveTV();
        extendedFunctionDialogLiveTV.context = context;
        extendedFunctionDialogLiveTV.contentId = contentId;
        return extendedFunctionDialogLiveTV;
    }

    public void setReplayState(int replayState) {
        this.replayState = replayState;
    }

    /**
     * Reads the text view, so it only works after binding. setFavoriteState does not refresh the
     * text by itself, so the state must be set before the view is created.
     */
    private void updateFavoriteText() {
        if (this.favoriteState == 0) {
            tv_Add_Favorite.setText(R.string.text_addlike_textview);
        } else if (this.favoriteState == 1) {
            tv_Add_Favorite.setText(R.string.text_liked_textview);
        }
    }

    private void bindListeners(View view) {

        // Goes through setReplayVisible, which rewrites replayState with the same value and, since
        // the views are bound by now, applies the visibility.
        if (replayState == 1) {
            setReplayVisible(true);
        } else if (replayState == 0) {
            setReplayVisible(false);
        }

        updateFavoriteText();

        ll_livetv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Focus gain plays the scale-out animation and focus loss the scale-in one,
                    // each loaded again on every change.
                    v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_out_extended_function));
                    tv_LiveTv.setTextColor(Color.BLACK);
                    imv_LiveTv.setImageResource(R.drawable.ic_lichphatsong_focus_84);
                } else {
                    v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_in_extended_function));
                    tv_LiveTv.setTextColor(Color.WHITE);
                    imv_LiveTv.setImageResource(R.drawable.ic_lichphatsong_72);
                }
            }
        });
        ll_livetv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.sendEvent(context, contentId, "extend_feature", "touch", "schedule", "schedule");
                // Listeners are optional. The dialog closes whether or not one is set, and the
                // position passed is always 0.
                if (liveTvListener != null){
                    liveTvListener.onItemClick(v, 0);
                }
                dismiss();
            }
        });

        ll_add_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.sendEvent(context, contentId, "extend_feature", "touch", "favorite", "favorite");
                if (favoriteListener != null){
                    favoriteListener.onItemClick(v, 0);
                }
                dismiss();
            }
        });

        ll_add_favorite.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_out_extended_function));
                    tv_Add_Favorite.setTextColor(Color.BLACK);
                    imv_Add_Favorite.setImageResource(R.drawable.ic_addfavorite_focus_84);

                } else {
                    v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_in_extended_function));
                    tv_Add_Favorite.setTextColor(Color.WHITE);
                    imv_Add_Favorite.setImageResource(R.drawable.ic_addfavorite_72);

                }
            }
        });

        ll_replay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_out_extended_function));
                    tv_Replay.setTextColor(Color.BLACK);
                    imv_Replay.setImageResource(R.drawable.ic_replay_focus_84);

                } else {
                    v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_in_extended_function));
                    tv_Replay.setTextColor(Color.WHITE);
                    imv_Replay.setImageResource(R.drawable.ic_replay_72);

                }
            }
        });

        ll_replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.sendEvent(context, contentId, "extend_feature", "touch", "replay", "replay");
                if (replayListener != null){
                    replayListener.onItemClick(v, 0);
                }
                dismiss();
            }
        });
    }

    public void setFavoriteState(int state) {
        this.favoriteState = state;
    }

    public void setLiveTvListener(ItemClickListener listener) {
        this.liveTvListener = listener;
    }

    public void setFavoriteListener(ItemClickListener listener) {
        this.favoriteListener = listener;
    }

    public void setReplayListener(ItemClickListener listener) {
        this.replayListener = listener;
    }

    /**
     * A null Boolean throws on unboxing. Before the views are bound, the value is kept as the
     * replay state, which the view takes when it is created.
     */
    public void setReplayVisible(Boolean visible) {
        // Updated first, so a call made before binding is still applied when bindListeners runs.
        replayState = visible ? 1 : 0;
        if (ll_replay == null) {
            return;
        }
        if (visible) {
            ll_replay.setVisibility(LinearLayout.VISIBLE);
        } else {
            ll_replay.setVisibility(LinearLayout.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_extended_function_liketv, container, false);
        ButterKnife.bind(this, view);

        bindListeners(view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, when the dialog built for this fragment is available from getDialog.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key-up of red or F2 is consumed. Every other event returns false, so
                // the dialog's default handling, such as back, still runs.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_PROG_RED || keyCode == KeyEvent.KEYCODE_F2) {
                        dismiss();
                        return true;
                    }
                }

                return false;
            }
        });
    }

    // olive2: the restructured live TV screen names the channel the menu is opened on.
    /**
     * The channel the menu is opened on: the options' analytics events name it as their content.
     */
    public void setChannelName(String channelName) {
        // Replaces the id given to newInstance. The click handlers read the field at click time,
        // so a call made after the view exists still changes the events.
        this.contentId = channelName;
    }
}
