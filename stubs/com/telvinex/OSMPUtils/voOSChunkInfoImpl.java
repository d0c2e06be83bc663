package com.telvinex.OSMPUtils;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/**
 * A chunk as the native side writes it: play list and chunk URL, duration, start time and the rest.
 * Type, time scale and Reserved1 are not in that layout: they are 0.
 */
public class voOSChunkInfoImpl implements voOSChunkInfo {
    private final int dataSizeForPID;
    private final String playListInfo;
    private final String chunkInfo;
    private final long playListInfoDuration;
    private final int chunkCount;
    private final long startTime;
    private final long retryTimerInSecond;
    private final int errorCode;
    private final int drmFlag;

    public voOSChunkInfoImpl(int dataSizeForPID, String playListInfo, String chunkInfo, long playListInfoDuration,
            int chunkCount, long startTime, long retryTimerInSecond, int errorCode, int drmFlag) {
        this.dataSizeForPID = dataSizeForPID;
        this.playListInfo = playListInfo;
        this.chunkInfo = chunkInfo;
        this.playListInfoDuration = playListInfoDuration;
        this.chunkCount = chunkCount;
        this.startTime = startTime;
        this.retryTimerInSecond = retryTimerInSecond;
        this.errorCode = errorCode;
        this.drmFlag = drmFlag;
    }

    @Override
    public int Type() {
        return 0;
    }

    @Override
    public String RootUrl() {
        return playListInfo;
    }

    @Override
    public String Url() {
        return chunkInfo;
    }

    @Override
    public long StartTime() {
        return startTime;
    }

    @Override
    public long Duration() {
        return playListInfoDuration;
    }

    @Override
    public long TimeScale() {
        return 0;
    }

    @Override
    public long Reserved1() {
        return 0;
    }
}
