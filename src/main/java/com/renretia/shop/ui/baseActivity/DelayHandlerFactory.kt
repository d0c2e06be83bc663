package com.renretia.shop.ui.baseActivity

import com.renretia.shop.util.IDelayHandler

/** Factory for creating IDelayHandler instances */
public val delayHandlerFactory: () -> IDelayHandler = { IDelayHandler() }
