/*
 * Gathers device, battery, network, location, memory and CPU statistics and passes each one to the
 * player's reportAnalyticsData as a typed event. Init stores the player and context, takes a
 * device UUID, registers a battery/power broadcast receiver and seeds the battery state from the
 * sticky battery intent. FirstReport then sends the app name and the fixed device details once,
 * and start schedules a timer that samples the changing figures every m_nInterval seconds on the
 * timer's own thread. Location is reported only after enableLocation has set up the managers.
 * Uninit drops the player, stops the timer, removes location listeners and unregisters the
 * receiver, so Init must run before every other call.
 */
package com.telvinex.OSMPPlayerImpl;

import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Debug;
import android.util.DisplayMetrics;

import com.telvinex.OSMPUtils.voLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class VOOSAnalytics {
    /**
     * Static, so it is shared by every instance; each Init overwrites it and getUUID returns null
     * until some Init has run.
     */
    private static String m_uuid = null;
    private static final String TAG = "@@@voOSAnalytics";
    private Context mContext = null;
    private VOCommonPlayerJNI mPlayer = null;
    private Timer timer= null;
    private TimerTask timerTask = null;
    /**
     * Set by getmem_SELF on each timer pass; while it stays -1, the second getCpuUsage call in
     * reportDeviceInfo2 reads /proc/stat again instead of a per-process stat file.
     */
    private int pid = -1;

    private LocationManager m_GPSLocationManager = null;
    private LocationManager m_NetworkLocationManager = null;
    private BatteryInfo m_battery = new BatteryInfo();
    /**
     * Both counts are written only inside getCpuUsage, so they read 0 until the first timer pass
     * has sampled /proc.
     */
    private int m_nSelfThreads = 0; 
    private int m_nAllProcess = 0; 
    /**
     * startTimer multiplies this by 1000 to get the timer period in milliseconds, so 3 gives 3000
     * ms.
     */
    private int m_nInterval = 3; // every 3 seconds
    
    public enum VOAC_EVENT_TYPE {
        VOAC_OSMP_EVENT(0),
        VOAC_PLAYER_ANALYTICS(1),
        VOAC_MMF_ANALYTICS(2),
        VOAC_NETWORK_ANALYTICS(3),
        VOAC_DEVICE_ANALYTICS(4);

        private int value;
        VOAC_EVENT_TYPE(int value)  {
            this.value = value;
        }

        /**
         * Report passes the enum itself to the player; this code is for callers that need the
         * plain integer.
         */
        public int getValue() {
            return value;
        }
    };
    public static final  int VOAC_PID_CONFIG_FILE 		=0x77880000;
    public static final  int VOAC_PID_SERVER_NAME 		=0x77880001;
    
    public enum VOAC_MESSAGE_FORMAT {
    	VOAC_MSGFMT_JSON,
    	VOAC_MSGFMT_BSON,
    };
    
    /**
     * Codes are grouped by hundreds: network 0 to 12, player 100 to 119, device 200 to 209, MMF
     * 300 to 313, and -1 for an invalid subtype.
     */
    public enum VOAC_EVENT_SUBTYPE {
        VOAC_Network_DNS(0),
        VOAC_Network_Delay(1),
        VOAC_Network_Bandwidth(2),
        VOAC_Network_PacketLoss(3),
        VOAC_Network_HTTPReturnCode(4),
        VOAC_Network_NetworkError(5),
        VOAC_Network_SegmentDownloadBegin(6),
        VOAC_Network_SegmentDownloadEnd(7),
        VOAC_Network_SegmentDownloadAborted(8),
        VOAC_Network_Buffer(9),
        VOAC_Network_BufferMgmtMethod(10),
        VOAC_Network_Ping(11),
        VOAC_Network_Route(12),
        VOAC_Player_AppName(100),
        VOAC_Player_ID(101),
        VOAC_Player_Start(102),
        VOAC_Player_Render(103),
        VOAC_Player_Stop(104),
        VOAC_Player_Pause(105),
        VOAC_Player_Seek(106),
        VOAC_Player_Open(107),
        VOAC_Player_Discontinuity(108),
        VOAC_Player_ID3(109),
        VOAC_Player_Resolution_Changed(110),
        VOAC_Player_CC(111),
        VOAC_Player_Audio(112),
        VOAC_Player_Version(113),
        VOAC_Player_SeekComplete(116),
        VOAC_Player_Suspend(117),
        VOAC_Player_Resume(118),
        VOAC_Player_ViewSize(119),
		VOAC_Device_Type(200),
        VOAC_Device_CPU(201),
        VOAC_Device_CPULoad(202),
        VOAC_Device_MemoryUsage(203),
        VOAC_Device_Threads(204),
        VOAC_Device_OS(205),
        VOAC_Device_Connection(206),
        VOAC_Device_Location(207),
        VOAC_Device_Power(208),
        VOAC_Device_ScreenResolution(209),
        VOAC_MMF_CodecUsed(300),
        VOAC_MMF_Decoded(301),
        VOAC_MMF_Rendered(302),
        VOAC_MMF_Scaled(303),
        VOAC_MMF_Frame_Dropped(304),
        VOAC_MMF_Jitter(305),
        VOAC_MMF_DecodingError(306),
        VOAC_MMF_VideoBytes(307),
        VOAC_MMF_AudioBytes(308),
        VOAC_MMF_DecodingTime(309),
        VOAC_MMF_ScalingTime(310),
        VOAC_MMF_RenderingTime(311),
        VOAC_MMF_PlaybackTime(312),
        VOAC_MMF_Version(313),
        VOAC_INVALID_SUBTYPE(-1);


        private int value;
        VOAC_EVENT_SUBTYPE(int value)  {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    };

    /**
     * Runs on the main thread while reportDeviceInfo2 reads m_battery on the timer thread; each
     * field is a single int write.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                // Converts the raw level to a percent, e.g. level 120 with scale 200 gives 120 *
                // 100 / 200 = 60.
                m_battery.m_level = level * 100 / scale;
            } else if (action.equals(Intent.ACTION_POWER_CONNECTED)) {
                // Connect and disconnect broadcasts only toggle between plugged and unplugged; the
                // unknown state is set only in Init.
                m_battery.m_powerState = BatteryInfo.VOANA_BATTERY_PLUGGED;
            } else if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
                m_battery.m_powerState = BatteryInfo.VOANA_BATTERY_UNPLUGGED;
            } 
        }
    };
 
    /**
     * LocationListener for receiving GPS location updates from LocationManager.
     */
    private final LocationListener m_GPSLocationListener = new LocationListener() {
        // The location is not stored here; reportDeviceInfo2 reads getLastKnownLocation from the
        // manager instead.
        public void onLocationChanged(Location location) {
            // Called when a new location is found.
        }

        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    /**
     * LocationListener for receiving network location updates from LocationManager.
     */
    private final LocationListener m_NetworkLocationListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            // Called when a new location is found.
        }

        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    /**
     * Three-value form; the third value goes to the player as null.
     */
    private int Report(VOAC_EVENT_TYPE eventType, VOAC_EVENT_SUBTYPE eventSubType, Object one, Object two) {
        return Report(eventType, eventSubType, one, two, null);
    }
    
    private int Report(VOAC_EVENT_TYPE eventType, VOAC_EVENT_SUBTYPE eventSubType, Object one, Object two, Object three) {
        // Reads mPlayer once into a local, so an Uninit on another thread that nulls the field
        // between the check and the call cannot cause a null dereference; with no player the
        // report is dropped and 0 is returned.
        VOCommonPlayerJNI player = mPlayer;
        if (player == null) {
            return 0;
        }
        return player.reportAnalyticsData(eventType, eventSubType, one, two, three);
    }
    
    /**
     * Each provider has its own try, so a failure for one provider, such as a missing permission
     * or an absent provider, still lets the other register. Updates are requested at most once a
     * minute (60000 ms) with no minimum distance.
     */
    public void enableLocation() {
        try {
            m_GPSLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            m_GPSLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 0, m_GPSLocationListener);
        } catch (Exception e) {
        	if (voLog.enablePrintLog()) {
        		voLog.e(TAG, "GPS Location update failed, information is %s", e.toString());
        	}
        }
        
        try {
            m_NetworkLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            m_NetworkLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 0, m_NetworkLocationListener);
        } catch (Exception e) {
        	if (voLog.enablePrintLog()) {
        		voLog.e(TAG, "Network Location update failed, information is %s", e.toString());
        	}
        }
    }
    
    /**
     * Clearing the fields makes reportDeviceInfo2 skip location lookups and makes a second call do
     * nothing.
     */
    public void disableLocation() {
        if (m_GPSLocationManager != null) {
            m_GPSLocationManager.removeUpdates(m_GPSLocationListener);
            m_GPSLocationManager = null;
        }
        
        if (m_NetworkLocationManager != null) {
            m_NetworkLocationManager.removeUpdates(m_NetworkLocationListener);
            m_NetworkLocationManager = null;
        }
    }

    public int Init(VOCommonPlayerJNI player, Context context) {
        mPlayer = player;
        VOOSUniqID id = new VOOSUniqID(context);
        m_uuid = id.getDeviceUUIDString();
        mContext = context;

        IntentFilter ifilter = new IntentFilter();
        ifilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        ifilter.addAction(Intent.ACTION_POWER_CONNECTED);
        ifilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // For ACTION_BATTERY_CHANGED, registerReceiver returns the last sticky intent, which gives
        // the current battery state at once without waiting for a broadcast.
        Intent batteryStatus = mContext.registerReceiver(mBroadcastReceiver, ifilter);
        
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        int plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        // When either extra is missing (-1), m_level keeps its default of 50.
        if (level >= 0 && scale >= 0) {
            m_battery.m_level = level * 100 / scale;
        }
        
        // EXTRA_PLUGGED is 0 on battery and a positive source code (AC, USB, wireless) when
        // plugged in; -1 means the extra was absent.
        if (plugged < 0) { 
            m_battery.m_powerState = BatteryInfo.VOANA_BATTERY_UNKNOWN;
        } else if (plugged == 0) {
            m_battery.m_powerState = BatteryInfo.VOANA_BATTERY_UNPLUGGED;
        } else {
            m_battery.m_powerState = BatteryInfo.VOANA_BATTERY_PLUGGED;
        }
        
        return 0;
    }

    /**
     * Uses mContext, so it must follow Init; it sends one app-name event and then the fixed device
     * details.
     */
    public int FirstReport() {
        // first report app name
        PackageManager packageManager = mContext.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(mContext.getPackageName(), 0);
        } catch (final NameNotFoundException e) {
        }
        // Falls back to "(unknown)" when the package lookup threw and left applicationInfo null.
        final String appName = (String) (applicationInfo != null ? packageManager
                .getApplicationLabel(applicationInfo) : "(unknown)");
        Report(VOAC_EVENT_TYPE.VOAC_PLAYER_ANALYTICS, VOAC_EVENT_SUBTYPE.VOAC_Player_AppName, appName, null);
        
       	if (voLog.enablePrintLog()) {
    		voLog.i(TAG, "voOSAnalytics appname is %s ", appName);
    	}

        // then report device info
        reportDeviceInfo1();        
        
        return 0;
    }

    /**
     * Both objects are cancelled and nulled because a cancelled Timer cannot schedule again;
     * startTimer then builds a new one.
     */
    private boolean closeTimer() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = null;
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        return true;
    }

    /**
     * Takes the first running process whose name contains the package name, so a process such as
     * "pkg:remote" can match too. It caches that pid for getCpuUsage and returns its total private
     * dirty memory in kB, or 0 when no process matches.
     */
    private int getmem_SELF()
    {
        int mem=0;
        String pkgName = mContext.getPackageName();

        ActivityManager am = (ActivityManager)mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procs= am.getRunningAppProcesses();
        for(ActivityManager.RunningAppProcessInfo procInfo:procs)
        {
            if( procInfo.processName.indexOf(pkgName) != -1)
            {
                int[] myMempid = new int[] { procInfo.pid };
                pid = procInfo.pid; 
                Debug.MemoryInfo info = am.getProcessMemoryInfo(myMempid)[0];
                mem = info.getTotalPrivateDirty();  
            	break;
            }
        }
        return mem;
    }

    private void reportDeviceInfo1() {
        // Device type is one string, e.g. a manufacturer "Acme", product "p1" and model "M2" give
        // "Acme_p1_M2".
        Report(VOAC_EVENT_TYPE.VOAC_DEVICE_ANALYTICS, VOAC_EVENT_SUBTYPE.VOAC_Device_Type, android.os.Build.MANUFACTURER + "_" + android.os.Build.PRODUCT + "_" + android.os.Build.MODEL, null);
        // The second value is a two-element array: core count and max frequency of cpu0 (kHz, as
        // sysfs cpufreq reports it).
        Report(VOAC_EVENT_TYPE.VOAC_DEVICE_ANALYTICS, VOAC_EVENT_SUBTYPE.VOAC_Device_CPU, android.os.Build.CPU_ABI, new long[] { getNumCores(), getMaxCpuFreq() });
        Report(VOAC_EVENT_TYPE.VOAC_DEVICE_ANALYTICS, VOAC_EVENT_SUBTYPE.VOAC_Device_OS, android.os.Build.VERSION.RELEASE, null);
        DisplayMetrics dm = new DisplayMetrics();
        dm = mContext.getApplicationContext().getResources().getDisplayMetrics();
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        // Width and height are in pixels and go as boxed Integers.
        Report(VOAC_EVENT_TYPE.VOAC_DEVICE_ANALYTICS, VOAC_EVENT_SUBTYPE.VOAC_Device_ScreenResolution, w, h);
    }

    /**
     * Runs on the Timer thread each period and takes at least about 720 ms, because each
     * getCpuUsage call sleeps 360 ms between its two reads.
     */
    private void reportDeviceInfo2() {
        // then collect some device-related information, and then report it out
        int mem = getmem_SELF();
        // getTotalMemory gives an empty string when /proc/meminfo cannot be read, which fails to
        // parse and leaves userkb at 0.
        int userkb = 0;
        try{
            userkb = Integer.parseInt(getTotalMemory());
        } catch(NumberFormatException ex){
            userkb = 0;
        }
        int sysreserverd = getFreeMemory();
        // sess holds the total /proc/stat jiffies before and after the sleep in the system-wide
        // sample; the per-process sample divides by their difference.
        long[] sess = new long[2];
        // Order matters: the system-wide call fills sess and m_nAllProcess before the per-process
        // call uses sess and sets m_nSelfThreads.
        getCpuUsage(-1, sess);
        getCpuUsage(pid, sess);
        // All three values are in kB: own private dirty, total minus available (used), and
        // available; e.g. 3,000,000 total and 1,200,000 available report 1,800,000 used.
        Report(VOAC_EVENT_TYPE.VOAC_DEVICE_ANALYTICS, VOAC_EVENT_SUBTYPE.VOAC_Device_MemoryUsage, mem, userkb - sysreserverd, sysreserverd);
        
        Report(VOAC_EVENT_TYPE.VOAC_DEVICE_ANALYTICS, VOAC_EVENT_SUBTYPE.VOAC_Device_Threads, m_nSelfThreads, m_nAllProcess);

        ConnectivityManager manager =  (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ninfo = manager.getActiveNetworkInfo();
        // Connection code is 0 for no active network or any other type, 1 for Wi-Fi and 2 for
        // mobile.
        int useful = 0;
        if (ninfo != null) {
            if(ninfo.getType() == ConnectivityManager.TYPE_WIFI){
                useful = 1;
            }else if(ninfo.getType() == ConnectivityManager.TYPE_MOBILE){
                useful = 2;
            }
        }
        Report(VOAC_EVENT_TYPE.VOAC_DEVICE_ANALYTICS, VOAC_EVENT_SUBTYPE.VOAC_Device_Connection, useful, null);
        
        Location gpsLocation = null;
        if (m_GPSLocationManager != null) {
            try {
                gpsLocation = m_GPSLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (gpsLocation == null) {
                	voLog.w(TAG, "voOSAnalytics, GPS_PROVIDER is not supported.");
                }
            } catch(Exception e) {
            	if (voLog.enablePrintLog()) {
            		voLog.i(TAG, "GPS location exception, information is %s", e.toString());
            	}
            }
        }
        
        Location networkLocation = null;
        if (m_NetworkLocationManager != null) {
            try {
                networkLocation = m_NetworkLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (networkLocation == null) {
                	voLog.w(TAG, "voOSAnalytics, NETWORK_PROVIDER is not supported.");
                }
            } catch(Exception e) {
            	if (voLog.enablePrintLog()) {
            		voLog.i(TAG, "Network location exception, information is %s", e.toString());
            	}
            }
        }
        
        Location location = null;
        // Picks the fix with the smaller accuracy radius in metres; on a tie GPS wins, e.g.
        // network 30 and GPS 12 select GPS.
        if (gpsLocation != null) {
            if (networkLocation != null) {
                if (networkLocation.getAccuracy() < gpsLocation.getAccuracy()) {
                    location = networkLocation;
                } else {
                    location = gpsLocation;
                }
            } else {
                location = gpsLocation;
            }
        } else {
            if (networkLocation != null) {
                location = networkLocation;
            }
        }
        
        if (location != null) {
            // Array order is longitude, latitude, altitude, then accuracy.
            double[] locationInfo = new double[4];
            locationInfo[0] = location.getLongitude();
            locationInfo[1] = location.getLatitude();
            locationInfo[2] = location.getAltitude();
            locationInfo[3] = (double)location.getAccuracy();
            if (voLog.enablePrintLog()) {
            	voLog.i(TAG, "voOSAnalytics, location is %f, %f, %f, accuracy %f", locationInfo[0], locationInfo[1], locationInfo[2], locationInfo[3]);
            }
            Report(VOAC_EVENT_TYPE.VOAC_DEVICE_ANALYTICS, VOAC_EVENT_SUBTYPE.VOAC_Device_Location, locationInfo, null);
        }
        else
        {
        	voLog.w(TAG, "Cannot fetch location");
        }
        
        final long start = android.os.SystemClock.uptimeMillis();
        // uptimeMillis excludes deep sleep; whole seconds are kept, e.g. 125700 ms gives 125.
        int second = (int) (start / 1000);
        // Passes the live BatteryInfo object, whose fields the receiver may change at any time.
        Report(VOAC_EVENT_TYPE.VOAC_DEVICE_ANALYTICS, VOAC_EVENT_SUBTYPE.VOAC_Device_Power, m_battery, second);
    }

    /**
     * Runs cat on the given path and reads its output in 24-byte chunks. On IOException it returns
     * "N/A", which makes getMaxCpuFreq fall back to 0; trim drops the trailing newline.
     */
    private static String getSystemInfo(String cmd) {
        String itemValue = "";
        java.lang.Process process;
        try {
            String[] arrayOfString = {"/system/bin/cat", cmd};
            ProcessBuilder processBuilder = new ProcessBuilder(arrayOfString);
            process = processBuilder.start();
            InputStream inputStream = process.getInputStream();
            byte[] buffer = new byte[24];
            while (inputStream.read(buffer) != -1) {
                itemValue = itemValue + new String(buffer);
            }
            inputStream.close();
            process.destroy();
        } catch (IOException ex) {
            ex.printStackTrace();
            itemValue = "N/A";
        }
        itemValue = itemValue.trim();
        return itemValue;
    }

    /**
     * Parses the first line of /proc/meminfo, e.g. "MemTotal:  3845120 kB": the text after the
     * colon is cut before the space that precedes 'k' and trimmed to "3845120".
     */
    private static String getTotalMemory() {
        String str = "";
        try {
            FileReader fileReader = new FileReader("/proc/meminfo");
            BufferedReader localBufferedReader = new BufferedReader(fileReader, 1024);
            str = localBufferedReader.readLine();
            if (str != null) {
                int firstPos = str.indexOf(":");
                if (firstPos > 0) {
                    str = str.substring(firstPos + 1);
                    firstPos = str.indexOf("k");
                    if (firstPos > 0) {
                        str = str.substring(0, firstPos - 1);
                        str = str.trim();
                    }
                }
            }
            localBufferedReader.close();
        } catch (IOException e) {
        }
        return str;
    }

    private int getFreeMemory() {
        {
            MemoryInfo miMemoryInfo = new MemoryInfo();
            ActivityManager activityManager = (ActivityManager)mContext.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(miMemoryInfo);
            // availMem is in bytes; dividing by 1024 gives kB to match the other memory figures.
            return (int)(miMemoryInfo.availMem/1024);
        }
    }

    /**
     * Counts entries under /sys/devices/system/cpu whose whole name is "cpu" plus one digit, so
     * cpu0 to cpu9 count. Any exception, such as listFiles returning null, yields 1.
     */
    private static int getNumCores() {
        class _1CpuFilter implements FileFilter {
            public boolean accept(File pathname) {
                if (Pattern.matches("cpu[0-9]", pathname.getName())) {
                    return true;
                }
                return false;
            }

        }

        try {
            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(new _1CpuFilter());
            return files.length;
        } catch (Exception e) {
            return 1;
        }

    }
    /**
     * Returns 0 when the sysfs value is missing or not numeric, including the "N/A" from
     * getSystemInfo.
     */
    private static Long getMaxCpuFreq(){
        Long maxFreq = 0L;
        String result = getSystemInfo("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
        try{
            maxFreq = Long.valueOf(result);
        } catch(Exception ex) {
            maxFreq = 0L;
        }
        return maxFreq;
    }
    
    /**
     * With a negative pid it measures system-wide load from /proc/stat, otherwise the given
     * process's share from /proc/<pid>/stat. Both take two readings 360 ms apart and return a
     * percent.
     */
    private int getCpuUsage(int pid, long[] sess)
    {
        float ret = 0;
        try {
            RandomAccessFile reader;
            String load;
            if (pid < 0) {
                reader = new RandomAccessFile("/proc/stat", "r");
                
                // The first line is "cpu" followed by two spaces, so splitting on one space leaves
                // toks[1] empty: toks[2..4] are user, nice and system, toks[5] is idle, and
                // toks[6..8] are iowait, irq and softirq.
                String[] toks = reader.readLine().split(" ");
                long idle1 = Long.parseLong(toks[5]);
                long cpu1 = Long.parseLong(toks[2]) + Long.parseLong(toks[3]) + Long.parseLong(toks[4])
                        + Long.parseLong(toks[6]) + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);
                sess[0] = idle1 + cpu1;

                load = reader.readLine();
                while (load != null) {
                    // Takes the value from the first line that contains "processes".
                    if (load.indexOf("processes") >= 0) {
                        String [] toks2 = load.split(" ");
                        m_nAllProcess = (int)(Long.parseLong(toks2[1]));
                        break;
                    }
                    load = reader.readLine();
                }
                try {
                    Thread.sleep(360);
                } catch (Exception e) {
                }

                reader.seek(0);
                load = reader.readLine();
                reader.close();

                toks = load.split(" ");
                long idle2 = Long.parseLong(toks[5]);
                long cpu2 = Long.parseLong(toks[2]) + Long.parseLong(toks[3]) + Long.parseLong(toks[4])
                        + Long.parseLong(toks[6]) + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);
                sess[1] = idle2 + cpu2;
                // Busy delta over total delta, e.g. busy 1000 to 1090 and idle 3000 to 3270 give
                // 90 / 360 = 0.25, returned as 25. A zero total delta gives NaN, which Math.round
                // turns into 0.
                ret = (float) (cpu2 - cpu1) / ((idle2 + cpu2) - (idle1 + cpu1));
            } else {
                reader = new RandomAccessFile("/proc/" + pid + "/stat", "r");
                load = reader.readLine();
                String[] proc = load.split(" ");
                
                // Zero-based fields 13 to 16 are utime, stime, cutime and cstime, and field 19 is
                // the thread count.
                m_nSelfThreads = (int)(Long.parseLong(proc[19]));
                long self_k = Long.parseLong(proc[13]) + Long.parseLong(proc[14]) + Long.parseLong(proc[15])
                        + Long.parseLong(proc[16]);
                
                try {
                    Thread.sleep(360);
                } catch (Exception e) {
                }
                reader.seek(0);
                load = reader.readLine();
                reader.close();
                proc = load.split(" ");
                
                long self_k1 = Long.parseLong(proc[13]) + Long.parseLong(proc[14]) + Long.parseLong(proc[15]);
                long self_k2 = Long.parseLong(proc[16]) + self_k1;
                // A zero in sess, as when the system-wide read failed, forces 0 and avoids
                // dividing by an unset span; e.g. 40 process jiffies over a 360-jiffy span give
                // 11.
                if (sess[1] == 0 || sess[0] == 0)
                	ret = 0;
                else 
                	ret = (float) (self_k2 - self_k) / (sess[1] - sess[0]); 
            }
        } catch (IOException ex) {
        }
        
        int load = 0;
        try {
        	load = Math.round(ret * 100);
		} catch (Exception e) {
			e.printStackTrace();
		}
        return load;
    }

    /**
     * Inner class holding the level as a percent (default 50 until a reading arrives) and a power
     * state of 0 unknown, 1 plugged or 2 unplugged.
     */
    class BatteryInfo {
        private static final int VOANA_BATTERY_UNKNOWN = 0;
        private static final int VOANA_BATTERY_PLUGGED = 1;
        private static final int VOANA_BATTERY_UNPLUGGED = 2;
        
        int m_level = 50;
        int m_powerState = VOANA_BATTERY_UNKNOWN;
        public BatteryInfo() {
        }
    }


    /**
     * Nulls mPlayer first, so a timer pass still running drops its reports in Report. It must be
     * called only once per Init, because unregisterReceiver throws for a receiver that is not
     * registered.
     */
    public int Uninit() {
        mPlayer = null;
        closeTimer();
        disableLocation();
        mContext.unregisterReceiver(mBroadcastReceiver);
        
        return 0;
    }


    /**
     * Calling closeTimer first means repeated starts replace the task instead of stacking them. A
     * delay of 0 samples at once, and schedule uses fixed delay, so a slow pass pushes later ones
     * back.
     */
    private boolean startTimer() {
        closeTimer();
        timerTask = new TimerTask() {
            public void run() {
                reportDeviceInfo2();
            }
        };
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(timerTask, 0, m_nInterval * 1000);
        voLog.v(TAG, "Start Analyze!");
        return true;
    }

    /**
     * Returns the UUID from the most recent Init, or null if Init has never run.
     */
    public static String getUUID() {
        return m_uuid;
    }
    
    public int start() {
        startTimer();
        return 0;
    }

    /**
     * Stops only the periodic sampling; location updates and the battery receiver stay active
     * until Uninit, and start can resume sampling.
     */
    public int stop() {
        closeTimer();
        return 0;
    }
}
