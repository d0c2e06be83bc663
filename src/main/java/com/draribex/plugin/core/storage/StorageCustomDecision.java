/*
 * Keeps arbitrary objects under string keys in one map, with lookups that fall back to null or a
 * caller-given default; reset() empties the map while release() also drops it.
 */
package com.draribex.plugin.core.storage;

import com.draribex.plugin.utils.MyLogger;

import java.util.HashMap;

public class StorageCustomDecision {

    public HashMap<String, Object> data = new HashMap<>();

    public Object getData(String key)
    {
        Object obj = null;
        if (this.data.containsKey(key))
        {
            obj = this.data.get(key);
        }
        return obj;
    }

    public void release() {
        try {

            MyLogger.trace("STORAGE_CUSTOM_DECISION", "Releasing StorageCustomDecision resources");
            if (data != null) {
                data.clear();
                // With data now null, later calls to getData, setData, removeData or reset throw a
                // NullPointerException, so release() has to come last.
                data = null;
            }

            MyLogger.trace("STORAGE_CUSTOM_DECISION", "StorageCustomDecision resources have been released");
        } catch (Exception e) {
            MyLogger.error("STORAGE_CUSTOM_DECISION", "Error releasing StorageCustomDecision resources: " + e.getMessage());
        }
    }
    public void removeData(String key)
    {
        this.data.remove(key);
    }

    public void reset()
    {
        this.data.clear();
    }

    public void setData(String key, Object obj)
    {
        this.data.put(key, obj);
    }

    /**
     * The default is used only when the key is absent; a key stored with a null value returns
     * null, not defaultValue.
     */
    public Object getData(String key, Object defaultValue)
    {
        Object obj = defaultValue;
        if (this.data.containsKey(key))
        {
            obj = this.data.get(key);
        }
        return obj;
    }
}
