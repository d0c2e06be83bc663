/*
 * Declares a singleton object with no members.
 */
package com.talmeza.modules.utils

object SharePreferencesUtil
