/*
 * Implements IEventListener for Any? without overriding any member itself.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.ui.IEventListener

class BlockFragmentEventListener : IEventListener<Any?>
