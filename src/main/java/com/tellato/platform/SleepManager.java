/*
 * BaseManager subclass with no body; state is the inherited api and context.
 */
package com.tellato.platform;

public class SleepManager extends BaseManager{
}
