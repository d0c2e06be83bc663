/*
 * Binds the live channel layout to typed fields. Inflate adds the layout's views straight into a
 * caller-supplied parent. Bind then looks up eight required children by id under that parent and
 * keeps the parent itself as root. A lookup either yields a view or stops the sequence, so a built
 * instance always holds every field non-null. Callers use inflate when the views do not exist yet,
 * or bind when they already sit under a view.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.live.view.ScheduleView;
import com.valrato.modules.ui.tv.IHorizontalGridView;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class LiveViewChannelBinding implements ViewBinding {
  /**
   * Root is whatever view was passed to bind, so after inflate it is the parent group rather than
   * a view from the layout.
   */
  @NonNull
  public final View root;

  @NonNull
  public final FrameLayout flMenuContainer;

  @NonNull
  public final IHorizontalGridView hgvChannelGroup;

  @NonNull
  public final ImageView ivHaveNextChannel;

  @NonNull
  public final ImageView ivHavePreviousChannel;

  @NonNull
  public final ScheduleView scheduleView;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final View vMenuForeground;

  @NonNull
  public final IVerticalGridView vgvMenu;

  public LiveViewChannelBinding(@NonNull View rootView, @NonNull FrameLayout flMenuContainer,
      @NonNull IHorizontalGridView hgvChannelGroup, @NonNull ImageView ivHaveNextChannel,
      @NonNull ImageView ivHavePreviousChannel, @NonNull ScheduleView scheduleView,
      @NonNull TextView tvMenuName, @NonNull View vMenuForeground,
      @NonNull IVerticalGridView vgvMenu) {
    this.root = rootView;
    this.flMenuContainer = flMenuContainer;
    this.hgvChannelGroup = hgvChannelGroup;
    this.ivHaveNextChannel = ivHaveNextChannel;
    this.ivHavePreviousChannel = ivHavePreviousChannel;
    this.scheduleView = scheduleView;
    this.tvMenuName = tvMenuName;
    this.vMenuForeground = vMenuForeground;
    this.vgvMenu = vgvMenu;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LiveViewChannelBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the id whose
    // lookup failed.
    int id;
    // Lookups run in this fixed order, and the first one that returns null breaks out of the
    // block. When several views are absent, only the earliest is reported, for example
    // fl_menu_container before vgv_menu.
    missingId: {
      id = R.id.fl_menu_container;
      FrameLayout flMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMenuContainer == null) {
        break missingId;
      }

      id = R.id.hgv_channel_group;
      IHorizontalGridView hgvChannelGroup = ViewBindings.findChildViewById(rootView, id);
      if (hgvChannelGroup == null) {
        break missingId;
      }

      id = R.id.iv_have_next_channel;
      ImageView ivHaveNextChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivHaveNextChannel == null) {
        break missingId;
      }

      id = R.id.iv_have_previous_channel;
      ImageView ivHavePreviousChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivHavePreviousChannel == null) {
        break missingId;
      }

      id = R.id.schedule_view;
      ScheduleView scheduleView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleView == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.v_menu_foreground;
      View vMenuForeground = ViewBindings.findChildViewById(rootView, id);
      if (vMenuForeground == null) {
        break missingId;
      }

      id = R.id.vgv_menu;
      IVerticalGridView vgvMenu = ViewBindings.findChildViewById(rootView, id);
      if (vgvMenu == null) {
        break missingId;
      }

      return new LiveViewChannelBinding(rootView, flMenuContainer, hgvChannelGroup,
          ivHaveNextChannel, ivHavePreviousChannel, scheduleView, tvMenuName, vMenuForeground,
          vgvMenu);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LiveViewChannelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so a null parent is rejected here with a
    // message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the layout to it, and bind then
    // searches parent, which therefore becomes root.
    inflater.inflate(R.layout.live_view_channel, parent);
    return bind(parent);
  }
}
