package com.renretia.shop.ui.baseActivity

/** No-op action. */
public val noOpAction2: () -> Unit = {}
