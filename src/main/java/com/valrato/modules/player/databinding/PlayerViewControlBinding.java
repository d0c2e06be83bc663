/*
 * Binds the player control layout by looking up each of its twenty-six required child views by id
 * and holding them in public final fields, so callers can reach the widgets without repeated
 * findViewById calls. The inflate method adds the layout to a parent and then passes that parent
 * to bind. bind searches the given view's tree in a fixed order and builds the binding only if
 * every lookup succeeds. Otherwise it throws a NullPointerException that names the first id it
 * could not find. Once built, the binding's fields never change, so it keeps the same widget
 * references for as long as it lives.
 */
package com.valrato.modules.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.player.R;

public final class PlayerViewControlBinding implements ViewBinding {
    /**
     * The view that bind was called with, not the inflated layout's own root: when created through
     * inflate, this is the caller's parent ViewGroup, so getRoot returns that parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageButton playerBtBack;

    @NonNull
    public final ImageButton playerBtBuyPackage;

    @NonNull
    public final ImageButton playerBtDebug;

    @NonNull
    public final ImageButton playerBtEpisodes;

    @NonNull
    public final ImageButton playerBtNext;

    @NonNull
    public final ImageButton playerBtPlayPause;

    @NonNull
    public final ImageButton playerBtPlaybackSpeed;

    @NonNull
    public final ImageButton playerBtReplay;

    @NonNull
    public final ImageButton playerBtReport;

    @NonNull
    public final ImageButton playerBtSetting;

    /**
     * The skip control is a plain Button while the other player_bt_ controls are ImageButtons, so
     * code that treats all buttons alike must not cast this one to ImageButton.
     */
    @NonNull
    public final Button playerBtSkipIntro;

    @NonNull
    public final ImageButton playerBtSubtitle;

    /**
     * Declared as the AppCompat SeekBar type, so the layout element with this id must be that
     * class or a subclass, or the cast in bind fails.
     */
    @NonNull
    public final AppCompatSeekBar playerSbProgress;

    @NonNull
    public final TextView playerTvBack;

    @NonNull
    public final TextView playerTvDes;

    @NonNull
    public final TextView playerTvDurationCurrent;

    @NonNull
    public final TextView playerTvDurationToAction;

    @NonNull
    public final TextView playerTvDurationTotal;

    @NonNull
    public final TextView playerTvHint;

    @NonNull
    public final TextView playerTvTitle;

    /**
     * Each ViewStub field keeps pointing at the stub object itself: after a stub is inflated it
     * removes itself from the hierarchy, so the inflated content must be reached through the view
     * that inflate() returns or through a lookup by the stub's inflated id, not through this
     * field.
     */
    @NonNull
    public final ViewStub vsAudio;

    @NonNull
    public final ViewStub vsBitrate;

    @NonNull
    public final ViewStub vsEpisode;

    @NonNull
    public final ViewStub vsPlaybackSpeed;

    @NonNull
    public final ViewStub vsSubtitle;

    @NonNull
    public final ViewStub vsThumb;

