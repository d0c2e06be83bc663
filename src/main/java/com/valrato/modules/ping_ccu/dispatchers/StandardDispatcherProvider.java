/*
 * Default DispatcherProvider that returns kotlinx.coroutines' global Dispatchers unchanged. It
 * holds no state, and ClientModule binds it as a singleton.
 */
package com.valrato.modules.ping_ccu.dispatchers;

import javax.inject.Inject;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

public final class StandardDispatcherProvider implements DispatcherProvider {

    @Inject
    public StandardDispatcherProvider() {}

    @NotNull
    @Override
    public CoroutineDispatcher main() {
        // Dispatchers.getMain only works when a main-dispatcher implementation, such as Android's,
        // is on the classpath; otherwise using it fails.
        return Dispatchers.getMain();
    }

    @NotNull
    @Override
    public CoroutineDispatcher io() {
        return Dispatchers.getIO();
    }

    @NotNull
    @Override
    public CoroutineDispatcher unconfined() {
        return Dispatchers.getUnconfined();
    }

    @NotNull
    @Override
    public CoroutineDispatcher defaultDispatcher() {
        return Dispatchers.getDefault();
    }
}
