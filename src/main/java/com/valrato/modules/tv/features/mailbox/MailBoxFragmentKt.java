/*
 * Holds shared mailbox constants: a page size of 20 items and a string key equal to its own name.
 */
package com.valrato.modules.tv.features.mailbox;

import org.jetbrains.annotations.NotNull;

public final class MailBoxFragmentKt {
    public static final int AMOUNT_ITEM_ON_EACH_PAGE = 20;
    @NotNull
    public static final String CATEGORY_MAILBOX_EMPTY_OR_ERROR_REQUEST_KEY = "CATEGORY_MAILBOX_EMPTY_OR_ERROR_REQUEST_KEY";
}
