/*
 * The empty package-private constructor adds nothing beyond the inherited permission check.
 */
package com.tellato.box2018.platform;

public class LocalePicker extends PlatformInterface {

  LocalePicker() {

  }

}
