/*
 * Collects one playback session's counters as public fields: megabytes and seconds served by peers
 * or the server, stall and request counts, quality tallies and connection details. The constructor
 * calls reset(), which zeroes the counters and rebuilds the quality and help maps. It also seeds
 * each per-device and per-network map with every name in valuesAll, and buf with every name in
 * bufValue, all at 0. addToDevice, addToNetwork and addValueToBufMap then add to those seeded
 * entries, so reset() has to run before them, as the constructor ensures.
 */
package com.draribex.plugin.core.services;

import java.util.ArrayList;
import java.util.HashMap;

public class PlayerMetrics {
    /**
     * Copied into v both by v's initializer and by reset(); the initializer sees this value
     * because this field is declared above v.
     */
    public String __VERSION__ = "1.7.3_Android";

    public int B_manifest;
    public int MB_server;
    public int MB_peer;
    public int MB_peer_ip;
    public int MB_peer_country;
    public int MB_peer_region;
    public int MB_peer_city;

    public long ttfb_peer;
    public long ttfb_peer_ip;
    public long ttfb_peer_country;
    public long ttfb_peer_region;
    public long ttfb_peer_city;
    public int co_many;
    public int co_max;
    public int sec_rebuf;
    public long sec_rebuf_p2p;
    public long sec_rebuf_http;
    public int sec_peer;
    public int sec_server;
    public int p2pReady;

    public long ttfb_server;
    public long dr;
    public String lastP;
    public int isStalled;
    public HashMap<String, Integer> qualities;
    public HashMap<String, Integer> help;
    public String video_id;
    public int nbrStalls;
    public int nbrStallsP2P;
    public int nbrStallsHTTP;
    public long sessionDuration;
    public int q;
    public ArrayList<String> collection;

    public int bestQuality;
    public int otherQualities;
    public int timeLQ;
    public int timeHQ;
    public HashMap<String, Integer> P2P_abort_reason;
    public int P2P_requests_abort = 0;


    public int nReq;
    public int nReq_server;
    public int nReq_p2p;

    public int bufferFactor;
    public int speedType;
    public String network;
    public String device;
    public String ua;
    public String client_uuid;
    public String v = __VERSION__;
    public String peer_id;
    public String seg_ext = "";
    public long seg_nbr = 0L;
    public long seg_dur = 0L;

    public long q_nbr = 0L;
    public String protocol = "dash";
    public String stream_type = "live";
    public String nav = "";

    public long timestamp;
    public int category;

    public int live;
    public int co_once = 0;
    public int co_sum = 0;
    public int co_no = 0;
    public int represented_client;
    public int ciu;
    public int nbrQualityChange;


    public HashMap<String, Long> buf = new HashMap<String, Long>();
    public double current_buffer = 0.0;
    public double s;

    /**
     * Keys that reset() seeds at 0 in phone, tablet, desktop, cellular and wifi; only these can be
     * added to through addToDevice and addToNetwork.
     */
    public String[] valuesAll = new String[]{"MB_peer", "MB_server", "sec_peer", "sec_server", "isStalled", "nbrStalls", "nbrQualityChange", "bufferFactor"};
    /**
     * Keys that reset() seeds at 0 in buf, the only ones addValueToBufMap can change.
     */
    public String[] bufValue = new String[]{"sec_rebuf_p2p", "sec_rebuf_http", "nbrStalls", "nbrStallsP2P", "nbrStallsHTTP", "nReq", "nReq_p2p", "nReq_server"};

    public String p2pConf = "";

    public double cop = 0.0;
    public int co = 0;
    public double gTime = 0.0;
    public double age = 0.0;

    public double latency = 0.0;


    public HashMap<String, Object> connectedRaw = new HashMap<String, Object>();
    public HashMap<String, Object> connected = new HashMap<String, Object>();



    public HashMap<String, Long> cellular = new HashMap<String, Long>();
    public HashMap<String, Long> wifi = new HashMap<String, Long>();
    public HashMap<String, Long> phone = new HashMap<String, Long>();
    public HashMap<String, Long> tablet = new HashMap<String, Long>();
    public HashMap<String, Long> desktop = new HashMap<String, Long>();

    public long ds = 0;


    /**
     * reset() can already use buf and the device and network maps here because field initializers
     * run before the constructor body.
     */
    public PlayerMetrics(){
        this.reset();
    }


