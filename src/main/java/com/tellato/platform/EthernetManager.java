package com.tellato.platform;

/**
 * Inherits the SecurityApi handle and context from BaseManager and adds nothing.
 */
public class EthernetManager extends BaseManager {
}
