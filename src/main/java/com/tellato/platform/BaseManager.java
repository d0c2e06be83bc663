/*
 * Common base for platform managers, holding the SecurityApi handle and Android Context.
 */
package com.tellato.platform;

import android.content.Context;

import com.tellato.aidl.SecurityApi;

public class BaseManager {
    protected SecurityApi api;
    protected Context context;
}
