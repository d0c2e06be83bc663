/*
 * Wraps an inflated layout whose root is a WinnerView and exposes that view through both the root
 * field and getRoot(). The one-argument inflate delegates to the three-argument form with no
 * parent. That form inflates without attaching and passes the result to bind. bind only casts the
 * root, so a layout whose root is not a WinnerView fails with ClassCastException.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.features.game_playorshare.view.WinnerView;

public final class GamePlayOrShareViewstubWinnerViewBinding implements ViewBinding {
  @NonNull
  public final WinnerView root;

  public GamePlayOrShareViewstubWinnerViewBinding(@NonNull WinnerView rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public WinnerView getRoot() {
    return root;
  }

  @NonNull
  public static GamePlayOrShareViewstubWinnerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePlayOrShareViewstubWinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach=false returns the inflated view itself. A non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.game_play_or_share_viewstub_winner_view, parent, false);
    // With attachToParent true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePlayOrShareViewstubWinnerViewBinding bind(@NonNull View rootView) {
    // Callers that ignore the @NonNull annotation fail here with the parameter name, not at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GamePlayOrShareViewstubWinnerViewBinding((WinnerView) rootView);
  }
}
