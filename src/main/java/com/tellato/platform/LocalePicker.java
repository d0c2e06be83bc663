/*
 * Empty BaseManager subclass; only the inherited api and context exist.
 */
package com.tellato.platform;

public class LocalePicker extends BaseManager{

}
