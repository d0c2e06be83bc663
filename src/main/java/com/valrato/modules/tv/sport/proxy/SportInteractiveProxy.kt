/*
 * Declares an empty abstract base type for the sport interactive proxies.
 */
package com.valrato.modules.tv.sport.proxy

abstract class SportInteractiveProxy
