/*
 * Shows the warranty screen: on creation the activity runs the inherited BaseActivity setup first
 * and then inflates the warranty layout as its content.
 */
package com.renretia.shop.ui.warrantyActivity;

import android.os.Bundle;

import com.renretia.shop.R;
import com.renretia.shop.ui.baseActivity.BaseActivity;

import org.jetbrains.annotations.Nullable;

public final class WarrantyActivity extends BaseActivity {

   public WarrantyActivity(){

   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_warranty);
   }
}
