/*
 * Declares, like NotificationContact, a view taking an order list or an int on failure and a
 * presenter loading without arguments.
 */
package com.renretia.shop.ui.accountAcitity.reviewOrder;

import com.renretia.shop.model.ListOrderResponce;

public final class ReviewOrderContact {
    public interface View{
        void sendSuccess(ListOrderResponce listOrderResponce);
        void sendFalsed(int total);

    }
    public interface Presenter{
        void loadPresenter();
        void disposeAPI();
    }
}
