/*
 * Bridges the player to a native library. The static loadJNI loads that library once per process
 * and records success in mJNILoaded, which setSubtitlePath also checks, and the many native
 * methods are the calls into it. Each instance is bound to one VOCommonPlayerImpl, and events
 * arrive through osmpCallBack, which no Java code here calls and which hands them to that player's
 * onVOEventInternal. isAvailable reports whether nativeContext_ is nonzero.
 */
package com.telvinex.OSMPPlayerImpl;

import com.telvinex.OSMPUtils.voLoadJNI;
import com.telvinex.OSMPUtils.voLog;

import java.io.File;
import java.io.IOException;

public class VOCommonPlayerJNI {
    /**
     * Starts at 0 and is assigned nowhere in this class's Java code; isAvailable treats any
     * nonzero value as a live native context.
     */
    private long nativeContext_ = 0;
    /**
     * Static and public, so one flag covers all instances, and once it is true nothing here resets
     * it.
     */
    public static boolean mJNILoaded = false;
    private static final String LIB_NAME = "voOSPlayer";
    private static final String TAG = "@@@VOCommonPlayerJNI";
    /**
     * Receiver for every event routed through osmpCallBack; the constructor does not check it for
     * null.
     */
    private VOCommonPlayerImpl mPlayerImpl = null;
    /**
     * Stores the player only; it neither loads the library nor creates native state.
     */
    public VOCommonPlayerJNI(VOCommonPlayerImpl player) {
        mPlayerImpl = player;
    }
    /**
     * Methods marked native have no Java body; calling one before loadJNI has loaded the library
     * throws UnsatisfiedLinkError.
     */
    protected native void nativeOnLog(int level, String tag, String msg);
    protected native int native_Analytics_Report(int type, int
            subType, Object obj1, Object obj2, Object obj3);


    /**
     * Passes both enums to native code as their getValue integers and returns the native result
     * unchanged; the subtype name is logged only when logging is on.
     */
    public int   reportAnalyticsData(VOOSAnalytics.VOAC_EVENT_TYPE type, VOOSAnalytics.VOAC_EVENT_SUBTYPE subType, Object obj1, Object obj2, Object obj3){
        if(voLog.enablePrintLog()){
            voLog.i(TAG, "voOSAnalytics type is " + subType.name());
        }

        return native_Analytics_Report(type.getValue(), subType.getValue(), obj1, obj2, obj3);
    }

    protected native String nativeGetVersion(int id);

    protected native boolean nativeHasNeon();

    protected native int nativeGetPlayerStatus();

    protected native int nativeGetDownloadStatus(int percent);

    protected native int nativeGetSubtitleCount();

    protected native int nativeGetAudioCount();

    protected native int nativeGetVideoCount();

    protected native int nativePause();

    protected native int nativeStop();

    protected native int nativeDestroy();

    protected native int nativeClose();

    protected native int nativeSuspend(boolean bSuspend);

    protected native int nativeResume();

    protected native int nativeGetNumberOfCores();

    protected native long nativeGetMaxCPUFrequency();

    protected native int nativeEnableCPUAdaptation(boolean bEnable);

    protected native String nativeGetDRMUniqueIdentifier();

    protected native int nativeSetDRMUniqueIdentifier(String pUniqueId);

    protected native int nativeSetDRMLibrary(String libName, String pLibPath);

    protected native int nativeSetDRMFilePath(String path);

    protected native int nativeSetURLQueryString(String pQueryString);

    protected native int nativeSetHTTPVerificationInfo(Object obj);

    protected native int nativeSetDRMVerificationInfo(Object obj);

    protected native int nativeAddAnalyticsInfo(String key, String value);

    protected native int nativeEnableAnalyticsFoundation(boolean bEnable);

    protected native int nativeSetAnalyticsFoundationCUID(String cuid);

    protected native long nativeGetMaxPosition();

    protected native long nativeGetMinPosition();

    protected native long nativeGetPosition();

    protected native int nativeSetPreAgreedLicense(String pLicense);

    /**
     * A license can be handed over as a pre-agreed string, as raw bytes, or as a file path.
     */
    protected native int nativeSetLicenseContent(byte[] data);

    protected native int nativeSetLicenseFilePath(String path);

    protected native int nativeSetDeviceCapabilityByFile(String filename);

    protected native int nativeSetHTTPRetryTimeout(int nTime);

    protected native int nativeSetPDConnectionRetryCount(int nRetryCount);

    protected native int nativeSetSegmentDownloadRetryCount(
            int nRetryCount);

    protected native int nativeEnableDeblock(boolean bEnable);

    protected native int nativeEnableAntiMirror(boolean bEnable);

    protected native int nativeEnableSubtitleAutoAdjustment(boolean bEnable);

    protected native int nativeEnableAnalyticsExportEvent();
    protected native int nativeStopAnalyticsNotification();
    protected native String nativeGetAnalyticsExportPacket();

