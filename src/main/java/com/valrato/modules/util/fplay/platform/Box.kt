/*
 * Groups box platforms under Platform without adding any members.
 */
package com.valrato.modules.util.fplay.platform

abstract class Box(platformConfig: PlatformConfig) : Platform(platformConfig)