    /**
     * Private, so bind is the only way to build a binding and every field is known to be non-null.
     * Arguments are positional and many share a type, so swapping two ImageButton or TextView
     * arguments here or in the call from bind would still compile but would wire a field to the
     * wrong widget.
     */
    private PlayerViewControlBinding(@NonNull View view, @NonNull ImageButton imageButton, @NonNull ImageButton imageButton2, @NonNull ImageButton imageButton3, @NonNull ImageButton imageButton4, @NonNull ImageButton imageButton5, @NonNull ImageButton imageButton6, @NonNull ImageButton imageButton7, @NonNull ImageButton imageButton8, @NonNull ImageButton imageButton9, @NonNull ImageButton imageButton10, @NonNull Button button, @NonNull ImageButton imageButton11, @NonNull AppCompatSeekBar appCompatSeekBar, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull ViewStub viewStub, @NonNull ViewStub viewStub2, @NonNull ViewStub viewStub3, @NonNull ViewStub viewStub4, @NonNull ViewStub viewStub5, @NonNull ViewStub viewStub6) {
        this.rootView = view;
        this.playerBtBack = imageButton;
        this.playerBtBuyPackage = imageButton2;
        this.playerBtDebug = imageButton3;
        this.playerBtEpisodes = imageButton4;
        this.playerBtNext = imageButton5;
        this.playerBtPlayPause = imageButton6;
        this.playerBtPlaybackSpeed = imageButton7;
        this.playerBtReplay = imageButton8;
        this.playerBtReport = imageButton9;
        this.playerBtSetting = imageButton10;
        this.playerBtSkipIntro = button;
        this.playerBtSubtitle = imageButton11;
        this.playerSbProgress = appCompatSeekBar;
        this.playerTvBack = textView;
        this.playerTvDes = textView2;
        this.playerTvDurationCurrent = textView3;
        this.playerTvDurationToAction = textView4;
        this.playerTvDurationTotal = textView5;
        this.playerTvHint = textView6;
        this.playerTvTitle = textView7;
        this.vsAudio = viewStub;
        this.vsBitrate = viewStub2;
        this.vsEpisode = viewStub3;
        this.vsPlaybackSpeed = viewStub4;
        this.vsSubtitle = viewStub5;
        this.vsThumb = viewStub6;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the stored view without any lookup, so it is the same object on every call.
        return this.rootView;
    }

