package com.draribex.plugin.p2pcom.storage;

import com.draribex.plugin.utils.MyLogger;
import com.draribex.plugin.utils.P2PFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Groups and peers to stay away from, each with the time it was listed; an entry expires after
 * expiryMs (eraseOld drops it).
 */
public class BlackListStorage {
    public P2PFactory factory;
    public long expiryMs = 60000;
    public final ConcurrentHashMap<String, Long> blackList = new ConcurrentHashMap<>();

    public BlackListStorage(P2PFactory factory) {
        this.factory = factory;
    }

    public void deleteBlackList(String key) {
        blackList.remove(key);
    }

    public void eraseOld() {
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Long> entry : blackList.entrySet()) {
            if (now - entry.getValue() > expiryMs) blackList.remove(entry.getKey());
        }
    }

    public String[] getBlackList() {
        return blackList.keySet().toArray(new String[0]);
    }

    public boolean hasInBlacklist(String key) {
        return key != null && blackList.containsKey(key);
    }

    /** An empty or null key (no group yet) is not listed. */
    public void putBlackList(String key) {
        if (key == null || key.isEmpty()) return;
        blackList.put(key, System.currentTimeMillis());
    }

    public void release() {
        try {
            blackList.clear();
            factory = null;
        } catch (Exception e) {
            MyLogger.error("BLACKLIST_STORAGE", "Error releasing BlackListStorage resources: " + e.getMessage());
        }
    }
}
