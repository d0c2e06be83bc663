/*
 * Holds the single EventsP2PLoader that fans P2P events out to registered loaders. It creates that
 * loader with the shared factory, and in release it releases the loader first and then drops the
 * factory.
 */
package com.draribex.plugin.p2pcom.Events;

import com.draribex.plugin.utils.MyLogger;
import com.draribex.plugin.utils.P2PFactory;

public class Events {
    public P2PFactory factory;
    public EventsP2PLoader eventsP2PLoader;

    public Events(P2PFactory f){
       factory = f;
       eventsP2PLoader = new EventsP2PLoader(factory);
    }

    public EventsP2PLoader getEventsP2PLoader(){
        return eventsP2PLoader;
    }

    public void release() {
        try {
            if (eventsP2PLoader != null) {
                eventsP2PLoader.release();
                eventsP2PLoader = null;
            }
            factory = null;
        } catch (Exception e) {
            MyLogger.error("EVENTS", "Error releasing Events resources: " + e.getMessage());
        }
    }

}
