/*
 * Contract for a buy-package reminder that can be started, stopped and have its data cleared.
 */
package com.valrato.modules.tv.handler.buy_package;

public interface RemindBuyPackage {
    void start();
    void stop();
    void clearData();
}
