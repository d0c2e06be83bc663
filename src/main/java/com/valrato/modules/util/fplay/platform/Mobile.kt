/*
 * Groups mobile platforms under Platform without adding any members.
 */
package com.valrato.modules.util.fplay.platform

abstract class Mobile(platformConfig: PlatformConfig) : Platform(platformConfig)
