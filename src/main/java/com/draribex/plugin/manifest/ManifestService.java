/*
 * Holds the most recently saved manifest and a flag for whether a master playlist was seen;
 * saveManifest and setHaveMaster overwrite them, and release() returns both to null and false.
 */
package com.draribex.plugin.manifest;

import com.draribex.plugin.utils.MyLogger;

public class ManifestService {

    public DraribexManifest manifest;

    public boolean haveMaster = false;

    // Getters
    public DraribexManifest getManifest() {
        return manifest;
    }

    public boolean isHaveMaster() {
        return haveMaster;
    }

    public void release() {
        try {
            MyLogger.trace("DECISION", "Releasing DecisionManager resources");
            if (manifest != null) {
                manifest = null;
            }
            haveMaster = false;

            MyLogger.trace("DECISION", "DecisionManager resources have been released");
        } catch (Exception e) {
            MyLogger.error("DECISION", "Error releasing DecisionManager resources: " + e.getMessage());
        }
    }


    // This function deals with saving the manifest
    public void saveManifest(DraribexManifest res) {
        // Replaces any earlier manifest; passing null clears it just as release() does.
        this.manifest = res;
    }

    // This function saves whether we have a master playlist or not
    public void setHaveMaster(boolean haveMaster) {
        this.haveMaster = haveMaster;
    }

}
