/*
 * Declares an empty singleton object with no members or state.
 */
package com.talmeza.modules.tracking.util

object Values
