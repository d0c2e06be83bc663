package com.valrato.modules.tv.handler

import com.valrato.modules.player.util.PlayerControlCallback

// Every callback keeps the interface's default implementation.
class BlockFragmentPlayerControlCallback : PlayerControlCallback
