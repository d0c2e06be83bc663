/*
 * Declares an empty singleton object with no members.
 */
package com.talmeza.modules.showip.util

object Constants
