/*
 * Bridges a native ads-manager library to Java. init loads the JNI library once, creates a native
 * engine and keeps its handle in mNativeContext. The other public methods forward to native calls
 * only while that handle is nonzero, and they parse any returned Parcel into a Java object. Native
 * code reports events through adsCallBack, which queues them on EventHandler. handleMessage turns
 * each Parcel payload into a typed object, reports it to the VOOSMPAdTracking given to
 * setTracking, and then passes the rewritten message to the manager's listener. The public methods
 * and the handler share mInfo, param, mPause and mCurrPos.
 */
package com.telvinex.OSMPPlayerImpl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.SystemClock;

import com.telvinex.OSMPPlayer.VOCommonPlayer;
import com.telvinex.OSMPPlayer.VOOSMPAdInfo;
import com.telvinex.OSMPPlayer.VOOSMPAdTracking;
import com.telvinex.OSMPPlayer.VOOSMPType;
import com.telvinex.OSMPUtils.voLoadJNI;
import com.telvinex.OSMPUtils.voLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AdVOEngine {
	private static final String TAG = "@@@AdVOEngine";
	private static final String LIB_NAME = "voOSMPADSManagerJni";
	/**
	 * Handle of the native engine. init fills it and a successful uninit clears it. Each
	 * native-backed method compares it with zero first and returns -1, null or false instead of
	 * calling native code. handleMessage also stops before the listener once it is zero.
	 */
	private int mNativeContext = 0;
	/**
	 * Stays null only when the constructor finds no Looper at all; adsCallBack then discards every
	 * native event.
	 */
	private EventHandler mEventHandler = null;
	/**
	 * Receiver of tracking events. While it is null, handleMessage skips all parsing and the
	 * listener receives the native payload exactly as queued.
	 */
	private VOOSMPAdTracking mTracking = null;
	/**
	 * Playback info last parsed by getPlaybackInfo. The handler stamps it with the player and
	 * hands it to the tracker. close sets it back to null.
	 */
	VOOSMPAdInfoImpl mInfo = null;
	/**
	 * Set after mInfo is first handed to the tracker in handleMessage, so later messages skip that
	 * hand-off. Nothing in this class resets it, not even close or uninit.
	 */
	private boolean isSendInfo = false;
	/**
	 * Becomes 1 on a PAUSE action and 0 on the next RESUME action. A RESUME that has no PAUSE
	 * before it therefore sends no tracking event.
	 */
	private int mPause = 0;
	/**
	 * Position stored by setDesPos and reported as the value of SEEKS tracking events; it is 0
	 * until setDesPos is called.
	 */
	private long mCurrPos = 0;
	/**
	 * Open parameters from init or saveAdInitParam. initAgain reuses this same object with a new
	 * video ID, and setParam reads its open flag.
	 */
	VOOSMPAdOpenParamInner param;
	/**
	 * Ensures setTracking sends the player initialization event only once per engine, even if the
	 * tracker is replaced later.
	 */
	private boolean isInit = false;
	
	private VOCommonPlayer mPlayer;
	/**
	 * Static, so it is shared by all engines: once a load succeeds, later init calls skip loading.
	 * A failed load leaves it false, so the next init tries again.
	 */
	private static boolean mJNILoaded = false;
	
	/**
	 * Parameter ID that init passes to setParam when the open parameters carry a non-default ad
	 * stream type.
	 */
	public static final int	VO_ADSMANAGER_PID_STREAMTYPE     = 305180116;
	/**
	 * Event IDs come in groups, and each member is its group's base plus a small offset. For
	 * example CONTENT_START is -324009984 + 1 = -324009983, and SKIPPABLE is this base + 8.
	 */
	public static final int VO_ADSMANAGER_EVENT_BASE = -324009984;
	public static final int VO_ADSMANAGER_EVENT_CONTENT_START       =-324009983;
	public static final int VO_ADSMANAGER_EVENT_CONTENT_END         =-324009982;
	public static final int VO_ADSMANAGER_EVENT_AD_START            =-324009981;
	public static final int VO_ADSMANAGER_EVENT_AD_END              =-324009980;
	/**
	 * OPEN_COMPLETE has no case in handleMessage, so it reaches the listener with its arguments
	 * untouched.
	 */
	public static final int VO_ADSMANAGER_EVENT_OPEN_COMPLETE       =-324009979;
	public static final int VO_ADSMANAGER_EVENT_WHOLECONTENT_START  =-324009978;
	public static final int VO_ADSMANAGER_EVENT_WHOLECONTENT_END    =-324009977;
	public static final int VO_ADSMANAGER_EVENT_SKIPPABLE           =-324009976;
	/**
	 * The customer engine events are this base + 1 and + 2. handleMessage has no case for them, so
	 * they pass through to the listener unchanged.
	 */
	public static final int VO_ADSMANAGER_EVENT_CUSTOMER_ENGINE_BASE = -323026944;
	public static final int VO_ADSMANAGER_EVENT_CUSTOMER_ENGINE_URL_RECEIVED = -323026943;
	public static final int VO_ADSMANAGER_EVENT_CUSTOMER_ENGINE_DURATION_INFO_RECEIVED = -323026942;
	/**
	 * Error events run from GEOBLOCK at this base + 1 to VMAP_PARSEERROR at + 9. They also reach
	 * the listener unchanged, without any tracking event.
	 */
	public static final int VO_ADSMANAGER_EVENT_ERROR_BASE = -323092480;
	public static final int VO_ADSMANAGER_EVENT_ERROR_GEOBLOCK =  -323092479;
	public static final int VO_ADSMANAGER_EVENT_ERROR_PID_INVALID = -323092478;
	public static final int VO_ADSMANAGER_EVENT_ERROR_PID_EXPIRED = -323092477;
	public static final int VO_ADSMANAGER_EVENT_ERROR_PID_NOTAVALIBLE = -323092476;
	public static final int VO_ADSMANAGER_EVENT_ERROR_SMIL_DOWNLOADFAIL = -323092475;
	public static final int VO_ADSMANAGER_EVENT_ERROR_SMIL_PARSEFAIL = -323092474;
	public static final int VO_ADSMANAGER_EVENT_ERROR_VMAP_AUTHFAIL = -323092473;
	public static final int VO_ADSMANAGER_EVENT_ERROR_VMAP_DOWNLOADFAIL = -323092472;
	public static final int VO_ADSMANAGER_EVENT_ERROR_VMAP_PARSEERROR = -323092471;
	/**
	 * The offsets in this group are not in declaration order. ACTION is base + 2, PERIODPRECENTAGE
	 * + 3, WHOLECONTENTPRECENTAGE + 4, TIMEPASSED + 5, SEGMENTSTART + 6 and SEGMENTEND + 7.
	 */
	public static final int VO_ADSMANAGER_EVENT_TRACKING_BASE = -323944448;
	public static final int VO_ADSMANAGER_EVENT_TRACKING_WHOLECONTENTPRECENTAGE =-323944444 ;
	public static final int VO_ADSMANAGER_EVENT_TRACKING_PERIODPRECENTAGE      =-323944445 ;
	public static final int VO_ADSMANAGER_EVENT_TRACKING_TIMEPASSED            =-323944443 ;
	public static final int VO_ADSMANAGER_EVENT_TRACKING_ACTION                =-323944446 ;
	public static final int VO_ADSMANAGER_EVENT_TRACKING_SEGMENTEND            =-323944441 ;
	public static final int VO_ADSMANAGER_EVENT_TRACKING_SEGMENTSTART          =-323944442 ;
	/**
	 * AD_START is base + 1, the quartiles and COMPLETE are + 2 to + 5, and CREATIVE_VIEW is + 6.
	 * MUTE through CLOSELINEAR then run from + 7 to + 14.
	 */
	public static final int VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_BASE = -323940352;
	public static final int VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_AD_START             =-323940351 ;
	public static final int VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_CREATIVE_VIEW        =-323940346 ;
	public static final int VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_FIRST_QUARTILE       =-323940350 ;
	public static final int VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_MID_POINT            =-323940349 ;
	public static final int VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_THIRD_QUARTILE       =-323940348 ;
	public static final int VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_COMPLETE           =-323940347 ;
	public static final int VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_MUTE            =-323940345 ;
	public static final int VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_UNMUTE           =-323940344 ;
	public static final int VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_PAUSE           =-323940343 ;
	public static final int VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_RESUME            =-323940342 ;
	public static final int VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_FULLSCREEN           =-323940341 ;
	public static final int VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_IMPRESSION            =-323940340 ;
	public static final int VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_AD_SKIP           =-323940339 ;
	public static final int VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_AD_CLOSELINEAR    =-323940338 ;  
	/**
	 * Handles messages on the Looper chosen in the constructor. Tracking calls and listener
	 * callbacks therefore run on that thread, not on the native thread that called adsCallBack.
	 */
	public class EventHandler extends Handler {
		/**
		 * Supplies the listener that receives each event after the tracking stage.
		 */
		private VOOSMPADSManager mADSManager = null;
		
		public EventHandler(VOOSMPADSManager adsManager, Looper looper) {
			super(looper);
			mADSManager = adsManager;
		}

		/**
		 * Works in three stages: it refreshes mInfo and hands it to the tracker once, then
		 * converts the payload and reports a tracking event, then forwards the possibly rewritten
		 * message to the listener. The switch has no default, so an event ID without a case keeps
		 * its original obj, arg1 and arg2.
		 */
		@Override
		public void handleMessage(Message msg) {
			// Runs on every message, so the info handed to the tracker carries this engine's
			// player.
			if(mInfo != null && getPlayer() != null)
			{
				mInfo.setPlayer(getPlayer());
			}
			// hand the playback info to the tracker once
	    	if(mInfo != null && mTracking != null && !isSendInfo)
	    	{
	    		if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING] setPlaybackInfo");
	    		// The open parameters are attached before the hand-off, because the tracker
	    		// receives the mInfo object itself.
	    		if(param != null)
	    			mInfo.setOpenParam(param);
	    		mTracking.setPlaybackInfo(mInfo);
	    		// If mInfo is still null when the tracker is set, the hand-off is retried on each
	    		// message until getPlaybackInfo fills mInfo.
	    		isSendInfo = true;
	    	}
	    	
			// Parsing happens only when a tracker exists, so the Parcel is recycled only on this
			// path; otherwise the listener receives the raw Parcel.
			if(mTracking != null)
			{
				// These are copied into locals so the cases can replace periodID and obj; the
				// values are written back into msg after the switch.
				int eventID = msg.what;
				int periodID = msg.arg1;
				int elapsedTime = msg.arg2;
				Object obj = msg.obj;
				
				switch(eventID)
				{
					case VO_ADSMANAGER_EVENT_WHOLECONTENT_START:
					{
						if (voLog.enablePrintLog()) voLog.i(TAG, "[TRACKING] VO_ADSMANAGER_EVENT_WHOLECONTENT_START");
						
						// This case and the other start and end cases cast obj without a null
						// check, so they need a non-null Parcel. Reading starts from position 0,
						// and the Parcel is recycled straight after parsing. That is why obj is
						// replaced by the parsed object, so the listener never sees a recycled
						// Parcel.
						Parcel p = (Parcel) obj;
						p.setDataPosition(0);
						VOOSMPTrackingAction ta = new VOOSMPTrackingAction();
						ta.parse(p);
						p.recycle();
						// Period and elapsed time come from the Parcel, and the fourth argument is
						// -1. The message's arg2 goes in the fifth slot.
						VOOSMPTrackingEventImpl te = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_ADS_TRACKING_EVENT_WHOLECONTENT_START, ta.getPeriodID(), ta.getElapsedTime(),-1,elapsedTime,null);
						mTracking.sendTrackingEvent(te);
						
						// The listener then receives the period ID read from the Parcel instead of
						// the arg1 that native code passed.
						periodID = ta.getPeriodID();
						if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING]  ta.mPeriodID = " + ta.getPeriodID() + " ta.mElapsedTime = " + ta.getElapsedTime());
						obj = ta;
					}
					break;
					case VO_ADSMANAGER_EVENT_WHOLECONTENT_END:
					{
						if (voLog.enablePrintLog()) voLog.i(TAG, "[TRACKING] VO_ADSMANAGER_EVENT_WHOLECONTENT_END");
						Parcel p = (Parcel) obj;
						p.setDataPosition(0);
						VOOSMPTrackingAction ta = new VOOSMPTrackingAction();
						ta.parse(p);
						p.recycle();
						VOOSMPTrackingEventImpl te = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_ADS_TRACKING_EVENT_WHOLECONTENT_END, ta.getPeriodID(), ta.getElapsedTime(),-1,elapsedTime,null);
						mTracking.sendTrackingEvent(te);
						
						periodID = ta.getPeriodID();
						if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING]  ta.mPeriodID = " + ta.getPeriodID() + " ta.mElapsedTime = " + ta.getElapsedTime());
						obj = ta;
					}
					break;
					case VO_ADSMANAGER_EVENT_CONTENT_START:
					{
						if (voLog.enablePrintLog()) voLog.i(TAG, "[TRACKING] VO_ADSMANAGER_EVENT_CONTENT_START");
						Parcel p = (Parcel) obj;
						p.setDataPosition(0);
						VOOSMPTrackingAction ta = new VOOSMPTrackingAction();
						ta.parse(p);
						p.recycle();
						// CONTENT_START and AD_START both map to PLAYBACKSTART, and CONTENT_END
						// and AD_END both map to PLAYBACKCOMPLETE. The tracker event type alone
						// therefore does not say whether an ad or content started.
						VOOSMPTrackingEventImpl te = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_ADS_TRACKING_EVENT_PLAYBACKSTART, ta.getPeriodID(), ta.getElapsedTime(),-1,elapsedTime,null);
						mTracking.sendTrackingEvent(te);
						
						periodID = ta.getPeriodID();
						if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING]  ta.mPeriodID = " + ta.getPeriodID() + " ta.mElapsedTime = " + ta.getElapsedTime());
						obj = ta;
					}
					break;
					case VO_ADSMANAGER_EVENT_CONTENT_END:
					{
						if (voLog.enablePrintLog()) voLog.i(TAG, "[TRACKING] VO_ADSMANAGER_EVENT_CONTENT_END");
						Parcel p = (Parcel) obj;
						p.setDataPosition(0);
						VOOSMPTrackingAction ta = new VOOSMPTrackingAction();
						ta.parse(p);
						p.recycle();
						VOOSMPTrackingEventImpl te = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_ADS_TRACKING_EVENT_PLAYBACKCOMPLETE, ta.getPeriodID(), ta.getElapsedTime(),-1,elapsedTime,null);
						mTracking.sendTrackingEvent(te);
						
						periodID = ta.getPeriodID();
						if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING]  ta.mPeriodID = " + ta.getPeriodID() + " ta.mElapsedTime = " + ta.getElapsedTime());
						obj = ta;
					}
					break;
					case VO_ADSMANAGER_EVENT_AD_START:
					{
						if (voLog.enablePrintLog()) voLog.i(TAG, "[TRACKING] VO_ADSMANAGER_EVENT_AD_START");
						Parcel p = (Parcel)obj;
						p.setDataPosition(0);
						VOOSMPTrackingAction ta = new VOOSMPTrackingAction();
						ta.parse(p);
						p.recycle();
						VOOSMPTrackingEventImpl te = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_ADS_TRACKING_EVENT_PLAYBACKSTART, ta.getPeriodID(), ta.getElapsedTime(),-1,elapsedTime,null);
						mTracking.sendTrackingEvent(te);
						
						periodID = ta.getPeriodID();
						if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING]  ta.mPeriodID = " + ta.getPeriodID() + " ta.mElapsedTime = " + ta.getElapsedTime());
						obj = ta;
					}
					break;
					case VO_ADSMANAGER_EVENT_AD_END:
					{
						if (voLog.enablePrintLog()) voLog.i(TAG, "[TRACKING] VO_ADSMANAGER_EVENT_AD_END");
						Parcel p = (Parcel) obj;
						p.setDataPosition(0);
						VOOSMPTrackingAction ta = new VOOSMPTrackingAction();
						ta.parse(p);
						p.recycle();
						VOOSMPTrackingEventImpl te = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_ADS_TRACKING_EVENT_PLAYBACKCOMPLETE, ta.getPeriodID(), ta.getElapsedTime(),-1,elapsedTime,null);
						mTracking.sendTrackingEvent(te);
						
						periodID = ta.getPeriodID();
						if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING]  ta.mPeriodID = " + ta.getPeriodID() + " ta.mElapsedTime = " + ta.getElapsedTime());
						obj = ta;
					}
					break;
					case VO_ADSMANAGER_EVENT_SKIPPABLE:
					{
						// SKIPPABLE sends no tracking event and parses nothing, so its obj reaches
						// the listener as received, without being recycled.
						if (voLog.enablePrintLog()) voLog.i(TAG, "[TRACKING] VO_ADSMANAGER_EVENT_SKIPPABLE");
					}
					break;
					case VO_ADSMANAGER_EVENT_TRACKING_TIMEPASSED:
					{
						if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING] VO_ADSMANAGER_EVENT_TRACKING_TIMEPASSED");
						Parcel p = (Parcel)obj;
						p.setDataPosition(0);
						VOOSMPTrackingTimePassedInfoImpl tta = new VOOSMPTrackingTimePassedInfoImpl();
						tta.parse(p);
						p.recycle();
						// TIMEPASSED puts 0 in the elapsed-time slot and the passed time in the
						// value slot. periodID is not rewritten here, so the listener keeps the
						// original arg1.
						VOOSMPTrackingEventImpl te = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_ADS_TRACKING_EVENT_TIMEPASSED,tta.getPeriodID(),0,tta.getPassedTime(),elapsedTime,null);
						mTracking.sendTrackingEvent(te);
						
						if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING]  ta.mPeriodID = " + tta.getPeriodID() + " ta.mPassedTime = " + tta.getPassedTime());
						obj = tta;
						
					}
					break;
					case VO_ADSMANAGER_EVENT_TRACKING_WHOLECONTENTPRECENTAGE:
					{
						// The percentage and action cases check obj for null first. With a null
						// obj nothing is parsed or tracked, and the listener receives null.
						if(obj != null)
						{
							Parcel p = (Parcel)obj;
							p.setDataPosition(0);
							VOOSMPTrackingPercentage tp = new VOOSMPTrackingPercentage();
							tp.parse(p);
							p.recycle();
							if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING] VO_ADSMANAGER_EVENT_TRACKING_WHOLECONTENTPRECENTAGE tp.mPercentage = " + tp.getPercentage() + 
									" tp.mPeriodID = " + tp.getPeriodID() + " tp.mElapsedTime = " + tp.getElapsedTime());
							// The percentage goes in the value slot. The period-percentage case
							// below differs only in its event type, and neither case rewrites
							// arg1.
							VOOSMPTrackingEventImpl te = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_ADS_TRACKING_EVENT_WHOLECONTENT_PERCENTAGE,tp.getPeriodID(),tp.getElapsedTime(),tp.getPercentage(),elapsedTime,null);
							mTracking.sendTrackingEvent(te);
							obj = tp;
							
						}
					}
					break;
					case VO_ADSMANAGER_EVENT_TRACKING_PERIODPRECENTAGE:
					{
						if(obj != null)
						{
							Parcel p = (Parcel)obj;
							p.setDataPosition(0);
							VOOSMPTrackingPercentage tp = new VOOSMPTrackingPercentage();
							tp.parse(p);
							p.recycle();
							if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING] VO_ADSMANAGER_EVENT_TRACKING_PERIODPRECENTAGE tp.mPercentage = " + tp.getPercentage() +
									" tp.mPeriodID = " + tp.getPeriodID() + " tp.mElapsedTime = " + tp.getElapsedTime());
							VOOSMPTrackingEventImpl te = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_ADS_TRACKING_EVENT_PERCENTAGE, tp.getPeriodID(), tp.getElapsedTime(), tp.getPercentage(), elapsedTime, null);
							mTracking.sendTrackingEvent(te);
							obj = tp;
							
						}
					}
					break;
					case VO_ADSMANAGER_EVENT_TRACKING_ACTION:
					{
						if(obj != null){
							Parcel p = (Parcel) obj;
							p.setDataPosition(0);
							VOOSMPTrackingAction ta = new VOOSMPTrackingAction();
							ta.parse(p);
							p.recycle();
							
							if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING] ta.mAction = " + ta.getAction()
									+ " ta.mPeriodID = " + ta.getPeriodID() + " ta.mElapsedTime = " + ta.getElapsedTime());
							
						    // The action code read from the Parcel selects the tracker event. A
						    // code that falls to default sends nothing, but the parsed action
						    // still replaces obj.
						    switch (VOOSMPADSManager.VO_OSMP_ADSMANAGER_ACTION.valueOf(ta.getAction())) {
								case VO_ADSMANAGER_ACTION_CLICK:
									if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING] VO_ADSMANAGER_ACTION_CLICK");
									VOOSMPTrackingEventImpl te = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_ADS_TRACKING_EVENT_CLICK, ta.getPeriodID(), ta.getElapsedTime(), -1, elapsedTime, null);
									mTracking.sendTrackingEvent(te);
									break;
								case VO_ADSMANAGER_ACTION_PAUSE:
									if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING] VO_ADSMANAGER_ACTION_PAUSE");
									
									// Remembers the pause so that the next RESUME can close it.
									mPause = 1;
									// Value 1 marks the start of a pause. RESUME reports the same
									// PAUSE type with value 0, so a pause and its resume share one
									// event type.
									te = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_ADS_TRACKING_EVENT_PAUSE, ta.getPeriodID(), ta.getElapsedTime(), 1, elapsedTime, null);
									mTracking.sendTrackingEvent(te);
									break;
								case VO_ADSMANAGER_ACTION_SEEKS:
									if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING] VO_ADSMANAGER_ACTION_SEEKS");
									// Reports mCurrPos from the last setDesPos call, so call
									// setDesPos before the native side signals a seek, or a stale
									// position is sent.
									te = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_ADS_TRACKING_EVENT_SEEKS, ta.getPeriodID(), ta.getElapsedTime(), mCurrPos, elapsedTime, null);
									mTracking.sendTrackingEvent(te);
									break;
								case VO_ADSMANAGER_ACTION_DRAGSTART:
									if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING] VO_ADSMANAGER_ACTION_DRAGSTART");
									te = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_ADS_TRACKING_EVENT_DRAGSTART, ta.getPeriodID(), ta.getElapsedTime(), -1, elapsedTime, null);
									mTracking.sendTrackingEvent(te);
									break;
								case VO_ADSMANAGER_ACTION_RESUME:
									if (voLog.enablePrintLog()) voLog.v(TAG,
											"[TRACKING] VO_ADSMANAGER_ACTION_RESUME");
									// This guard drops a RESUME that has no PAUSE before it, and
									// it sends at most one resume per pause.
									if (mPause == 1) {
										if (voLog.enablePrintLog()) voLog
												.v(TAG,
														"[TRACKING] VO_ADSMANAGER_ACTION_PAUSE , continue to play");
										mPause = 0;
										te = new VOOSMPTrackingEventImpl(
												VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_ADS_TRACKING_EVENT_PAUSE,
												ta.getPeriodID(),
												ta.getElapsedTime(),
												0,
												elapsedTime, null);
										mTracking.sendTrackingEvent(te);
									}
									break;
								case VO_ADSMANAGER_ACTION_FORCESTOP:
									if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING] VO_ADSMANAGER_ACTION_FORCESTOP");
									te = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_ADS_TRACKING_EVENT_FORCESTOP, ta.getPeriodID(), ta.getElapsedTime(), -1, elapsedTime, null);
									mTracking.sendTrackingEvent(te);
									break;
								case VO_ADSMANAGER_ACTION_FULLSCREENON:
									if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING] VO_ADSMANAGER_ACTION_FULLSCREENON");
									// Fullscreen passes 0 as elapsed time and uses the value slot
									// as a flag: 1 for on and 0 for off. The closed-caption events
									// below follow the same scheme.
									te = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_ADS_TRACKING_EVENT_PLAYER_FULLSCREEN, ta.getPeriodID(), 0, 1, elapsedTime, null);
									mTracking.sendTrackingEvent(te);
									break;
								case VO_ADSMANAGER_ACTION_FULLSCREENOFF:
									if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING] VO_ADSMANAGER_ACTION_FULLSCREENOFF");
									te = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_ADS_TRACKING_EVENT_PLAYER_FULLSCREEN, ta.getPeriodID(), 0, 0, elapsedTime, null);
									mTracking.sendTrackingEvent(te);
									break;
								case VO_ADSMANAGER_ACTION_SUBTITLEON:
									if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING] VO_ADSMANAGER_ACTION_SUBTITLEON");
									te = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_ADS_TRACKING_EVENT_PLAYER_CLOSEDCAPTION, ta.getPeriodID(), 0, 1, elapsedTime, null);
									mTracking.sendTrackingEvent(te);
									break;
								case VO_ADSMANAGER_ACTION_SUBTITLEOFF:
									if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING] VO_ADSMANAGER_ACTION_SUBTITLEOFF");
									te = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_ADS_TRACKING_EVENT_PLAYER_CLOSEDCAPTION, ta.getPeriodID(), 0, 0, elapsedTime, null);
									mTracking.sendTrackingEvent(te);
									break;
								default:
									break;
						    } 						
							obj = ta;
						}
					}
					break;	
					case VO_ADSMANAGER_EVENT_TRACKING_SEGMENTSTART:
					{
						// parseEventInfo does the same reset, parse and recycle steps as the
						// inline blocks, so obj must be a non-null Parcel here as well.
						VOOSMPTrackingEventInfo te = parseEventInfo((Parcel) obj);
						if (voLog.enablePrintLog()) voLog.i(TAG, "[TRACKING] VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_SEGMENTSTART" + " te.mPid = " + te.getPid() + " te.getPeriodUrlList = " + te.getPeriodUrlList());
						VOOSMPTrackingEventImpl event = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_ADS_TRACKING_EVENT_TRACKING_TRACKINGEVENTS_SEGMENTSTART, te.getPid(), 0, -1, elapsedTime, te.getPeriodUrlList());
						mTracking.sendTrackingEvent(event);                                                         
						obj = te;
					}
					break;
					case VO_ADSMANAGER_EVENT_TRACKING_SEGMENTEND:
					{
						if (voLog.enablePrintLog()) voLog.i(TAG, "[TRACKING] VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_SEGMENTEND");
						VOOSMPTrackingEventInfo te = parseEventInfo((Parcel) obj);
						obj = te;
						VOOSMPTrackingEventImpl event = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_ADS_TRACKING_EVENT_TRACKING_TRACKINGEVENTS_SEGMENTEND, te.getPid(), 0, -1, elapsedTime, te.getPeriodUrlList());
						mTracking.sendTrackingEvent(event); 
					}
					break;
					case VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_AD_START:
					{
						Parcel p = (Parcel) obj;
						p.setDataPosition(0);
						VOOSMPTrackingEventInfo te = new VOOSMPTrackingEventInfo();
						te.parse(p);
						p.recycle();
						if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING] VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_AD_START" + " te.mPid = " + te.getPid() + " te.getPeriodUrlList = " + te.getPeriodUrlList());
						// These ad tracking-event cases pass -1 in the fifth slot instead of the
						// message's elapsed time. They also pass the URL list read from the
						// Parcel.
						VOOSMPTrackingEventImpl event = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_VMAP_TRACKING_EVENT_AD_START, te.getPid(), 0, -1, -1, te.getPeriodUrlList());
						mTracking.sendTrackingEvent(event);
						obj = te;
					}
					break;
					case VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_FIRST_QUARTILE:
					{
						Parcel p = (Parcel) obj;
						p.setDataPosition(0);
						VOOSMPTrackingEventInfo te = new VOOSMPTrackingEventInfo();
						te.parse(p);
						p.recycle();
						if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING] VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_FIRST_QUARTILE" + " te.mPid = " + te.getPid() + " te.getPeriodUrlList = " + te.getPeriodUrlList());
						VOOSMPTrackingEventImpl event = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_VMAP_TRACKING_EVENT_AD_FIRST_QUARTILE, te.getPid(), 0, -1, -1, te.getPeriodUrlList());
						mTracking.sendTrackingEvent(event);
						obj = te;
					}
					break;
					case VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_MID_POINT:
					{
						Parcel p = (Parcel)obj;
						p.setDataPosition(0);
						VOOSMPTrackingEventInfo te = new VOOSMPTrackingEventInfo();
						te.parse(p);
						p.recycle();
						if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING] VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_MID_POINT" + " te.mPid = " + te.getPid() + " te.getPeriodUrlList = " + te.getPeriodUrlList());
						VOOSMPTrackingEventImpl event = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_VMAP_TRACKING_EVENT_AD_MID_POINT, te.getPid(), 0, -1, -1, te.getPeriodUrlList());
						mTracking.sendTrackingEvent(event);
						obj = te;
					}
					break;
					case VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_THIRD_QUARTILE:
					{
						Parcel p = (Parcel)obj;
						p.setDataPosition(0);
						VOOSMPTrackingEventInfo te = new VOOSMPTrackingEventInfo();
						te.parse(p);
						p.recycle();
						if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING] VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_THIRD_QUARTILE" + " te.mPid = " + te.getPid() + " te.getPeriodUrlList = " + te.getPeriodUrlList());
						VOOSMPTrackingEventImpl event = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_VMAP_TRACKING_EVENT_AD_THIRDQUARTILE, te.getPid(), 0, -1, -1, te.getPeriodUrlList());
						mTracking.sendTrackingEvent(event);
						obj = te;
					}
					break;
					case VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_COMPLETE:
					{
						Parcel p = (Parcel)obj;
						p.setDataPosition(0);
						VOOSMPTrackingEventInfo te = new VOOSMPTrackingEventInfo();
						te.parse(p);
						p.recycle();
						if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING] VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_COMPLETE" + " te.mPid = " + te.getPid() + " te.getPeriodUrlList = " + te.getPeriodUrlList());
						VOOSMPTrackingEventImpl event = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_VMAP_TRACKING_EVENT_AD_COMPLETE, te.getPid(), 0, -1, -1, te.getPeriodUrlList());
						mTracking.sendTrackingEvent(event);
						obj = te;
					}
					break;
					case VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_CREATIVE_VIEW:
					{
						Parcel p = (Parcel)obj;
						p.setDataPosition(0);
						VOOSMPTrackingEventInfo te = new VOOSMPTrackingEventInfo();
						te.parse(p);
						p.recycle();
						if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING] VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_CREATIVE_VIEW" + " te.mPid = " + te.getPid() + " te.getPeriodUrlList = " + te.getPeriodUrlList());
						VOOSMPTrackingEventImpl event = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_VMAP_TRACKING_EVENT_AD_CREATIVE_VIEW, te.getPid(), 0, -1, -1, te.getPeriodUrlList());
						mTracking.sendTrackingEvent(event);
						obj = te;
					}
					break;
					case VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_MUTE:
					{
						Parcel p = (Parcel)obj;
						p.setDataPosition(0);
						VOOSMPTrackingEventInfo te = new VOOSMPTrackingEventInfo();
						te.parse(p);
						p.recycle();
						if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING] VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_MUTE" + " te.mPid = " + te.getPid() + " te.getPeriodUrlList = " + te.getPeriodUrlList());
						VOOSMPTrackingEventImpl event = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_VMAP_TRACKING_EVENT_AD_MUTE, te.getPid(), 0, -1, -1, te.getPeriodUrlList());
						mTracking.sendTrackingEvent(event);
						obj = te;
					}
					break;
					case VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_UNMUTE:
					{
						Parcel p = (Parcel)obj;
						p.setDataPosition(0);
						VOOSMPTrackingEventInfo te = new VOOSMPTrackingEventInfo();
						te.parse(p);
						p.recycle();
						if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING] VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_UNMUTE" + " te.mPid = " + te.getPid() + " te.getPeriodUrlList = " + te.getPeriodUrlList());
						VOOSMPTrackingEventImpl event = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_VMAP_TRACKING_EVENT_AD_UNMUTE, te.getPid(), 0, -1, -1, te.getPeriodUrlList());
						mTracking.sendTrackingEvent(event);
						obj = te;
					}
					break;
					case VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_PAUSE:
					{
						Parcel p = (Parcel)obj;
						p.setDataPosition(0);
						VOOSMPTrackingEventInfo te = new VOOSMPTrackingEventInfo();
						te.parse(p);
						p.recycle();
						if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING] VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_PAUSE" + " te.mPid = " + te.getPid() + " te.getPeriodUrlList = " + te.getPeriodUrlList());
						VOOSMPTrackingEventImpl event = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_VMAP_TRACKING_EVENT_AD_PAUSE, te.getPid(), 0, -1, -1, te.getPeriodUrlList());
						mTracking.sendTrackingEvent(event);
						obj = te;
					}
					break;
					case VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_RESUME:
					{
						Parcel p = (Parcel)obj;
						p.setDataPosition(0);
						VOOSMPTrackingEventInfo te = new VOOSMPTrackingEventInfo();
						te.parse(p);
						p.recycle();
						if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING] VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_RESUME" + " te.mPid = " + te.getPid() + " te.getPeriodUrlList = " + te.getPeriodUrlList());
						VOOSMPTrackingEventImpl event = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_VMAP_TRACKING_EVENT_AD_RESUME, te.getPid(), 0, -1, -1, te.getPeriodUrlList());
						mTracking.sendTrackingEvent(event);
						obj = te;
					}
					break;
					case VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_FULLSCREEN:
					{
						Parcel p = (Parcel)obj;
						p.setDataPosition(0);
						VOOSMPTrackingEventInfo te = new VOOSMPTrackingEventInfo();
						te.parse(p);
						p.recycle();
						if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING] VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_FULLSCREEN" + " te.mPid = " + te.getPid() + " te.getPeriodUrlList = " + te.getPeriodUrlList());
						VOOSMPTrackingEventImpl event = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_VMAP_TRACKING_EVENT_AD_FULL_SCREEN, te.getPid(), 0, -1, -1, te.getPeriodUrlList());
						mTracking.sendTrackingEvent(event);
						obj = te;
					}
					break;
					case VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_IMPRESSION:
					{
						Parcel p = (Parcel)obj;
						p.setDataPosition(0);
						VOOSMPTrackingEventInfo te = new VOOSMPTrackingEventInfo();
						te.parse(p);
						p.recycle();	
						if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING] VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_IMPRESSION" + " te.mPid = " + te.getPid() + " te.getPeriodUrlList = " + te.getPeriodUrlList());
						VOOSMPTrackingEventImpl event = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_VMAP_TRACKING_EVENT_AD_IMPRESSION, te.getPid(), 0, -1, -1, te.getPeriodUrlList());
						mTracking.sendTrackingEvent(event);
						obj = te;
					}
					break;
					case VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_AD_SKIP:
					{
						Parcel p = (Parcel)obj;
						p.setDataPosition(0);
						VOOSMPTrackingEventInfo te = new VOOSMPTrackingEventInfo();
						te.parse(p);
						p.recycle();
						if (voLog.enablePrintLog()) voLog.i(TAG, "[TRACKING] VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_AD_SKIP" + " te.mPid = " + te.getPid() + " te.getPeriodUrlList = " + te.getPeriodUrlList());
						// AD_SKIP and CLOSELINEAR map to ADS_TRACKING event types, whereas the
						// other cases in this group use VMAP types.
						VOOSMPTrackingEventImpl event = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_ADS_TRACKING_EVENT_TRACKING_TRACKINGEVENTS_AD_SKIP, te.getPid(), 0, -1, -1, te.getPeriodUrlList());
						mTracking.sendTrackingEvent(event);
						obj = te;
					}
					break;
					case VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_AD_CLOSELINEAR:
					{
						Parcel p = (Parcel)obj;
						p.setDataPosition(0);
						VOOSMPTrackingEventInfo te = new VOOSMPTrackingEventInfo();
						te.parse(p);
						p.recycle();
						if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING] VO_ADSMANAGER_EVENT_TRACKING_TRACKINGEVENTS_AD_CLOSELINEAR" + " te.mPid = " + te.getPid() + " te.getPeriodUrlList = " + te.getPeriodUrlList());
						VOOSMPTrackingEventImpl event = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_ADS_TRACKING_EVENT_TRACKING_TRACKINGEVENTS_AD_CLOSELINEAR, te.getPid(), 0, -1, -1, te.getPeriodUrlList());
						mTracking.sendTrackingEvent(event);
						obj = te;
					}
					break;
						
				}
				
				// Writes the parsed object and the updated period back into msg, so the listener
				// sees typed data instead of a Parcel.
				msg.what = eventID;
				msg.arg1 = periodID;
				msg.arg2 = elapsedTime;
				msg.obj = obj;	
			}
			
			// This check comes after the tracking stage, so the tracker still gets events queued
			// before uninit, while the listener does not.
			if (mNativeContext == 0) {
				if (voLog.enablePrintLog()) {
					voLog.w(TAG, "VOOSMPADSManager went away with unhandled events");
				}
				return;	
	        }   
			
			// With no listener registered, the event ends after the tracking stage.
			if (mADSManager.getOnEventListener() != null) {
				mADSManager.getOnEventListener().onAdsEvent(msg.what, msg.arg1, msg.arg2, msg.obj);
			}
			
		}
		/**
		 * Shared by the segment start and end cases. The Parcel must be non-null, and it is
		 * recycled before the parsed info is returned.
		 */
		private   VOOSMPTrackingEventInfo parseEventInfo(Parcel p) {  
			p.setDataPosition(0);
			VOOSMPTrackingEventInfo te = new VOOSMPTrackingEventInfo();
			te.parse(p);
			p.recycle();
			return te;
		 }

	}
	
	   /**
	    * Chooses the calling thread's Looper if it has one and the main Looper otherwise, so
	    * events are delivered on the thread that created the engine when that thread loops.
	    */
	   public AdVOEngine(VOOSMPADSManager mgr,VOCommonPlayer player) {  
	        Looper looper = Looper.myLooper();
	        if (null != looper) {
	        	mEventHandler = new EventHandler(mgr, looper);
	        	if (voLog.enablePrintLog()) voLog.v(TAG, "myLooper()" + looper.getThread().getId());
	        } else {
	        	// This fallback covers callers on threads that have no Looper, such as plain
	        	// worker threads.
	        	looper = Looper.getMainLooper();
		        if (null != looper) {
		        	mEventHandler = new EventHandler(mgr, looper);
		        	if (voLog.enablePrintLog()) voLog.v(TAG, "getMainLooper()" + looper.getThread().getId());
		        } else {
		        	mEventHandler = null;
		        }
	        }
	        // The player is used by handleMessage and for the SDK version in setTracking, so it
	        // must be non-null before the first setTracking call.
	        mPlayer = player;
	        if (voLog.enablePrintLog()) {
		        voLog.i(TAG, "VOOSMPADSManager construct.");
		    }
	    }  
	    // Called from native code; waits briefly for the handler to consume the event.
	    private void adsCallBack(int eventID, int param1, int param2, Object obj) {
	    	// Queues the event and then polls every 5 ms, at most 20 times, blocking the native
	    	// caller for roughly 100 ms at worst. hasMessages matches any queued message with the
	    	// same event ID, so an older pending event of that ID also keeps the wait going.
	    	if (mEventHandler != null) {
	            Message m = mEventHandler.obtainMessage(eventID, param1, param2, obj);
	            mEventHandler.sendMessage(m);
	            int count = 0;
				while (mEventHandler.hasMessages(eventID)	&& count < 20) {
					SystemClock.sleep(5);
					count++;
				}
	        }
	    }
   
	    /**
	     * Returns the cached true at once after a successful load; otherwise it asks voLoadJNI to
	     * load LIB_NAME from the working path and logs a failure.
	     */
	    private static boolean loadJNI(String sPath) {
	        if(mJNILoaded)
	            return mJNILoaded;
	        mJNILoaded = voLoadJNI.loadProductLib(sPath, LIB_NAME);

	        if (mJNILoaded == false) {
	            if (voLog.enablePrintLog()) {
	                voLog.e(TAG, "Fail to load JNI library");
	            }
	        }
	        return mJNILoaded;
	    }
	    /**
	     * Stores the parameters, loads the library, creates the native engine, and then pushes the
	     * stream type, the content info and the duration, in that order. The duration goes last
	     * because its setParam can refresh and resend the playback info.
	     */
	    public int init(VOOSMPAdOpenParamInner param0) {
	    	// Stored before validation, so a null argument also clears param, and initAgain fails
	    	// afterwards.
	    	param = param0;
	        int nRet;
	        if(param == null) {
	        	nRet = -2130706431;
	        } else if(!loadJNI(param.getWorkingPath()))	{
	        	nRet = -2147483633;
	        } else {    	
	        	// The boxed value is handed to nativeInit and read back afterwards as the engine
	        	// handle.
	        	Integer tempAdsManager = new Integer(0);
	            if (voLog.enablePrintLog()) {
	                voLog.i(TAG, "AD nativeInit called, pID or url is: %s",  param.getVideoID());
	            }
	            // The video ID is passed together with its length. The flag word ORs one of two
	            // base values, picked by isDebug, with the open flag's value.
	            nRet = nativeInit(tempAdsManager,param.getVideoID(), param.getVideoID().length(),
	            		(param.isDebug()?0x80001000:0x1000) | param.getFlag().getValue(), 
						param.getAdvertisingID(), param.getWorkingPath(),"libvoAdsManager_OSMP.so",
						param.getType().getValue(), param.getStrOnceUXURL());
	            // A nonzero handle marks success for the other methods. The follow-up setParam and
	            // setAdContentInfo calls run whatever nRet is, but each one checks the handle
	            // itself.
	            mNativeContext = tempAdsManager;
				// The stream type is sent only when it differs from the default, so default
				// streams leave the native setting untouched.
				if (param.getAdStreamType() != VOOSMPType.VO_OSMP_AD_STREAM_TYPE.VO_ADS_STREAM_TYPE_DEFAULT) {
					setParam(VO_ADSMANAGER_PID_STREAMTYPE, param.getAdStreamType().getValue());
				}


				setAdContentInfo();
				// duration parameter
				if(param.getDuration()>0)
	            	setParam(305180114, param.getDuration());
	        }
	        return nRet;
	    }
	    
		/**
		 * Returns the same parameters object that init or saveAdInitParam stored, which may be
		 * null.
		 */
		public VOOSMPAdOpenParamInner getAdInitParam(){
			return param;
		}

		/**
		 * Replaces the stored parameters without touching the native engine; they take effect on
		 * the next init, initAgain or setParam call.
		 */
		public void saveAdInitParam(VOOSMPAdOpenParamInner param0) {
			param = param0;
		}

	    /**
	     * Rewrites the video ID in the stored parameters, then tears down and recreates the
	     * engine. The return value of uninit is ignored, and the result of init is returned.
	     */
	    public int initAgain(String url0) {
			if (param == null) {
				return -2130706431;
			} else {
				param.setVideoID(url0);
				uninit();
				return init(param);
			}
		}
	    /**
	     * Returns -1 when no engine exists, and otherwise the native result.
	     */
	    public int uninit() {
			int nRet;
			if (mNativeContext == 0) {
				nRet = -1;
			} else {
				nRet = nativeUninit(mNativeContext);
				
				// The handle is cleared only on a zero result, so after a failed native uninit the
				// engine still counts as initiated.
				if (nRet == 0)
					mNativeContext = 0;
			}

			return nRet;
		}
	    /**
	     * True from a successful init until a successful uninit.
	     */
	    public boolean isInitiated() {
	    	return mNativeContext != 0;
	    }
	    /**
	     * Each native method takes the engine handle from mNativeContext; the Java wrappers below
	     * check it for zero before calling.
	     */
	    public native byte[] nativeSetActionSync(int engine, int eTimeStamp,int eAction);
	    public native int nativeUninit(int engine);
	    public native int nativeInit(Integer engine,String url, int len, int nFlag, String advertisingID, String strWorkingPath, String strAdSoName, int type, String userData);
	    public native int nativeOpen(int engine);
	    public native int nativeClose(int engine);
	    public native Object nativeGetPlaybackInfo(int engine);
	    public native Object nativeResume(int engine, int nPauseReason,long nTimeStamp);
	    public native Object nativeSeek(int engine, int nSeekReason,long nPosition);
	    public native Object nativeSkipPeriod(int engine, long nPosition);
	    public native int nativeSetAction(int engine, int eTimeStamp,int eAction,String pExtParam);
	    public native int nativeSetPlaybackInfo(int engine,long[] pArg, int nSize);
	    public native int nativeSetPlayingTime(int engine,int nTime);
	    public native int nativeSetParam(int engine,int nParamID, Object pParam);
	    public native Object nativeGetParam(int engine,int nParamID,Object pParam) ;
	    public native boolean nativeIsSeekable(int engine, int nPosition);
	    public native int nativeGetTimeStamp(int engine, int nParamID);
	    public native int nativeSetAdContentInfo(int engine, String strCaptionURL, String strContentTitle,String strSeriesTitle,String strChannelName);
	    public native int nativeGetContentDuration(int engine) ;	    
	    /**
	     * Returns -1 without a native call when no engine exists.
	     */
	    public int open() {
	    	int nRet = -1;
	        if (mNativeContext != 0) {
	        	if (voLog.enablePrintLog())
					voLog.i(TAG, "AD open called");
	        	
	        	nRet = nativeOpen(mNativeContext);			
	            
	        }
	        return nRet;
	    }

	    /**
	     * Clears mInfo even when no engine exists. The handle is kept, so uninit is still needed
	     * to release the engine.
	     */
	    public int close() {
	    	mInfo = null;
	    	return mNativeContext == 0 ? -1 : nativeClose(mNativeContext);
	    }

	    /**
	     * Returns -1 when no engine exists, and otherwise the duration from native code.
	     */
	    public int getContentDuration() {
	    	return mNativeContext == 0 ? -1 : nativeGetContentDuration(mNativeContext);
	    }
	    
	    /**
	     * Only stores the position; it is read when handleMessage builds a SEEKS tracking event.
	     */
	    public void setDesPos(long pos) {
	    	mCurrPos = pos;
	    }
	    
	    /**
	     * Returns the native result as is, without the Parcel parsing that resume and seek do.
	     */
	    public Object SkipPeriod(long targetPosition) {
        	return mNativeContext == 0 ? null : nativeSkipPeriod(mNativeContext, targetPosition);
	    }    
	    
		/**
		 * Parses a fresh Parcel into mInfo. If native code returns null, the previously cached
		 * mInfo is returned instead, which may be null.
		 */
		public VOOSMPAdInfo getPlaybackInfo() {
			if (mNativeContext == 0)
				return null;

			VOOSMPAdInfoImpl pInfo = null;
			
			Parcel p = (Parcel) nativeGetPlaybackInfo(mNativeContext);
			if (p != null) {
				p.setDataPosition(0);
				pInfo = new VOOSMPAdInfoImpl();
				pInfo.parse(p);
				p.recycle();
				mInfo = pInfo;
			}
			
			pInfo = mInfo;
	
			return pInfo;
		}
		
		/**
		 * Returns null when no engine exists or native code returns no Parcel. Otherwise the
		 * Parcel is parsed into seek info and recycled.
		 */
		public VOOSMPADSeekInfo resume(VOOSMPType.VO_OSMP_AD_RESUME_MODE nPauseReason, long nTimeStamp) {
			VOOSMPADSeekInfo result = null;
			
			Parcel p = (Parcel) (mNativeContext == 0 ? null : nativeResume(mNativeContext, nPauseReason.getValue(), nTimeStamp));
			if (p != null) {
				p.setDataPosition(0);

				result = new VOOSMPADSeekInfo();
				result.parse(p);
				
				p.recycle();
			}
			
			return result;
		}
		/**
		 * The declared type is Object, but the result is a VOOSMPADSeekInfo or null, built in the
		 * same way as in resume.
		 */
		public Object seek(int nSeekReason, long nPosition) {
			VOOSMPADSeekInfo result = null;
			
			Parcel p = (Parcel) (mNativeContext == 0 ? null : nativeSeek(
					mNativeContext, nSeekReason, nPosition));
			if (p != null) {
				p.setDataPosition(0);

				result = new VOOSMPADSeekInfo();
				result.parse(p);
				
				p.recycle();
			}
			return result;
		}    
	    /**
	     * Returns -1 when no engine exists. Only SEGMENTSTART carries the query string built by
	     * setSegmentStartParam; every other action sends an empty string.
	     */
	    public int setAction(int nTimeStamp, int eAction) {
	    	int nRet;
	        if (mNativeContext == 0) {
	        	nRet = -1;
	        } else {
	        	String pExt  = "";
	        	if(VOOSMPADSManager.VO_OSMP_ADSMANAGER_ACTION.VO_ADSMANAGER_ACTION_SEGMENTSTART.getValue() == eAction) {
	        		pExt = segmentStartParam;
	        	}
	            nRet = nativeSetAction(mNativeContext, nTimeStamp, eAction, pExt);
	        }
	        return nRet;
	    }
	    
	    /**
	     * Builds the String from the native bytes with the platform default charset, and returns
	     * null when no engine exists.
	     */
	    public String setActionSync(int nTimeStamp, int eAction) {
			String strRet = null;
			if (mNativeContext != 0) {
	            strRet = new String(nativeSetActionSync(mNativeContext, nTimeStamp, eAction));
	        }
			return strRet;
			
		}
		/**
		 * Does nothing without a tracker. The URL travels as a one-element list, and period,
		 * elapsed time and value are -1, 0 and -1.
		 */
		public void setClickThrough(String strClickThroughURL) {
			if(mTracking != null) {
				String pURL[] = {strClickThroughURL};
				if (voLog.enablePrintLog()) voLog.v(TAG, "[TRACKING] VO_OSMP_ADS_TRACKING_EVENT_CLICK_THROUGH" + " url = " + strClickThroughURL);
				VOOSMPTrackingEventImpl event = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_ADS_TRACKING_EVENT_CLICK_THROUGH, -1,0,-1,-1,pURL);
				mTracking.sendTrackingEvent(event);
			} 
		}
		
		public VOCommonPlayer getPlayer()
		{
			return mPlayer;
		}
		
		/**
		 * Returns false when no engine exists.
		 */
		public boolean isSeekable(int nPos) {
			if (mNativeContext == 0) {
				return false;
			}
			
			return nativeIsSeekable(mNativeContext, nPos);
		}
		
		/**
		 * Sends caption URL, content title, series title and channel name only when the engine,
		 * param and its content info all exist; otherwise it returns -1.
		 */
		public int setAdContentInfo() {
			int nRet = -1;
			if (mNativeContext != 0 && param != null && param.getAdContentInfo() != null) {
				nRet = nativeSetAdContentInfo(mNativeContext,
						param.getAdContentInfo().getStrCaptionURL(),
						param.getAdContentInfo().getStrContentTitle(),
						param.getAdContentInfo().getStrSeriesTitle(),
						param.getAdContentInfo().getStrChannelname());
			}
			return nRet;
		}
		/**
		 * Returns -1 when no engine exists.
		 */
		public int getTimeStamp(int eAction) {
			int nRet = -1;
			if (mNativeContext != 0) {
				nRet = nativeGetTimeStamp(mNativeContext, eAction);
	        }
			
			return nRet;
		}
	    /**
	     * Forwards the array and its length to native code; returns -1 when no engine exists.
	     */
	    public int setPlaybackAdInfo(long[] pArg, int nSize){
	    	int nRet = -1;
	    	if (mNativeContext != 0) {
	    		nRet = nativeSetPlaybackInfo(mNativeContext, pArg, nSize);
	        }
			
			return nRet;
	    }
	    
	    /**
	     * Without an engine this returns the boxed Integer -1; with one it returns whatever native
	     * code gives back. Callers must check the type before casting.
	     */
	    public Object getParam(int nID,Object pParam) {
	    	
	    	return (mNativeContext == 0 ? -1 : nativeGetParam(mNativeContext,nID, pParam));
	    }
	    /**
	     * Returns -1 when no engine exists.
	     */
	    public int setPlayingTime(int nPlayingTime) {
	    	int nRet = -1;
	        if (mNativeContext != 0) {
	        	nRet = nativeSetPlayingTime(mNativeContext, nPlayingTime);	        	       			
	        }
			
			return nRet;
	    }
	    /**
	     * Returns -1 when no engine exists. For the duration ID with a raw-URI open flag, it then
	     * refreshes the playback info and sends it to the tracker again.
	     */
	    public int setParam(int nParamID, Object pParam) {
	    	int nRet = -1;
	        if (mNativeContext != 0) {
	        	nRet = nativeSetParam(mNativeContext, nParamID, pParam);
	        	// duration parameter: refresh the playback info handed to the tracker
	        	if (305180114 == nParamID && param != null
	        		&& param.getFlag() == VOOSMPType.VO_OSMP_AD_OPEN_FLAG.VO_ADSMANAGER_OPENFLAG_URI_RAW) {
	        		// Runs after nativeSetParam, so the refreshed info is read once the new value
	        		// has been set. The open parameters are attached again because getPlaybackInfo
	        		// may replace mInfo.
	        		getPlaybackInfo();
		    		if(mInfo != null)
		    		{
		    			mInfo.setOpenParam(param);
		    		}
	        		if (mTracking != null)
	        			mTracking.setPlaybackInfo(mInfo);
		    		if (voLog.enablePrintLog()) voLog.i(TAG, "[TRACKING] setPlaybackInfo again");
	        	}
	        }
			
			return nRet;
	    }
	    /**
	     * Each call replaces the tracker, but only the first call sends the initialization event;
	     * the result is always 0.
	     */
	    public int setTracking(VOOSMPAdTracking tracking,int width,int height) {
	    	mTracking = tracking;
	    	if(!isInit)
	    	{
	    		// The initialization event carries the SDK version and the size as "width*height";
	    		// for example, width 1920 and height 1080 give "1920*1080".
	    		VOOSMPTrackingEventImpl te = new VOOSMPTrackingEventImpl(VOOSMPType.VO_OSMP_ADS_TRACKING_EVENT_TYPE.VO_OSMP_ADS_TRACKING_EVENT_PLAYER_INITIALIZATION, -1,0,-1,-1,new String[]{mPlayer.getVersion(VOOSMPType.VO_OSMP_MODULE_TYPE.VO_OSMP_MODULE_TYPE_SDK), String.valueOf(width)+"*"+String.valueOf(height)});
				mTracking.sendTrackingEvent(te);
				isInit = true;
	    	}
			return 0;
		}
	    
	    /**
	     * Empty until setSegmentStartParam is called; setAction sends it with SEGMENTSTART
	     * actions.
	     */
	    private String segmentStartParam = "";
		/**
		 * Builds "&key=value" pairs in the map's iteration order, and properties must be non-null.
		 * For example, {"a b":"x y", "c":""} gives "&a%20b=x%20y", and an empty map gives "".
		 */
		public VOOSMPType.VO_OSMP_RETURN_CODE  setSegmentStartParam(HashMap<String,String> properties)
		{
			if (properties.entrySet() != null) {
				StringBuilder sb = new StringBuilder();
				sb.append("").append("");
				Iterator<Map.Entry<String, String>> it = properties.entrySet().iterator();
				while (it != null && it.hasNext()) {
					Map.Entry<String, String> entry = it.next();
					String key = entry.getKey();
					// Only spaces are escaped; every other character is copied unchanged.
					key = key.replace(" ", "%20");
					String value = entry.getValue();
					// Entries whose value is null or empty are left out entirely, key included.
					if (value != null && value.length() > 0) {
						value = value.replace(" ", "%20");
						sb.append("&");
						sb.append(key);
						sb.append("=");
						sb.append(value);
					}

				}
				segmentStartParam =sb.toString(); 	
		    }
			// Always returns the code for value 0.
			return VOOSMPType.VO_OSMP_RETURN_CODE.valueOf(0);
		}
	    /**
	     * Forwards the range and the value to the ID3 handler of mInfo, if there is one. It does
	     * nothing before getPlaybackInfo has filled mInfo, and it always reports VO_OSMP_ERR_NONE.
	     */
	    public VOOSMPType.VO_OSMP_RETURN_CODE setID3Infor(int nStartPos,int nEndPos,Object strValue,int nID3ID) {
	    	if(mInfo != null && mInfo.getIID3Infor() != null)
				mInfo.getIID3Infor().onSetID3Infor(nStartPos,nEndPos,strValue);
	    	return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
	    }

}
