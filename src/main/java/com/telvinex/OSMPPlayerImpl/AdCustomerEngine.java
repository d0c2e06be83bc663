/*
 * A base ad engine whose lifecycle methods (init, open, setID3Infor, setPlayingTime, close,
 * uninit) all return VO_OSMP_ERR_NONE and do nothing, except that init stores the Context.
 * Subclasses override them and report back through the listener set with setEventListener, tagging
 * each call with one of the three message constants.
 */
package com.telvinex.OSMPPlayerImpl;

import android.content.Context;

import com.telvinex.OSMPPlayer.VOOSMPType;

public class AdCustomerEngine {
    /**
     * Null until setEventListener is called, so subclasses test it before each callback.
     */
    protected  customerAdEventListener mAdEventListener = null;
    public  static final int messageUrlReceived = 0; //used by subclasses to send the playable url back
    public  static final int messageDurationInformationReceived = 1;  //used by subclasses to send current playing ad time
    public  static final int messageADEventReceived = 2; //used by subclasses to send ad state event
    protected Context context;

    public AdCustomerEngine() {

    }
    public interface customerAdEventListener{
        /**
         * AdMdialogEngine passes the signed URL as pData for messageUrlReceived, and the start
         * time, duration and remaining time for messageDurationInformationReceived.
         */
        int  onCustomerAdEvent(int messageType, long firstParam, long secondParam, Object pData, Object checkID);
    }
    public VOOSMPType.VO_OSMP_RETURN_CODE close() {
        return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }
    public VOOSMPType.VO_OSMP_RETURN_CODE init(String param, Context context){

        this.context = context;

        return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }
    public VOOSMPType.VO_OSMP_RETURN_CODE open() {
        return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }
    public VOOSMPType.VO_OSMP_RETURN_CODE  setID3Infor(int nID, int nParam1, Object pData, int nCheckID) {

        return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }
    public VOOSMPType.VO_OSMP_RETURN_CODE setPlayingTime(int nTime) {

        return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }
    public void setEventListener(customerAdEventListener l){
        mAdEventListener = l;


    }
    public VOOSMPType.VO_OSMP_RETURN_CODE uninit(){

        return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;

    }

    public void setContext(Context mContext) {
        context = mContext;
    }
}
