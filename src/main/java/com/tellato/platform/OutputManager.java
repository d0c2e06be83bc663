/*
 * Has no members of its own; extends BaseManager unchanged.
 */
package com.tellato.platform;

public class OutputManager extends BaseManager{
}
