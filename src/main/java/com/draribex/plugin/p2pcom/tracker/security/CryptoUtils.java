package com.draribex.plugin.p2pcom.tracker.security;

/**
 * The tracker's key holder. Nothing in the plugin signs or encrypts with it yet: the tracker only
 * releases it.
 */
public class CryptoUtils {
    public void release() {
    }
}
