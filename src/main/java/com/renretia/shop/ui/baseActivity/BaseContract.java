package com.renretia.shop.ui.baseActivity;

import com.renretia.shop.model.OptionProduct;

import java.util.ArrayList;

/**
 * Adding to the online cart; a failure passes a message string.
 */
public final class BaseContract {
    public interface View{
         void sendFail(String message);
    }
    public interface Presenter{
        void addOnlineCart(String uid, String pid, int count, ArrayList<OptionProduct> options);
        void disposeAPI();
    }
}
