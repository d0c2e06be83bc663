/*
 * Declares paired presenter and view interfaces for the splash screen: the presenter loads splash
 * data, and the view receives home data, config data to save, or a failure message.
 */
package com.renretia.shop.ui.splashActivity;

import com.renretia.shop.model.ConfigModel;
import com.renretia.shop.model.HomeModel;

import org.jetbrains.annotations.NotNull;

public final class SplashContact {
   public interface Presenter{
      void loadSplash(@NotNull String subkey);
      /**
       * This overload takes a set-top box id and an app version in addition to the sub key.
       */
      void loadSplash(@NotNull String sub_key, @NotNull String setTopBoxId, @NotNull String appVersion);
      void disposeAPI();
   }

   public interface View{
      void sendSplashUISussess(@NotNull HomeModel data);
      void sendSplashUIFail(@NotNull String message);
      void saveConfigData(@NotNull ConfigModel data);
      void sendBoxDataFail(@NotNull String message);
   }


}