    /**
     * Adds val to the entry named value in the map for dev, which must be "phone", "tablet" or
     * "desktop"; any other dev string is ignored, and a null dev throws from the switch. For
     * example, with phone's MB_peer at 3, addToDevice("phone", "MB_peer", 5L) leaves it at 8.
     */
    public void addToDevice(String dev, String value, Long val) {
        switch (dev) {
            case "phone":
                // A value key that reset() did not seed makes get return null, and unboxing it for
                // the sum throws a NullPointerException to the caller.
                phone.put(value, phone.get(value) + val);
                break;
            case "tablet":
                tablet.put(value, tablet.get(value) + val);
                break;
            case "desktop":
                desktop.put(value, desktop.get(value) + val);
                break;
            default:
                break;
        }
    }


    /**
     * Works like addToDevice for networks: only "wifi" and "cellular" change a map, other names
     * are ignored, and a null dev throws on equals.
     */
    public void addToNetwork(String dev, String value, Long val) {
        if(dev.equals("wifi")) {
            wifi.put(value, wifi.get(value) + val);
        } else if(dev.equals("cellular")) {
            cellular.put(value, cellular.get(value) + val);
        }
    }


    /**
     * Not every field is touched here: values such as the ttfb_ times, the seg_ values, network,
     * device and peer_id keep what they held before the call.
     */
    public void reset() {
        v = __VERSION__;
        // Manifest file download size
        B_manifest = 0;
        MB_server = 0;
        MB_peer = 0;

        MB_peer_ip = 0;
        MB_peer_country = 0;
        MB_peer_region = 0;
        MB_peer_city = 0;

        sec_peer = 0;
        sec_server = 0;
        s = 0.0;
        // Quality
        q = 0;
        lastP = "";
        nbrQualityChange = 0;
        // Rebuilt as new maps rather than cleared, so a caller still holding the old help,
        // qualities or P2P_abort_reason map no longer sees this object's counts.
        help = new HashMap<String, Integer>();
        help.put("http", 0);
        qualities = new HashMap<String, Integer>();
        qualities.put("SD", 0);
        qualities.put("HD", 0);
        qualities.put("FullHD", 0);
        qualities.put("2K", 0);
        qualities.put("4K", 0);
        qualities.put("8K", 0);
        qualities.put("audio", 0);


        timestamp = 0L;
        // Stall
        video_id = "";
        sec_rebuf = 0;
        sec_rebuf_p2p = 0;
        sec_rebuf_http = 0;
        buf.clear();
        isStalled = 0;

        bestQuality = 0;
        otherQualities = 0;


        timeLQ = 0;

        timeHQ = 0;

        // Connection details
        p2pReady = 0;
        ciu = 0;

        nav = "";

        ua = "DraribexAndroid";
        v = __VERSION__;
        bufferFactor = 0;
        P2P_requests_abort = 0;

        P2P_abort_reason = new HashMap<String, Integer>();

        co_no = 0;
        co_sum = 0;
        co = 0;
        gTime = 0.0;
        age = 0.0;

        dr = 0L;
        ds = 0L;

        // These maps keep their identity but lose any keys added since the last reset; the loop
        // below then reseeds the device and network ones, while connected and connectedRaw stay
        // empty.
        phone.clear();
        tablet.clear();
        desktop.clear();
        cellular.clear();
        wifi.clear();
        connected.clear();
        connectedRaw.clear();

        nbrStalls = 0;
        nbrStallsP2P = 0;
        nbrStallsHTTP = 0;
        nReq = 0;
        nReq_server = 0;
        nReq_p2p = 0;

        for(String info:valuesAll) {
            phone.put(info, 0L);
            tablet.put(info, 0L);
            desktop.put(info, 0L);
            cellular.put(info, 0L);
            wifi.put(info, 0L);
        }

        for(String info:bufValue) {
            buf.put(info, 0L);
        }

    }

    /**
     * Adds value to an existing buf counter, so nReq at 4 plus 1 becomes 5. For a key outside
     * bufValue, get returns null and the unboxing throws; the catch swallows that, so the call
     * does nothing.
     */
    public void addValueToBufMap(String key, long value){
        if(buf != null) {
            try {
                buf.put(key, buf.get(key) + value);
            } catch (Exception ignored) {
            }
        }
    }
}
