/*
 * Prints each media load start to standard output, one line per argument; only onLoadStarted is
 * overridden, so other MediaSourceEventListener callbacks keep the interface defaults.
 */
package com.draribex.media3exoplayer;

import androidx.annotation.Nullable;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

@UnstableApi
public class DraribexMediaSourceEventListener implements MediaSourceEventListener {
    /**
     * mediaPeriodId may be null, and println then prints "null".
     */
    public void onLoadStarted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
                              LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        System.out.println("Loading new segment");
        System.out.println(windowIndex);
        System.out.println(mediaPeriodId);
        System.out.println(loadEventInfo.toString());
        System.out.println(mediaLoadData.toString());
    }
}