    protected native boolean nativeCanPlayIframeOnly();

    protected native boolean nativeIsLiveStreaming();

    protected native Object nativeGetPlayingAsset();

    protected native int nativeEnableSubtitle(boolean bEnable);

    protected native int nativeEnableAudioStream(boolean bEnable);

    protected native int nativeEnableVideoStream(boolean bEnable);

    protected native int nativeEnableDolbyLibrary(boolean bEnable);

    protected native int nativeEnableAudioEffect(boolean bEnable);

    protected native int nativeSelectSubtitle(int index);

    protected native int nativeSelectAudio(int index);

    protected native int nativeSelectVideo(int index);

    protected native boolean nativeIsSubtitleAvailable(int index);

    protected native boolean nativeIsAudioAvailable(int index);

    protected native boolean nativeIsVideoAvailable(int index);

    protected native Object nativeGetSubtitleProperty(int index);

    protected native Object nativeGetAudioProperty(int index);

    protected native Object nativeGetVideoProperty(int index);

    protected native int nativePreviewSubtitle(String pText, Object obj);

    protected native boolean nativeIsOutputControlActive(int type);

    protected native boolean nativeIsOutputControlEnforce(int type);

    protected native int nativeSetHTTPHeader(String key, String value);

    protected native int nativeSetHTTPProxy(Object obj);

    protected native int nativeUpdateSourceURL(String url);

    protected native int nativeSetBitrateThreshold(int minInbps, int maxInbps);

    protected native int nativeSetRTSPConnectionType(int nType);

    protected native int nativeSetHDCPPolicy(int nLevel);

    protected native int nativeSetRTSPConnectionPort(Object portInfo);

    protected native int nativeSetRTSPOverHTTPConnectionPort(int nPort);

    protected native int nativeSetRTSPConnectionTimeout(int nTime);

    protected native int nativeSetRTSPMaxSocketErrorCount(int nCount);

    protected native Object nativeGetRTSPStatistics();

    protected native int nativeEnableLiveStreamingDVRPosition(boolean bEnable);

    protected native int nativeEnableRTSPOverHTTP(boolean bEnable);

    protected native int nativeEnableHTTPGzipRequest(boolean bEnable);

    protected native int nativeClearSelection();

    protected native int nativeCommitSelection();

    protected native int nativeStart();

    protected native Object nativeGetCurrentSelection();

    protected native int nativeGetValidBufferDuration();

    protected native int nativeInit(int mgrFlag, Object initInfo);

    protected native Object nativeGetAnalytics(Object option);
    protected native float nativeGetAnalyticsFPS();

    protected native int nativeStartAnalyticsNotification(int flag, Object listener);

    protected native int nativeStartSEINotification(int type);

    protected native int nativeStopSEINotification();

    protected native Object nativeGetSEIInfo(long filePostion, int type);

    /**
     * Generic accessors keyed by a numeric ID; setSubtitlePath uses IDs 110 and 111 through
     * nativeSetParam.
     */
    protected native Object nativeGetParam(long param, Object pValue);

    protected native int nativeSetParam(long param, Object pValue);

    protected native int nativeMute();

    protected native int nativeUnmute();

    protected native int nativeEnableSEI(int flag);

    /**
     * Position setters and getters work in long values, and the setters also return a long rather
     * than an int status.
     */
    protected native long nativeSetUTCPosition(long position);

    protected native long nativeSetMaxPosition(long maxPosition);

    protected native long nativeSetMinPosition(long minPosition);

    protected native long nativeSetPosition(long position);

    protected native long nativeGetUTCPosition();

    /**
     * There are two ways to open: nativeOpenSource takes a long source value and a flag, and
     * nativeOpen takes a driver name, flag, source type, init object and license callback object.
     */
    protected native int nativeOpenSource(long source, int flag);

    protected native int nativeOpen(
            String driver,
            int flag,
            int sourceType,
            Object initParam,
            Object pLicCB
    );

    protected native long nativeGetDuration();

    protected native int nativeSetPresentationDelay(int delay);

    protected native int nativeSetAudioPlaybackSpeed(float speed);

    protected native int nativeEnableAudioDecoderLibrary(int libType, boolean bLoad);

    protected native int nativeEnablePCMOutput(boolean bEnable);

    protected native int nativeEnableAnalyticsAgent(boolean bEnable);

    protected native int nativeEnableAnalytics(int level);

    protected native int nativeEnableAnalyticsDisplay(int value);

    protected native int nativeSetInitialBitrate(int bitrate);

    protected native int nativeSetMaxBufferingTime(int time);
    protected native int nativeSetInitialBufferingTime(int time);
    protected native int nativeSetPlaybackBufferingTime(int time);

    protected native int nativeSetAnalyticsAgentAppID(String id);

    protected native int nativeSetHWDecoderMaxResolution(int width,int height);


    protected native int nativeSetAnalyticsAgentCUID(String id);

