/*
 * Connects a native media engine, reached through VOCommonPlayerJNI, to Java-side rendering,
 * platform settings and the application's event listener. Native callbacks enter through
 * onVOEventInternal. There, CheckCallBackParam turns Parcel payloads into typed objects, and most
 * events are then posted to EventHandler, which delivers them to VOCommonPlayerListener on that
 * handler's looper thread. Public calls such as init, setView, open, start, stop and destroy set
 * native parameters by numeric id, often after flattening Java objects into arrays. The same calls
 * drive the view controller, audio render, subtitle renders and unified decoder manager. init
 * supplies the context that later calls rely on, open needs a surface or view set first, and
 * destroy holds mutex_, the lock that also guards synchronous listener callbacks.
 */
package com.telvinex.OSMPPlayerImpl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.provider.Settings;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.telvinex.OSMPOutputControl.voOSDisplayManager;
import com.telvinex.OSMPOutputControl.voOSOutputControlServer;
import com.telvinex.OSMPPlayer.VOCommonPlayerListener;
import com.telvinex.OSMPPlayer.VOCommonPlayerListener.VO_OSMP_CB_EVENT_ID;
import com.telvinex.OSMPPlayer.VOCommonPlayerListener.VO_OSMP_CB_SYNC_EVENT_ID;
import com.telvinex.OSMPPlayer.VOCommonPlayerListener.VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT;
import com.telvinex.OSMPPlayer.VOCommonPlayerListener.VO_OSMP_SRC_CUSTOMERTAGID;
import com.telvinex.OSMPPlayer.VOOSMPAnalyticsExportListener;
import com.telvinex.OSMPPlayer.VOOSMPDRMInit;
import com.telvinex.OSMPPlayer.VOOSMPDrmLicenseManager;
import com.telvinex.OSMPPlayer.VOOSMPHTTPDownloadFailure;
import com.telvinex.OSMPPlayer.VOOSMPInitParam;
import com.telvinex.OSMPPlayer.VOOSMPOpenParam;
import com.telvinex.OSMPPlayer.VOOSMPSphericalVideoView;
import com.telvinex.OSMPPlayer.VOOSMPType;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_DECODER_TYPE;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_RENDER_TYPE;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_SCREEN_BRIGHTNESS_MODE;
import com.telvinex.OSMPPlayerImpl.OSMPLicenseManager.VOOSMPLicenseManager;
import com.telvinex.OSMPRender.voAudioRender;
import com.telvinex.OSMPRender.voVSyncHelper;
import com.telvinex.OSMPSubTitle.VOSubtitleRender;
import com.telvinex.OSMPUtils.voBluetoothManager;
import com.telvinex.OSMPUtils.voCustomerTagWrap;
import com.telvinex.OSMPUtils.voDRMHelper;
import com.telvinex.OSMPUtils.voID3Container;
import com.telvinex.OSMPUtils.voID3ContainerImpl;
import com.telvinex.OSMPUtils.voLog;
import com.telvinex.OSMPUtils.voOSAudioFormat;
import com.telvinex.OSMPUtils.voOSAudioFormatImpl;
import com.telvinex.OSMPUtils.voOSAudioRenderFormat;
import com.telvinex.OSMPUtils.voOSChunkInfo;
import com.telvinex.OSMPUtils.voOSChunkInfoImpl;
import com.telvinex.OSMPUtils.voOSChunkSampleImpl;
import com.telvinex.OSMPUtils.voOSConnectPortInfoImpl;
import com.telvinex.OSMPUtils.voOSDRMInit;
import com.telvinex.OSMPUtils.voOSHTTPHeader;
import com.telvinex.OSMPUtils.voOSIOFailedDesc;
import com.telvinex.OSMPUtils.voOSIOFailedDescImpl;
import com.telvinex.OSMPUtils.voOSLoadAudioCodec;
import com.telvinex.OSMPUtils.voOSMPDRM;
import com.telvinex.OSMPUtils.voOSPCMBufferImpl;
import com.telvinex.OSMPUtils.voOSPerformanceData;
import com.telvinex.OSMPUtils.voOSRect;
import com.telvinex.OSMPUtils.voOSSEIPicTiming;
import com.telvinex.OSMPUtils.voOSSEIPicTimingImpl;
import com.telvinex.OSMPUtils.voOSSEIUserDataImpl;
import com.telvinex.OSMPUtils.voOSSessionDataImpl;
import com.telvinex.OSMPUtils.voOSSrcBAThreshold;
import com.telvinex.OSMPUtils.voOSTimedTag;
import com.telvinex.OSMPUtils.voOSTimedTagImpl;
import com.telvinex.OSMPUtils.voOSType;
import com.telvinex.OSMPUtils.voOSType.VOOSMP_AUDIO_CODINGTYPE;
import com.telvinex.OSMPUtils.voOSType.VOOSMP_OUTPUT_CONTROL_TYPE;
import com.telvinex.OSMPUtils.voOSType.VOOSMP_SEI_EVENT_FLAG;
import com.telvinex.OSMPUtils.voOSVideoPerformance;
import com.telvinex.OSMPUtils.voUnifyDecoderManager;
import com.telvinex.OSMPUtils.voUnifyDecoderManager.VARSKEY;
import com.telvinex.OSMPUtils.voVideoViewController;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

