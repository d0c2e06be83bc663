/*
 * Implements the classify-content validity check by returning true every time, so this check never
 * blocks showing.
 */
package com.valrato.modules.tv.event

import com.valrato.modules.tv.proxy.ClassifyContentProxy

class AlwaysValidShowClassifyContent : ClassifyContentProxy.ValidShowClassifyContent {
    override fun validShowClassifyContent(): Boolean = true
}
