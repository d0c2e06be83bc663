/*
 * Empty singleton object that declares no constants or members.
 */
package com.talmeza.modules.core

object Constants
