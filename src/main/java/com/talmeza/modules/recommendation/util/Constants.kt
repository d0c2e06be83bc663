/*
 * An empty singleton object with no members or state.
 */
package com.talmeza.modules.recommendation.util

object Constants
