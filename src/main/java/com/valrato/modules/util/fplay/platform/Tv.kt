/*
 * Gives TV variants a shared abstract supertype over Platform, adding no members.
 */
package com.valrato.modules.util.fplay.platform

abstract class Tv(platformConfig: PlatformConfig) : Platform(platformConfig)
