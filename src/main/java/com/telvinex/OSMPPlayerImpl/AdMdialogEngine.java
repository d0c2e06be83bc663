/*
 * Links the player to the mDialog ad SDK. init builds a SessionContext and Session, replaces any
 * earlier Stream with a new one made from the asset key, and attaches an ad-break listener and a
 * load listener to it. When the stream loads, a SignURL task fetches a signature for its manifest
 * URL and sends the final URL to the listener as messageUrlReceived; ad-break progress goes out as
 * messageDurationInformationReceived. setPlayingTime feeds the player's time into the stream and
 * uninit destroys it, and every listener call is posted to mHandler.
 */
package com.telvinex.OSMPPlayerImpl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;

import com.mdialog.android.OnStreamLoadedListener;
import com.mdialog.android.Session;
import com.mdialog.android.SessionContext;
import com.mdialog.android.Stream;
import com.mdialog.android.StreamContext;
import com.mdialog.android.stream.AdBreak;
import com.mdialog.android.stream.AdBreakListener;
import com.mdialog.android.stream.AdEvent;
import com.telvinex.OSMPPlayer.VOOSMPType;
import com.telvinex.OSMPUtils.voLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.UUID;

public class AdMdialogEngine extends AdCustomerEngine {
    public SessionContext sessionContext;
    public Session session;
    private String assetKey;
    private static final String TAG = "@@@AdMdialogEngine";
    /**
     * Static, so the value read by getID is cached once per process and shared by all instances.
     */
    private static String sID = null;

