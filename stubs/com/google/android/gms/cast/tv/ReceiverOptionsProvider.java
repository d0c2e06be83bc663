package com.google.android.gms.cast.tv;

import android.content.Context;

/** Stand-in for the Cast TV receiver's options provider, which the manifest names (see CastReceiverContext). */
public interface ReceiverOptionsProvider {
  CastReceiverOptions getOptions(Context context);
}
