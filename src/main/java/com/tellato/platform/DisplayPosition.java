/*
 * BaseManager subclass with an empty body, carrying only inherited api and context.
 */
package com.tellato.platform;

public class DisplayPosition extends BaseManager{
}