    /**
     * Returns the text of the INSTALLATION file in the app's files directory, writing a random
     * UUID there first if the file is missing, so the value survives restarts until that file is
     * deleted. Returns null while no Context is set, and any I/O error is rethrown as
     * RuntimeException.
     */
    private String getID() {
        if (context == null) return null;
        if (sID == null) {
            File installation = new File(context.getFilesDir(), "INSTALLATION");
            try {
                if (!installation.exists()) {
                    FileOutputStream out = new FileOutputStream(installation);
                    out.write(UUID.randomUUID().toString().getBytes());
                    out.close();
                }
                RandomAccessFile f = new RandomAccessFile(installation, "r");
                byte[] bytes = new byte[(int) f.length()];
                f.readFully(bytes);
                f.close();
                sID = new String(bytes);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return sID;
    }
    protected Stream mStream;
    /**
     * Created with no Looper argument, so it posts to the thread that constructs the engine, and
     * that thread must have a Looper. Each SDK callback and the SignURL result reach
     * mAdEventListener through it.
     */
    protected Handler mHandler = new Handler();

    /**
     * Expiry and failure are only logged, and no message reaches mAdEventListener.
     */
    OnStreamLoadedListener streamLoadedListener = new OnStreamLoadedListener(){
        @Override
        public void streamExpired(String message) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                   if(voLog.enablePrintLog()){
                       voLog.v(TAG,"streamExpired");

                   }
                }
            });
        }

        @Override
        public void streamFailed(String message) {
            //the streams URL has failed
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(voLog.enablePrintLog()){
                        voLog.v(TAG,"streamFailed");
                    }
                }
            });
        }

        @Override
        public void streamLoaded() {
            //the stream has loaded correctly.
            //sign the stream's manifest URL before it goes to the player
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked inside the Runnable because destroyStream may have cleared mStream
                    // between the callback and the post running.
                    if (mStream != null){

                        if (mStream.getActivityURL() != null){
                             if(voLog.enablePrintLog()){
                                 voLog.v(TAG,"Stream Activity Monitor (SAM): " + mStream.getActivityURL().toString());
                             }

                        }
                        // The listener does not get this URL directly; it is sent only after
                        // SignURL finishes, in onPostExecute.
                        String url = mStream.getManifestURL().toExternalForm();
                        new SignURL().execute(url);
                    }

                }
            });
        }
    };


    AdBreakListener adBreakListener = new AdBreakListener(){

        // Sends the break's start time as firstParam, its duration as secondParam and the Integer
        // durationRemaining as pData, with checkID null.
        public void adBreakProgressed(final AdBreak adBreak, final Integer durationRemaining){

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mAdEventListener != null) {
                        mAdEventListener.onCustomerAdEvent(messageDurationInformationReceived, adBreak.getStartTime().longValue(), adBreak.getDuration().longValue(), durationRemaining,null);
                    }
                    if(voLog.enablePrintLog()){
                        voLog.v(TAG,"duration:" + adBreak.getDuration().toString() + ", durationRemaining:" + durationRemaining.toString());

                    }
                }
            });
        }

        // Answers true for every ad break.
        public boolean streamShouldProcessAdBreak(AdBreak adBreak){
            return true;
        }

        public void adEventStarted(AdEvent adEvent){

        }
    };
    /**
     * Order matters: super.init stores the Context first, and a null Context returns
     * VO_OSMP_ERR_STATUS before any SDK object is made.
     */
    @Override
    public VOOSMPType.VO_OSMP_RETURN_CODE init(String assetKey, Context context){

        super.init(assetKey, context);
        this.assetKey = assetKey;
        if (this.context == null) {
            return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_STATUS;
        }

        sessionContext = new SessionContext(this.context);
        sessionContext.setSubDomain("preview-vod");
        sessionContext.setApiKey("YOUR_MDIALOG_API_KEY");
        sessionContext.setApplicationKey("YOUR_MDIALOG_APPLICATION_KEY");
        // The connection status is always reported as Wi-Fi, whatever network is in use.
        sessionContext.setCurrentConnectionStatus(SessionContext.ConnectionStatus.WIFI_CONNECTION);
        // A failed version lookup is only printed, and the session is still created without an
        // application version.
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            sessionContext.setApplicationVersion(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        session = Session.getSession(sessionContext);



        // Any stream from an earlier init gets its destroy call here, before its reference in
        // mStream is overwritten.
        destroyStream();

        HashMap<String, String> trackingData ;
        trackingData = new HashMap<String, String>();
        trackingData.put("BUSINESS_NAME", "Test");
        trackingData.put("APPLICATION_NAME", "Test-App");
        //Populate Ad Decision Server Data
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("key1", "value1");
        dataMap.put("key2", "value2");

        StreamContext streamContext = new StreamContext();

        // getLastKnownLocation can throw SecurityException when the app lacks location permission;
        // any exception is caught and logged, so init goes on without a location.
        try {

            LocationManager locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
            Location location =
                    locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // A null result, when there is no last known GPS location, is passed on unchanged.
            sessionContext.setCurrentLocation(location);

        } catch (Exception e) {
            if(voLog.enablePrintLog()){
                voLog.v(TAG, "Location right needs, please enable GPS Location");
            }
        }


        streamContext.setAssetKey(this.assetKey);
        streamContext.setTrackingData(trackingData);
        streamContext.setAdDecisionServerData(dataMap);

        // A null stream is tolerated: addStreamListeners and the background reset both check for
        // it, and init still returns VO_OSMP_ERR_NONE.
        mStream = session.getStream(streamContext);
        addStreamListeners();

        //Reset back to foreground
        if(mStream!= null){
            mStream.setAppInBackground(false);
        }

        return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }

    protected void addStreamListeners(){
        if (mStream != null) {
            mStream.addAdBreakListener(adBreakListener);
            mStream.addOnStreamLoadedListener(streamLoadedListener);
        }
    }

    protected void destroyStream(){
        if (mStream != null) {
            mStream.destroy();
            mStream = null;
        }
    }



    @Override
    public VOOSMPType.VO_OSMP_RETURN_CODE open() {
        return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }

    @Override
    public VOOSMPType.VO_OSMP_RETURN_CODE setID3Infor(int nID, int nParam1, Object pData, int nCheckID) {
        if(mStream != null && mStream.getStreamType() == Stream.Type.LIVE){
            // live streams are not handled yet
        }
        return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }

    @Override
    public VOOSMPType.VO_OSMP_RETURN_CODE setPlayingTime(int nTime) {
        // Each call forwards the player's current time to the stream; with no stream the call does
        // nothing and still reports VO_OSMP_ERR_NONE.
        if(mStream != null) mStream.playerTimeUpdated(nTime);
        return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }

    /**
     * Leaves the stream in place; only uninit destroys it.
     */
    @Override
    public VOOSMPType.VO_OSMP_RETURN_CODE close() {

        return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }

    @Override
    public VOOSMPType.VO_OSMP_RETURN_CODE uninit(){
        destroyStream();
        return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }


    /**
     * An AsyncTask: doInBackground makes two blocking HTTP requests off the main thread, and
     * onPostExecute delivers the result. First the signing service returns a signature for the
     * manifest URL, which is appended as a sig parameter. Then the signed URL is requested without
     * following redirects, and the Location header of a 302 response becomes the URL handed to the
     * player.
     */
    class SignURL extends AsyncTask<String, Void, String> {


        protected String doInBackground(String... urls) {
            String sigUrl = null;
            String mainUrl = urls[0];
            // Uri.encode escapes the manifest URL so its own ? and & characters stay inside the
            // url parameter.
            String query = "https://signing.example/jservice/video/components/get-signed-signature?" +
                    "url=" + Uri.encode(urls[0]);
            HttpURLConnection request = null;
            InputStream in = null;
            try{
                request = (HttpURLConnection) new URL(query).openConnection();
                // Redirects are not followed on either request, so a 302 from the second request
                // can be read rather than followed.
                request.setInstanceFollowRedirects(false);
                request.connect();

                if (request.getResponseCode() == HttpURLConnection.HTTP_OK)
                {
                    in = request.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[512];
                    int readBytes;
                    while ((readBytes = in.read(buffer)) != -1) {
                        out.write(buffer, 0, readBytes);
                    }
                    // The whole body becomes the signature, decoded in the platform default
                    // charset and neither trimmed nor encoded.
                    String sig =new String(out.toByteArray());
                    request.disconnect();
                    if(mainUrl.contains("?")){
                        sigUrl = mainUrl + "&sig=" + sig;
                    } else {
                        sigUrl = mainUrl + "?sig=" + sig;
                    }
                    request = (HttpURLConnection) new URL(sigUrl).openConnection();
                    request.setInstanceFollowRedirects(false);
                    request.connect();
                    int respCode = request.getResponseCode();
                    // Any other status keeps sigUrl as the signed manifest URL and only logs the
                    // code.
                    if(respCode == HttpURLConnection.HTTP_MOVED_TEMP){

                        //the redirect target is the url handed to the player
                        sigUrl = request.getHeaderField("Location");
                    }else {
                        if(voLog.enablePrintLog()){
                            voLog.i(TAG,"ASyncTask respCode: " + respCode);
                        }

                    }
                    request.disconnect();
                }else{
                    // Thrown into the catch below, so sigUrl stays null; an exception during the
                    // second request instead leaves sigUrl holding the signed URL.
                    throw new Exception("Invalid response from server: " +
                            request.getResponseCode());
                }
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                if (in != null) {
                    try { in.close(); } catch (Exception ignored) { }
                }
                if (request != null) {
                    request.disconnect();
                }
            }

            return sigUrl;
        }

        /**
         * The URL, which may be null, is sent as pData of messageUrlReceived through mHandler, and
         * only if a listener is set at that moment.
         */
        protected void onPostExecute(final String playerUrl) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    if(mAdEventListener != null){
                        mAdEventListener.onCustomerAdEvent(messageUrlReceived, 0, 0, playerUrl,null);
                    }
                }
            });

        }
    }
}
