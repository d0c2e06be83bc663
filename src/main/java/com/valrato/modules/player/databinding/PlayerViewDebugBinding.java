/*
 * Binds the player's debug layout and gives typed access to its text views by looking each one up
 * by id. inflate attaches the layout to a required parent and binds that parent, and bind fails
 * with a NullPointerException naming the first absent view.
 */
package com.valrato.modules.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.player.R;

public final class PlayerViewDebugBinding implements ViewBinding {
  /**
   * Set to the view passed to bind; after inflate, this is the caller's parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvBandwidth;

  @NonNull
  public final TextView tvLatency;

  @NonNull
  public final TextView tvP2p;

  @NonNull
  public final TextView tvStream;

  @NonNull
  public final TextView tvVideo;

  private PlayerViewDebugBinding(@NonNull View rootView, @NonNull TextView tvAudio,
      @NonNull TextView tvBandwidth, @NonNull TextView tvLatency, @NonNull TextView tvP2p,
      @NonNull TextView tvStream, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.tvAudio = tvAudio;
    this.tvBandwidth = tvBandwidth;
    this.tvLatency = tvLatency;
    this.tvP2p = tvP2p;
    this.tvStream = tvStream;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViewDebugBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because the layout is always attached to it and it becomes
    // the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.player_view_debug, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayerViewDebugBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are absent: tv_audio is
      // checked first and tv_video last.
      id = R.id.tv_audio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_bandwidth;
      TextView tvBandwidth = ViewBindings.findChildViewById(rootView, id);
      if (tvBandwidth == null) {
        break missingId;
      }

      id = R.id.tv_latency;
      TextView tvLatency = ViewBindings.findChildViewById(rootView, id);
      if (tvLatency == null) {
        break missingId;
      }

      id = R.id.tv_p2p;
      TextView tvP2p = ViewBindings.findChildViewById(rootView, id);
      if (tvP2p == null) {
        break missingId;
      }

      id = R.id.tv_stream;
      TextView tvStream = ViewBindings.findChildViewById(rootView, id);
      if (tvStream == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // Reached only when all six text views were found.
      return new PlayerViewDebugBinding(rootView, tvAudio, tvBandwidth, tvLatency, tvP2p, tvStream,
          tvVideo);
    }
    // For example, a layout that has tv_audio and tv_bandwidth but lacks tv_latency produces a
    // message ending in ":id/tv_latency".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
