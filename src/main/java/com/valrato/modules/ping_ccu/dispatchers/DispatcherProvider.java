/*
 * Exposes the four coroutine dispatchers through an interface, so an implementation other than the
 * global Dispatchers can be bound instead.
 */
package com.valrato.modules.ping_ccu.dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

public interface DispatcherProvider {

    @NotNull
    CoroutineDispatcher main();

    @NotNull
    CoroutineDispatcher io();

    @NotNull
    CoroutineDispatcher unconfined();

    @NotNull
    CoroutineDispatcher defaultDispatcher();
}
