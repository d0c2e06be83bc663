package com.tellato.platform;

/**
 * Declares nothing; an empty class whose only supertype is Object.
 */
public class EthernetAttribute {

}
