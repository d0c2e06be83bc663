/*
 * Checkable view that also lets listeners be added and removed, with each listener told the view
 * and its new checked state.
 */
package com.renretia.shop.views;

import android.view.View;
import android.widget.Checkable;

import org.jetbrains.annotations.NotNull;

public interface RadioCheckable extends Checkable {

   void addOnCheckChangeListener(@NotNull OnCheckedChangeListener listener);

   void removeOnCheckChangeListener(@NotNull OnCheckedChangeListener listener);

   public interface OnCheckedChangeListener {

      void onCheckedChanged(@NotNull View view, boolean isChecked);
   }
}
