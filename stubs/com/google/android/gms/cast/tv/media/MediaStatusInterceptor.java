package com.google.android.gms.cast.tv.media;

/** Stand-in (see MediaManager): adds to each status the receiver broadcasts. */
public interface MediaStatusInterceptor {
  void intercept(MediaStatusWriter mediaStatusWriter);
}
