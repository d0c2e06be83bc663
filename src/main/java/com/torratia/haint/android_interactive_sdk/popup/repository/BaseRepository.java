/*
 * Base for repositories that share an executor set and hold a network proxy and a preferences
 * proxy, each injected later through setters. Subclasses supply the application Context. Both
 * proxies start null and may be set back to null, so callers must check what the getters return.
 */
package com.torratia.haint.android_interactive_sdk.popup.repository;

import android.content.Context;

import com.torratia.haint.android_interactive_sdk.popup.SharedPreferencesProxy;
import com.torratia.haint.android_interactive_sdk.popup.remote.AdsRetrofitProxy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseRepository {

    /**
     * Filled from AppExecutors.Companion.getInstance() when the repository is built and never
     * replaced afterwards.
     */
    @NotNull
    private final AppExecutors appExecutors = AppExecutors.Companion.getInstance();
    /**
     * Null until setRetrofitProxy is called; the setter also accepts null to clear it.
     */
    @Nullable
    private AdsRetrofitProxy retrofitProxy;
    @Nullable
    private SharedPreferencesProxy sharedPreferencesProxy;

    @NotNull
    public abstract Context getApplicationContext();

    @NotNull
    public final AppExecutors getAppExecutors() {
        return appExecutors;
    }

    @Nullable
    public final AdsRetrofitProxy getRetrofitProxy() {
        return retrofitProxy;
    }

    @Nullable
    public final SharedPreferencesProxy getSharedPreferencesProxy() {
        return sharedPreferencesProxy;
    }

    public final void setRetrofitProxy(@Nullable AdsRetrofitProxy adsRetrofitProxy) {
        this.retrofitProxy = adsRetrofitProxy;
    }

    public final void setSharedPreferencesProxy(@Nullable SharedPreferencesProxy sharedPreferencesProxy) {
        this.sharedPreferencesProxy = sharedPreferencesProxy;
    }
}