    /**
     * Looks up the ids one at a time, nesting each check inside the previous one, so the first
     * missing view stops the search and the later ones are never examined. A view that exists but
     * has a different class than its field fails the cast with a ClassCastException rather than
     * the NullPointerException below. The search runs from view downward, and if two views in that
     * tree share an id, the first one found is bound.
     */
    @NonNull
    public static PlayerViewControlBinding bind(@NonNull View view) {
        // The variable i always holds the id of the lookup in progress, so when a check fails the
        // code below can report exactly that id. For example, if player_bt_back is found but
        // player_bt_buy_package is not, i is left at R.id.player_bt_buy_package.
        int i = R.id.player_bt_back;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
        if (imageButton != null) {
            i = R.id.player_bt_buy_package;
            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, i);
            if (imageButton2 != null) {
                i = R.id.player_bt_debug;
                ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(view, i);
                if (imageButton3 != null) {
                    i = R.id.player_bt_episodes;
                    ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(view, i);
                    if (imageButton4 != null) {
                        i = R.id.player_bt_next;
                        ImageButton imageButton5 = (ImageButton) ViewBindings.findChildViewById(view, i);
                        if (imageButton5 != null) {
                            i = R.id.player_bt_play_pause;
                            ImageButton imageButton6 = (ImageButton) ViewBindings.findChildViewById(view, i);
                            if (imageButton6 != null) {
                                i = R.id.player_bt_playback_speed;
                                ImageButton imageButton7 = (ImageButton) ViewBindings.findChildViewById(view, i);
                                if (imageButton7 != null) {
                                    i = R.id.player_bt_replay;
                                    ImageButton imageButton8 = (ImageButton) ViewBindings.findChildViewById(view, i);
                                    if (imageButton8 != null) {
                                        i = R.id.player_bt_report;
                                        ImageButton imageButton9 = (ImageButton) ViewBindings.findChildViewById(view, i);
                                        if (imageButton9 != null) {
                                            i = R.id.player_bt_setting;
                                            ImageButton imageButton10 = (ImageButton) ViewBindings.findChildViewById(view, i);
                                            if (imageButton10 != null) {
                                                i = R.id.player_bt_skip_intro;
                                                // Cast to Button, matching the field type; an
                                                // ImageButton here would not satisfy the cast.
                                                Button button = (Button) ViewBindings.findChildViewById(view, i);
                                                if (button != null) {
                                                    i = R.id.player_bt_subtitle;
                                                    ImageButton imageButton11 = (ImageButton) ViewBindings.findChildViewById(view, i);
                                                    if (imageButton11 != null) {
                                                        i = R.id.player_sb_progress;
                                                        AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(view, i);
                                                        if (appCompatSeekBar != null) {
                                                            i = R.id.player_tv_back;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView != null) {
                                                                i = R.id.player_tv_des;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView2 != null) {
                                                                    i = R.id.player_tv_duration_current;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textView3 != null) {
                                                                        i = R.id.player_tv_duration_to_action;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (textView4 != null) {
                                                                            i = R.id.player_tv_duration_total;
                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (textView5 != null) {
                                                                                i = R.id.player_tv_hint;
                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (textView6 != null) {
                                                                                    i = R.id.player_tv_title;
                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (textView7 != null) {
                                                                                        // The stub lookups come last, so a missing stub is
                                                                                        // reported only when all twenty view widgets before
                                                                                        // it were found.
                                                                                        i = R.id.vs_audio;
                                                                                        ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, i);
                                                                                        if (viewStub != null) {
                                                                                            i = R.id.vs_bitrate;
                                                                                            ViewStub viewStub2 = (ViewStub) ViewBindings.findChildViewById(view, i);
                                                                                            if (viewStub2 != null) {
                                                                                                i = R.id.vs_episode;
                                                                                                ViewStub viewStub3 = (ViewStub) ViewBindings.findChildViewById(view, i);
                                                                                                if (viewStub3 != null) {
                                                                                                    i = R.id.vs_playback_speed;
                                                                                                    ViewStub viewStub4 = (ViewStub) ViewBindings.findChildViewById(view, i);
                                                                                                    if (viewStub4 != null) {
                                                                                                        i = R.id.vs_subtitle;
                                                                                                        ViewStub viewStub5 = (ViewStub) ViewBindings.findChildViewById(view, i);
                                                                                                        if (viewStub5 != null) {
                                                                                                            i = R.id.vs_thumb;
                                                                                                            ViewStub viewStub6 = (ViewStub) ViewBindings.findChildViewById(view, i);
                                                                                                            if (viewStub6 != null) {
                                                                                                                // Reached only when all twenty-six lookups returned
                                                                                                                // non-null, which is what lets every field carry a
                                                                                                                // non-null annotation.
                                                                                                                return new PlayerViewControlBinding(view, imageButton, imageButton2, imageButton3, imageButton4, imageButton5, imageButton6, imageButton7, imageButton8, imageButton9, imageButton10, button, imageButton11, appCompatSeekBar, textView, textView2, textView3, textView4, textView5, textView6, textView7, viewStub, viewStub2, viewStub3, viewStub4, viewStub5, viewStub6);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control gets here only after some lookup returned null, with i still holding that
        // lookup's id. The id is turned into its full resource name so the message says which
        // layout element is missing instead of giving a bare integer.
        String resourceName = view.getResources().getResourceName(i);
        // Missing views are reported by exception rather than by returning null, so callers never
        // receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Creates the binding by inflating the player control layout straight into the given parent.
     * The parent is required, and the binding's root is that parent, not a new standalone view.
     */
    @NonNull
    public static PlayerViewControlBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The non-null annotation is not enforced when the code runs, so this explicit check makes
        // a null parent fail at once with a clear message instead of failing inside the inflater
        // or inside bind.
        if (viewGroup != null) {
            // With a non-null root and no attach flag, inflate attaches the new views to
            // viewGroup. Its return value is ignored because bind looks the widgets up through the
            // parent anyway.
            layoutInflater.inflate(R.layout.player_view_control, viewGroup);
            // Binding the parent rather than the inflated view means the id lookups search every
            // child of viewGroup. Views that were already in the parent and share an id with this
            // layout can therefore be matched in place of the new ones.
            return bind(viewGroup);
        }
        // Thrown only for a null parent; the message is just the parameter name, unlike the
        // resource name that bind reports for a missing child view.
        throw new NullPointerException("parent");
    }
}
