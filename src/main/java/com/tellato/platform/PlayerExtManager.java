/*
 * Extends BaseManager without adding any fields or methods at all.
 */
package com.tellato.platform;

public class PlayerExtManager extends BaseManager {

}
