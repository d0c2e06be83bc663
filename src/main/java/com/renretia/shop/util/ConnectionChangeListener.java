/*
 * Callback that receives a single boolean saying whether a connection is now present.
 */
package com.renretia.shop.util;

public interface ConnectionChangeListener {

   void onConnectionChanged(boolean isConnected);
}
