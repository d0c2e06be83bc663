package com.tellato.platform;

/**
 * The external storage manager.
 */
public class ExternalStorage extends BaseManager{

    /**
     * Leaves the inherited api and context fields at their null defaults.
     */
    public ExternalStorage() {
    }

}