public class VOCommonPlayerJavaImpl implements voOSOutputControlServer.onOutputControlListener,
        voAudioRender.onAudioRenderListener, voBluetoothManager.onStatusChangeListener, voCustomerTagWrap.onID3Listener,
        voUnifyDecoderManager.onUnifyDecoderListener, voVideoViewController.onViewChangeListener {
	private static final String TAG = "@@@VOCommonPlayerJavaImpl";
	/**
	 * Bound to the constructing thread's looper, or to the main looper if that thread has none;
	 * null only when neither looper existed at construction.
	 */
	private EventHandler mEventHandler;
    private VOCommonPlayerImpl mPlayer = null;
    private VOCommonPlayerJNI mJNI = null;
    private VOSubtitleRender mSubtitleRender = null;
    private VOSubtitleRender mAnaRender = null;
    /**
     * Held by destroy for its whole run and by trylockAndSendSyncEvent around synchronous listener
     * calls, so the two never overlap.
     */
    private final ReentrantLock mutex_ = new ReentrantLock();
    private voOSOutputControlServer mOutputControlServer = null;
    /**
     * Owns scaling, zoom, size and spherical settings for the current view; several setParameter
     * ids are handled only by this controller.
     */
    private voVideoViewController mVideoViewCtrl = new voVideoViewController();
    private VOOSAnalytics mAnalytics;

    /**
     * Width and height are written from the video-size event in onVOEventInternal and passed on to
     * the view controller.
     */
    private int mWidthVideo;
    private int mHeightVideo;
    private voOSMPDRM mDRMWrap = null;
    private Long mDrmHandle = null;

    /**
     * Null until setOnEventListener runs; sendVOEvent and onSendID3Event check for that case.
     */
    private VOCommonPlayerListener mEventListener = null;
    private VOOSMPAnalyticsExportListener mAnalyticsExportListener = new NullAnalyticsExportListener();
    private int mvlRC = 0;
    private final voID3Container mID3Container = new voID3ContainerImpl();
    private voUnifyDecoderManager mUnifyDecoderManager = new voUnifyDecoderManager();
    /**
     * Private message codes that EventHandler matches before its generic forwarding path;
     * messageCCSetView is matched and deliberately ignored.
     */
    private static final int messageCCSetView = -252706803;
    private static final int messageCustomerTag = -252706814;
    private static final int messageSetView = -252706807;

    /**
     * Software video and audio decoding by default; open replaces this with the decoder mask from
     * VOOSMPOpenParam.
     */
    private int mCodeType = VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_VIDEO_SW.getValue()
    		| VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_AUDIO_SW.getValue();
    private VOOSMPType.VO_OSMP_PLAYER_ENGINE mPlayerType = null;
    private String mLibPath = null;
    public long mNativeContextAudio = 0;
    private View mView;
    private VOOSMPDrmLicenseManager mUnifiedDrmLicMgr = null;
    /**
     * Set only when creatDRM returns ERR_NONE, so destroy calls destoryDRM only for a DRM that was
     * actually created.
     */
    private boolean m_bCreateDRMSuccess = false;
    private voVSyncHelper mVSyncHelper = null;
    private voBluetoothManager mBluetoothManager = null;
    private static final int RENDER_FORMAT_PCM = VOOSMP_AUDIO_CODINGTYPE.VOOSMP_AUDIO_CodingPCM.ordinal();
    private static final int RENDER_FORMAT_AC3 = VOOSMP_AUDIO_CODINGTYPE.VOOSMP_AUDIO_CodingAC3.ordinal();
    private static final int RENDER_FORMAT_EAC3 = VOOSMP_AUDIO_CODINGTYPE.VOOSMP_AUDIO_CodingEAC3.ordinal();
    private SurfaceHolder mSurfaceHolder;
    /**
     * Black full-size overlay created on the first block-output request and reused on later ones,
     * so it is added to the layout only once.
     */
    private View mOverWritedView;

    public boolean canBePaused() {
        return true;
    }

    /**
     * Converts the raw native payload of an event into a typed object, choosing the Parcel layout
     * from nID and, for the first group of IDs, from param1. Returns null when arg0 is null or
     * when the ID or subtype has no known layout. onVOEventInternal then keeps the original
     * object, so null here means "no conversion", not "no payload".
     */
    private Object CheckCallBackParam(int nID, long param1, long param2, Object arg0) {
        if (arg0 == null)
            return null;
        // the parameter comes from native as a Parcel, its layout depends on nID / param1.

        if ((33554480 == nID) || (33554512 == nID)) {
            // chunk related data of adaptive streaming info / warning events
            if ((33554512 == nID) || (param1 == 4)
                    || (param1 == 5)
                    || (param1 == 6)) {
                Parcel parcel = (Parcel) arg0;
                // Rewinding to position 0 makes the reads start at the beginning even if the
                // parcel was read or written before.
                parcel.setDataPosition(0);
                int uDataSizeForPID = parcel.readInt();
                // Parcel.readByteArray throws unless the stored array length equals the
                // destination length, so both text blocks must have been written as exactly 2048
                // bytes.
                byte[] szMediaPlayListInfo = new byte[2048];
                parcel.readByteArray(szMediaPlayListInfo);
                String strMediaPlayListInfo = new String(szMediaPlayListInfo);
                byte[] szMediaChunkInfo = new byte[2048];
                parcel.readByteArray(szMediaChunkInfo);
                String strMediaChunkInfo = new String(szMediaChunkInfo);
                // The fields after the two text blocks are read strictly in writer order; reading
                // one out of order would shift every later value.
                long uPlayListInfoDuration = parcel.readLong();
                int uChunkCount = parcel.readInt();
                long uStartTime = parcel.readLong();
                long uRetryTimerInSecond = parcel.readLong();
                int uErrorCode = parcel.readInt();
                int nDRMFlag = parcel.readInt();
                arg0 = new voOSChunkInfoImpl(uDataSizeForPID, strMediaPlayListInfo,
                        strMediaChunkInfo, uPlayListInfoDuration, uChunkCount,
                        uStartTime, uRetryTimerInSecond, uErrorCode, nDRMFlag);
            } else if (param1 == 11) {
                // Subtype 11 carries a single chunk sample: track id, timestamp, flag, offset,
                // size and encryption type, read in that order.
                Parcel parcel = (Parcel) arg0;
                parcel.setDataPosition(0);
                int uTrackId = parcel.readInt();
                long uTimeStamp = parcel.readLong();
                int uFlag = parcel.readInt();
                long uOffset = parcel.readLong();
                long uSize = parcel.readLong();
                int uEncryptType = parcel.readInt();
                arg0 = new voOSChunkSampleImpl(uTrackId, uTimeStamp, uFlag, uOffset,
                    uSize, uEncryptType);
            } else if (param1 == 13) {
                // Subtype 13 leaves the whole layout to voOSSessionDataImpl.parse.
                Parcel parcel = (Parcel) arg0;
                arg0 = voOSSessionDataImpl.parse(parcel);
            } else {
                // Any other subtype of these two events yields null, so the caller forwards the
                // untouched Parcel.
                arg0 = null;
            }
        } else if (33554464 == nID) {
            // Timed-tag layout: an offset, then an int that serves both as the type field and as
            // the byte length of the data that follows, then a size.
            Parcel parcel = (Parcel) arg0;
            parcel.setDataPosition(0);
            long toffset = parcel.readLong();
            int tttype = parcel.readInt();
            // When that int is zero or negative, no bytes are read and a one-byte placeholder is
            // stored. For example, tttype 0 gives ttdata of length 1, and the next readInt reads
            // tdsize directly.
            byte[] ttdata = tttype <= 0 ? new byte[1] : new byte[tttype];
            if (tttype > 0)
                parcel.readByteArray(ttdata);
            int tdsize = parcel.readInt();
            arg0 = new voOSTimedTagImpl(toffset, tttype, ttdata, tdsize, null);
        } else if (50331652 == nID) {
            Parcel parcel = (Parcel) arg0;
            parcel.setDataPosition(0);
            // Length-prefixed block: a length of zero or less leaves dt null and reads nothing
            // more from the parcel.
            int dataLen = parcel.readInt();
            byte[] dt = null;
            if (dataLen > 0) {
                dt = new byte[dataLen];
                parcel.readByteArray(dt);
                if (voLog.enablePrintLog())
                    voLog.d(TAG, "CheckCallBackParam  uSize = " + dataLen + "  dt = " + new String(dt));
            }
            // param1 is carried with the bytes into voOSDRMInit.
            arg0 = new voOSDRMInit(param1, dt);
        } else if (50331651 == nID ||
                50331650 == nID) {
            Parcel parcel = (Parcel)arg0;
            // The descriptor is created even for a null parcel; in that case it stays unparsed but
            // is still returned.
            voOSIOFailedDescImpl res = new voOSIOFailedDescImpl();
            arg0 = res;

            if (null != parcel) {
                res.parse(parcel);
            }

            if (50331651 == nID) {
                if (voLog.enablePrintLog())
                    voLog.w(TAG, "DataSource handleRequest, VOOSMP_SRC_CB_IO_HTTP_Download_Failed, ID is %s, reason is %s, response is %s, url is %s",
                            Integer.toHexString(nID), voOSIOFailedDesc.VOOSMP_SRC_IO_DOWNLOAD_FAIL_REASON.valueOf(res.getReason().name()), res.getResponse(), res.getURL());
            } else {
                // For the start-download event only the URL string is passed on, replacing the
                // descriptor.
                String url = res.getURL();
                if (voLog.enablePrintLog())
                    voLog.i(TAG, "DataSource handleRequest, VOOSMP_SRC_CB_IO_HTTP_Start_Download, ID is %s, url is %s", Integer.toHexString(nID), res.getURL());
                arg0 = url;
            }
        } else {
            arg0 = null;
        }
        return arg0;
    }

    /**
     * Creates the analytics helper once; later calls return 0 without reinitialising it. The extra
     * subtitle render is bound to the current view and handed to native as param 69637 before Init
     * runs. The result is Init's return code.
     */
    private int CreateAnalytics() {
        if (this.mAnalytics != null)
            return 0;
        
        this.mAnalytics = new VOOSAnalytics();
        if (this.mAnalytics == null)
            return 0x80000007;

        if (this.mAnaRender == null) {
            this.mAnaRender = new VOSubtitleRender();
            this.mAnaRender.setSurfaceView(this.mView);
            this.setParameter(69637, this.mAnaRender);
        }
        
        return this.mAnalytics.Init(this.mJNI, this.mContext);
    }

    /**
     * Uninitialises and drops the analytics helper and returns Uninit's code, or 0 when there is
     * none, so calling it twice is harmless.
     */
    private int DestroyAnalytics() {
        int ret = 0;
        if (this.mAnalytics == null)
            return ret;

        ret = this.mAnalytics.Uninit();
        this.mAnalytics = null;
        return ret;
    }

    /**
     * Returns UNINITIALIZE instead of failing when CreateAnalytics has not run.
     */
    private int FirstReport() {
        return (this.mAnalytics == null) ? VO_OSMP_RETURN_CODE.VO_OSMP_ERR_UNINITIALIZE.getValue() : this.mAnalytics.FirstReport();
    }

    private String GetAnalyticsUUID() {
        return VOOSAnalytics.getUUID();
    }

    /**
     * Depends on mContext, which the constructor sets to null and init assigns.
     */
    private String GetCacheDir() {
        File filesDir = mContext.getCacheDir();
        return filesDir.getAbsolutePath();
        
    }

    /**
     * Reads the system brightness-mode setting only on releases that pass isFroyoOrAbove; on older
     * releases, or when the read throws, it reports 0.
     */
    private int GetScreenBrightnessMode() {
        int screenBrightMode = 0;
        if (isFroyoOrAbove()) {
        	Context context = mContext;
        	try {
                screenBrightMode = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
            } catch (Exception e) {
            }
        }
        return screenBrightMode;
    }

    /**
     * Decides by the prefix of the release string: "1.6", "2.0.1" and "2.1" fail, while "2.2"
     * passes. "10" also passes, because it starts with neither "1." nor "2.0" nor "2.1".
     */
    private boolean isFroyoOrAbove() {
        return !Build.VERSION.RELEASE.startsWith("1.")
                && !Build.VERSION.RELEASE.startsWith("2.0")
                && !Build.VERSION.RELEASE.startsWith("2.1");
    }

    private int getVideoLRC() {
        return mvlRC;
    }

    /**
     * Answers a native capability query. param1 is mapped to an output-control type, and the
     * result becomes 0 only when the display manager reports HDCP for the matching output on API
     * 17 or later: HDMI for the HDCP type, Miracast for anti-mirroring. Other types and older
     * releases keep the initial error code; param2 is only logged.
     */
    private int queryOutputControlCapacity(int param1, int param2) {
        int result = 0x8000000E;

        voOSType.VOOSMP_OUTPUT_CONTROL_TYPE outputControlType = VOOSMP_OUTPUT_CONTROL_TYPE.valueOf(param1);

        switch (outputControlType) {
            case VOOSMP_OUTPUT_CONTROL_TYPE_HDCP:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

                    voOSDisplayManager voosDisplayManager = new voOSDisplayManager(mContext);
                    boolean bHdcpStatus = voosDisplayManager.isHDCPForHDMI();
                    result = bHdcpStatus ? 0x0 : result;
                    if (voLog.enablePrintLog())
                        voLog.i(TAG, "VOOSMP_CB_Query_Output_Control_Capacity, param1 is 0x%08X, param2 is 0x%08X. return is %d.", param1, param2, result);
                } else {
                    if (voLog.enablePrintLog())
                        voLog.i(TAG, "VOOSMP_CB_Query_Output_Control_Capacity, device OS version %s is too old, don't support check if support HDCP and get SecureFlag.", Build.VERSION.RELEASE);
                }
                break;
            case VOOSMP_OUTPUT_CONTROL_TYPE_ANTI_MIRRORING:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

                    voOSDisplayManager voosDisplayManager = new voOSDisplayManager(mContext);
                    boolean bHdcpStatus = voosDisplayManager.isHDCPForMiracast();
                    result = bHdcpStatus ? 0x0 : result;
                    if (voLog.enablePrintLog())
                        voLog.i(TAG, "VOOSMP_CB_Query_Output_Control_Capacity, param1 is 0x%08X, param2 is 0x%08X. return is %d.", param1, param2, result);
                } else {
                    if (voLog.enablePrintLog())
                        voLog.i(TAG, "VOOSMP_CB_Query_Output_Control_Capacity, device OS version %s is too old, don't support check if support HDCP and get SecureFlag.", Build.VERSION.RELEASE);
                }
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Single delivery point for asynchronous events to the application's listener. With no
     * listener it returns UNINITIALIZE instead of throwing; otherwise it returns whatever the
     * listener returns.
     */
    private VOOSMPType.VO_OSMP_RETURN_CODE sendVOEvent(
    		VO_OSMP_CB_EVENT_ID nID, int param1, int param2, Object obj) {
    	VOOSMPType.VO_OSMP_RETURN_CODE ret;
        if (VO_OSMP_CB_EVENT_ID.VO_OSMP_CB_EVENT_ID_MAX == nID) { // ID_MAX events are not forwarded to the listener.
            if (voLog.enablePrintLog())
                voLog.d(TAG, "Don't send event for onVOEvent (ID_MAX detected). param1 is 0x%X, param2 is 0x%X. ", param1, param2);
            ret = VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
        } else if (mEventListener == null) {
        	ret = VO_OSMP_RETURN_CODE.VO_OSMP_ERR_UNINITIALIZE;
        } else {
            if (voLog.enablePrintLog())
                voLog.i(TAG, "send onVOEvent to listener: " + nID + " - " + nID.getValue() + " - 0x%08X", nID.getValue());
            ret = mEventListener.onVOEvent(nID, param1, param2, obj);
        }
        return ret;
    }

    /**
     * Splits the combined decoder mask into its audio bits and its video bits and hands each to
     * the unified decoder manager under its own key, audio first. Video is configured only if the
     * audio call returned ERR_NONE. For example, VIDEO_MEDIACODEC | AUDIO_SW sends AUDIO_SW alone,
     * then VIDEO_MEDIACODEC alone; bits outside both masks are dropped.
     */
    private VOOSMPType.VO_OSMP_RETURN_CODE setCodeType(int codeType) {
        int videoCodeType = VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_VIDEO_SW.getValue()
                | VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_VIDEO_IOMX.getValue()
                | VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_VIDEO_MEDIACODEC.getValue()
                | VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_VIDEO_HARDWARE_AUTO_SELECTED.getValue();

        int audioCodeType = VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_AUDIO_SW.getValue()
                | VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_AUDIO_MEDIACODEC.getValue()
        		| VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_AUDIO_IOMX.getValue();
        int resultForAudioDecType = codeType & audioCodeType;
        int returnValue = mUnifyDecoderManager.setCodeType(2293760, resultForAudioDecType);

        if (VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE.getValue() == returnValue) {
            int resultForVideo = codeType & videoCodeType;
            returnValue = mUnifyDecoderManager.setCodeType(2359296, resultForVideo);
        }
        return VO_OSMP_RETURN_CODE.valueOf(returnValue);
    }

    /**
     * View-side half of setView. It records the view, points the view controller at it with the
     * holder already resolved by setViewInSubThread, and rebinds both subtitle renders. When
     * setView is called off the main thread, this runs on mEventHandler's looper.
     */
    private void setViewInMainThread(View view) {
        if (!VOCommonPlayerJNI.mJNILoaded) {
            voLog.e(TAG, "Fail to load JNI library");
            return ;
        }
        mView = view;
        mVideoViewCtrl.withSurfaceView(mView, mSurfaceHolder);
        if (voLog.enablePrintLog())
            voLog.i(TAG, "setViewInMainThread is " + mView);
        if (mSubtitleRender != null)
        	mSubtitleRender.setSurfaceView(mView);
        if (mAnaRender != null) {
        	mAnaRender.setSurfaceView(view);
        }
    }

    /**
     * Native half of setView, run on the caller's thread. It resolves a Surface from a
     * SurfaceView's holder or from a TextureView's SurfaceTexture and passes that surface, or
     * null, to nativeSetView.
     */
    private void setViewInSubThread(View view) {
        if (!VOCommonPlayerJNI.mJNILoaded) {
            voLog.e(TAG, "Fail to load JNI library");
            return ;
        }
        
        // reset before resolving the surface of the new view.
        Surface oldTextureSurface = mTextureSurface;
        // Clearing these first means a null view, or a view of another type, hands native a null
        // surface rather than the previous one.
        mTextureSurface = null;
        mSurface = null;
        mSurfaceHolder = null;

        if (view == null) {
            voLog.w(TAG, "SetView Surface Destroy");
        } else if (view instanceof SurfaceView) {
            SurfaceView surfaceView = (SurfaceView) view;
            mSurfaceHolder = surfaceView.getHolder();
            if (voLog.enablePrintLog())
                voLog.i(TAG, "setDisplay suface is " + mSurfaceHolder);
            if (null != mSurfaceHolder) {
                mSurface = mSurfaceHolder.getSurface();
            }
        } else if (view instanceof TextureView) {
            TextureView textureView = (TextureView) view;
            
            SurfaceTexture st = textureView.getSurfaceTexture();
            // A TextureView whose SurfaceTexture does not exist yet leaves mSurface null.
            if (st != null) {
                mSurface = mTextureSurface = new Surface(st);
            }
        }

        // An invalid surface is still passed on to native; this check only logs it.
        if (mSurface != null && !mSurface.isValid()) {
            voLog.e(TAG, "@@@Surface surface is inValid");
        }
       
        mJNI.nativeSetView(mSurface);
        // The previous TextureView surface is released only after nativeSetView has received its
        // replacement, so native has already been switched away from it. Surfaces from a
        // SurfaceHolder are not created here and are not released.
        if (oldTextureSurface != null) {
            oldTextureSurface.release();
        }
    }

    /**
     * Delivers a synchronous event on the calling thread while holding mutex_, the lock destroy
     * holds for its whole run. Waiting at most 100 ms keeps a native callback from blocking behind
     * destroy: on timeout the listener is skipped and OUT_OF_TIME is returned. An interrupt while
     * waiting returns ERR_NONE without calling the listener.
     */
    private VOOSMPType.VO_OSMP_RETURN_CODE trylockAndSendSyncEvent(
    		VO_OSMP_CB_SYNC_EVENT_ID nID, int param1, int param2, Object obj) {
        VO_OSMP_RETURN_CODE ret;
        try {
            if (mutex_.tryLock(100, TimeUnit.MILLISECONDS)) {
                try {
                    ret = mEventListener.onVOSyncEvent(nID, param1, param2, obj);
                } finally {
                    mutex_.unlock();
                }
            } else {
                if (voLog.enablePrintLog())
                    voLog.w(TAG, "Lock for event %d fail", nID);
                ret = VO_OSMP_RETURN_CODE.VO_OSMP_ERR_OUT_OF_TIME;
            }
        } catch (InterruptedException ie) {
            ie.printStackTrace();
            ret = VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
        }
        return ret;
    }

    /**
     * Do-nothing default for mAnalyticsExportListener, so the analytics export message can be
     * handled before any listener is registered.
     */
    static final class NullAnalyticsExportListener implements VOOSMPAnalyticsExportListener {
        private NullAnalyticsExportListener() {
        }

        @Override
		public void onVOAnalyticsEvent() {
            // empty body
        }
        
    }
    
    /**
     * All posted events, including the deferred half of setView, run on the looper chosen here.
     * Context and player type stay null until init. The view controller and decoder manager report
     * back to this object through the listener interfaces it implements.
     */
    public VOCommonPlayerJavaImpl(VOCommonPlayerImpl player, VOCommonPlayerJNI jni) {
    	mPlayer = player;
    	mJNI = jni;
    	
        Looper myLooper = Looper.myLooper();
        if (myLooper != null) {
        	mEventHandler = new EventHandler(myLooper);
            if (voLog.enablePrintLog())
                voLog.i(TAG, "myLooper()" + myLooper.getThread().getId());
        } else {
        	Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
            	mEventHandler = new EventHandler(mainLooper);
                if (voLog.enablePrintLog())
                    voLog.i(TAG, "getMainLooper()" + mainLooper.getThread().getId());
            } else {
            	mEventHandler = null;
            }
        }
    	
    	mAudioRender = new voAudioRender(this);
        
    	mEventListener = null;
        mContext = null;
        this.mPlayerType = null;
        
        // set listener
 		mVideoViewCtrl.setViewChangeListener(this);
        // don't enforce software scaling
        mVideoViewCtrl.withEnforceSWVideoScaling(false);
        
        // init unify decoder manager
 		mUnifyDecoderManager.setListener(this);
        voLog.i(TAG, "VOCommonPlayerImpl construct.");
    }

    public EventHandler GetEventHandler() {
        return mEventHandler;
    }
    
	/**
	 * Runs on the looper chosen in the constructor and turns queued native, decoder, ID3 and
	 * audio-render messages into listener calls or local actions.
	 */
	class EventHandler extends Handler {

		public EventHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			// Messages that arrive after the native player is gone are dropped, not delivered.
			if (!mJNI.isAvailable()) {
				voLog.w(TAG, "vomeplayer went away with unhandled events");
				return;
			}
			
			if (!VOCommonPlayerJNI.mJNILoaded) {
				voLog.e(TAG, "Fail to load JNI library");
				return ;
			}
			
			if (voLog.enablePrintLog())
				voLog.i(VOCommonPlayerJavaImpl.TAG, "handleMessage id:0x%08x", msg.what);
			Object obj = null;

			// Customer-tag messages carry the tag id in arg1, the timestamp in arg2 and the raw
			// bytes in obj. The bytes are forwarded first and decoded with the platform charset
			// only for the log line.
			if (msg.what == messageCustomerTag) {
				sendVOEvent(VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_CUSTOMER_TAG,
						msg.arg1, msg.arg2, msg.obj);
				byte[] datatemp = (byte[]) msg.obj;
				String ss = new String(datatemp);
				if (voLog.enablePrintLog())
					voLog.i(VOCommonPlayerJavaImpl.TAG,
									"messageCustomerTag sendVOEvent VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_CUSTOMER_TAG timestamp is %d, %s",
									msg.arg2, ss);
			} else if(msg.what == VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_IO_HTTP_START_DOWNLOAD.getValue()) {
			    // Download start and download failure are delivered twice: first as an
			    // asynchronous event, then as a synchronous event on this handler thread when a
			    // listener is set. No lock is taken for the synchronous call here.
			    sendVOEvent(VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_IO_HTTP_START_DOWNLOAD,
			    		msg.arg1, msg.arg2, msg.obj);
                 if (mEventListener != null)
                 mEventListener.onVOSyncEvent(VO_OSMP_CB_SYNC_EVENT_ID.VO_OSMP_SRC_CB_SYNC_IO_HTTP_START_DOWNLOAD,
                         msg.arg1, msg.arg2, msg.obj);
			} else if(msg.what == VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_IO_HTTP_DOWNLOAD_FAIL.getValue()) {
			    sendVOEvent(VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_IO_HTTP_DOWNLOAD_FAIL,
			    		msg.arg1, msg.arg2, msg.obj);
                 if (mEventListener != null)
                 mEventListener.onVOSyncEvent(VO_OSMP_CB_SYNC_EVENT_ID.VO_OSMP_SRC_CB_SYNC_IO_HTTP_DOWNLOAD_FAIL,
                         msg.arg1, msg.arg2, msg.obj);
			} else if (msg.what == messageSetView) {
			    // Completes the view-side part of a setView call made off the main thread.
			    setViewInMainThread((View)msg.obj);
			} else if (msg.what == messageCCSetView || msg.what == 8193) {
			    // nothing to do
			} else if (msg.what == 83886084) {
			    // With the default NullAnalyticsExportListener this does nothing until
			    // setAnalyticsExportListener installs a real one; the null check covers a listener
			    // explicitly set to null.
			    if (mAnalyticsExportListener != null) {
			        mAnalyticsExportListener.onVOAnalyticsEvent();
			    }
			} else {
			    // These IDs go to the view controller first and then also reach the listener
			    // through the generic forward at the end of this branch.
			    if (msg.what == 15 || msg.what == 42 || msg.what == 46) {
			        mVideoViewCtrl.handleExternalMessage(msg);
			    } else if (msg.what == 50331653) {
			        // The settings object is applied as native param 96 through setParameter,
			        // which also starts the display listener again. The event is consumed here and
			        // not forwarded.
			        setParameter(96, msg.obj);
			        voLog.i(TAG, "Receive VOOSMP_SRC_CB_Output_Control_Settings, SetParam VOOSMP_PID_OUTPUT_CONTROL_SETTINGS.");
			        return;
			    } else if (msg.what == 37) {
			        if (voLog.enablePrintLog())
			            voLog.i(TAG, "Receive VOOSMP_CB_Block_Output, output control type is 0x%X, value is %d", msg.arg1, msg.arg2);

			        // arg1 is a bitmask of output-control types and arg2 the block state (0
			        // blocks, 1 unblocks). With anti-mirroring set but not all-display, blocking
			        // closes Miracast. With all-display or HDCP set, blocking covers the video
			        // with a black view and unblocking hides it. Example: ANTI_MIRRORING |
			        // ALL_DISPLAY takes the second branch.
			        if(((msg.arg1 & VOOSMP_OUTPUT_CONTROL_TYPE.VOOSMP_OUTPUT_CONTROL_TYPE_ANTI_MIRRORING.getValue()) > 0) &&
			                ((msg.arg1 & VOOSMP_OUTPUT_CONTROL_TYPE.VOOSMP_OUTPUT_CONTROL_TYPE_ALL_DISPLAY.getValue()) == 0)) {
			            if ((mOutputControlServer != null) && (msg.arg2 == 0)) {
			                mOutputControlServer.closeMiracast();
			            }
			        } else if (((msg.arg1 & VOOSMP_OUTPUT_CONTROL_TYPE.VOOSMP_OUTPUT_CONTROL_TYPE_ALL_DISPLAY.getValue()) > 0) ||
			                ((msg.arg1 & VOOSMP_OUTPUT_CONTROL_TYPE.VOOSMP_OUTPUT_CONTROL_TYPE_HDCP.getValue()) > 0)) {
			            if ((mView != null) && (msg.arg2 == 0)) {
			                // The overlay is added as a full-size child of the video view's
			                // parent, so blocking works only when that parent is a RelativeLayout
			                // or FrameLayout.
			                if (mOverWritedView == null) {
			                    mOverWritedView = new View(mContext);

			                    // set color to black.
			                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			                    mOverWritedView.setBackgroundColor(Color.BLACK);

			                    ViewParent parentContainer = mView.getParent();
			                    if(parentContainer instanceof RelativeLayout) {
			                        ((RelativeLayout)parentContainer).addView(mOverWritedView, layoutParams);
			                    } else if (parentContainer instanceof FrameLayout) {
			                        ((FrameLayout)parentContainer).addView(mOverWritedView, layoutParams);
			                    } else {
			                        voLog.e(TAG, "Receive VOOSMP_CB_Block_Output, Current playback view's parent layout isn't RelativeLayout or FrameLayout, don't implement block all display function.");
			                    }
			                } else {
			                    mOverWritedView.setVisibility(View.VISIBLE);
			                }
			            } else if ((mView != null) && (msg.arg2 == 1) && (mOverWritedView != null) ) {
			                mOverWritedView.setVisibility(View.GONE);
			            }
			        }
			    } else if (msg.what == 33) {
			        // Sets native param 114 to 1, and the event then also reaches the listener
			        // through the generic forward.
			        mJNI.nativeSetParam(114L, 1);
			    } else if (msg.what == 18) {
			        VO_OSMP_RETURN_CODE retValue = VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
			        // Reported as a media-type-change adaptive streaming info event, with the
			        // original arg1 moved into param2.
			        sendVOEvent(VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_ADAPTIVE_STREAMING_INFO,
			                VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT.VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_MEDIATYPE_CHANGE.getValue(), msg.arg1, msg.obj);
			        return;
			    } else if (msg.what == 33554480) {
			        if (msg.arg1 == 6) {
			            voLog.d(TAG, "VOOSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_CHUNK_DOWNLOADOK");
			            if(null != msg.obj) {
			                voOSChunkInfo chunkInfo = (voOSChunkInfo)msg.obj;
			                obj = new VOOSMPChunkInfoImpl(chunkInfo.Type(), chunkInfo.RootUrl(), chunkInfo.Url(), chunkInfo.StartTime(), chunkInfo.Duration(), chunkInfo.TimeScale(), chunkInfo.Reserved1());
			            }
			            sendVOEvent( VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_ADAPTIVE_STREAMING_INFO, VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT.VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_CHUNK_DOWNLOADOK.getValue(), 0, obj );
			            return;
			        } else if (msg.arg1 == 5) {
			            voLog.d(TAG, "VOOSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_CHUNK_DROPPED");
			            if(null != msg.obj) {
			                voOSChunkInfo chunkInfo = (voOSChunkInfo)msg.obj;
			                obj = new VOOSMPChunkInfoImpl(chunkInfo.Type(), chunkInfo.RootUrl(), chunkInfo.Url(), chunkInfo.StartTime(), chunkInfo.Duration(), chunkInfo.TimeScale(), chunkInfo.Reserved1());
			            }
			            sendVOEvent( VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_ADAPTIVE_STREAMING_INFO, VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT.VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_CHUNK_DROPPED.getValue(), 0, obj );
			            return;
			        }
			    } else if (msg.what == 33554512) {
			        // Warnings 1 to 3 are rewrapped like the chunk events above; other warning
			        // codes fall through to the generic forward.
			        switch (msg.arg1) {
			            case 1:
			            case 2:
			            case 3:
			                if(voLog.enablePrintLog())
			                    voLog.d(TAG, "VOOSMP_SRC_CB_Adaptive_Stream_Warning :%d", msg.arg1);
			                if(null != msg.obj) {
			                    voOSChunkInfo chunkInfo = (voOSChunkInfo)msg.obj;
			                    obj = new VOOSMPChunkInfoImpl(chunkInfo.Type(), chunkInfo.RootUrl(), chunkInfo.Url(), chunkInfo.StartTime(), chunkInfo.Duration(), chunkInfo.TimeScale(), chunkInfo.Reserved1());
			                }
			                sendVOEvent(VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_ADAPTIVE_STREAMING_WARNING, msg.arg1, 0, obj);
			                return;
			            default:
			                break;
			        }
			    } else if (msg.what == 28) {
			        // arg1 and arg2 hold the timestamp and buffer size that onVOEventInternal
			        // extracted from the PCM parcel, and obj holds the sample bytes.
			        VOOSMPPCMBufferImpl pcmBuffer = new VOOSMPPCMBufferImpl(msg.arg1, msg.arg2, (byte[])msg.obj);
			        sendVOEvent(VO_OSMP_CB_EVENT_ID.VO_OSMP_CB_PCM_OUTPUT, 0, 0, pcmBuffer);
			        return;
			    } else if (msg.what == 25) {
			        // Only the two known SEI types are rewrapped and consumed here; any other type
			        // continues to the generic forward.
			        int nType = msg.arg1;
			        if (nType == VOOSMP_SEI_EVENT_FLAG.VOOSMP_FLAG_SEI_EVENT_PIC_TIMING.getValue()) {
			            if (voLog.enablePrintLog())
			                voLog.v(TAG, "VO_OSMP_CB_SEI_INFO event, SEI type, param1 is %d", msg.arg1);

			            if (null != msg.obj) {
			                obj = new VOOSMPSEIPicTimingImpl((voOSSEIPicTiming)msg.obj);
			            }
			            sendVOEvent(VO_OSMP_CB_EVENT_ID.VO_OSMP_CB_SEI_INFO, msg.arg1, 0, obj);
			            return;
			        }
			        if (nType == VOOSMP_SEI_EVENT_FLAG.VOOSMP_FLAG_SEI_USER_DATA_UNREGISTERED.getValue()) {
			            VOOSMPSEIUserDataUnregisteredImpl data = null;
			            if (null != msg.obj) {
			                data = new VOOSMPSEIUserDataUnregisteredImpl();
			                data.setData((voOSSEIUserDataImpl)msg.obj);

			                obj = data;
			            }

			            // obj is set only together with data, so the field-count log can only run
			            // when data is non-null.
			            if (null != obj) {
			                if (voLog.enablePrintLog())
			                    voLog.v(TAG, "VO_OSMP_CB_SEI_INFO event, SEI type, param1 = %d,FieldCount = %d, FieldLength = %d", msg.arg1, data.getFieldCount(), data.getFieldLength(0));
			            } else {
			                if (voLog.enablePrintLog())
			                    voLog.v(TAG, "VO_OSMP_CB_SEI_INFO event, SEI type, param1 is %d", msg.arg1);
			            }
			            sendVOEvent(VO_OSMP_CB_EVENT_ID.VO_OSMP_CB_SEI_INFO, msg.arg1, 0, obj);
			            return;
			        }
			    } else if (msg.what == 13) {
			        // Seek completion is only logged here and is then forwarded generically.
			        if (voLog.enablePrintLog())
			            voLog.v(TAG, "java VOOSMP_CB_SeekComplete, param1 is %d, param2 is :%d vo_ads_manager", msg.arg1, msg.arg2);
			    } else if (msg.what == 33554448) {
			        // A non-zero arg1 closes the native source before the event reaches the
			        // listener.
			        if (0 != msg.arg1) {
			            mJNI.nativeClose();
			        }
			    }

			    if( mEventListener == null ) {
			        return;
			    }

			    // Generic path: the message id is mapped back through VO_OSMP_CB_EVENT_ID.valueOf
			    // and sent with the message's args and object.
			    sendVOEvent(VO_OSMP_CB_EVENT_ID.valueOf(msg.what),
			    		msg.arg1, msg.arg2, msg.obj);
			}
		}
	}

    /**
     * Entry point for native callbacks. It converts the payload with CheckCallBackParam, keeping
     * the original object when no conversion applies, and handles a few IDs at once on the calling
     * thread. Most other IDs are posted to EventHandler, so listener delivery happens on the
     * handler's looper. param1 and param2 are narrowed to int when posted, so their upper 32 bits
     * are lost.
     */
    public void onVOEventInternal(int nID, long param1, long param2, Object obj) {
        VO_OSMP_CB_EVENT_ID eventID = VO_OSMP_CB_EVENT_ID.valueOf(nID);
        if (voLog.enablePrintLog())
            voLog.i(TAG, "osmpCallBack nID is 0x%X, name is %s, param1 is 0x%X, param2 is 0x%X.", nID, eventID.toString(), param1, param2);

        Object param = CheckCallBackParam(nID, param1, param2, obj);
        if (param == null) {
            param = obj;
        }

        // SEI payloads are parsed here. If the cast or the parse throws, param keeps its earlier
        // value and is forwarded anyway.
        if (nID == 25) {
            if (param != null) {
                try {
                    if (param1 == VOOSMP_SEI_EVENT_FLAG.VOOSMP_FLAG_SEI_EVENT_PIC_TIMING.getValue()) {
                        param = voOSSEIPicTimingImpl.parse((int[]) param);
                        voLog.v(TAG, "osmpCallBack, VOOSMP_CB_SEI_INFO, VOOSMP_FLAG_SEI_EVENT_PIC_TIMING ok");
                    }
                    if (param1 == VOOSMP_SEI_EVENT_FLAG.VOOSMP_FLAG_SEI_USER_DATA_UNREGISTERED.getValue()) {
                        voOSSEIUserDataImpl userData = new voOSSEIUserDataImpl();
                        userData.parse((Parcel) param);
                        voLog.v(TAG, "osmpCallBack, VOOSMP_CB_SEI_INFO, VOOSMP_FLAG_SEI_USER_DATA_UNREGISTERED ok");
                        param = userData;
                    }
                } catch (Exception e) {
                    voLog.v(TAG, "osmpCallBack, VOOSMP_CB_SEI_INFO arg0 is not Parcel object");
                }
            }
        } else if (nID == 28) {
            if (voLog.enablePrintLog())
                voLog.v(TAG, "osmpCallBack, VOOSMP_CB_PCM_OUTPUT   " + param);
            if (param != null) {
                try {
                    Parcel parcel = (Parcel) param;
                    parcel.setDataPosition(0);
                    voOSPCMBufferImpl pcmBuffer = new voOSPCMBufferImpl();
                    pcmBuffer.parse(parcel);
                    // The PCM timestamp replaces param1 after truncation to int, and the buffer
                    // size replaces param2; the byte array becomes the payload.
                    param1 = (int) pcmBuffer.getTimestamp();
                    param2 = pcmBuffer.getBufferSize();
                    param = pcmBuffer.getBuffer();
                } catch (Exception e) {
                    e.printStackTrace();
                    voLog.v(TAG, "osmpCallBack, VOOSMP_CB_PCM_OUTPUT arg0 is not Parcel object");
                }
                voLog.v(TAG, "osmpCallBack, VOOSMP_CB_PCM_OUTPUT ok");
            }
        } else if (nID == 15) {
            // The new size is pushed to the view controller at once. The event is still posted,
            // and EventHandler then passes it to the controller again and on to the listener.
            mWidthVideo = (int) param1;
            mHeightVideo = (int) param2;
            mVideoViewCtrl.setVideoSize(mWidthVideo, mHeightVideo);
        } else if (nID == 83886090) {
            // The relocated display rectangle goes only to the view controller, with param2 as the
            // second argument; this event never reaches the listener.
            voOSRect relocatedDisplayCor = (voOSRect) param;
            if (voLog.enablePrintLog())
                voLog.i(TAG,
                        "Rect is l:%d, r:%d, t:%d, b:%d",
                        relocatedDisplayCor.Left(),
                        relocatedDisplayCor.Right(),
                        relocatedDisplayCor.Top(),
                        relocatedDisplayCor.Bottom());

            mVideoViewCtrl.setVideoDestBox(relocatedDisplayCor, (int) param2);
            return;
        } else if (nID == 33554512 || nID == 33554480 || nID == 33554496) {
            if (mEventHandler != null) {
                Message m = mEventHandler.obtainMessage(nID, (int) param1, (int) param2, param);
                mEventHandler.sendMessage(m);
            }
            return;
        } else if (nID == 33554464) {
            mID3Container.onRequest(nID, (int) param1, (int) param2, param);
            return;
        }

        if (nID == 33554464) {
            voOSTimedTag timedTag = (voOSTimedTag) param;
            if (timedTag != null) {
                Message taskMessage = Message.obtain(mEventHandler, messageCustomerTag, VO_OSMP_SRC_CUSTOMERTAGID.VO_OSMP_SRC_CUSTOMERTAGID_TIMEDTAG.getValue(), (int) timedTag.TimeStamp(), timedTag.Data());
                mEventHandler.sendMessage(taskMessage);
            }
        } else if (nID == 50331649) {
            // Only the server-info authentication request is delivered, synchronously and with the
            // 100 ms lock wait; other request types produce no event.
            if (param1 == voOSType.VOOSMP_SRC_AUTHENTICATION_REQUEST_TYPE.VOOSMP_SRC_AUTHENTICATION_DRM_REQUEST_SERVER_INFO.getValue()) {
                if (voLog.enablePrintLog())
                    voLog.i(TAG, "onRequest arg0 is %s, VOOSMP_SRC_PID_DODRMVERIFICATION", Integer.toHexString(nID));
                trylockAndSendSyncEvent(VO_OSMP_CB_SYNC_EVENT_ID.VO_OSMP_SRC_CB_SYNC_AUTHENTICATION_DRM_SERVER_INFO,
                        (int) param1, (int) param2, param);
            }
        } else if (nID == 50331650) {
            Message m = mEventHandler.obtainMessage(VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_IO_HTTP_START_DOWNLOAD.getValue(),
                    (int) param1, (int) param2, param);
            mEventHandler.sendMessage(m);
        } else if (nID == 50331651) {
            voOSIOFailedDescImpl failedDesc = null;
            VOOSMPHTTPDownloadFailureImpl failure = null;
            if (param instanceof voOSIOFailedDescImpl) {
                failedDesc = (voOSIOFailedDescImpl) param;
                int reasonValue = failedDesc.getReason().getValue();
                VOOSMPHTTPDownloadFailure.VO_OSMP_HTTP_DOWNLOAD_FAILURE_REASON reason = VOOSMPHTTPDownloadFailure.VO_OSMP_HTTP_DOWNLOAD_FAILURE_REASON.valueOf(reasonValue);
                // Reason value 2 is reported as VO_OSMP_HTTP_CLIENT_ERROR regardless of what
                // valueOf maps it to. If the payload was not a descriptor, the posted message
                // carries a null failure object.
                if (reasonValue == 2) {
                    reason = VOOSMPHTTPDownloadFailure.VO_OSMP_HTTP_DOWNLOAD_FAILURE_REASON.VO_OSMP_HTTP_CLIENT_ERROR;
                }
                failure = new VOOSMPHTTPDownloadFailureImpl(reason, failedDesc.getResponse(), failedDesc.getURL());
            }
            Message m = mEventHandler.obtainMessage(VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_IO_HTTP_DOWNLOAD_FAIL.getValue(),
                    (int) param1, (int) param2, failure);
            mEventHandler.sendMessage(m);
        } else if (nID != 50331652) {
            if (voLog.enablePrintLog())
                voLog.i(TAG, "osmpCallBack, nID is 0x%X, param1 is 0x%X, param2 is 0x%X,", nID, param1, param2);
            Message m = mEventHandler.obtainMessage(nID, (int) param1, (int) param2, param);
            mEventHandler.sendMessage(m);
        }
    }
    
    /**
     * Decoder-manager events share the native event path: they are posted under their own ID and
     * handled by EventHandler.
     */
    @Override
    public void onUnifyDecoderEvent(int nID, int param1, int param2,
            Object obj) {
        Message m = mEventHandler.obtainMessage(nID, param1, param2, obj);
        mEventHandler.sendMessage(m);
    }
    
	/**
	 * Forwards to nativeSetParam only when the JNI library is loaded; otherwise returns the
	 * ERR_JNI code.
	 */
	@Override
	public int onUnifyDecoderSetParam(long nID, Object obj) {
		return !VOCommonPlayerJNI.mJNILoaded ? VO_OSMP_RETURN_CODE.VO_OSMP_ERR_JNI.getValue() : mJNI.nativeSetParam(nID, obj);
	}

	/**
	 * Same guard and forwarding as onUnifyDecoderSetParam, for the output-control server's
	 * requests.
	 */
	@Override
	public int onSetParam(long nID, Object obj) {
		return !VOCommonPlayerJNI.mJNILoaded ? VO_OSMP_RETURN_CODE.VO_OSMP_ERR_JNI.getValue() : mJNI.nativeSetParam(nID, obj);
	}
	
	/**
	 * Reads the position from native param 69641 and unboxes it as a Long. Returns 0 before the
	 * player is set or after destroy, and the ERR_JNI code as a long when the library is not
	 * loaded.
	 */
	@Override
	public long onGetPos() {
        if( !VOCommonPlayerJNI.mJNILoaded ) {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_JNI.getValue();
        }

        if (mPlayer == null) {
        	return 0;
        }
        
        return ((Long) getParameter2(69641, null)).longValue();
	}
	
	@Override
	public int onGetFormatID() {
        if( !VOCommonPlayerJNI.mJNILoaded ) {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_JNI.getValue();
        }
    	
        // Native param 88 is expected to come back as an Integer.
        Object obj = mJNI.nativeGetParam(88L, null);
        return ((Integer)obj).intValue();
    }

	@Override
	public long onSetAudioParam(int id, Object param) {
		if(voLog.enablePrintLog()) {
            voLog.i(TAG, "onSetAudioParam nID:" + id);
        }

        if(!VOCommonPlayerJNI.mJNILoaded) {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_JNI.getValue();
        }

        // For id 92 the render format is flattened into int[4] in the order sample rate, channels,
        // sample bits, buffer size, matching setParameter's handling of the same id; other ids
        // pass the object through.
        if( id == 92 ) {
        	voOSAudioRenderFormat renderFormat = (voOSAudioRenderFormat)param;
        	int tpm[] = new int[4];
        	tpm[0] = renderFormat.getSampleRate();
        	tpm[1] = renderFormat.getChannels();
        	tpm[2] = renderFormat.getSampleBits();
        	tpm[3] = renderFormat.getBufferSize();
        	
        	return mJNI.nativeSetParam(id, tpm);
        } else {
        	return mJNI.nativeSetParam(id, param);
        }
	}
	
	@Override
	public Object onGetAudioParam(long nID) {
        if( !VOCommonPlayerJNI.mJNILoaded ) {
            voLog.e(TAG, "Fail to load JNI library");
            return null;
        }
        
    	return mJNI.nativeGetParam(nID, null);
	}
	
	@Override
	public voOSAudioFormat onGetAudioFormat() {
        if( !VOCommonPlayerJNI.mJNILoaded ) {
            voLog.e(TAG, "Fail to load JNI library");
            return null;
        }
        
        // Native param 20 returns an int array whose first three entries become the audio format's
        // constructor arguments.
        int[] tmpAF = (int[]) mJNI.nativeGetParam(20L, null);
        return new voOSAudioFormatImpl(tmpAF[0], tmpAF[1], tmpAF[2]);
	}
	
    /**
     * With bSetDRMAdapter true, creates the DRM wrapper from the library path and the adapter name
     * in obj, then sends its handle to native as param 50331679. A second such call fails with
     * UNKNOWN instead of replacing the wrapper. With false, obj itself is sent under the same
     * param.
     */
    public int setDRMAdapter(Object obj, boolean bSetDRMAdapter) {
    	int retCode = VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE.getValue();

    	if(bSetDRMAdapter) {
            if (null == this.mDRMWrap) {
            	voLog.i(TAG, "Initlize DRM Wrap setDRMAdapter ");
                mDRMWrap = new voOSMPDRM();
                this.mDrmHandle = new Long(0);
                
                retCode = this.mDRMWrap.creatDRM(this.mDrmHandle, this.mLibPath, (String)obj);
                if (retCode == VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE.getValue() ) {
                    m_bCreateDRMSuccess = true;
                    if (voLog.enablePrintLog())
                        voLog.i(TAG, "Initlize DRM Wrap setDRMAdapter , handle is %d", this.mDrmHandle);
                    retCode = setParameter(50331679, this.mDrmHandle).getValue();
                }
            } else {
            	voLog.e(TAG, "ERROR! Call setDRMAdapter twice.");
            	retCode = VO_OSMP_RETURN_CODE.VO_OSMP_ERR_UNKNOWN.getValue();
            }
    	} else {
    		retCode = setParameter(50331679, obj).getValue();
    	}
    	
        return retCode;
    }

    /**
     * Sends the third-party function set and the init data as separate params, each only when
     * present. The result is that of the last param sent, or PARAMID when neither was sent; for
     * example, a zero function set with null data returns PARAMID.
     */
    public int setDRMInitData(VOOSMPDRMInit drmInit) {
        int ret = VO_OSMP_RETURN_CODE.VO_OSMP_ERR_PARAMID.getValue();
        int thirdPartyFunctionSet = drmInit.getThirdPartyFunctionSet();
        if (thirdPartyFunctionSet != 0) {
            ret = setParameter(50331654, Integer.valueOf(thirdPartyFunctionSet)).getValue();
        }
        if (drmInit.getDRMInitData() != null && drmInit.getDRMInitDataHandle() != 0) {
            ret = setParameter(50331683, new voOSDRMInit(drmInit.getDRMInitDataHandle(), drmInit.getDRMInitData())).getValue();
        }
        return ret;
    }

	/**
	 * Main parameter setter. Most ids go straight to nativeSetParam, but several are first
	 * flattened into arrays, handled only by the view controller, or given Java-side side effects.
	 * Native return codes are mapped to VO_OSMP_RETURN_CODE.
	 */
	public VOOSMPType.VO_OSMP_RETURN_CODE setParameter(int nID, Object obj) {
        if (!VOCommonPlayerJNI.mJNILoaded) {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_JNI;
        }

        if( nID == 26 || nID == 50331661 ) {
            // Only the first six slots of the ten-int array are filled; the rest stay 0.
            int paramRe[] = new int[10];
            voOSPerformanceData perData = (voOSPerformanceData)obj;
            paramRe[0] = perData.CodecType();
            paramRe[1] = perData.BitRate();
            paramRe[2] = perData.VideoWidth();
            paramRe[3] = perData.VideoHeight();
            paramRe[4] = perData.ProfileLevel();
            paramRe[5] = perData.FPS();
            return VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetParam(nID, paramRe));
        } else if( nID == 50331674 ) { 
            voOSHTTPHeader httpHeader = (voOSHTTPHeader)obj;

            String paramRe[] = new String[2];
            paramRe[0] = httpHeader.getHeaderName();
            paramRe[1] = httpHeader.getHeaderValue();
            return VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetParam(nID, paramRe));
        } else if( nID == 50331675 ) {
        	voOSConnectPortInfoImpl portInfo = (voOSConnectPortInfoImpl)obj;
    		if( voLog.enablePrintLog() ) {
    			voLog.e(TAG, "SetParam VOOSMP_SRC_PID_RTSP_CONNECTION_PORT, "
    					+ "audio is %d video is %d ", portInfo.AudioConnectPort(), portInfo.VideoConnectPort());
    		}

            int paramRe[] = new int[2];
            paramRe[0] = portInfo.AudioConnectPort();
            paramRe[1] = portInfo.VideoConnectPort();
            return VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetParam(nID, paramRe));
        } else if( nID == 50331686 ) {
            int paramRe[] = new int[2];
            voOSSrcBAThreshold value = (voOSSrcBAThreshold)obj;
            paramRe[0] = value.getUpper();
            paramRe[1] = value.getLower();
            return VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetParam(nID, paramRe));
        } else if( nID == 50331702 ) {
            // Integers are widened to Long before reaching native; any other type is rejected with
            // code -1 without calling native.
            if( obj instanceof Integer ) {
                return VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetParam(nID, Long.valueOf(((Integer)obj).intValue())));
            } else if( obj instanceof Long ) {
                return VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetParam(nID, obj));
            } else {
                return VO_OSMP_RETURN_CODE.valueOf(-1);
            }
        } else if( nID == 15 || nID == 10498 || nID == 4135 || nID == 58 ) {
            if (nID == 58 && mSubtitleRender != null) {
            	mSubtitleRender.setSurfaceView(null);
            }
            mVideoViewCtrl.SetParam(nID, obj);
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
        } else if (69 == nID) {
            // Only a SurfaceView is accepted. It replaces mView and mSurface, so it also satisfies
            // open's requirement for a surface or view.
            if (!(obj instanceof SurfaceView)) {
                return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_ARGUMENT;
            }

            mView = (SurfaceView)obj;
            mSurfaceHolder = ((SurfaceView)mView).getHolder();
            if (null != mSurfaceHolder) {
                mSurface = mSurfaceHolder.getSurface();
            } else {
                mSurface = null;
            }

            if (voLog.enablePrintLog())
                voLog.v(TAG, "set VOOSMP_PID_IOMX_PROBE suface is " + mSurfaceHolder + " ID = " + nID + " , mSurface is " + mSurface);
            int ret = mJNI.nativeSetParam(nID, mSurface);
            if (voLog.enablePrintLog())
                voLog.v(TAG, "set VOOSMP_PID_IOMX_PROBE result is %d ", ret);
            return VO_OSMP_RETURN_CODE.valueOf(ret);
        } else if (53 == nID) {
            if (null == obj) {
                voLog.i(TAG, "Param data is NULL!");
                return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_UNKNOWN;
            }
            // Native reads a thirty-int array; only slots 0, 6 to 9 and 12 are filled, and the
            // others are 0.
            int paramRe[] = new int[30];
            voOSVideoPerformance thirdPartyFunctionData = (voOSVideoPerformance)obj;
            paramRe[0] = thirdPartyFunctionData.LastTime();
            paramRe[6] = thirdPartyFunctionData.SourceTimeNum();
            paramRe[7] = thirdPartyFunctionData.CodecTimeNum();
            paramRe[8] = thirdPartyFunctionData.RenderTimeNum();
            paramRe[9] = thirdPartyFunctionData.JitterNum();
            paramRe[12] = thirdPartyFunctionData.CPULoad();
            return VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetParam(nID, paramRe));
        } else if (nID != 4138) {
            if (92 == nID) {
                int paramRe[] = new int[4];
                voOSAudioRenderFormat renderFormat = (voOSAudioRenderFormat)obj;
                paramRe[0] = renderFormat.getSampleRate();
                paramRe[1] = renderFormat.getChannels();
                paramRe[2] = renderFormat.getSampleBits();
                paramRe[3] = renderFormat.getBufferSize();
                return VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetParam(nID, paramRe));
            } else if (102 == nID) {
                voLog.i(TAG, "VOOSMP_PID_SECOND_SURFACE");
                return VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetParam(nID, obj));
            } else if (103 == nID) {
                voOSLoadAudioCodec loadAudioCodec = (voOSLoadAudioCodec)obj;
                int param[] = new int[2];

                int audioCodecType = loadAudioCodec.getCodec().getValue();
                param[0] = audioCodecType;
                param[1] = loadAudioCodec.isEnable() ? 1 : 0;
                int ret = mJNI.nativeSetParam(nID, param);

                // Enabling or disabling the Dolby codec also sets native param 39 to the same
                // flag; only the first native call's result is returned.
                if (loadAudioCodec.getCodec() == voOSType.VOOSMP_AUDIO_CODINGTYPE.VOOSMP_AUDIO_CodingDOLBY) {
                    mJNI.nativeSetParam(39L, param[1]);
                }
                return VO_OSMP_RETURN_CODE.valueOf(ret);
            } else if (96 == nID) {
                int ret = mJNI.nativeSetParam(nID, obj);
                // After native has the settings, the output-control display listener is started
                // again.
                mOutputControlServer.startDisplayListener();
                return VO_OSMP_RETURN_CODE.valueOf(ret);
            } else if(nID == (0x200000 | VOOSMP_AUDIO_CODINGTYPE.VOOSMP_AUDIO_CodingAC3.ordinal())) {
                if( ((String) obj).equals("NULL") ) {
                    mAudioRender.notifyReconfigAudioTrack();
            		voLog.i(TAG, "[RECONFIG] notifyReconfigAudioTrack");
                }
            }
        }

        return VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetParam(nID, obj));
	}

	@Override
	public long GetAudioData(byte[] strData) {
		if( !VOCommonPlayerJNI.mJNILoaded ) {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_JNI.getValue();
        }
        
        // Native fills strData and returns a count as an Integer; a null return is reported as 0.
        Object ret = mJNI.nativeGetParam(69634L, strData);
        Integer obj = 0;
        if (null != ret) {
        	obj = (Integer) ret;
    	}
        return obj.intValue();
	}

	public long GetVideoData(byte[] strData) {
        if( !VOCommonPlayerJNI.mJNILoaded ) {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_JNI.getValue();
        }
        
        Object ret = mJNI.nativeGetParam(69633L, strData);
        return ((Integer)ret).intValue();
    }
	
	@Override
	public int SetParam(long nID, Object obj) {
        // Id 4134 makes the audio render recalculate its latency before the value reaches native.
        if (nID == 4134L)
        {
        	mAudioRender.RecalculateLatencyTime();
        }
        
        return mJNI.nativeSetParam(nID, obj);
	}

	/**
	 * Checks, in order: JNI loaded, player present, and a surface or view set (otherwise
	 * UNINITIALIZE); then a non-null URL and format (otherwise PARAMID). An invalid surface is
	 * only logged. The decoder mask comes from openParam and, for the VOME2 engine only, is
	 * applied through setCodeType, where a failure returns IMPLEMENT.
	 */
	public VOOSMPType.VO_OSMP_RETURN_CODE open(String strURL, VOOSMPType.VO_OSMP_SRC_FLAG nFlag, VOOSMPType.VO_OSMP_SRC_FORMAT format, VOOSMPOpenParam openParam) {
        int nRC = VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE.getValue();

        if (!VOCommonPlayerJNI.mJNILoaded) {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_JNI;
        }

        if (mPlayer == null || (mSurface == null && mView == null)) {
            if (mPlayer == null) {
                voLog.e(TAG, "mPlayer cannot be null");
            } else {
                voLog.e(TAG, "SurfaceView/Surface should be set before open function");
            }
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_UNINITIALIZE;
        } else {
        	if(null == strURL || null == format)
        		return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_PARAMID;

        	if(mSurface != null && !mSurface.isValid())
        		voLog.e(TAG, "@@@Surface VOCommonPlayerImpl::open surface is inValid -----------");

        	mCodeType = openParam.getDecoderType();

        	if(mPlayerType == VOOSMPType.VO_OSMP_PLAYER_ENGINE.VO_OSMP_VOME2_PLAYER ) {
        		if(setCodeType(mCodeType) != VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE)
        			return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_IMPLEMENT;
        	}

        	int nFormat = format.getValue();

        	// Open internal or external Drm Adapter.
        	mUnifiedDrmLicMgr = openParam.getDrmLicenseManager();
        	// A built-in VOOSMPLicenseManager is replaced by a new instance built from the context
        	// and library path, opened, and its context handed to native. Any other manager
        	// contributes its DRM JSON, when present, and its context. If the built-in one cannot
        	// be created, open stops with UNINITIALIZE before nativeOpen.
        	if (null != mUnifiedDrmLicMgr) {
        		if (mUnifiedDrmLicMgr instanceof VOOSMPLicenseManager) {
        			mUnifiedDrmLicMgr = VOOSMPLicenseManager.newLicenseManager(mContext, mLibPath);
        			if (mUnifiedDrmLicMgr == null) {
        				voLog.e(TAG, "DRM license manager initialize failed");
        				return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_UNINITIALIZE;
        			}
        			((VOOSMPLicenseManager) mUnifiedDrmLicMgr).open();
        			setParameter(50397188, mUnifiedDrmLicMgr.getContext());
        		} else {
        			JSONObject callParams = voDRMHelper.getDRMData(mUnifiedDrmLicMgr.getVenderID(), "DRM_TYPE", mUnifiedDrmLicMgr.getPreference());
        			if(null != callParams) {
        				setParameter(50397190, callParams.toString());
        			}
        			setParameter(50397188, mUnifiedDrmLicMgr.getContext());
        		}
        	}

        	// always open asynchronously
        	nRC =  mJNI.nativeOpen(strURL, nFlag.getValue() | 1, nFormat, openParam, mSurface);
        	if (voLog.enablePrintLog())
        		voLog.i(TAG, "VOCommonPlayerImpl open, return " + Integer.toHexString(nRC));
        }

        return VO_OSMP_RETURN_CODE.valueOf(nRC);
	}

    /**
     * Opens the URL asynchronously with software decoders and an auto-detected format; open's
     * result is not passed on, and ERR_NONE is returned.
     */
    public VOOSMPType.VO_OSMP_RETURN_CODE loadAdCall(String strURL) {
        VOOSMPOpenParam openParam = new VOOSMPOpenParam();
        openParam.setDecoderType(VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_VIDEO_SW.getValue()
                | VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_AUDIO_SW.getValue());
        open(strURL, VOOSMPType.VO_OSMP_SRC_FLAG.VO_OSMP_FLAG_SRC_OPEN_ASYNC,
                VOOSMPType.VO_OSMP_SRC_FORMAT.VO_OSMP_SRC_AUTO_DETECT, openParam);
        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }

    /**
     * Same as loadAdCall: software decoding, auto-detected format, and ERR_NONE whatever open
     * returns.
     */
    public VOOSMPType.VO_OSMP_RETURN_CODE loadVideoByUrl(String strURL) {
        VOOSMPOpenParam openParam = new VOOSMPOpenParam();
        openParam.setDecoderType(VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_VIDEO_SW.getValue()
                | VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_AUDIO_SW.getValue());
        open(strURL, VOOSMPType.VO_OSMP_SRC_FLAG.VO_OSMP_FLAG_SRC_OPEN_ASYNC,
                VOOSMPType.VO_OSMP_SRC_FORMAT.VO_OSMP_SRC_AUTO_DETECT, openParam);
        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }

    /**
     * Uses a raw Surface instead of a view. An invalid surface is replaced by null, and the view
     * and holder are cleared so later code sees only the surface. Returns nativeSetView's code.
     */
    public int setSurface(Surface surface) {
        if (!VOCommonPlayerJNI.mJNILoaded) {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_JNI.getValue();
        }
        
        if (surface != null && !surface.isValid()) {
            voLog.e(TAG, "@@@Surface voOnStreamSDK::SetSurface surface is inValid");
            surface = null;
        }

        mSurface = surface;
        mView = null;
        mSurfaceHolder = null;

        if (voLog.enablePrintLog())
            voLog.i(TAG, "@@@setDisplay surface is " + mSurface);
        
        return mJNI.nativeSetView(mSurface);
    }

	/**
	 * Accepts a SurfaceView, a TextureView on API 14 and later, or null to detach. The native
	 * surface is switched on the calling thread. The view-side bookkeeping runs inline on the main
	 * thread or is posted to mEventHandler otherwise, so it may finish after this returns
	 * ERR_NONE.
	 */
	public int setView(View view) {
        if (!VOCommonPlayerJNI.mJNILoaded) {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_JNI.getValue();
        }
        
        if (view != null) {
        	boolean isResultForCheckForSurface = view instanceof SurfaceView;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            	isResultForCheckForSurface = isResultForCheckForSurface || view instanceof TextureView;
            }

            if (!isResultForCheckForSurface) {
                voLog.e(TAG, "SetView parameter should be SurfaceView or TextureView or voSurfaceView or voTextureView.");
                return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_PARAMID.getValue();
            }
        }
        
        setViewInSubThread(view);
        
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setViewInMainThread(view);
        } else {
            mEventHandler.sendMessage(mEventHandler.obtainMessage(messageSetView, view));
        }
        
        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE.getValue();
    }

	/**
	 * Accepts only a SurfaceView or a Surface, so a TextureView is rejected here. A SurfaceView
	 * goes through setView and a Surface through setSurface. The view controller then gets param
	 * 59 with the same object, and native playback resumes; the results of these calls are not
	 * checked.
	 */
	public int resume(Object view) {
        if (!(view instanceof SurfaceView) && !(view instanceof Surface)) {
            voLog.e(TAG, "parameter should be SurfaceView or Surface");
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_ARGUMENT.getValue();
        }

        if (mPlayer == null) {
        	return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_UNINITIALIZE.getValue();
        }
        
        if (view instanceof View) {
        	setView((View)view);
        }
        
        if (view instanceof Surface) {
        	setSurface((Surface)view);
        }
        
        mVideoViewCtrl.SetParam(59L, view);
        mJNI.nativeResume();
        return 0;
	}

	public int resume(VOOSMPType.VO_OSMP_AD_RESUME_MODE nAdResumeMode, long llAdDuration) {
		// Ad resume mode and duration are ignored; the result is ERR_NONE.
		return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE.getValue();
	}
	
    /**
     * Starts only the Java-side pieces: the audio render, plus analytics and vsync when they
     * exist.
     */
    public int start() {
    	mAudioRender.run();
    	
        if (mAnalytics != null) {
            mAnalytics.start();
        }
        
        if (mVSyncHelper != null) {
            mVSyncHelper.enable();
        }
        
    	return 0;
    }

    /**
     * Closes a built-in license manager, stops the audio render and the view controller, disables
     * vsync and clears ID3 state. Returns stopRender's code, which is 0.
     */
    public int stop() {
        int nRC = 0;
        
        if (mPlayer == null) {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_UNINITIALIZE.getValue();
        }

        if (mAnalytics != null) {
            mAnalytics.stop();
        }

        if (null != mUnifiedDrmLicMgr && mUnifiedDrmLicMgr instanceof VOOSMPLicenseManager) {
        	((VOOSMPLicenseManager) mUnifiedDrmLicMgr).close();
        }
        
        nRC = stopRender();
        
        mVideoViewCtrl.stop();
        if (voLog.enablePrintLog()) {
            voLog.i(TAG, "stop, return " + Integer.toHexString(nRC));
        }

        if (mVSyncHelper != null) {
            mVSyncHelper.disable();
        }
        
        resetID3();
        return nRC;
    }

	public int suspend() {
        // Detaching the subtitle render from its view is the only work done on suspend.
        if (mSubtitleRender != null)
        	mSubtitleRender.setSurfaceView(null);
        
        return 0;
	}

    public int pause() {
        if (mAudioRender != null)
        	mAudioRender.pause();
        
        return 0;
    }


    public int stopRender() {
        if (mAudioRender != null)
        	mAudioRender.stop();
        
        return 0;
    }

    /**
     * Does only the Java-side preparation for a seek: flushes queued audio, requests an audio
     * track reconfigure and clears ID3 state. skPos is used only in the log.
     */
    public int seek(int skPos) {
    	int retStatus = 0;
        
        if (mPlayer == null) {
        	return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_UNINITIALIZE.getValue();
        }

        if (mAudioRender != null) {
        	mAudioRender.flush();
        	mAudioRender.notifyReconfigAudioTrack();
        }
        
        if (voLog.enablePrintLog())
            voLog.i(TAG, "seek :%d ", skPos);

        resetID3();
        
        return retStatus;
    }

	public int refreshSubtitle() {
        // not implement yet.
        return 0;
	}

	public VOOSMPType.VO_OSMP_RETURN_CODE getParameter(int nID, Object obj) {
        if( !VOCommonPlayerJNI.mJNILoaded ) {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_JNI;
        }

        // Reassigning obj changes only this method's local copy; callers such as
        // getAudioDecodingBitrate read the array they passed in.
        obj = mJNI.nativeGetParam(nID, obj);  

        if(voLog.enablePrintLog()) 
            voLog.d(TAG, "getParam id:0x%08X ret obj:%p", nID, obj);

        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
	}

	/**
	 * Returns native's object directly, or null when the library is not loaded.
	 */
	public Object getParameter2(int nID, Object obj) {
        if (!VOCommonPlayerJNI.mJNILoaded) {
            voLog.e(TAG, "Fail to load JNI library");
            return null;
        }
        if(voLog.enablePrintLog()) 
            voLog.d(TAG, "getParam id:0x%08X", nID);

        return mJNI.nativeGetParam(nID, obj);
	}

	/**
	 * Native param 23 as an int, or -1 before the player is set or after destroy.
	 */
	public int getPlayerType() {
        if (mPlayer != null) {
            voLog.i(TAG, "VOCommonPlayerImpl getPlayerType ");
            Object playerType = getParameter2(23, null);
            return ((Integer)playerType).intValue();
        }

        return -1;
	}
	
	/**
	 * Converts the 0–255 system brightness to a percentage by dividing by 2.55 and truncating: 255
	 * gives 100 and 128 gives 50. If the read throws, the default 255 yields 100.
	 */
	public int getScreenBrightness() {
        if (mPlayer == null)
        	return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_UNINITIALIZE.getValue();

        int currentBirghtness = 255;
        try {
            currentBirghtness = Settings.System.getInt(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
        }

        return (int) ((float) currentBirghtness / 2.55);
	}

	public VOOSMPType.VO_OSMP_SCREEN_BRIGHTNESS_MODE getScreenBrightnessMode() {
        if (mPlayer == null) {
            return VOOSMPType.VO_OSMP_SCREEN_BRIGHTNESS_MODE.VO_OSMP_SCREEN_BRIGHTNESS_MODE_MAX;
        } else {
            return VOOSMPType.VO_OSMP_SCREEN_BRIGHTNESS_MODE.valueOf(GetScreenBrightnessMode());
        }
    }

	public int setVideoAspectRatio(VOOSMPType.VO_OSMP_ASPECT_RATIO nAspectRatio) {
        // The int is boxed and sent as native param 48; the setter's result is not returned.
        setParameter(48, nAspectRatio.getValue());
        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE.getValue();
	}

	public int setColorType(int nColorType) {
        return 0;
	}

	public VOOSMPType.VO_OSMP_RETURN_CODE setOnEventListener(VOCommonPlayerListener listener) {
        this.mEventListener = listener;
        voLog.i(TAG, "VOCommonPlayerImpl setOnEventListener ");
        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
	}

	/**
	 * Replaces the export listener, null included, and enables native analytics export events,
	 * returning native's code.
	 */
	public int setAnalyticsExportListener(VOOSMPAnalyticsExportListener listener) {
        if (!VOCommonPlayerJNI.mJNILoaded) {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_JNI.getValue();
        }
        this.mAnalyticsExportListener = listener;
        return mJNI.nativeEnableAnalyticsExportEvent();
	}

	public int enableAnalyticsExport(boolean enable) {
        return setParameter(139, enable ? 1 : 0).getValue();
	}

	public int enableAnalyticsFoundationLocation(boolean enable) {
        if (voLog.enablePrintLog())
            voLog.i(TAG, "VOCommonPlayerImpl enableAnalyticsFoundationLocation(" + enable + ")");
        return setParameter(132, enable ? 1 : 0).getValue();
	}
	
	/**
	 * Stores the context, engine and library path, initialises native with the engine value, and
	 * then sets up the audio render, view controller, decoder manager, output-control server,
	 * subtitle render, vsync helper (API 16 and later) and Bluetooth manager. The subtitle render
	 * goes to native as param 69636 and the vsync context as 69648. Only nativeInit's code is
	 * returned.
	 */
	public VOOSMPType.VO_OSMP_RETURN_CODE init(VOOSMPType.VO_OSMP_PLAYER_ENGINE nPDEngine, VOOSMPInitParam initParam){

        if (!VOCommonPlayerJNI.mJNILoaded) {
            voLog.e(TAG, "Fail to load JNI library from Init()");
        	return VOOSMPType.VO_OSMP_RETURN_CODE.valueOf(0x8000000F);
        }

        mContext = (Context) initParam.getContext();
        
    	mPlayerType = nPDEngine;
        mLibPath = initParam.getLibraryPath();
        m_RenderType = VO_OSMP_RENDER_TYPE.VO_OSMP_RENDER_TYPE_NATIVE_WINDOW;
        mID3Container.setID3Listener(this);
        
        int nRC = mJNI.nativeInit(nPDEngine.getValue(), initParam);
		this.mAudioRender.init();
		
		mVideoViewCtrl.withContext(mContext);

		mUnifyDecoderManager.setParam(VARSKEY.VARSKEY_CONTEXT, mContext);
		mUnifyDecoderManager.setParam(VARSKEY.VARSKEY_VIEW_CONTROL,
				mVideoViewCtrl);

		mOutputControlServer = new voOSOutputControlServer(mContext, mEventHandler);
		mOutputControlServer.setOutputControlListener(this);
		mOutputControlServer.startDisplayListener();
    	
		// Initialize the subtitle renderer
		mSubtitleRender = new VOSubtitleRender();
	    // Send subtitle render to JNI
		setParameter(69636, mSubtitleRender);
		mVideoViewCtrl.reset();
        mVideoViewCtrl.withEnforceSWVideoScaling(false);
        setRenderType(VO_OSMP_RENDER_TYPE.VO_OSMP_RENDER_TYPE_NATIVE_WINDOW);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mVSyncHelper = voVSyncHelper.newVSyncHelper(mContext);
            if (mVSyncHelper != null) {
                mVSyncHelper.init();
                setParameter(69648, mVSyncHelper.getContext());
            }
        }

        // The guard keeps a single Bluetooth manager if init runs more than once.
        if (mBluetoothManager == null) {
            mBluetoothManager = new voBluetoothManager(mContext, this);
            mBluetoothManager.init();
        }
        
		return VOOSMPType.VO_OSMP_RETURN_CODE.valueOf(nRC);
	}

	/**
	 * Runs entirely under mutex_, so synchronous events sent meanwhile time out. Destroys native
	 * and clears mPlayer, so guarded methods then return UNINITIALIZE. Releases DRM only if
	 * creation succeeded, detaches from the decoder manager and stops the display listener. Drops
	 * queued handler messages so no stale events reach the listener, then tears down the license
	 * manager, vsync and Bluetooth helpers.
	 */
	public VOOSMPType.VO_OSMP_RETURN_CODE destroy() {
	    mutex_.lock();
	    try {
	        int nRC = VO_OSMP_RETURN_CODE.VO_OSMP_ERR_UNINITIALIZE.getValue();
	        if (mJNI != null) {
	            // When the library is not loaded this returns ERR_JNI before any other cleanup;
	            // the finally block still releases the lock.
	            if (!VOCommonPlayerJNI.mJNILoaded) {
	                return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_JNI;
	            }
	            nRC = mJNI.nativeDestroy();
	        }
	        mPlayer = null;
	        if (null != mDRMWrap) {
	        	if (m_bCreateDRMSuccess)
	        		mDRMWrap.destoryDRM(mDrmHandle);
	        	mDrmHandle = null;
	            mDRMWrap = null;
	        }
	        
	        mVideoViewCtrl.withEnforceSWVideoScaling(false);
	        // detach from unify decoder manager
			mUnifyDecoderManager.setListener(null);
	        mOutputControlServer.stopDisplayListener();
	
	        if(null != mEventHandler) {
	            mEventHandler.removeCallbacksAndMessages(null);
	        }
	        
	        if (voLog.enablePrintLog())
	            voLog.i(TAG, "VOCommonPlayerImpl destroy, return " + Integer.toHexString(nRC));

	        if (null != mUnifiedDrmLicMgr && mUnifiedDrmLicMgr instanceof VOOSMPLicenseManager) {
	            ((VOOSMPLicenseManager)mUnifiedDrmLicMgr).uninit();
	            mUnifiedDrmLicMgr = null;
	        }

	        if (null != mVSyncHelper) {
	            mVSyncHelper.uninit();
	            mVSyncHelper = null;
	            setParameter(69648, 0);
	        }

	        if(null != mBluetoothManager) {
	            mBluetoothManager.uninit();
	            mBluetoothManager = null;
	        }
	
	        resetID3();
	        return VO_OSMP_RETURN_CODE.valueOf(nRC);
	    } finally {
	        mutex_.unlock();
	    }
	}
	
	public void resetID3() {
		if (mID3Container != null)
			mID3Container.reset();
    }

	public String getFrameScrubbingThumbnail(int time) {
		return mID3Container != null ? mID3Container.getThumbnailByTime(time) : null;
	}

	/**
	 * value is a percentage. The window brightness becomes value/100, with 0 replaced by 0.1, and
	 * the system setting becomes value*2.55 truncated: 50 gives window 0.5 and system 127.
	 * mContext must be an Activity. Returns 0 when the system write succeeds, otherwise an error
	 * code.
	 */
	public int setScreenBrightness(int value) {
        WindowManager.LayoutParams localLayoutParams = ((Activity) mContext).getWindow().getAttributes();
        float f = (float) (value * 0.01D);
        localLayoutParams.screenBrightness = f;
        if (f == 0.0F)
            localLayoutParams.screenBrightness = 0.1F;
        ((Activity) mContext).getWindow().setAttributes(localLayoutParams);

        return Settings.System.putInt(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, (int) ((float) value * 2.55))
                ? 0
                : 0x8000000E;
	}

	/**
	 * Only MANUAL and AUTOMATIC are written with their own values; any other mode writes 0.
	 * Releases that fail isFroyoOrAbove get IMPLEMENT, and a failed write returns an error code.
	 */
	public int setScreenBrightnessMode(VOOSMPType.VO_OSMP_SCREEN_BRIGHTNESS_MODE nScreenBrightnessMode) {
        if (!isFroyoOrAbove())
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_IMPLEMENT.getValue();

        int screenBrightnessMode = 0;
        if (nScreenBrightnessMode == VO_OSMP_SCREEN_BRIGHTNESS_MODE.VO_OSMP_SCREEN_BRIGHTNESS_MODE_MANUAL) {
            screenBrightnessMode = nScreenBrightnessMode.getValue();
        } else if (nScreenBrightnessMode == VO_OSMP_SCREEN_BRIGHTNESS_MODE.VO_OSMP_SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
            screenBrightnessMode = nScreenBrightnessMode.getValue();
        }

        try {
            Settings.System.putInt(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, screenBrightnessMode);
        } catch (Exception e) {
            return 0x8000000E;
        }
        return 0;
	}

	/**
	 * Reads ten slots through native param 32 and returns them in reverse order, each multiplied
	 * by 8: ret[9] = 100 becomes abr[0] = 800. Returns null before the player is set or after
	 * destroy.
	 */
	public int[] getAudioDecodingBitrate() {
        int[] abr = null;
        if (mPlayer == null)
            return null;
        
        int length = 10;
        int[] ret = new int[length];
        getParameter(32, ret);
        abr = new int[length];
        for (int i = 0; i < length; i++) {
            abr[i] = (ret[length - 1 - i] * 8);
        }
        return abr;
	}

	/**
	 * Same as getAudioDecodingBitrate, but reads native param 33 for video.
	 */
	public int[] getVideoDecodingBitrate() {
        int[] vbr = null;
        if (mPlayer == null)
            return null;
        
        int length = 10;
        int[] ret = new int[length];
        getParameter(33, ret);
        vbr = new int[length];
        for (int i = 0; i < length; i++) {
            vbr[i] = (ret[length - 1 - i] * 8);
        }
        return vbr;
	}

	public int setSubtitleTypeface(Typeface tf) {
        if (mSubtitleRender != null)
        	mSubtitleRender.setTypeface(tf);

        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE.getValue();
	}

	public int setSubtitleTrim(String trim) {
        if (mSubtitleRender != null)
        	mSubtitleRender.setSubtitleTrim(trim);

        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE.getValue();
	}

	public int setDefaultAudioLanguage(String language) {
        // Wraps the single language as a one-element preference list.
        return setPreferredAudioLanguage(new String[]{language});
	}

	public int setDefaultSubtitleLanguage(String language) {
        return setPreferredSubtitleLanguage(new String[]{language});
	}

	public int setPreferredAudioLanguage(String[] languages) {
        return setParameter(50331697, languages).getValue();
	}

	public int setPreferredSubtitleLanguage(String[] languages) {
        return setParameter(50331698, languages).getValue();
	}

	public String getProcessorType() {
        return Build.CPU_ABI;
	}

    public int enforceSoftwareVideoScaling(boolean enable){
        mVideoViewCtrl.withEnforceSWVideoScaling(enable);
		return 0;
	}

    public VOOSMPType.VO_OSMP_RETURN_CODE enableVOAdaptivePlayback(boolean enable) {
        return VO_OSMP_RETURN_CODE.valueOf(mUnifyDecoderManager.setParam(VARSKEY.VARSKEY_ADAPTIVE_PLAYBACK, enable));
    }

    /**
     * Sets the flag both in the decoder manager and as native param 128 (1 or 0); only the native
     * result is returned.
     */
    public VOOSMPType.VO_OSMP_RETURN_CODE enableSEIPostProcessVideo(boolean enable) {
        mUnifyDecoderManager.setParam(VARSKEY.VARSKEY_ENABLE_SEI_POST_PROCESS_VIDEO, enable);
        return setParameter(128, enable ? 1 : 0);
    }

    /**
     * Only the decoder manager is told; nothing is sent to native, and ERR_NONE is returned.
     */
    public VOOSMPType.VO_OSMP_RETURN_CODE enableVerimatrixPostProcessVideo(boolean enable) {
        mUnifyDecoderManager.setParam(VARSKEY.VARSKEY_VERIMATRIX, enable);
        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }

    public VOOSMPType.VO_OSMP_RETURN_CODE enableSphericalVideo(boolean enable) {
        // Step 1. config unify decoder manager for spherical video.
        mUnifyDecoderManager.enableSphericalVideo(enable);

        // Step 2. config view controller to deal with spherical video related setting.
        mVideoViewCtrl.setSphericalEnable(enable);

        // Step 3. config core JNI layer to support spherical video.
        return VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeEnableSphericalVideo(enable));
    }

    public VOOSMPType.VO_OSMP_RETURN_CODE enableCardBoardVideo(boolean enable) {
        // Step 1. config unify decoder manager for CardBoard video.
        mUnifyDecoderManager.enableCardBoardVideo(enable);

        // Step 2. config core JNI layer to support CardBoard video.
        return VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeEnableCardBoardVideo(enable));
    }

	public VOOSMPType.VO_OSMP_RETURN_CODE setSphericalVideoView(float nXOffset, float nYOffset, float fFOV) {
        return VO_OSMP_RETURN_CODE.valueOf(mVideoViewCtrl.setSphericalVideoView(nXOffset, nYOffset, fFOV));
	}

	public VOOSMPType.VO_OSMP_RETURN_CODE setSphericalVideoView(VOOSMPSphericalVideoView SphericalVideo) {
        return VO_OSMP_RETURN_CODE.valueOf(mVideoViewCtrl.setSphericalVideoView(SphericalVideo));
	}

	public int setSmoothBAWhiteListFile(String filePath) {
        return mUnifyDecoderManager.setSmoothBAWhiteListFile(filePath);
	}

    public int setViewSize(int width, int height){
        mVideoViewCtrl.setViewSize(width, height);
        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE.getValue();
    }

    public VOOSMPType.VO_OSMP_RETURN_CODE setVolume(float leftVolume, float rightVolume) {
        mAudioRender.arsetVolume(leftVolume, rightVolume);
        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }

	/**
	 * Stores the type and forwards its value to the decoder manager, returning the manager's code.
	 */
	public VO_OSMP_RETURN_CODE setRenderType(VO_OSMP_RENDER_TYPE renderType) {
        if (voLog.enablePrintLog())
            voLog.i(TAG, "VOCommonPlayerImpl setRenderType: " + renderType.toString());
        m_RenderType = renderType;

        return VO_OSMP_RETURN_CODE.valueOf(mUnifyDecoderManager.setParam(
				VARSKEY.VARSKEY_RENDER_TYPE, renderType.getValue()));
	}

    /**
     * Applies the mode to the view controller and then to native; a null rect reaches native as
     * four zeros. Returns UNINITIALIZE, after logging, before the player is set or after destroy.
     */
    public VOOSMPType.VO_OSMP_RETURN_CODE setZoomMode(VOOSMPType.VO_OSMP_ZOOM_MODE nmode, Rect rect) {
        int rt = VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE.getValue();
        if( !VOCommonPlayerJNI.mJNILoaded ) {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_JNI;
        }

        if (voLog.enablePrintLog()) {
        	if (rect != null) {
        		voLog.i2("mode: %s"
        				+ ", rect: left: %d"
        				+ " - top: %d"
        				+ " - right: %d"
        				+ " - bottom: %d",
        				nmode.toString(), rect.left, rect.top, rect.right, rect.bottom);
        	} else {
        		voLog.i2("mode: %s", nmode.toString());
        	}
        }

        if (mPlayer == null) {
        	return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_UNINITIALIZE;
        }
                
        // Set mode to view controller.
        mVideoViewCtrl.setZoomMode(nmode.getValue());
        
    	// Set mode to native layer.
        if (rect == null) {
            rt = mJNI.nativeSetZoomMode(nmode.getValue(),new int[]{0, 0, 0, 0});
        } else {
            rt = mJNI.nativeSetZoomMode(nmode.getValue(),new int[]{rect.left, rect.top, rect.right, rect.bottom});
        }
        
        return VO_OSMP_RETURN_CODE.valueOf(rt);
    }

	public VO_OSMP_RETURN_CODE setSurfaceChangeFinished() {
        // Param 4135 is the same id that setParameter routes only to the view controller.
        mVideoViewCtrl.SetParam(4135L, 1);
        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
	}

	@Override
	public void onHdmiDisconnect() {
        if (mAudioRender != null) {
            mAudioRender.hdmiDisConnect();
        }
	}

	/**
	 * Callback from the ID3 container. Without a listener it returns UNINITIALIZE and posts
	 * nothing. Timed tags become customer-tag messages carrying the tag id, the timestamp narrowed
	 * to int and the data bytes; other IDs are posted unchanged for the generic path.
	 */
	@Override
	public int onSendID3Event(int nID, int param1, int param2,
			Object obj) {
        if (mEventListener == null) {
            voLog.e(TAG, "mRequestListener is null");
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_UNINITIALIZE.getValue();
        }

        if (nID == 33554464) {
            // create TimedTag and send out.
            voOSTimedTag timedTag = (voOSTimedTag) obj;
            if (timedTag != null) {
            	Message taskMessage = Message.obtain(mEventHandler, messageCustomerTag, VO_OSMP_SRC_CUSTOMERTAGID.VO_OSMP_SRC_CUSTOMERTAGID_TIMEDTAG.getValue(), (int) timedTag.TimeStamp(), timedTag.Data());
                mEventHandler.sendMessage(taskMessage);
            }
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE.getValue();
        } else {
            Message m = mEventHandler.obtainMessage(nID, param1, param2, obj);
            mEventHandler.sendMessage(m);
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE.getValue();
        }
	}

	@Override
	public int onAudioRenderEvent(int nID, int param1, int param2, Object obj) {
        if (null != mEventHandler) {
            mEventHandler.sendEmptyMessage(nID);
        }
        return 0;
	}

	/**
	 * Created in the constructor and initialised in init; start, pause, stop and seek drive it.
	 */
	private voAudioRender mAudioRender;
    
    private Context mContext;
    private VOOSMPType.VO_OSMP_RENDER_TYPE m_RenderType;
    /**
     * Surface currently given to native, set by setView, setSurface or setParameter id 69; open
     * needs this or mView to be non-null.
     */
    private Surface mSurface;
    /**
     * Surface this class created from a TextureView's SurfaceTexture, kept apart so
     * setViewInSubThread can release it once native has moved to a new surface.
     */
    private Surface mTextureSurface;
}
