/*
 * Declares a View that shows and hides progress and receives a product list, an add confirmation
 * or a failure message, and a Presenter with paged listing, adding by product id and disposeAPI.
 */
package com.renretia.shop.ui.liveStreamActivity.favourite;

import com.renretia.shop.model.Product;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class FavouriteContract {

    public interface View {

        void showProgress();

        void hideProgress();

        void sendListFavouriteSuccess(@NotNull ArrayList<Product> products);

        void sendAddFavouriteSuccess();

        void sendFalsed(@NotNull String message);
    }

    public interface Presenter {
        void getListFavourite(int page);

        void postAddFavourite(@NotNull String productId);

        void disposeAPI();
    }
}
