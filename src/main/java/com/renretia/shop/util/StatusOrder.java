/*
 * Integer codes for order states, from CONFIRMED at 1 through WAITING_FOR_SELLER_APPROVAL at 11,
 * with four cancellation variants at 5 to 8. The class holds no logic beyond these constants and a
 * single INSTANCE created when the class loads.
 */
package com.renretia.shop.util;

import org.jetbrains.annotations.NotNull;

public final class StatusOrder {


    public static final int CONFIRMED = 1;

    public static final int PICKUP = 2;

    public static final int DELIVERY = 3;

    public static final int COMPLETE = 4;

    public static final int CANCEL_FROM_SELLER = 5;

    public static final int CANCEL_FORM_CUSTOMER = 6;

    public static final int CANCEL_FORM_NCP = 7;

    public static final int CANCEL_FORM_LOGISTIC = 8;

    public static final int WAITING_FOR_APPROVAL = 9;

    public static final int PAYMENT_ERROR = 10;

    public static final int WAITING_FOR_SELLER_APPROVAL = 11;
    @NotNull
    public static final StatusOrder INSTANCE;

    static {
        StatusOrder instance = new StatusOrder();
        INSTANCE = instance;
    }
}
