/*
 * Binds the views of the player_view_episode_v2 layout, whose root is a LinearLayout, to typed
 * fields so callers do not repeat id lookups. inflate builds the view tree, adds it to a parent if
 * asked, and passes the root to bind. bind looks up four child views by id and either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.valrato.modules.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.player.R;
import com.valrato.modules.ui.tv.IHorizontalGridView;

public final class PlayerViewEpisodeV2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The four public fields are never null, because bind calls the constructor only after every
     * lookup has succeeded.
     */
    @NonNull
    public final IHorizontalGridView hgvGroup;

    @NonNull
    public final IHorizontalGridView hgvItem;

    @NonNull
    public final LinearLayout llGroupEpisode;

    @NonNull
    public final TextView tvHeader;

    private PlayerViewEpisodeV2Binding(@NonNull LinearLayout rootView,
                                       @NonNull IHorizontalGridView hgvGroup, @NonNull IHorizontalGridView hgvItem,
                                       @NonNull LinearLayout llGroupEpisode, @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.hgvGroup = hgvGroup;
        this.hgvItem = hgvItem;
        this.llGroupEpisode = llGroupEpisode;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerViewEpisodeV2Binding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the error can name the missing view.
        int id;
        // A failed lookup breaks out of this labeled block. The return inside it is the only way
        // out on success, so any code after the block runs only when a view is missing.
        missingId: {
            // Lookups run in a fixed order and stop at the first miss. If hgv_group is present but
            // hgv_item is not, id still holds R.id.hgv_item when the block exits, and only that
            // name is reported.
            id = R.id.hgv_group;
            IHorizontalGridView hgvGroup = ViewBindings.findChildViewById(rootView, id);
            if (hgvGroup == null) {
                break missingId;
            }

            id = R.id.hgv_item;
            IHorizontalGridView hgvItem = ViewBindings.findChildViewById(rootView, id);
            if (hgvItem == null) {
                break missingId;
            }

            id = R.id.ll_group_episode;
            LinearLayout llGroupEpisode = ViewBindings.findChildViewById(rootView, id);
            if (llGroupEpisode == null) {
                break missingId;
            }

            id = R.id.tv_header;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout; any other root type fails here
            // with ClassCastException.
            return new PlayerViewEpisodeV2Binding((LinearLayout) rootView, hgvGroup, hgvItem,
                    llGroupEpisode, tvHeader);
        }
        // getResourceName returns the full package:type/entry name, so the message ends in
        // something like id/hgv_item.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PlayerViewEpisodeV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerViewEpisodeV2Binding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means parent only supplies layout parameters, and the call returns the
        // layout's own root, which is what bind expects.
        View root = inflater.inflate(R.layout.player_view_episode_v2, parent, false);
        // When attachToParent is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