    protected native int nativeSetAnalyticsDisplayType(int type);

    protected native int nativeSetSubtitleFontName(String name);

    protected native int nativeSetSubtitleFontSizeScale(int scale);

    protected native int nativeSetSubtitleFontColor(int color);

    protected native int nativeSetSubtitleFontBackgroundColor(int color);

    protected native int nativeSetSubtitleFontEdgeColor(int color);

    protected native int nativeSetSubtitleFontItalic(boolean bEnable);

    protected native int nativeStSubtitleFontBold(boolean bEnable);

    protected native int nativeSetSubtitleFontUnderline(boolean bEnable);

    protected native int nativeSetSubtitleFontEdgeType(int type);

    protected native int nativeSetSubtitleFontOpacity(int opacity);

    protected native int nativeSetSubtitleFontBackgroundOpacity(int opacity);

    protected native int nativeSetSubtitleFontEdgeOpacity(int opacity);

    protected native int nativeSetSubtitleWindowBackgroundColor(int color);

    protected native int nativeSetSubtitleBoundingBox(int h_start, int v_start, int width, int height);

    protected native int nativeSetSubtitleGravity(int nHoriGravity,int nVertGravity);

    protected native int nativeSetSubtitleWindowBackgroundOpacity(int opacity);

    protected native int nativeResetSubtitleParameter();

    protected native int nativeSetSubtitleTrim(String strTrim);

    protected native int nativeEnableSphericalVideo(boolean enable);

    protected native int nativeEnableCardBoardVideo(boolean enable);

    protected native int nativeEnableLowLatencyVideo(boolean enable);

    protected native int nativeEnableDRMOfflineMode(boolean bOffline);

    protected native int nativeSetSphericalVideoView(float fov, float height, float angle);

    protected native int nativeSetZoomMode(int nZoomMode, int[] dispRect);

    protected native int nativeSetView(Object surfaceObj);

    protected native int nativeSetViewSize(int width, int height);

    protected native int nativeSetAudioEffectEndpointType(int type);

    protected native int nativeSetPreference(int pref);

    protected native int nativeSetPlayIFrameOnly(boolean on, float rate);

    /**
     * Checks only the native context, not mJNILoaded, so a loaded library whose nativeContext_ is
     * still 0 reports false.
     */
    public boolean isAvailable() {
        return 0 != nativeContext_;
    }

    /**
     * Private and never called from Java here; each event's ID, two numeric parameters and object
     * are forwarded unchanged to mPlayerImpl, which must not be null.
     */
    private void osmpCallBack(int nID, long nParam1, long nParam2, Object pObject){
        mPlayerImpl.onVOEventInternal(nID, nParam1, nParam2, pObject);
    }
    /**
     * Returns true at once when a library was already loaded, ignoring path. Otherwise it tries
     * loadOneLibInPath on path, then loadProductLib with LIB_NAME, and logs an error if both fail.
     */
    public static boolean loadJNI(String path) {
        if (mJNILoaded){
            return mJNILoaded;
        }

        mJNILoaded = voLoadJNI.loadOneLibInPath(path);

        if (mJNILoaded){
            return mJNILoaded;
        }

        // A failed load is not cached: mJNILoaded stays false, so the next call tries both loaders
        // again.
        mJNILoaded = voLoadJNI.loadProductLib(path, LIB_NAME);
        if (!mJNILoaded){
            voLog.e(TAG, "Fail to load JNI library");
        }

        return mJNILoaded;
    }
    /**
     * Returns the fixed error value while no library is loaded, 0 for an empty path with no native
     * call, and otherwise the result of nativeSetParam(111, path). A null path throws
     * NullPointerException once the library is loaded.
     */
    public int setSubtitlePath(String path){
        // error code returned while the native library is not loaded
        if (!mJNILoaded) return -2147483633;
        // Only the prefix test is case-insensitive; the stripped path keeps its original case.
        String subURL = path.toLowerCase();
        if (path.length() > 0){
            if (subURL.startsWith("file:///")){   // strip the "file://" prefix, keeping the absolute path
                path = path.substring(7);
            }

            try {
                // The temp file is created only to learn the temp directory, which is passed as
                // parameter 110 before the path is set. It is removed straight away. If it cannot be
                // created, 110 is skipped and the path is still set.
                File f = File.createTempFile("subtitle_downloaded", ".sdld");
                f.delete();
                String downloadPath = f.getPath();
                // For example, /data/cache/subtitle_downloaded123.sdld is cut at its last slash to
                // /data/cache; if no slash is found past index 0, the full path is passed instead.
                int last = downloadPath.lastIndexOf("/");
                if (last > 0){
                    downloadPath = downloadPath.substring(0, last);
                }
                // The return code of this call is ignored, and only the result for 111 is
                // returned.
                nativeSetParam(110, downloadPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return nativeSetParam(111, path);
        }else{
            return 0;
        }
    }

};
