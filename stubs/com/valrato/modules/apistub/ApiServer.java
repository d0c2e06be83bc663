/*
 * Stand-in for the app's own API server (the endpoints of data/remote/RetrofitApi), which can't be had
 * here. A small HTTP server on this machine's loopback, on a port given at start, serving the start-up,
 * home (menus, pages, blocks), box firmware, VOD, live TV, event, sport (and the older app's football results), search,
 * package, settings, mailbox, survey, game, recommendation and user/profile endpoints over
 * the catalogue in catalogue.json beside it, plus the users, profiles and devices it stores. Sign-in is a plain
 * stand-in (an OTP for any phone; any code is taken, but the box offer's takes only the code it sent, which a
 * test reads with boxOtpSentTo; a QR login once a test's approveQuickLogin stands in for the phone). The CCU
 * limit's MQTT broker is the one on this machine (setting mqtt.uri). Billing is not rebuilt: every user is unpaid and only
 * a test's own call to setPaid changes that. Licence/DRM-key endpoints always refuse. Media are short WAV
 * tones it makes itself, items without art get images of one colour it makes (a package's or a plan's with its
 * words), and an app's upgrade file is a package it makes. The play-or-share game's server is not rebuilt: its
 * socket is a plain WebSocket (netty's) where a player joins the room in its address and no round is ever sent.
 * Linking a phone by code: cast/generate names a room of the same socket for the TV; the phone is not rebuilt (a
 * test's linkPhone plays its taking the code; a test's own client joins the room, pairingRoom, and sends as the phone).
 * Start: java ... com.valrato.modules.apistub.ApiServer PORT
 */
package com.valrato.modules.apistub;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiServer {

    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    private final Map<String, Object> catalogue;
    private final Map<String, String> verifyTokens = new ConcurrentHashMap<>();
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String> pushRegistrations = new ConcurrentHashMap<>();
    private final Map<String, String> qnetRegistrations = new ConcurrentHashMap<>();
    /** The box offer's OTP sent to each phone and not yet verified (six digits, a new one at each sending). */
    private final Map<String, String> boxOtps = new ConcurrentHashMap<>();
    /** The QR logins asked for: each key's expiry (epoch ms) and, once a phone approved it, that phone. */
    private final Map<String, Long> quickLoginExpiry = new ConcurrentHashMap<>();
    private final Map<String, String> quickLoginApprovals = new ConcurrentHashMap<>();
    /** The device (its mac_addr) each access token was last used from. */
    private final Map<String, String> tokenDevices = new ConcurrentHashMap<>();
    /** The survey answers posted, as their bodies. */
    private final List<Map<String, Object>> surveyAnswers = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private final List<Map<String, Object>> reports = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final List<Map<String, Object>> tracked = new java.util.concurrent.CopyOnWriteArrayList<>();
    private HttpServer server;
    /** Held while a test's step runs (holdingAnswers): a request that comes then waits for its answer until the step is done. */
    private final java.util.concurrent.locks.ReentrantLock answering = new java.util.concurrent.locks.ReentrantLock();
    /** The images it makes, in catalogue order (their colours go round the wheel in it), each with its words or "". */
    private final Map<String, String> madeImages = new LinkedHashMap<>();
    /** The rooms' WebSocket (socketRoom: the play-or-share game's and the pairing TVs'), started at its first call, and who each room holds. */
    private io.netty.channel.Channel socket;
    private final Map<String, java.util.Set<io.netty.channel.Channel>> rooms = new ConcurrentHashMap<>();

    /** A user it stores: keyed by phone, with the plans a test set paid and the profiles. */
    static final class User {
        final String id;
        final String phone;
        /** The token the user's partner pages (the web games) get, as account/user/info's token_external. */
        final String externalToken = UUID.randomUUID().toString();
        final List<String> paidPlans = new ArrayList<>();
        final Map<String, Map<String, Object>> profiles = new LinkedHashMap<>();
        final List<String> follows = new ArrayList<>();
        /** The marketing plans this user took. */
        final List<String> takenPlans = new ArrayList<>();
        /** The paid plans whose auto-renewal this user turned off. */
        final List<Object> renewalOff = new ArrayList<>();
        /** The inbox: the catalogue's notifications, each with this user's read state. */
        final List<Map<String, Object>> inbox = new ArrayList<>();
        /** The devices this user's requests came from, by mac_addr: name and last access. */
        final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();
        /** The pairing code of each of this user's devices (cast/generate). */
        final Map<String, String> pairingCodes = new HashMap<>();
        String currentProfile;
        /** The profile whose PIN was just verified: its login then needs no PIN. */
        String verifiedProfile;
        /** The management code (six digits) that guards parental control; null until the user creates it. */
        String managementCode;
        /** The name this user plays the play-or-share game under; empty until the game's login. */
        String gameName = "";

        User(String id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    static final class Request {
        String method;
        String[] params;
        Map<String, String> query = new HashMap<>();
        Map<String, Object> body = new HashMap<>();
        User user;
    }

    static final class Reply {
        final int code;
        final Object json;
        final byte[] bytes;

        Reply(int code, Object json, byte[] bytes) {
            this.code = code;
            this.json = json;
            this.bytes = bytes;
        }
    }

    interface Handler {
        Reply handle(Request request) throws IOException;
    }

    static final class Route {
        final String method;
        final String[] pattern;
        final boolean needsUser;
        final Handler handler;

        Route(String method, String pattern, boolean needsUser, Handler handler) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.needsUser = needsUser;
            this.handler = handler;
        }

        /** Matches the tail of the path, so any base path (api/version) goes before it. */
        String[] match(String method, String[] path) {
            if (!this.method.equals(method) || path.length < pattern.length) return null;
            List<String> params = new ArrayList<>();
            int offset = path.length - pattern.length;
            for (int i = 0; i < pattern.length; i++) {
                String segment = path[offset + i];
                if (pattern[i].equals("*")) params.add(segment);
                else if (!pattern[i].equals(segment)) return null;
            }
            return params.toArray(new String[0]);
        }
    }

    @SuppressWarnings("unchecked")
    public ApiServer() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("catalogue.json")) {
            catalogue = (Map<String, Object>) normalise(JSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
        fillImages();
        addRoutes();
    }

    /** Starts on 127.0.0.1 at the port given (0 takes a free one). */
    public ApiServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::exchange);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        if (socket != null) socket.eventLoop().parent().shutdownGracefully();
    }

    /** The API host to give the app, e.g. http://127.0.0.1:8080 (it adds api/version itself). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The player issue reports sent so far, as their bodies. */
    public List<Map<String, Object>> reports() {
        return reports;
    }

    /** The players the play-or-share game's room holds now (the app's sockets joined to it). */
    public int gamePlayers(String room) {
        return rooms.getOrDefault("/ott/socket/" + room, java.util.Set.of()).size();
    }

    /** The survey answers posted so far, as their bodies. */
    public List<Map<String, Object>> surveyAnswers() {
        return surveyAnswers;
    }

    /**
     * Sign-in stand-in for the phone that scans a TV's QR code: approves the login key for that phone (the phone app
     * and its push to the TV are outside). Refused for a key never asked for or expired.
     */
    public void approveQuickLogin(String loginKey, String phone) {
        Long expiry = quickLoginExpiry.get(loginKey);
        if (expiry == null || expiry < System.currentTimeMillis()) throw new IllegalArgumentException("no such login key " + loginKey);
        quickLoginApprovals.put(loginKey, phone);
    }

    /** The tracking events posted to a topic (the logs host's topics/{topic}/), as their bodies with the topic. */
    public List<Map<String, Object>> tracked() {
        return tracked;
    }

    /** SMS stand-in: the box offer's OTP last sent to the phone and not yet verified (the SMS itself is outside), or null. */
    public String boxOtpSentTo(String phone) {
        return boxOtps.get(phone);
    }

    /** Billing stand-in: only a test's own call sets a user paid for a plan. */
    public void setPaid(String phone, String planId) {
        User user = users.get(phone);
        if (user == null) throw new IllegalArgumentException("no user " + phone);
        user.paidPlans.add(planId);
    }

    /**
     * Runs a test's step while the server answers nothing: what the app asks in it is answered after it, as a network's
     * answer comes after the app has started to wait for it.
     */
    public void holdingAnswers(Runnable step) {
        answering.lock();
        try {
            step.run();
        } finally {
            answering.unlock();
        }
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer().start(Integer.parseInt(args[0]));
        System.out.println("API server stand-in at " + server.url());
    }

    private void addRoutes() {
        // Start-up
        routes.add(new Route("GET", "mobile_app_ver/smarttv-sony-android", false, r -> ok(catalogue.get("app_version"))));
        routes.add(new Route("GET", "playos/config", false, r -> ok(map("code", 1, "msg", "", "data", catalogue.get("config")))));
        routes.add(new Route("GET", "playos/general_info", false, r -> {
            Object info = ((Map<?, ?>) catalogue.get("general_info")).get(r.query.get("key"));
            return info == null ? error(404, "unknown key") : ok(info);
        }));
        // The speed test's page (general_info speedtest): it times the download of a tone from this server
        routes.add(new Route("GET", "tools/speedtest.html", false, r -> new Reply(200, null, ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>Kiểm tra tốc độ</title></head><body style=\"background:#000;color:#fff;font-family:sans-serif;text-align:center\">"
                + "<h1>Kiểm tra tốc độ</h1><p id=\"speed\">Đang đo...</p><script>var start = Date.now();"
                + "fetch('/media/tone-440.wav?' + start).then(function (r) { return r.arrayBuffer(); }).then(function (b) {"
                + " document.getElementById('speed').textContent = (b.byteLength * 8 / Math.max(Date.now() - start, 1) / 1000).toFixed(1) + ' Mbps'; });"
                + "</script></body></html>").getBytes(StandardCharsets.UTF_8))));
        // The landing pages the welcome shows before the home (none in the catalogue: the welcome goes on to the home)
        routes.add(new Route("GET", "settings/landing_pages", false, r -> ok(map("data", catalogue.get("landing_pages")))));
        routes.add(new Route("GET", "playos/get_revision", false, r -> ok(map("code", 1, "msg", "", "revision", catalogue.get("revision")))));
        // The CCU limit's MQTT broker for a signed-in user: the broker on this machine (setting mqtt.uri), a token for
        // the user, the catalogue's options
        routes.add(new Route("GET", "config/message_broker/mqtt", true, this::mqttConfig));
        routes.add(new Route("GET", "account/user/info", true, r -> ok(userInfo(r.user))));
        // The management code: a first entry is checked, then created with its confirmation; the code then opens parental control
        routes.add(new Route("POST", "account/user/check_pin", true, this::checkManagementCode));
        routes.add(new Route("POST", "account/user/reset_pin", true, this::createManagementCode));
        routes.add(new Route("POST", "user/checkpass", true, r -> {
            boolean right = str(r.body.get("passcode")).equals(r.user.managementCode);
            return ok(map("status", 1, "message", right ? "" : "Mã quản lý không đúng", "data", map("status_code", right ? 1 : 0)));
        }));
        routes.add(new Route("GET", "playos/general_info/menu_account_v2", false,
                r -> ok(map("code", 1, "msg", "", "data", map("items", catalogue.get("account_menu"))))));
        // Settings: the menu (catalogue ids, as the app maps them), its about pages, the About page's landing content (a
        // page's blocks, under the landing host <host>/page/), the user's devices and the pairing code of this device
        routes.add(new Route("GET", "common/setting/menu", false, r -> ok(map("status", "1", "msg", "", "data",
                map("menu", catalogue.get("setting_menu"))))));
        routes.add(new Route("GET", "common/setting/about", false, r -> {
            Object page = ((Map<?, ?>) catalogue.get("about_pages")).get(r.query.get("id"));
            return page == null ? error(404, "unknown page") : ok(map("status", "1", "error_code", "0", "msg", "", "data", page));
        }));
        routes.add(new Route("GET", "page/*/block", false, r -> {
            Object blocks = ((Map<?, ?>) catalogue.get("landing_page_blocks")).get(r.params[0]);
            return blocks == null ? error(404, "unknown page") : ok(map("data", blocks));
        }));
        routes.add(new Route("GET", "account/device/list", true, this::devices));
        routes.add(new Route("POST", "account/device/delete", true, r -> {
            if (r.user.devices.remove(str(r.body.get("device_id"))) == null) return error(404, "unknown device");
            // the device's sign-ins end with it
            tokenDevices.forEach((token, device) -> {
                if (device.equals(str(r.body.get("device_id")))) accessTokens.remove(token);
            });
            return ok(map("status", "1", "msg", ""));
        }));
        routes.add(new Route("GET", "cast/generate", true, r -> {
            String code = r.user.pairingCodes.computeIfAbsent(str(r.query.get("mac_addr")),
                    d -> String.format(Locale.ROOT, "%06d", new java.security.SecureRandom().nextInt(1_000_000)));
            // the pairing socket the TV joins by its code; speaker_pairing says a phone of the user's was linked by code before
            return ok(map("result", "1", "msg", "Nhập mã trên điện thoại để liên kết", "code", code, "qrcode_base64", qrPng(code),
                    "wss", socketRoom("cast/" + code), "speaker_pairing", linkedPhones.contains(r.user.phone) ? "1" : "0",
                    "tips", catalogue.get("pairing_tip")));
        }));
        // The box's firmware check ({box client}/upgrade; apps/upgrade is another call)
        routes.add(new Route("GET", "*/upgrade", false, r -> r.params[0].equals("apps") ? error(404, "no such endpoint") : firmware()));
        // An app's upgrade file, as its detail names it (apps/ID-VERSION.apk)
        routes.add(new Route("GET", "apps/*", false, this::appPackage));
        // Home
        routes.add(new Route("GET", "playos/menu", false, r -> ok(map("code", 1, "msg", "", "data", catalogue.get("menus")))));
        routes.add(new Route("GET", "mainpage/menu", false, this::menuNav));
        routes.add(new Route("GET", "mainpage/page/*", false, this::page));
        routes.add(new Route("GET", "playos/block/*/*", false, this::blockItems));
        routes.add(new Route("GET", "vod/next_videos/*", false, this::nextVideos));
        // A highlight structure's items (the TV home screen's recommendations), paged from 1
        routes.add(new Route("GET", "highlight", false, this::highlightItems));
        // VOD
        routes.add(new Route("GET", "content/vod/*", false, r -> {
            Map<String, Object> vod = find("vods", r.params[0]);
            // an unknown VOD is gone (410): the app reads a missing item so
            if (vod == null) return error(410, "unknown vod");
            // is_vip: whether this user may watch it (it needs no plan, or the user paid it), as the app reads it
            Map<String, Object> copy = new LinkedHashMap<>(vod);
            String plan = vipPlan(vod);
            copy.put("is_vip", plan == null || r.user != null && r.user.paidPlans.contains(plan) ? "1" : "0");
            return ok(map("status", "1", "data", copy));
        }));
        routes.add(new Route("GET", "stream/vod/*/*/*", false, this::vodStream));
        // People: a person's page has one block of the VODs whose actors_detail names them; vod/people lists them
        routes.add(new Route("GET", "content/people/*", false, r -> {
            Map<String, Object> person = find("people", r.params[0]);
            if (person == null) return error(404, "unknown person");
            List<Object> blocks = new ArrayList<>();
            if (!vodsOf(r.params[0]).isEmpty()) blocks.add(map("id", "people-" + r.params[0], "name", "Phim", "type", "vod",
                    "block_type", "horizontal_slider", "custom_data", ""));
            return ok(map("status", "1", "data", map("id", person.get("id"), "title", person.get("title"),
                    "description", person.get("description"), "image", person.get("image"), "blocks", blocks)));
        }));
        routes.add(new Route("GET", "vod/people", false, r -> {
            if (find("people", r.query.get("people_id")) == null) return error(404, "unknown person");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> vod : vodsOf(r.query.get("people_id"))) {
                list.add(map("_id", vod.get("id"), "title_vie", vod.get("title"), "thumb", ((Map<?, ?>) vod.get("image")).get("landscape")));
            }
            return ok(map("videos_list", pageOf(list, r.query.get("page"), r.query.get("per_page"))));
        }));
        // Live TV
        routes.add(new Route("GET", "tv", false, r -> ok(map("Channels", catalogue.get("channels")))));
        routes.add(new Route("GET", "tv/detail/*", false, r -> {
            Map<String, Object> channel = find("channels", r.params[0]);
            if (channel == null) return error(404, "unknown channel");
            Map<String, Object> detail = new LinkedHashMap<>(channel);
            detail.put("_id", detail.remove("id"));
            return ok(map("Channel", detail));
        }));
        routes.add(new Route("GET", "content/tv/channels", false, r -> ok(map("data", map("groups", channelGroups(),
                "channels", catalogue.get("channels"), "schedule_days", scheduleDays())))));
        routes.add(new Route("GET", "athena/tv/*", false, r -> ok(map("data", recommendedChannels(r.query.get("playing_channel_id"))))));
        routes.add(new Route("GET", "content/tv/schedules/*", false, this::schedules));
        routes.add(new Route("GET", "stream/tv/*/*", false, r -> {
            // Live events play through the channel stream call with the event's id.
            Map<String, Object> channel = find("channels", r.params[0]);
            if (channel == null) channel = find("events", r.params[0]);
            return channel == null ? error(404, "unknown channel") : stream(r.user, channel, (String) channel.get("vip_plan"));
        }));
        routes.add(new Route("GET", "stream/tvtimeshift/*", false, r -> {
            Map<String, Object> channel = find("channels", r.query.get("channel_id"));
            if (channel == null || findIn(schedulesOf(channel), r.params[0]) == null) return error(404, "unknown schedule");
            // the programme's recording: the channel's tone, its address naming the programme
            return stream(r.user, channel, (String) channel.get("vip_plan"), "?schedule=" + r.params[0]);
        }));
        // Events and sport
        routes.add(new Route("GET", "event/detail/*", false, r -> {
            Map<String, Object> event = find("events", r.params[0]);
            // an unknown event is gone (410), as the app reads a missing item
            return event == null ? error(410, "Sự kiện không tồn tại") : ok(map("msg", "", "data", event));
        }));
        routes.add(new Route("GET", "service/sport", false, this::sport));
        // The older app's football results (its own path: no file names the server's)
        routes.add(new Route("GET", "football/results", false, r -> ok(catalogue.get("football_results"))));
        routes.add(new Route("GET", "football/schedule", false, r -> ok(catalogue.get("football_schedule"))));
        // and its payment history: every payment sent here is refused as unpaid, so none is ever listed
        routes.add(new Route("GET", "user/transaction_history", false, r -> ok(new ArrayList<>())));
        // and its Qnet providers, with the registrations for them: the chosen providers for each user id
        routes.add(new Route("GET", "qnet/providers", false, r -> ok(catalogue.get("qnet_providers"))));
        routes.add(new Route("POST", "qnet/register", false, r -> {
            if (str(r.body.get("user_id")).isEmpty() || str(r.body.get("providers")).isEmpty()) return error(400, "user_id and providers required");
            qnetRegistrations.put(str(r.body.get("user_id")), str(r.body.get("providers")));
            return ok(map("status", 1));
        }));
        // and its push registrations: the device's id for each account's e-mail address
        routes.add(new Route("POST", "push/register", false, r -> {
            if (str(r.body.get("email")).isEmpty() || str(r.body.get("reg_id")).isEmpty()) return error(400, "email and reg_id required");
            pushRegistrations.put(str(r.body.get("email")), str(r.body.get("reg_id")));
            return ok(map("status", 1));
        }));
        // and its home screen: the menu (an entry a page, whose highlights are the catalogue's VODs), the
        // notifications as its ticker's messages, and the favourites (the VODs the user follows)
        routes.add(new Route("GET", "home/menu", false, r -> ok(oldMenu())));
        routes.add(new Route("GET", "home/user_menu", true, r -> ok(oldMenu())));
        routes.add(new Route("GET", "home/highlights/*", false, r -> {
            if (!((Map<?, ?>) catalogue.get("pages")).containsKey(r.params[0])) return error(404, "unknown page");
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> vod : (List<Map<String, Object>>) catalogue.get("vods")) {
                items.add(map("id", vod.get("id"), "contentId", vod.get("id"), "type", "vod", "vietnameseTitle", vod.get("title"),
                        "thumbnailUrl", ((Map<?, ?>) vod.get("image")).get("landscape")));
            }
            return ok(items);
        }));
        routes.add(new Route("GET", "home/notifications", false, r -> {
            List<Object> messages = new ArrayList<>();
            for (Map<String, Object> n : (List<Map<String, Object>>) catalogue.get("notifications")) {
                messages.add(map("message", n.get("body"), "tags", new ArrayList<>()));
            }
            return ok(messages);
        }));
        // and its welcome and settings screens: the version on offer, the signed-in account, the package
        // groups (a catalogue package each, its plans the entries) and the user's paid ones
        routes.add(new Route("GET", "app/version", false, r -> ok(map("version_code",
                String.valueOf(((Map<?, ?>) catalogue.get("app_version")).get("version_code"))))));
        routes.add(new Route("GET", "user/account", true, r -> ok(map("display_name", r.user.phone, "user_id", r.user.id,
                "phone", r.user.phone, "email", ""))));
        routes.add(new Route("GET", "package/groups", false, r -> {
            List<Object> groups = new ArrayList<>();
            for (Map<String, Object> pkg : (List<Map<String, Object>>) catalogue.get("packages")) {
                List<Object> entries = new ArrayList<>();
                for (Map<String, Object> plan : (List<Map<String, Object>>) pkg.get("plans")) {
                    entries.add(map("id", plan.get("plan_id"), "name", plan.get("plan_name")));
                }
                groups.add(map("id", pkg.get("type"), "title", pkg.get("package_name"), "name", pkg.get("package_name"),
                        "packageType", pkg.get("type"), "description", pkg.get("description"), "entries", entries));
            }
            return ok(groups);
        }));
        routes.add(new Route("GET", "user/packages", true, r -> {
            List<Object> list = new ArrayList<>();
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
            for (Map<String, Object> pkg : (List<Map<String, Object>>) catalogue.get("packages")) {
                if (!r.user.paidPlans.contains(pkg.get("type"))) continue;
                for (Map<String, Object> plan : (List<Map<String, Object>>) pkg.get("plans")) {
                    long days = ((Number) plan.get("value_date")).longValue();
                    list.add(map("packageId", plan.get("plan_id"), "packageType", pkg.get("type"), "type", pkg.get("type"),
                            "expiryDate", format.format(new java.util.Date(System.currentTimeMillis() + days * 86_400_000L))));
                }
            }
            return ok(list);
        }));
        // and its live TV screen: the channels, a channel's detail with its stream (refused, as unpaid, for a
        // channel of a package), a channel's programmes of a day (dd-MM-yyyy) and a programme's stream
        routes.add(new Route("GET", "livetv/channels", false, r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> channel : (List<Map<String, Object>>) catalogue.get("channels")) {
                list.add(map("id", channel.get("id"), "name", channel.get("name"), "displayName", channel.get("name"),
                        "number", channel.get("channel_number"), "timeshift", channel.get("timeshift"), "channelCode", channel.get("alias_name")));
            }
            return ok(list);
        }));
        routes.add(new Route("GET", "livetv/channel/*", false, r -> {
            Map<String, Object> channel = find("channels", r.params[0]);
            if (channel == null) return error(404, "unknown channel");
            String plan = (String) channel.get("vip_plan");
            if (plan != null && !plan.isEmpty() && (r.user == null || !r.user.paidPlans.contains(plan))) {
                // the refusal names the package, as the older live player's package dialog reads it
                Map<String, Object> pkg = find("packages", "type", plan);
                return new Reply(406, map("status", 0, "error_code", 406, "msg", "package required", "require_vip_plan", plan,
                        "require_vip_name", pkg != null ? pkg.get("package_name") : plan), null);
            }
            return ok(map("id", channel.get("id"), "number", channel.get("channel_number"), "title", channel.get("name"),
                    "slug", channel.get("alias_name"), "alias", channel.get("alias_name"), "type", channel.get("timeshift"),
                    // the address carries a query, as the older players that add their device's to it expect
                    "streams", List.of(map("name", "auto", "url", "%BASE%/media/" + channel.get("media") + ".wav?channel=" + channel.get("id")))));
        }));
        routes.add(new Route("GET", "livetv/schedule/*", false, r -> {
            Map<String, Object> channel = find("channels", r.params[0]);
            if (channel == null) return error(404, "unknown channel");
            String[] date = str(r.query.get("date")).split("-");
            String day = date.length == 3 ? date[2] + "-" + date[1] + "-" + date[0] : "";
            String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new java.util.Date());
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> schedule : schedulesOf(channel)) {
                String start = (String) schedule.get("start_time"), end = (String) schedule.get("end_time");
                if (!start.startsWith(day)) continue;
                List<Object> streams = new ArrayList<>();
                for (Map<String, Object> stream : (List<Map<String, Object>>) schedule.get("streams")) streams.add(map("streamId", stream.get("id"), "name", stream.get("name")));
                items.add(map("id", schedule.get("id"), "name", schedule.get("title"), "status", end.compareTo(now) <= 0 ? "AIRED" : start.compareTo(now) <= 0 ? "LIVE" : "COMMING",
                        "startTime", java.time.LocalDateTime.parse(start.replace(' ', 'T')).toEpochSecond(java.time.ZoneOffset.UTC), "streams", streams));
            }
            return ok(map("items", pageOf(items, r.query.get("page"), r.query.get("page_size"))));
        }));
        routes.add(new Route("GET", "livetv/schedule_stream/*/*", false, r -> {
            for (Map<String, Object> channel : (List<Map<String, Object>>) catalogue.get("channels")) {
                if (findIn(schedulesOf(channel), r.params[0]) != null) return ok(map("url", "%BASE%/media/" + channel.get("media") + ".wav"));
            }
            return error(404, "unknown schedule");
        }));
        routes.add(new Route("GET", "user/favorites", true, r -> ok(oldFavorites(r.user, r.query.get("type")))));
        // its favourites (a follow of the type and id, or live TV's channel_id): added, or taken out (answered "1")
        routes.add(new Route("POST", "user/favorites", true, r -> follow(r, !"remove".equals(r.body.get("action")))));
        routes.add(new Route("POST", "user/favorites/remove", true, r -> {
            follow(r, false);
            return ok(1);
        }));
        // its VOD screens: a menu's categories (the VOD blocks of its page, each with its first VODs) and a
        // category's VODs by page (from 1), with the page count
        routes.add(new Route("GET", "vod/menu/*", false, this::oldCategories));
        routes.add(new Route("GET", "vod/categories", false, r -> {
            List<Object> categories = new ArrayList<>();
            for (Object id : ((Map<?, ?>) catalogue.get("blocks")).keySet()) {
                List<Map<String, Object>> vods = oldVods((String) id);
                if (!vods.isEmpty()) categories.add(map("id", id, "count", vods.size()));
            }
            return ok(categories);
        }));
        routes.add(new Route("GET", "vod/category/*", false, r -> {
            List<Map<String, Object>> vods = oldVods(r.params[0]);
            if (vods == null) return error(404, "unknown category");
            int size = Math.max(parse(r.query.get("page_size"), vods.size()), 1);
            return ok(map("total_page", Math.max(1, (vods.size() + size - 1) / size),
                    "data", pageOf(vods, r.query.get("page"), r.query.get("page_size"))));
        }));
        // Follows: the signed-in user's followed items, "type/id"
        routes.add(new Route("POST", "notification/subscribe_room", true, r -> follow(r, true)));
        routes.add(new Route("DELETE", "notification/unsubscribe_room", true, r -> follow(r, false)));
        routes.add(new Route("GET", "notification/check_subscribed", true, r -> ok(map("status", 1,
                "data", r.user.follows.contains(r.query.get("type") + "/" + r.query.get("id"))))));
        // and its own notifications, subscribed after a login
        routes.add(new Route("POST", "notification/subscribe_user", true, r -> follow(r, true)));
        // Marketing plans: the welcome's list for a TV and the home's box offer for a phone, less those taken; taking
        // one is a purchase-like grant, refused unless a test's own setPaid(phone, type) allowed it
        routes.add(new Route("GET", "marketing/available_plan_box", false,
                r -> marketingPlans(offers("box", users.get(str(r.query.get("phone"))), r.query.get("phone")))));
        routes.add(new Route("GET", "marketing/*", false, r -> r.params[0].equals("marketing_available_plan")
                ? marketingPlans(offers("tv", r.user, null)) : error(404, "unknown plan list")));
        routes.add(new Route("POST", "marketing/marketing_plan_box", false,
                r -> takePlan(users.get(str(r.body.get("phone"))), "box", str(r.body.get("phone")), null, "status_code")));
        routes.add(new Route("POST", "marketing/marketing_plan", true, r -> takePlan(r.user, "tv", null, r.query.get("type"), "error_code")));
        // The box offer's sign-up: its regions (code to name), then an OTP sent to the phone given; no payment is made
        routes.add(new Route("GET", "city", false, r -> ok(map("message", "", "data", catalogue.get("cities")))));
        routes.add(new Route("POST", "user/otp/box/register_otp", false, r -> {
            if (str(r.body.get("phone")).isEmpty()) return error(400, "phone required");
            boxOtps.put(str(r.body.get("phone")), String.format("%06d", java.util.concurrent.ThreadLocalRandom.current().nextInt(1_000_000)));
            return ok(map("status", 1, "msg", ""));
        }));
        // its OTP: the code last sent to the phone is taken (once); any other is refused
        routes.add(new Route("POST", "user/otp/box/verify", false, r -> boxOtps.remove(str(r.body.get("phone")), str(r.body.get("otp_code")))
                ? ok(map("status", 1, "msg", "")) : ok(map("status", 0, "msg", "Mã OTP không đúng hoặc đã hết hạn"))));
        // Notifications: the user's inbox, newest first, by skip and limit; a mark sets a message's status
        routes.add(new Route("GET", "inbox/notifications", true, r -> {
            int skip = Math.max(parse(r.query.get("skip"), 0), 0), limit = parse(r.query.get("limit"), r.user.inbox.size());
            List<Map<String, Object>> inbox = r.user.inbox;
            return ok(map("status", 1, "msg", "", "data", skip >= inbox.size() ? new ArrayList<>()
                    : new ArrayList<>(inbox.subList(skip, Math.min(skip + Math.max(limit, 0), inbox.size())))));
        }));
        routes.add(new Route("POST", "inbox/message/*/mark-state", true, r -> {
            Map<String, Object> message = null;
            for (Map<String, Object> m : r.user.inbox) if (r.params[0].equals(m.get("inbox_id"))) message = m;
            if (message == null) return error(404, "unknown message");
            if (str(r.body.get("status")).isEmpty()) return error(400, "status required");
            message.put("status", str(r.body.get("status")));
            return ok(map("status", 1, "msg", "", "data", true));
        }));
        // Mailbox: the user's inbox by category (its inbox_type), the newest first, each category's unread count;
        // the top mails are the five newest unread; reading marks a message read
        routes.add(new Route("GET", "noti/inbox/categories", true, r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> category : (List<Map<String, Object>>) catalogue.get("mailbox_categories")) {
                long unread = r.user.inbox.stream().filter(m -> category.get("id").equals(m.get("inbox_type")) && "unread".equals(m.get("status"))).count();
                list.add(map("id", category.get("id"), "name", category.get("name"), "icon", "", "total_unread", unread));
            }
            return ok(map("status", 1, "error_code", 0, "data", list));
        }));
        routes.add(new Route("GET", "noti/inbox/top", true, r -> ok(map("status", 1, "error_code", 0, "message", map("title", "", "body", "Không có thông báo mới"),
                "data", pageOf(mails(r.user, null).stream().filter(m -> "unread".equals(m.get("status"))).toList(), "1", "5")))));
        routes.add(new Route("GET", "noti/inbox/list", true, r -> {
            List<Map<String, Object>> mails = mails(r.user, r.query.get("category_id"));
            int size = Math.max(parse(r.query.get("limit"), mails.size()), 1);
            return ok(map("status", 1, "error_code", 0, "data", pageOf(mails, r.query.get("page"), r.query.get("limit")),
                    "paging", map("page", Math.max(parse(r.query.get("page"), 1), 1), "total", mails.size(), "total_page", (mails.size() + size - 1) / size)));
        }));
        routes.add(new Route("POST", "noti/inbox/mark-read", true, r -> {
            List<?> ids = r.body.get("inbox_ids") instanceof List ? (List<?>) r.body.get("inbox_ids") : List.of();
            for (Map<String, Object> m : r.user.inbox) if (ids.contains(m.get("inbox_id"))) m.put("status", "read");
            return ok(map("status", 1, "error_code", 0));
        }));
        routes.add(new Route("GET", "noti/inbox/*/*", true, r -> {
            for (Map<String, Object> m : mails(r.user, r.params[0])) {
                if (m.get("id").equals(r.params[1])) return ok(map("status", 1, "error_code", 0, "data", m));
            }
            return error(404, "unknown mail");
        }));
        // Search
        routes.add(new Route("GET", "search/vod", false, this::search));
        // the keywords suggested for a query: the VOD titles and channel names that hold it
        routes.add(new Route("GET", "ott/search-suggest", false, r -> {
            List<Object> keywords = new ArrayList<>();
            for (Map<String, Object> vod : (List<Map<String, Object>>) catalogue.get("vods")) {
                if (contains(vod.get("title"), r.query.get("query_str"))) keywords.add(map("keyword", vod.get("title")));
            }
            for (Map<String, Object> channel : (List<Map<String, Object>>) catalogue.get("channels")) {
                if (contains(channel.get("name"), r.query.get("query_str"))) keywords.add(map("keyword", channel.get("name")));
            }
            return ok(map("result", keywords));
        }));
        // Packages and billing (unpaid)
        routes.add(new Route("GET", "payment/get_packages", false, r -> {
            // each package marked livetv when one of the channels needs it
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> pkg : (List<Map<String, Object>>) catalogue.get("packages")) {
                Map<String, Object> entry = new LinkedHashMap<>(pkg);
                entry.put("livetv", ((List<Map<String, Object>>) catalogue.get("channels")).stream().anyMatch(c -> pkg.get("type").equals(c.get("vip_plan"))));
                list.add(entry);
            }
            return ok(map("msg_data", list));
        }));
        // The older app's prepaid card providers (its card payments are refused as unpaid like the others)
        routes.add(new Route("GET", "payment/card_providers", false, r -> ok(map("msg_data", catalogue.get("card_providers")))));
        routes.add(new Route("GET", "payment/get_v2_packages", false, r -> ok(map("msg_data", packagesV2()))));
        routes.add(new Route("GET", "paymentgw/packages", false, r -> ok(map("msg_code", "success", "msg_data", packageGroups()))));
        // A package's payment v2 detail for the signed-in user: its first plan, priced, with the postpaid gateway and its
        // ways to confirm (the postpaid registration that follows is refused as unpaid)
        routes.add(new Route("GET", "paymentgw/packages/detail", true, this::packageDetail));
        // The TV's SMS-consumption step: an SMS is "sent" for a catalogue plan; no payment ever confirms it, so it ends unpaid
        routes.add(new Route("POST", "user/otp/consumption", true, r -> {
            for (Map<String, Object> pkg : (List<Map<String, Object>>) catalogue.get("packages")) {
                for (Map<String, Object> plan : (List<Map<String, Object>>) pkg.get("plans")) {
                    if (str(plan.get("plan_type")).equals(str(r.body.get("plan_type"))) || str(plan.get("plan_id")).equals(str(r.body.get("plan_type")))) {
                        return ok(map("status", 1, "error_code", 0, "msg", "Đã gửi tin nhắn đến " + r.user.phone,
                                "data", map("countdown", catalogue.get("sms_consumption_countdown_s"))));
                    }
                }
            }
            return ok(map("status", 0, "error_code", 404, "msg", "Không có gói này"));
        }));
        routes.add(new Route("GET", "payment/get_package_plans", false, r -> {
            Map<String, Object> pkg = find("packages", "type", r.query.get("package_type"));
            return pkg == null ? error(404, "unknown package") : ok(map("msg_code", "success", "msg_content", "", "msg_data",
                    map("package_name", pkg.get("package_name"), "description", pkg.get("description"), "plans", pkg.get("plans"))));
        }));
        // the user's transactions: every payment sent here is refused as unpaid, so none is ever listed
        routes.add(new Route("GET", "paymentgw/invoice/get_transaction_history", true, r -> ok(map("list", new ArrayList<>()))));
        routes.add(new Route("GET", "paymentgw/customer/purchased_service", true, r -> ok(map("msg_data",
                map("packages", userPackages(r.user), "extras", new ArrayList<>())))));
        routes.add(new Route("GET", "payment/get_user_vips", true, r -> ok(map("packages", userPackages(r.user)))));
        routes.add(new Route("GET", "payment/get_user_packages", true, r -> ok(map("packages", userPackages(r.user)))));
        // Auto-renewal: each paid package of the user, renewed by subscription (renewal is no payment)
        routes.add(new Route("GET", "paymentgw/subscription/user_subscriptions", true, r -> {
            List<Object> list = new ArrayList<>(), packages = userPackages(r.user);
            for (int i = 0; i < packages.size(); i++) {
                Map<?, ?> pkg = (Map<?, ?>) packages.get(i);
                if (r.user.renewalOff.contains(pkg.get("plan_id"))) continue;
                list.add(map("subscription_id", i + 1, "name", pkg.get("name"), "plan_name", pkg.get("plan_name"), "plan_type", pkg.get("plan_type")));
            }
            return ok(map("list", list));
        }));
        // Turning renewal off takes the verify token of an OTP (type_otp remove_auto_pay) and the subscription's id
        routes.add(new Route("POST", "paymentgw/subscription/user_unsubscribe", true, r -> {
            if (!r.user.phone.equals(verifyTokens.remove(str(r.body.get("verify_token"))))) return error(401, "verify the OTP first");
            List<Object> packages = userPackages(r.user);
            int id = (int) Double.parseDouble(str(r.body.get("subscription_id")));
            if (id < 1 || id > packages.size()) return error(404, "no such subscription");
            r.user.renewalOff.add(((Map<?, ?>) packages.get(id - 1)).get("plan_id"));
            return ok(map("status", 1, "msg_data", map("status_code", 1, "title", "", "content", "Auto-renewal is off")));
        }));
        // The signed-in user's OTPs (payment, renewal, a forgotten management code): sent as the sign-in's; any code is taken
        routes.add(new Route("POST", "user/otpv1/send", true, r -> ok(map("status", 1, "msg", "Mã OTP đã được gửi đến " + r.user.phone))));
        routes.add(new Route("POST", "user/otpv1/resend", true, r -> ok(map("status", 1, "message", "", "data", map("seconds", 60, "message", "")))));
        routes.add(new Route("POST", "user/otpv1/verify", true, r -> {
            if (str(r.body.get("otp_code")).isEmpty()) return error(400, "otp_code required");
            String token = UUID.randomUUID().toString();
            verifyTokens.put(token, r.user.phone);
            return ok(map("status", 1, "message", "", "verify_token", token));
        }));
        // Sign-in
        routes.add(new Route("POST", "account/otp/send", false, this::sendOtp));
        routes.add(new Route("POST", "account/otp/resend_otp", false, this::sendOtp));
        routes.add(new Route("POST", "account/otp/verify", false, this::verifyOtp));
        routes.add(new Route("POST", "account/otp/validate_user", false, this::validateUser));
        // A payment's check of the signed-in user: its verify token leads to the OTP step (user/otpv1/verify takes any code)
        routes.add(new Route("POST", "account/otp/validate_user_payment", true, r -> {
            String token = UUID.randomUUID().toString();
            verifyTokens.put(token, r.user.phone);
            return ok(map("status", 1, "error_code", "0", "msg", "", "data", map("verify_token", token,
                    "mask_phone", "*".repeat(Math.max(r.user.phone.length() - 3, 0)) + r.user.phone.substring(Math.max(r.user.phone.length() - 3, 0)))));
        }));
        routes.add(new Route("POST", "account/user/login", false, this::login));
        // QR login: the TV's code, and its check once a phone approved it (approveQuickLogin)
        routes.add(new Route("GET", "account/quick_login", false, this::quickLoginCode));
        routes.add(new Route("POST", "account/quick_login", false, this::quickLogin));
        // The first login screens' sign-in: the phone step always goes on to an OTP (error 38, the box's OTP login),
        // and the code signs in (otp_type 1) as above.
        routes.add(new Route("POST", "user/otp/login_otp_passcode", false, r -> str(r.body.get("phone")).isEmpty()
                ? error(400, "phone required") : ok(map("status", 0, "error_code", 38, "msg", ""))));
        routes.add(new Route("POST", "user/otp/verify", false, r -> {
            String phone = str(r.body.get("phone"));
            if (phone.isEmpty() || str(r.body.get("otp_code")).isEmpty()) return error(400, "phone and otp_code required");
            return ok(map("status", 1, "msg", "", "otp_type", 1, "data", map("access_token", signIn(phone), "access_token_type", "Bearer")));
        }));
        routes.add(new Route("POST", "account/user/logout", true, r -> {
            accessTokens.values().remove(r.user.phone);
            return ok(map("status", 1, "msg", ""));
        }));
        // Profiles
        routes.add(new Route("GET", "config/profile/recommend", true, r -> ok(map("status", "1", "data", map("name",
                "Profile " + (r.user.profiles.size() + 1), "avatar_id", ((Map<?, ?>) ((List<?>) catalogue.get("avatars")).get(0)).get("id"))))));
        routes.add(new Route("GET", "config/profile/avatar", false, r -> ok(map("status", "1", "data", catalogue.get("avatars")))));
        // The avatar screen's groups: the catalogue's avatars as one group (image is an avatar's url)
        routes.add(new Route("GET", "config/profile/avatars", false, r -> {
            List<Object> avatars = new ArrayList<>();
            for (Object avatar : (List<?>) catalogue.get("avatars")) {
                avatars.add(map("id", ((Map<?, ?>) avatar).get("id"), "image", ((Map<?, ?>) avatar).get("url")));
            }
            return ok(map("status", "1", "data", List.of(map("group_id", "g-1", "group_name", "Avatar", "group_position", "1", "avatars", avatars))));
        }));
        // A new or changed profile name is refused when another profile of the user has it
        routes.add(new Route("POST", "config/profile/verify_name", true, r -> {
            for (Map<String, Object> profile : r.user.profiles.values()) {
                if (str(r.body.get("name")).equals(profile.get("name"))) return ok(map("status", "0", "msg", "Tên hồ sơ đã tồn tại"));
            }
            return ok(map("status", "1", "msg", ""));
        }));
        routes.add(new Route("GET", "config/profile", true, r -> ok(map("status", "1", "data",
                map("profiles", new ArrayList<>(r.user.profiles.values()))))));
        routes.add(new Route("POST", "config/profile", true, this::addProfile));
        routes.add(new Route("POST", "config/profile/delete", true, this::deleteProfile));
        routes.add(new Route("POST", "config/profile/verify_pin", true, r -> {
            Map<String, Object> profile = r.user.profiles.get(str(r.body.get("profile_id")));
            if (profile == null) return error(404, "unknown profile");
            if (!pinMatches(profile, r.body.get("pin"))) return ok(map("status", "0", "msg", "Mã PIN không đúng"));
            r.user.verifiedProfile = (String) profile.get("profile_id");
            return ok(map("status", "1", "msg", ""));
        }));
        routes.add(new Route("POST", "config/profile/login", true, r -> {
            Map<String, Object> profile = r.user.profiles.get(str(r.body.get("profile_id")));
            if (profile == null) return error(404, "unknown profile");
            if (!pinMatches(profile, r.body.get("pin")) && !profile.get("profile_id").equals(r.user.verifiedProfile)) {
                // refused: the app keeps any 2xx answer as the logged-in profile
                return new Reply(403, map("status", "0", "msg", "Mã PIN không đúng"), null);
            }
            r.user.currentProfile = (String) profile.get("profile_id");
            return ok(map("status", "1", "msg", "", "data", publicProfile(profile)));
        }));
        routes.add(new Route("GET", "config/profile/*", true, r -> {
            Map<String, Object> profile = r.user.profiles.get(r.params[0]);
            return profile == null ? error(404, "unknown profile") : ok(map("status", "1", "data", publicProfile(profile)));
        }));
        routes.add(new Route("POST", "config/profile/*", true, this::editProfile));
        // Event triggers of the welcome screen: the catalogue's, less those naming other phones; a survey's questions,
        // and its answers (each to a question of that survey, with an option it offers)
        routes.add(new Route("GET", "triggered-events/welcomescreen", false, r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> trigger : (List<Map<String, Object>>) catalogue.get("event_triggers")) {
                List<?> phones = (List<?>) trigger.get("phones");
                if (phones != null && (r.user == null || !phones.contains(r.user.phone))) continue;
                Map<String, Object> copy = new LinkedHashMap<>(trigger);
                copy.remove("phones");
                list.add(copy);
            }
            return ok(map("status", "1", "error_code", "0", "msg", "", "data", list));
        }));
        routes.add(new Route("GET", "config/survey", false, r -> {
            Map<String, Object> survey = (Map<String, Object>) ((Map<?, ?>) catalogue.get("surveys")).get(r.query.get("survey_id"));
            if (survey == null) return error(404, "unknown survey");
            Map<String, Object> data = new LinkedHashMap<>(survey);
            data.remove("thanks");
            data.put("total_questions", String.valueOf(((List<?>) survey.get("questions")).size()));
            return ok(map("status", "1", "error_code", "0", "msg", "", "data", data, "message", survey.get("thanks")));
        }));
        routes.add(new Route("POST", "config/survey", false, r -> {
            Map<String, Object> survey = (Map<String, Object>) ((Map<?, ?>) catalogue.get("surveys")).get(str(r.body.get("survey_id")));
            if (survey == null) return error(404, "unknown survey");
            List<?> answers = r.body.get("answers") instanceof List ? (List<?>) r.body.get("answers") : List.of();
            if (answers.isEmpty()) return ok(map("status", "0", "error_code", "1", "msg", "Chưa có câu trả lời"));
            for (Object answer : answers) {
                Map<String, Object> question = findIn((List<Map<String, Object>>) survey.get("questions"), "question_id", str(((Map<?, ?>) answer).get("question_id")));
                if (question == null) return ok(map("status", "0", "error_code", "1", "msg", "Câu hỏi không có trong khảo sát"));
                for (Object option : (List<?>) ((Map<?, ?>) answer).get("response")) {
                    if (findIn((List<Map<String, Object>>) question.get("options"), "id", str(option)) == null) {
                        return ok(map("status", "0", "error_code", "1", "msg", "Lựa chọn không có trong câu hỏi"));
                    }
                }
            }
            surveyAnswers.add(r.body);
            return ok(map("status", "1", "error_code", "0", "msg", "", "message", survey.get("thanks")));
        }));
        // The play-or-share game's information for a signed-in player: open, with its menu
        routes.add(new Route("POST", "ott/gameinfo", true, r -> {
            Map<String, Object> game = new LinkedHashMap<>((Map<String, Object>) catalogue.get("play_or_share"));
            game.put("result", "1");
            game.put("msg", "");
            game.put("user_name", "");
            return ok(game);
        }));
        // The player in that game: the name the player took (none before a login) and the player count; the game's
        // rounds come over its socket from the game's server, which is not rebuilt, so no score is ever made
        routes.add(new Route("POST", "ott/customerinfo", true, r -> ok(map("result", "1", "msg", "", "user_name", r.user.gameName,
                "score", "0", "rank", "0", "top_score", "0", "total_player", String.valueOf(users.values().stream().filter(u -> !u.gameName.isEmpty()).count())))));
        // The player's login under a name: the game's show (a tone), its room and its socket at this server
        routes.add(new Route("POST", "ott/login", true, r -> {
            if (str(r.body.get("user_name")).trim().isEmpty()) return ok(map("result", "0", "msg", "Vui lòng nhập tên"));
            r.user.gameName = str(r.body.get("user_name")).trim();
            Map<?, ?> game = (Map<?, ?>) catalogue.get("play_or_share");
            return ok(map("result", "1", "msg", "", "room", game.get("room"), "channel_url", socketRoom("ott/socket/" + str(game.get("room"))),
                    "channel_stream", "%BASE%/media/" + game.get("media") + ".wav"));
        }));
        // The player's logout: the name is given up
        routes.add(new Route("POST", "ott/logout", true, r -> {
            r.user.gameName = "";
            return ok(map("result", "1", "msg", ""));
        }));
        // Tracking: the logs host's topics, each event kept as it was sent
        routes.add(new Route("POST", "topics/*", false, r -> {
            Map<String, Object> event = new LinkedHashMap<>(r.body == null ? Map.of() : r.body);
            event.put("topic", r.params[0]);
            tracked.add(event);
            return ok(map("status", 1));
        }));
        // Player issue reports: the reasons to pick from, and the reports sent (a report names at least one reason)
        routes.add(new Route("GET", "config/report", false, r -> ok(map("status", "1", "msg", "", "data", catalogue.get("report_reasons")))));
        routes.add(new Route("POST", "config/report", false, r -> {
            Object ids = r.body == null ? null : r.body.get("report_ids");
            if (!(ids instanceof List) || ((List<?>) ids).isEmpty()) return ok(map("status", "0", "error_code", "1", "msg", "no reason given"));
            reports.add(r.body);
            return ok(map("status", "1", "error_code", "0", "msg", ""));
        }));
        // Shoppertainment: the products an episode (chapter) of a VOD shows, each from one second to another
        routes.add(new Route("GET", "shoppertainment/products/chapter", false, this::shoppertainmentProducts));
    }

    // ---- handlers

    @SuppressWarnings("unchecked")
    private Reply menuNav(Request r) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> menu : (List<Map<String, Object>>) catalogue.get("menus")) {
            list.add(map("id", menu.get("page_id"), "name", menu.get("name"), "type", menu.get("menu_type"), "reload", menu.get("reload"),
                    "icon_states", menu.get("logo")));
        }
        return ok(map("status", "1", "msg", "", "data", list));
    }

    /** The catalogue's firmware as the XML the firmware check reads: an element a field under an UPGRADE root. */
    @SuppressWarnings("unchecked")
    private Reply firmware() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><UPGRADE>");
        ((Map<String, Object>) catalogue.get("firmware")).forEach((tag, value) -> xml.append('<').append(tag).append('>').append(value).append("</").append(tag).append('>'));
        return new Reply(200, null, xml.append("</UPGRADE>").toString().replace("%BASE%", url()).getBytes(StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    private Reply page(Request r) {
        Map<String, Object> page = (Map<String, Object>) ((Map<?, ?>) catalogue.get("pages")).get(r.params[0]);
        if (page == null) return error(404, "unknown page");
        return ok(map("status", 1, "msg", "", "data", page));
    }

    @SuppressWarnings("unchecked")
    private Reply blockItems(Request r) {
        // block 0 of a type is that type's whole list (the lock's categories, app_category, and apps, app_store)
        Map<String, Object> block = (Map<String, Object>) ((Map<?, ?>) catalogue.get("blocks")).get(r.params[1].equals("0") ? r.params[0] : r.params[1]);
        if (block == null && r.params[1].startsWith("people-") && find("people", r.params[1].substring(7)) != null) {
            List<Object> refs = new ArrayList<>();
            for (Map<String, Object> vod : vodsOf(r.params[1].substring(7))) refs.add("vod:" + vod.get("id"));
            block = map("meta", map("name", "Phim", "type", "vod"), "items", refs);
        }
        if (block == null) return error(404, "unknown block");
        if (block.containsKey("leagues")) return ok(map("code", 200, "msg", "", "meta", block.get("meta"), "data", leagueGroups((List<Map<String, Object>>) block.get("leagues"))));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Object ref : (List<Object>) block.get("items")) {
            Map<String, Object> item = blockItem((String) ref);
            if (item != null && contains(item.get("title"), r.query.get("query_str"))) items.add(item);
        }
        return ok(map("code", 200, "msg", "", "meta", block.get("meta"), "data", pageOf(items, r.query.get("page_index"), r.query.get("page_size"))));
    }

    /**
     * A sport block's leagues in the league form the app reads: for each league its schedule, its results and its rank
     * table (after a header row), each a group, from the catalogue's matches and tables of that league season.
     */
    @SuppressWarnings("unchecked")
    private List<Object> leagueGroups(List<Map<String, Object>> leagues) {
        Map<String, Object> sport = (Map<String, Object>) catalogue.get("sport");
        List<Object> groups = new ArrayList<>();
        for (Map<String, Object> league : leagues) {
            List<Object> schedule = new ArrayList<>(), results = new ArrayList<>(), ranking = new ArrayList<>();
            for (Map<String, Object> m : (List<Map<String, Object>>) sport.get("matches/specs/smarttv")) {
                if (!league.get("id").equals(m.get("league_season_id"))) continue;
                String start = str(m.get("start_time"));
                boolean finished = str(m.get("is_finished")).equals("1");
                // a match that names its event opens it: its highlight, of the event's type
                Map<String, Object> event = find("events", (String) m.get("highlight_id"));
                (finished ? results : schedule).add(map("id", m.get("id"), "is_finished", finished ? "1" : "0", "match_date", start.substring(0, 10),
                        "begin_time", start, "channel_id", m.get("channel_id"), "type", event == null ? m.get("type") : event.get("type"),
                        "highlight_id", m.get("highlight_id"),
                        "home", team((Map<String, Object>) m.get("team_one"), m.get("main_score_team_one")),
                        "away", team((Map<String, Object>) m.get("team_two"), m.get("main_score_team_two"))));
            }
            for (Map<String, Object> t : (List<Map<String, Object>>) sport.get("statistic_tables")) {
                if (!league.get("id").equals(t.get("league_season_id"))) continue;
                if (ranking.isEmpty()) ranking.add(map("id", "ranking_header"));
                ranking.add(map("id", t.get("id"), "position", str(t.get("position")), "team", ((Map<?, ?>) t.get("team")).get("short_name"),
                        "played", str(t.get("played")), "point", str(t.get("point")), "won", str(t.get("won")), "draw", str(t.get("draw")),
                        "lost", str(t.get("lost")), "goal_difference", str(t.get("goal_difference"))));
            }
            for (List<Object> part : List.of(schedule, results, ranking)) {
                if (part.isEmpty()) continue;
                groups.add(map("id", league.get("id"), "type", "league", "title", league.get("name"), "league", map("id", league.get("id"),
                        "name", league.get("name"), "image", league.get("image"), part == ranking ? "ranking" : "matches", part)));
            }
        }
        return groups;
    }

    /** A match's team in the league form, with its score. */
    private static Map<String, Object> team(Map<String, Object> team, Object score) {
        return map("id", team.get("id"), "short_name", team.get("short_name"), "full_name", team.get("short_name"), "score", str(score));
    }

    @SuppressWarnings("unchecked")
    private Reply nextVideos(Request r) {
        if (find("vods", r.params[0]) == null) return error(404, "unknown vod");
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> vod : (List<Map<String, Object>>) catalogue.get("vods")) {
            if (!vod.get("id").equals(r.params[0])) items.add(blockItem("vod:" + vod.get("id")));
        }
        return ok(map("code", 1, "data", pageOf(items, "1", r.query.get("page_size"))));
    }

    @SuppressWarnings("unchecked")
    private Reply vodStream(Request r) {
        Map<String, Object> vod = find("vods", r.params[0]);
        if (vod == null) return error(404, "unknown vod");
        Map<String, Object> episode = findIn((List<Map<String, Object>>) vod.get("episodes"), r.params[1]);
        if (episode == null) return error(404, "unknown episode");
        // the address carries a query, as the older players that add their device's to it expect
        return stream(r.user, episode, vipPlan(vod), "?vod=" + vod.get("id") + "&episode=" + episode.get("id"));
    }

    /** The plan a VOD's payment names, or null when it needs none. */
    @SuppressWarnings("unchecked")
    private static String vipPlan(Map<String, Object> vod) {
        Map<String, Object> payment = (Map<String, Object>) vod.get("payment");
        return payment == null ? null : (String) payment.get("require_vip_plan");
    }

    /** A highlight structure's items as the recommendations read them: a VOD's or channel's id, titles and images. */
    @SuppressWarnings("unchecked")
    private Reply highlightItems(Request r) {
        Map<String, Object> structure = (Map<String, Object>) ((Map<?, ?>) catalogue.get("highlights")).get(r.query.get("structure_id"));
        if (structure == null) return error(404, "unknown structure");
        List<Map<String, Object>> items = new ArrayList<>();
        for (Object ref : (List<Object>) structure.get("items")) {
            Map<String, Object> item = blockItem((String) ref);
            if (item == null) continue;
            Map<?, ?> image = (Map<?, ?>) item.get("image");
            // here a channel is "tvchannel" ("livetv" names a live event), as the recommendations read them
            Object type = "livetv".equals(item.get("type")) ? "tvchannel" : item.get("type");
            items.add(map("_id", item.get("id"), "referred_object_id", item.get("id"), "type", type,
                    "title_vie", item.get("title"), "title_origin", item.get("title"), "structure_id", r.query.get("structure_id"),
                    "structure_name", structure.get("name"), "small_image", image.get("landscape"), "standing_image", image.get("portrait"), "is_play", "0"));
        }
        return ok(map("result_list", pageOf(items, r.query.get("page"), r.query.get("per_page"))));
    }

    /** The MQTT broker's settings for a signed-in user: the broker on this machine, a token, the catalogue's options. */
    @SuppressWarnings("unchecked")
    private Reply mqttConfig(Request r) {
        Map<String, Object> mqtt = (Map<String, Object>) catalogue.get("mqtt");
        String broker = System.getProperty("mqtt.uri", "tcp://127.0.0.1:1883");
        long expires = System.currentTimeMillis() / 1000 + (Long) mqtt.get("token_expires_s");
        return ok(map("status", "1", "error_code", "0", "msg", "", "data", map("expires", String.valueOf(expires), "jwt_from", "",
                "token", UUID.randomUUID().toString(), "ctrl_flag", "0", "url", map("mqtt", broker, "tcp", broker, "ws", ""),
                "option", map("connection_timeout", String.valueOf(mqtt.get("connection_timeout_s")), "keep_alive", String.valueOf(mqtt.get("keep_alive_s")),
                        "qos", mqtt.get("qos"), "automatic_reconnect", map("enable", "0", "max_retry_interval", "0", "min_retry_interval", "0")))));
    }

    /** The user's devices, this one first, each with its name and last access as its details. */
    @SuppressWarnings("unchecked")
    private Reply devices(Request r) {
        String current = str(r.query.get("mac_addr"));
        List<Object> list = new ArrayList<>();
        r.user.devices.forEach((id, device) -> {
            Map<String, Object> entry = map("device_id", id, "device_name", device.get("name"), "device_icon", "",
                    "last_access", device.get("last_access"), "is_whitelist", "0", "is_current", id.equals(current) ? "1" : "0",
                    "device_detail", List.of(map("title", "Tên thiết bị", "msg", device.get("name"), "icon", "", "type", "1"),
                            map("title", "Truy cập gần nhất", "msg", device.get("last_access"), "icon", "", "type", "1")));
            if (id.equals(current)) list.add(0, entry);
            else list.add(entry);
        });
        Map<String, Object> data = new LinkedHashMap<>((Map<String, Object>) catalogue.get("device_page"));
        data.put("devices", list);
        return ok(map("status", "1", "error_code", "0", "msg", "", "data", data));
    }

    /** The user's inbox as mails of a category (all when null), the newest first; a mail's id is its inbox id. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> mails(User user, String category) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : user.inbox) {
            if (category != null && !category.equals(m.get("inbox_type"))) continue;
            Map<String, Object> name = findIn((List<Map<String, Object>>) catalogue.get("mailbox_categories"), str(m.get("inbox_type")));
            // the time as the mailbox reads it: yyyy-MM-dd HH:mm:ss, this machine's wall clock
            String created = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                    .format(java.time.Instant.parse(str(m.get("created_at"))).atZone(java.time.ZoneId.systemDefault()));
            list.add(map("id", m.get("inbox_id"), "status", m.get("status"), "created_at", created, "category_id", m.get("inbox_type"),
                    "type", m.get("inbox_type"), "type_id", m.get("type_id"), "title", m.get("title"), "body", m.get("body"), "url", m.get("url"),
                    "image", m.get("image"), "category_name", name == null ? "" : name.get("name")));
        }
        list.sort(Comparator.comparing((Map<String, Object> m) -> str(m.get("created_at"))).reversed());
        return list;
    }

    /** A package's payment v2 detail: its first plan for the user, priced (its id and service code), with the postpaid gateway. */
    @SuppressWarnings("unchecked")
    private Reply packageDetail(Request r) {
        Map<String, Object> pkg = find("packages", "type", r.query.get("plan_type"));
        if (pkg == null) return ok(map("msg_code", "error", "msg_content", "", "msg_data", map("type_display", 0,
                "title_error_message", "Không có gói này", "error_message", "Không có gói này")));
        Map<String, Object> plan = ((List<Map<String, Object>>) pkg.get("plans")).get(0);
        // the postpaid gateway (paid with the user's contract), its ways to confirm (an OTP) its sub-methods
        Map<String, Object> postpaid = (Map<String, Object>) catalogue.get("postpaid");
        List<Object> gateways = List.of(map("title", postpaid.get("name"), "slug", "postpaid", "name", postpaid.get("name"), "url_img", "",
                "payment_gateway_sub", postpaid.get("methods")));
        return ok(map("msg_code", "success", "msg_content", "", "msg_data", map("type_display", 8, "data_display", map(
                "detail_payment", plan.get("plan_name"), "contract_id", r.user.id, "plan_type", pkg.get("type"), "plan_name", plan.get("plan_name"),
                "plan_id", plan.get("id"), "code", plan.get("plan_id"),
                "service_name", pkg.get("package_name"), "price", plan.get("amount_str"), "vat", "0", "total", plan.get("amount_str"),
                "duration", plan.get("display_value"), "payment_gateway_sub", gateways))));
    }

    /** The VODs whose actors_detail names the person, in catalogue order. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> vodsOf(String personId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> vod : (List<Map<String, Object>>) catalogue.get("vods")) {
            List<Map<String, Object>> actors = (List<Map<String, Object>>) vod.get("actors_detail");
            if (actors != null && actors.stream().anyMatch(a -> a.get("_id").equals(personId))) list.add(vod);
        }
        return list;
    }

    private Reply follow(Request r, boolean add) {
        // the older live TV screen names a channel as its action and channel_id: a follow of type "tv"
        String room = r.body.containsKey("channel_id") ? "tv/" + str(r.body.get("channel_id"))
                : str(r.body.get("type")) + "/" + str(r.body.get("id"));
        r.user.follows.remove(room);
        if (add) r.user.follows.add(room);
        return ok(map("status", 1, "msg", ""));
    }

    /** The plans of a kind on offer: a plan naming phones only to those; none the user already took. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> offers(String device, User user, String phone) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> plan : (List<Map<String, Object>>) catalogue.get("marketing_plans")) {
            List<Object> phones = (List<Object>) plan.get("phones");
            if (!device.equals(plan.get("device")) || phones != null && !phones.contains(phone)) continue;
            if (user == null || !user.takenPlans.contains(plan.get("type"))) list.add(plan);
        }
        return list;
    }

    private Reply marketingPlans(List<Map<String, Object>> offers) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> plan : offers) {
            Map<String, Object> copy = new LinkedHashMap<>(plan);
            copy.remove("device");
            copy.remove("phones");
            list.add(copy);
        }
        return ok(map("status", 1, "message", "", "status_code", 0, "data", map("marketing_plan", list, "timeout", retryAfter())));
    }

    /** Takes a plan on offer (of that type, or the first): refused as unpaid unless a test's own setPaid granted it. */
    private Reply takePlan(User user, String device, String phone, String type, String codeKey) {
        Map<String, Object> plan = null;
        for (Map<String, Object> offer : offers(device, user, phone)) if (plan == null && (type == null || type.equals(offer.get("type")))) plan = offer;
        if (plan == null) return ok(map("status", 0, codeKey, 404, "msg", "No such plan on offer", "data", map("timeout", retryAfter())));
        if (user == null || !user.paidPlans.contains(plan.get("type"))) {
            return ok(map("status", 0, codeKey, 402, "msg", "The plan was not activated: unpaid", "data", map("timeout", retryAfter())));
        }
        user.takenPlans.add((String) plan.get("type"));
        return ok(map("status", 1, codeKey, 0, "msg", "The plan is activated", "data", map("timeout", retryAfter())));
    }

    /** How long before the app asks for plans again, in seconds (the app adds the time now). */
    private long retryAfter() {
        return (Long) catalogue.get("marketing_retry_s");
    }

    /** A stream of an item's media, or 406 (buy a package) when a plan is needed and the user has not paid it. */
    private Reply stream(User user, Map<String, Object> item, String plan) {
        return stream(user, item, plan, "");
    }

    private Reply stream(User user, Map<String, Object> item, String plan, String query) {
        if (plan != null && !plan.isEmpty() && (user == null || !user.paidPlans.contains(plan))) {
            // the warning names the package, its description and its buttons
            Map<String, Object> pkg = find("packages", "type", plan);
            return new Reply(406, map("status", 0, "error_code", 406, "msg", "package required",
                    "require_vip_plan", plan, "require_vip_title", "Package required", "require_vip_name", pkg == null ? plan : pkg.get("package_name"),
                    "require_vip_description", pkg == null ? "" : pkg.get("description"), "btn_active", "Mua gói", "btn_skip", "Bỏ qua"), null);
        }
        String url = "%BASE%/media/" + item.get("media") + ".wav" + query;
        return ok(map("status", 1, "msg", "", "data", map("name", item.get("title"), "url", url,
                "url_dash_no_drm", url, "ping_enable", false, "ping_mqtt", item.getOrDefault("ping_mqtt", "0"))));
    }

    /**
     * The channel groups: "all channels" first, one per group_id in catalogue order, then the schedule when a
     * channel has programmes.
     */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> channelGroups() {
        Map<Object, Map<String, Object>> groups = new LinkedHashMap<>();
        groups.put("all", map("id", "all", "name", "All channels", "type", "all"));
        for (Map<String, Object> channel : (List<Map<String, Object>>) catalogue.get("channels")) {
            groups.putIfAbsent(channel.get("group_id"), map("id", channel.get("group_id"), "name", channel.get("group_name"), "type", "normal"));
        }
        if (!scheduleDays().isEmpty()) groups.put("schedule", map("id", "schedule", "name", "Schedule", "type", "schedule"));
        return new ArrayList<>(groups.values());
    }

    /** The days that have programmes, in order; today's is the selected one. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> scheduleDays() {
        java.util.TreeSet<String> days = new java.util.TreeSet<>();
        for (Object list : ((Map<?, ?>) catalogue.get("schedules")).values()) {
            for (Map<String, Object> schedule : (List<Map<String, Object>>) list) days.add(((String) schedule.get("start_time")).substring(0, 10));
        }
        String today = java.time.LocalDate.now().toString();
        List<Map<String, Object>> list = new ArrayList<>();
        for (String day : days) {
            list.add(map("label", day.substring(8) + "/" + day.substring(5, 7), "value", day, "selected", day.equals(today) ? "1" : "0"));
        }
        return list;
    }

    /** The channels recommended beside the playing one: every other channel, in catalogue order. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> recommendedChannels(String id) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> channel : (List<Map<String, Object>>) catalogue.get("channels")) {
            if (!channel.get("id").equals(id)) list.add(channel);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private Reply schedules(Request r) {
        Map<String, Object> channel = find("channels", r.params[0]);
        if (channel == null) return error(404, "unknown channel");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> schedule : schedulesOf(channel)) {
            String day = r.query.get("day");
            if (day == null || day.isEmpty() || ((String) schedule.get("start_time")).startsWith(day)) {
                // start and end go out as epoch seconds, as the app reads them (the catalogue's are local times)
                Map<String, Object> item = new LinkedHashMap<>(schedule);
                for (String key : new String[]{"start_time", "end_time"}) {
                    item.put(key, String.valueOf(java.time.LocalDateTime.parse(((String) schedule.get(key)).replace(' ', 'T'))
                            .atZone(java.time.ZoneId.systemDefault()).toEpochSecond()));
                }
                list.add(item);
            }
        }
        return ok(map("data", map("channel_id", channel.get("id"), "schedule_list", pageOf(list, r.query.get("page"), r.query.get("per_page")))));
    }

    @SuppressWarnings("unchecked")
    private Reply sport(Request r) {
        List<Map<String, Object>> all = (List<Map<String, Object>>) ((Map<?, ?>) catalogue.get("sport")).get(r.query.get("obj"));
        if (all == null) return error(400, "unknown obj");
        List<Map<String, Object>> list = new ArrayList<>();
        String season = r.query.get("league_season_id");
        for (Map<String, Object> match : all) {
            if (season == null || season.isEmpty() || season.equals(match.get("league_season_id"))) list.add(match);
        }
        String sort = r.query.get("sort");
        if (sort != null && !sort.isEmpty()) {
            String key = sort.startsWith("-") ? sort.substring(1) : sort;
            Comparator<Map<String, Object>> order = Comparator.comparing(m -> String.valueOf(m.get(key)));
            list.sort(sort.startsWith("-") ? order.reversed() : order);
        }
        return ok(map("data", pageOf(list, "1", r.query.get("limit"))));
    }

    @SuppressWarnings("unchecked")
    /** The older app's home menu: an entry a catalogue menu page, whose highlight page is that page. */
    private List<Object> oldMenu() {
        List<Object> menu = new ArrayList<>();
        for (Map<String, Object> m : (List<Map<String, Object>>) catalogue.get("menus")) {
            if (!"page".equals(m.get("menu_type"))) continue;
            List<Object> pages = new ArrayList<>();
            pages.add(m.get("page_id"));
            menu.add(map("id", m.get("page_id"), "name", m.get("name"), "type", "vod", "logo", "", "highlightIds", pages));
        }
        return menu;
    }

    /** The older app's favourites of a type: the catalogue's VODs that the user follows, as its home cards read them, and
     *  the channels it follows (their channelId, as live TV reads them). */
    @SuppressWarnings("unchecked")
    private List<Object> oldFavorites(User user, String type) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> vod : (List<Map<String, Object>>) catalogue.get("vods")) {
            if (user.follows.contains(str(type) + "/" + vod.get("id"))) {
                items.add(map("id", vod.get("id"), "contentId", vod.get("id"), "type", "vod", "vietnameseTitle", vod.get("title"),
                        "thumbnailUrl", ((Map<?, ?>) vod.get("image")).get("landscape")));
            }
        }
        for (Map<String, Object> channel : (List<Map<String, Object>>) catalogue.get("channels")) {
            if (user.follows.contains(str(type) + "/" + channel.get("id"))) items.add(map("channelId", channel.get("id")));
        }
        return items;
    }

    /** The older app's VOD menu: the VOD blocks of the menu's page as its categories, each with its first VODs. */
    @SuppressWarnings("unchecked")
    private Reply oldCategories(Request r) {
        Map<String, Object> page = (Map<String, Object>) ((Map<?, ?>) catalogue.get("pages")).get(r.params[0]);
        if (page == null) return error(404, "unknown menu");
        List<Object> categories = new ArrayList<>();
        for (Map<String, Object> block : (List<Map<String, Object>>) page.get("blocks")) {
            List<Map<String, Object>> vods = oldVods((String) block.get("id"));
            if (vods == null || !"vod".equals(block.get("type"))) continue;
            categories.add(map("id", block.get("id"), "title", block.get("name"), "image_type",
                    "vertical_slider".equals(block.get("block_type")) ? "standing_image" : "small_image", "items", vods));
        }
        return ok(categories);
    }

    /** A block's VODs as the older app's cards read them, or null for an unknown block. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> oldVods(String blockId) {
        Map<String, Object> block = (Map<String, Object>) ((Map<?, ?>) catalogue.get("blocks")).get(blockId);
        if (block == null) return null;
        List<Map<String, Object>> vods = new ArrayList<>();
        for (Object ref : (List<Object>) block.get("items")) {
            Map<String, Object> vod = ((String) ref).startsWith("vod:") ? find("vods", ((String) ref).substring(4)) : null;
            if (vod == null) continue;
            Map<?, ?> image = (Map<?, ?>) vod.get("image");
            vods.add(map("_id", vod.get("id"), "title", vod.get("title"), "thumbnail", image.get("landscape"),
                    "standingImage", image.get("portrait"), "horizontalImage", image.get("landscape"),
                    "highlightImage", image.get("landscape")));
        }
        return vods;
    }

    private Reply search(Request r) {
        // the trending searches are the catalogue's VOD titles; the top VODs are its VODs, both paged
        if ("trend".equals(r.query.get("action")) || "top_vod".equals(r.query.get("action"))) {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> vod : (List<Map<String, Object>>) catalogue.get("vods")) {
                list.add("trend".equals(r.query.get("action")) ? vod.get("title") : map("_id", vod.get("id"), "title_vie", vod.get("title"),
                        "thumb", ((Map<?, ?>) vod.get("image")).get("landscape"), "is_play", "0"));
            }
            list = pageOf(list, r.query.get("page_index"), r.query.get("page_size"));
            return ok("trend".equals(r.query.get("action")) ? map("result", list) : map("data", map("top_vod", list)));
        }
        String text = r.query.get("query_str");
        List<Map<String, Object>> vods = new ArrayList<>();
        for (Map<String, Object> vod : (List<Map<String, Object>>) catalogue.get("vods")) {
            if (contains(vod.get("title"), text)) {
                vods.add(map("_id", vod.get("id"), "title_vie", vod.get("title"), "type", "vod",
                        "thumb", ((Map<?, ?>) vod.get("image")).get("landscape")));
            }
        }
        List<Map<String, Object>> channels = new ArrayList<>();
        for (Map<String, Object> channel : (List<Map<String, Object>>) catalogue.get("channels")) {
            if (contains(channel.get("name"), text)) channels.add(map("_id", channel.get("id"), "name", channel.get("name"), "img", channel.get("thumb")));
        }
        return ok(map("result", pageOf(vods, r.query.get("page_index"), r.query.get("page_size")), "channelResults", channels));
    }

    /**
     * The QR login's code: a new six-character login key (the code the TV shows), the QR of the address a phone opens
     * with it, and its room (where the phone's approval is pushed).
     */
    private Reply quickLoginCode(Request r) throws IOException {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789", key;
        java.security.SecureRandom random = new java.security.SecureRandom();
        do {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) code.append(letters.charAt(random.nextInt(letters.length())));
            key = code.toString();
        } while (quickLoginExpiry.containsKey(key));
        long seconds = (Long) catalogue.get("quick_login_expire_s");
        quickLoginExpiry.put(key, System.currentTimeMillis() + seconds * 1000);
        return ok(map("status", "1", "error_code", "0", "msg", "", "data", map("expire_in", String.valueOf(seconds), "login_key", key,
                "qrcode", qrPng(url() + "/quick_login?key=" + key), "room_notification", key, "link_resp", url() + "/quick_login")));
    }

    /** A QR code of [text] as a base64 PNG (ZXing encodes it). */
    private static String qrPng(String text) throws IOException {
        try {
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(matrix.getWidth(), matrix.getHeight(), java.awt.image.BufferedImage.TYPE_BYTE_BINARY);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", out);
            return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (com.google.zxing.WriterException e) {
            throw new IOException(e);
        }
    }

    /** The QR login's check: a live key that a phone approved signs that phone in (once); otherwise refused. */
    private Reply quickLogin(Request r) {
        String key = str(r.body.get("login_key"));
        Long expiry = quickLoginExpiry.get(key);
        if (expiry == null || expiry < System.currentTimeMillis()) return ok(map("status", 0, "error_code", 410, "msg", "Mã đăng nhập đã hết hạn"));
        String phone = quickLoginApprovals.remove(key);
        if (phone == null) return ok(map("status", 0, "error_code", 401, "msg", "Chưa xác nhận trên điện thoại"));
        quickLoginExpiry.remove(key);
        return ok(map("status", 1, "msg", "", "data", map("access_token", signIn(phone), "access_token_type", "Bearer")));
    }

    private Reply sendOtp(Request r) {
        String phone = str(r.body.get("phone"));
        if (phone.isEmpty()) return error(400, "phone required");
        String mask = phone.length() > 3 ? "*".repeat(phone.length() - 3) + phone.substring(phone.length() - 3) : phone;
        return ok(map("status", 1, "msg", "", "data", map("seconds", "60", "otp_length", "6", "mask_phone", mask)));
    }

    private Reply verifyOtp(Request r) {
        String phone = str(r.body.get("phone"));
        if (phone.isEmpty() || str(r.body.get("otp_code")).isEmpty()) return error(400, "phone and otp_code required");
        String token = UUID.randomUUID().toString();
        verifyTokens.put(token, phone);
        return ok(map("status", 1, "msg", "", "data", map("verify_token", token)));
    }

    /**
     * Checks a management code for the type sent: a new code's first entry (login_set_pass_1st while the user has none,
     * login_forgot_pass with the verify token of the user's OTP) for its form; any other (login_check_pass,
     * verify_payment_pass) against the user's code, which answers a verify token.
     */
    private Reply checkManagementCode(Request r) {
        String pin = str(r.body.get("pin")), type = str(r.body.get("type"));
        if (type.equals("login_set_pass_1st") || type.equals("login_forgot_pass")) {
            if (type.equals("login_set_pass_1st") && r.user.managementCode != null) return ok(map("status", 0, "error_code", "1", "msg", "Tài khoản đã có mã quản lý"));
            if (type.equals("login_forgot_pass") && !r.user.phone.equals(verifyTokens.get(str(r.body.get("verify_token"))))) {
                return ok(map("status", 0, "error_code", "1", "msg", "Vui lòng xác thực OTP"));
            }
            return pin.matches("[0-9]{6}") ? ok(map("status", 1, "msg", "", "data", map("verify_token", str(r.body.get("verify_token")))))
                    : ok(map("status", 0, "error_code", "1", "msg", "Mã quản lý gồm 6 số (0-9)"));
        }
        if (!pin.equals(r.user.managementCode)) return ok(map("status", 0, "error_code", "1", "msg", "Mã quản lý không đúng"));
        String token = UUID.randomUUID().toString();
        verifyTokens.put(token, r.user.phone);
        return ok(map("status", 1, "msg", "", "data", map("verify_token", token)));
    }

    /**
     * Sets a user's first management code (type login_set_pass_1st), or a forgotten one anew (type login_forgot_pass,
     * with the verify token of the user's OTP), when its two entries match.
     */
    private Reply createManagementCode(Request r) {
        String pin = str(r.body.get("pin"));
        if ("login_forgot_pass".equals(r.body.get("type"))) {
            if (!r.user.phone.equals(verifyTokens.get(str(r.body.get("verify_token"))))) return error(401, "verify the OTP first");
        } else if (!"login_set_pass_1st".equals(r.body.get("type")) || r.user.managementCode != null) {
            return ok(map("status", 0, "error_code", "1", "msg", "Tài khoản đã có mã quản lý"));
        }
        if (!pin.matches("[0-9]{6}")) return ok(map("status", 0, "error_code", "1", "msg", "Mã quản lý gồm 6 số (0-9)"));
        if (!pin.equals(str(r.body.get("confirm_pin")))) return ok(map("status", 0, "error_code", "5", "msg", "Mã quản lý không khớp"));
        r.user.managementCode = pin;
        verifyTokens.remove(str(r.body.get("verify_token")));
        return ok(map("status", 1, "msg", "Thiết lập mã quản lý thành công", "data", map("tittle", "")));
    }

    /** Every phone is a valid user: its verify token leads to the OTP step. */
    private Reply validateUser(Request r) {
        String phone = str(r.body.get("phone"));
        if (phone.isEmpty()) return error(400, "phone required");
        String token = UUID.randomUUID().toString();
        verifyTokens.put(token, phone);
        return ok(map("status", 1, "msg", "", "data", map("verify_token", token)));
    }

    private Reply login(Request r) {
        String phone = str(r.body.get("phone"));
        if (!phone.equals(verifyTokens.remove(str(r.body.get("verify_token"))))) return error(401, "verify first");
        return ok(map("status", 1, "msg", "", "data", map("access_token", signIn(phone), "access_token_type", "Bearer")));
    }

    /** Stores the phone's user (with its main profile) on first sign-in and gives it a new access token. */
    private String signIn(String phone) {
        User user = users.computeIfAbsent(phone, p -> {
            User created = new User(String.valueOf(users.size() + 1), p);
            Map<String, Object> root = map("profile_id", created.id + "-1", "name", p, "avatar_id", "", "avatar_url", "",
                    "profile_type", "1", "is_root", "1", "pin_type", "0", "allow_edit", "1");
            created.profiles.put((String) root.get("profile_id"), root);
            created.currentProfile = (String) root.get("profile_id");
            for (Map<String, Object> message : (List<Map<String, Object>>) catalogue.get("notifications")) {
                created.inbox.add(new LinkedHashMap<>(message));
            }
            return created;
        });
        String token = UUID.randomUUID().toString();
        accessTokens.put(token, user.phone);
        return token;
    }

    private Reply addProfile(Request r) {
        String name = str(r.body.get("name"));
        if (name.isEmpty()) return error(400, "name required");
        for (Map<String, Object> profile : r.user.profiles.values()) {
            if (name.equals(profile.get("name"))) return ok(map("status", "0", "msg", "Tên hồ sơ đã tồn tại"));
        }
        String id = r.user.id + "-" + (r.user.profiles.size() + 1) + "-" + UUID.randomUUID().toString().substring(0, 4);
        Map<String, Object> profile = map("profile_id", id, "is_root", "0", "allow_edit", "1");
        applyEdit(profile, r.body);
        r.user.profiles.put(id, profile);
        return ok(map("status", "1", "msg", "", "data", map("profile_id", id, "pin_type", profile.get("pin_type"))));
    }

    private Reply deleteProfile(Request r) {
        Map<String, Object> profile = r.user.profiles.get(str(r.body.get("profile_id")));
        if (profile == null) return error(404, "unknown profile");
        if ("1".equals(profile.get("is_root"))) return ok(map("status", "0", "msg", "the main profile stays"));
        r.user.profiles.remove(profile.get("profile_id"));
        return ok(map("status", "1", "msg", ""));
    }

    private Reply editProfile(Request r) {
        Map<String, Object> profile = r.user.profiles.get(r.params[0]);
        if (profile == null) return error(404, "unknown profile");
        applyEdit(profile, r.body);
        return ok(map("status", "1", "msg", "", "data", publicProfile(profile)));
    }

    // ---- data

    private void applyEdit(Map<String, Object> profile, Map<String, Object> body) {
        for (String key : new String[]{"name", "avatar_id", "avatar_url", "profile_type"}) {
            if (body.containsKey(key)) profile.put(key, str(body.get(key)));
        }
        if (body.containsKey("pin")) profile.put("pin", str(body.get("pin")));
        profile.put("pin_type", str(profile.get("pin")).isEmpty() ? "0" : "1");
        profile.putIfAbsent("profile_type", "1");
    }

    private static boolean pinMatches(Map<String, Object> profile, Object pin) {
        String kept = str(profile.get("pin"));
        return kept.isEmpty() || kept.equals(str(pin));
    }

    private static Map<String, Object> publicProfile(Map<String, Object> profile) {
        Map<String, Object> copy = new LinkedHashMap<>(profile);
        copy.remove("pin");
        return copy;
    }

    private Map<String, Object> userInfo(User user) {
        return map("user_id_str", user.id, "user_phone", user.phone, "user_full_name", user.phone,
                "phone_mask", user.phone, "allow_pin", user.managementCode == null ? "1" : "0", "token_external", user.externalToken, "profile", publicProfile(user.profiles.get(user.currentProfile)));
    }

    @SuppressWarnings("unchecked")
    private List<Object> userPackages(User user) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> pkg : (List<Map<String, Object>>) catalogue.get("packages")) {
            if (user.paidPlans.contains(pkg.get("type"))) {
                list.add(map("plan_id", pkg.get("type"), "plan_type", pkg.get("type"), "name", pkg.get("package_name"),
                        "plan_name", pkg.get("package_name"), "package", pkg.get("type")));
            }
        }
        return list;
    }

    /** A block's item from a reference "vods:id", "channels:id" or "events:id". */
    @SuppressWarnings("unchecked")
    private Map<String, Object> blockItem(String ref) {
        String[] kind = ref.split(":", 2);
        String collection = kind[0].equals("vod") ? "vods" : kind[0].equals("channel") ? "channels" : kind[0].equals("app") ? "apps" : "events";
        Map<String, Object> source = find(collection, kind[1]);
        if (source == null) return null;
        Object title = source.containsKey("title") ? source.get("title") : source.get("name");
        Map<String, Object> image = source.get("image") instanceof Map ? (Map<String, Object>) source.get("image")
                : map("landscape", source.get("thumb"), "portrait", source.get("thumb"));
        // an app's entry is an app (its id the package, its detail the newest package's file), or an entry of the home
        // of its type: the app store (app_store) whose id is the store's block, the account, the mailbox
        Object type = kind[0].equals("channel") ? "livetv" : kind[0].equals("app") ? source.getOrDefault("type", "app") : kind[0];
        // an event opens by its highlight id (its own); a channel with a chat room names it, comment_type "realtime";
        // a channel's live part carries its auto profile, as its detail does, the profile its preview's stream asks
        return map("id", source.get("id"), "title", title, "type", type, "image", image, "is_play", "1",
                "channel_name", kind[0].equals("channel") ? title : null, "app_id", source.get("app_id"), "detail", source.get("detail"),
                "highlight_id", kind[0].equals("event") ? source.get("id") : source.get("highlight_id"), "comment_type", source.get("comment_type"),
                "is_trailer", source.get("is_trailer"), "livetv_info", kind[0].equals("channel") ? map("auto_profile", source.get("auto_profile")) : null);
    }

    /** A chapter's products as the items the player shows by time, and the chapter's list of them. */
    @SuppressWarnings("unchecked")
    private Reply shoppertainmentProducts(Request r) {
        Map<String, Object> vod = find("vods", r.query.get("movie_id"));
        Map<String, Object> episode = vod == null ? null : findIn((List<Map<String, Object>>) vod.get("episodes"), r.query.get("chapter_id"));
        if (episode == null) return error(404, "unknown chapter");
        List<Object> items = new ArrayList<>();
        List<Object> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (Map<String, Object> product : (List<Map<String, Object>>) episode.getOrDefault("products", List.of())) {
            items.add(map("chapter_id", episode.get("id"), "from_time", product.get("from_s"), "to_time", product.get("to_s"),
                    "product_images", product.get("image"), "item", map("id", product.get("id"), "title", product.get("title"),
                    "description", product.get("description"), "image_qr_code", product.get("qr"))));
            images.add(product.get("image"));
            titles.add(str(product.get("title")));
        }
        return ok(map("code", "1", "data", map("items", items, "list_product", map("image", images,
                "title_product", String.join(", ", titles), "title", vod.get("title"), "image_qr_list_product", ""))));
    }

    private Map<String, Object> find(String collection, String id) {
        return find(collection, "id", id);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> find(String collection, String key, String value) {
        for (Map<String, Object> item : (List<Map<String, Object>>) catalogue.get(collection)) {
            if (value != null && value.equals(item.get(key))) return item;
        }
        return null;
    }

    private static Map<String, Object> findIn(List<Map<String, Object>> list, String id) {
        return findIn(list, "id", id);
    }

    private static Map<String, Object> findIn(List<Map<String, Object>> list, String key, String value) {
        if (list == null || value == null) return null;
        for (Map<String, Object> item : list) {
            if (value.equals(item.get(key))) return item;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> schedulesOf(Map<String, Object> channel) {
        List<Map<String, Object>> list = (List<Map<String, Object>>) ((Map<?, ?>) catalogue.get("schedules")).get(channel.get("id"));
        return list == null ? new ArrayList<>() : list;
    }

    /** Page numbers start at 1 (0 is read as 1); no size means all. */
    private static <T> List<T> pageOf(List<T> list, String index, String size) {
        int perPage = parse(size, list.size());
        if (perPage <= 0) return list;
        int from = (Math.max(parse(index, 1), 1) - 1) * perPage;
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(from + perPage, list.size()));
    }

    private static int parse(String value, int otherwise) {
        try {
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static boolean contains(Object title, String text) {
        return text == null || text.isEmpty() || String.valueOf(title).toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT));
    }

    private static String str(Object value) {
        return value == null ? "" : value instanceof Long ? String.valueOf(value) : value.toString();
    }

    /** Whole numbers as Long, so they go out as 1 and not 1.0. */
    @SuppressWarnings("unchecked")
    private static Object normalise(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) return ((Double) value).longValue();
        if (value instanceof Map) ((Map<String, Object>) value).replaceAll((k, v) -> normalise(v));
        if (value instanceof List) ((List<Object>) value).replaceAll(ApiServer::normalise);
        return value;
    }

    /** The package screen's list: each catalogue package, buyable, in catalogue order, with its first plan's price and term. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> packagesV2() {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> pkg : (List<Map<String, Object>>) catalogue.get("packages")) {
            List<Map<String, Object>> plans = (List<Map<String, Object>>) pkg.get("plans");
            Map<String, Object> plan = plans == null || plans.isEmpty() ? map() : plans.get(0);
            list.add(map("package_name", pkg.get("package_name"), "image_thumbnail", pkg.get("image"), "type", pkg.get("type"), "btn_buy_pack", 1, "position", list.size() + 1,
                    "price_display", plan.get("amount_str"), "term_package_display", plan.get("display_value")));
        }
        return map("list_packages", list, "list_features", new ArrayList<>(), "desc_page_payment", new ArrayList<>());
    }

    /** The v2 payment screen's groups: one group of every catalogue package, buyable, with its first plan's price. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> packageGroups() {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> pkg : (List<Map<String, Object>>) catalogue.get("packages")) {
            List<Map<String, Object>> plans = (List<Map<String, Object>>) pkg.get("plans");
            Map<String, Object> plan = plans == null || plans.isEmpty() ? map() : plans.get(0);
            list.add(map("type", pkg.get("type"), "position", list.size() + 1, "btn_buy_pack", 1,
                    "package_name", map("text", pkg.get("package_name")), "price_display", plan.get("amount_str")));
        }
        List<Object> groups = new ArrayList<>();
        groups.add(map("type", "all", "name", "All", "is_focus", 1, "packages_list", list));
        return map("subscriber_group", groups, "features_display", new ArrayList<>());
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    private static Reply ok(Object json) {
        return new Reply(200, json, null);
    }

    private static Reply error(int code, String message) {
        return new Reply(code, map("status", 0, "error_code", code, "msg", message), null);
    }

    /**
     * The catalogue's items that have no art get images that this server makes, as it makes its tones: a VOD's and an
     * event's landscape (16:9, the rows' horizontal items and the detail) and portrait (2:3, the vertical rows), a
     * person's portrait, a channel's and an app's thumb (16:9), a menu's logo, each at media/image-ID-WxH.png.
     */
    @SuppressWarnings("unchecked")
    private void fillImages() {
        for (String collection : List.of("vods", "events", "people", "channels", "apps")) {
            for (Map<String, Object> item : (List<Map<String, Object>>) catalogue.get(collection)) {
                String id = str(item.get("id"));
                if (item.get("image") instanceof Map) {
                    Map<String, Object> image = (Map<String, Object>) item.get("image");
                    if (!collection.equals("people") && str(image.get("landscape")).isEmpty()) image.put("landscape", imageUrl(id, "", 320, 180));
                    if (str(image.get("portrait")).isEmpty()) image.put("portrait", imageUrl(id, "", 200, 300));
                } else if (str(item.get("thumb")).isEmpty()) {
                    item.put("thumb", imageUrl(id, "", 320, 180));
                }
            }
        }
        // a chapter's products, as the shopping button shows them
        for (Map<String, Object> vod : (List<Map<String, Object>>) catalogue.get("vods")) {
            for (Map<String, Object> episode : (List<Map<String, Object>>) vod.getOrDefault("episodes", List.of())) {
                for (Map<String, Object> product : (List<Map<String, Object>>) episode.getOrDefault("products", List.of())) {
                    if (str(product.get("image")).isEmpty()) product.put("image", imageUrl(str(product.get("id")), "", 200, 200));
                }
            }
        }
        // a package's card and a marketing plan's dialog show their words only as their picture
        for (Map<String, Object> pkg : (List<Map<String, Object>>) catalogue.get("packages")) {
            pkg.put("image", imageUrl("package-" + pkg.get("type"), str(pkg.get("package_name")), 320, 180));
        }
        for (Map<String, Object> plan : (List<Map<String, Object>>) catalogue.get("marketing_plans")) {
            if (str(plan.get("image")).isEmpty()) plan.put("image", imageUrl("plan-" + plan.get("type"), str(plan.get("description")), 960, 540));
        }
        // a menu's logo, all that its entry shows while the menu is collapsed
        for (Map<String, Object> menu : (List<Map<String, Object>>) catalogue.get("menus")) {
            if (str(menu.get("logo")).isEmpty()) menu.put("logo", imageUrl("menu-" + menu.get("page_id"), "", 32, 32));
        }
        // the ended event's screen is its picture alone, so the picture says it
        ((Map<String, Object>) ((Map<String, Object>) catalogue.get("config")).get("image"))
                .put("bg_end_event", imageUrl("end-event", "This event has ended", 960, 540));
    }

    private String imageUrl(String id, String words, int width, int height) {
        madeImages.putIfAbsent(id, words);
        return "%BASE%/media/image-" + id + "-" + width + "x" + height + ".png";
    }

    /**
     * A PNG of one colour, the item's own, with the item's words, from a name "image-ID-WxH.png". The made images' hues go
     * round the wheel in catalogue order by a step of about 3/8 coprime to their count: any two differ by a share of
     * it, and items side by side by much more. An image it did not make takes its hue from its id.
     */
    private Reply image(String file) throws IOException {
        java.util.regex.Matcher name = java.util.regex.Pattern.compile("image-(.+)-(\\d{1,4})x(\\d{1,4})\\.png").matcher(file);
        if (!name.matches()) return error(404, "unknown media");
        List<String> made = new ArrayList<>(madeImages.keySet());
        int index = made.indexOf(name.group(1)), step = made.size() * 3 / 8 + 1;
        while (java.math.BigInteger.valueOf(step).gcd(java.math.BigInteger.valueOf(made.size())).intValue() != 1) step++;
        float hue = index < 0 ? (name.group(1).hashCode() * 0x9E3779B9 >>> 20) / 4096f : (float) (index * step % made.size()) / made.size();
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(Integer.parseInt(name.group(2)), Integer.parseInt(name.group(3)),
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D canvas = image.createGraphics();
        canvas.setColor(java.awt.Color.getHSBColor(hue, 0.55f, 0.75f));
        canvas.fillRect(0, 0, image.getWidth(), image.getHeight());
        String words = madeImages.getOrDefault(name.group(1), "");
        if (!words.isEmpty()) {
            canvas.setColor(java.awt.Color.WHITE);
            canvas.setRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING, java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            canvas.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, image.getHeight() / 10));
            java.awt.FontMetrics metrics = canvas.getFontMetrics();
            // in the upper third, above a dialog's buttons
            canvas.drawString(words, (image.getWidth() - metrics.stringWidth(words)) / 2, image.getHeight() / 3 + metrics.getAscent() / 2);
        }
        canvas.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return new Reply(200, null, out.toByteArray());
    }

    /** An app's upgrade file, as the app's detail names it: a package (a zip) whose manifest names the app and its version. */
    @SuppressWarnings("unchecked")
    private Reply appPackage(Request r) throws IOException {
        for (Map<String, Object> app : (List<Map<String, Object>>) catalogue.get("apps")) {
            Map<String, Object> detail = (Map<String, Object>) app.get("detail");
            if (detail == null || !str(detail.get("app_upgrade_file")).endsWith("/apps/" + r.params[0])) continue;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("META-INF/MANIFEST.MF"));
                zip.write(("Manifest-Version: 1.0\nPackage: " + app.get("app_id") + "\nVersion: " + detail.get("app_latest_version") + "\n")
                        .getBytes(StandardCharsets.UTF_8));
            }
            return new Reply(200, null, out.toByteArray());
        }
        return error(404, "unknown app file");
    }

    /**
     * The socket address of a room, ws://127.0.0.1:PORT/ROOM, started at its first call: a plain WebSocket (netty's)
     * where each connection joins the room its address names until it closes; what it sends goes on to the room's others. The
     * play-or-share game's rooms are ott/socket/ROOM (its server is not rebuilt: no round is ever sent), the pairing
     * TVs' cast/CODE.
     */
    private synchronized String socketRoom(String room) {
        if (socket == null) {
            socket = new io.netty.bootstrap.ServerBootstrap().group(new io.netty.channel.nio.NioEventLoopGroup(1))
                    .channel(io.netty.channel.socket.nio.NioServerSocketChannel.class)
                    .childHandler(new io.netty.channel.ChannelInitializer<io.netty.channel.Channel>() {
                        @Override
                        protected void initChannel(io.netty.channel.Channel channel) {
                            channel.pipeline().addLast(new io.netty.handler.codec.http.HttpServerCodec(), new io.netty.handler.codec.http.HttpObjectAggregator(65536),
                                    new io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler("/", null, false, 65536, false, true),
                                    new io.netty.channel.ChannelInboundHandlerAdapter() {
                                        /** The room this connection joined (none before its handshake). */
                                        private java.util.Set<io.netty.channel.Channel> members = java.util.Set.of();

                                        @Override
                                        public void userEventTriggered(io.netty.channel.ChannelHandlerContext context, Object event) {
                                            if (!(event instanceof io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler.HandshakeComplete)) return;
                                            String joined = ((io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler.HandshakeComplete) event).requestUri();
                                            java.util.Set<io.netty.channel.Channel> room = rooms.computeIfAbsent(joined, k -> ConcurrentHashMap.newKeySet());
                                            members = room;
                                            room.add(context.channel());
                                            context.channel().closeFuture().addListener(closed -> room.remove(context.channel()));
                                        }

                                        @Override
                                        public void channelRead(io.netty.channel.ChannelHandlerContext context, Object frame) {
                                            for (io.netty.channel.Channel member : members) {
                                                if (member != context.channel()) member.writeAndFlush(((io.netty.handler.codec.http.websocketx.WebSocketFrame) frame).retainedDuplicate());
                                            }
                                            io.netty.util.ReferenceCountUtil.release(frame);
                                        }
                                    });
                        }
                    }).bind(InetAddress.getLoopbackAddress(), 0).syncUninterruptibly().channel();
        }
        return "ws://127.0.0.1:" + ((InetSocketAddress) socket.localAddress()).getPort() + "/" + room;
    }

    /** A mono 16-bit WAV of one second of a tone, from a name "tone-HZ". */
    private static Reply media(String file) {
        if (!file.matches("tone-\\d{2,4}\\.wav")) return error(404, "unknown media");
        int hz = Integer.parseInt(file.substring(5, file.length() - 4));
        int rate = 8000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int dataSize = rate * 2;
        writeAscii(out, "RIFF");
        writeInt(out, 36 + dataSize, 4);
        writeAscii(out, "WAVEfmt ");
        writeInt(out, 16, 4);
        writeInt(out, 1, 2);
        writeInt(out, 1, 2);
        writeInt(out, rate, 4);
        writeInt(out, rate * 2, 4);
        writeInt(out, 2, 2);
        writeInt(out, 16, 2);
        writeAscii(out, "data");
        writeInt(out, dataSize, 4);
        for (int i = 0; i < rate; i++) writeInt(out, (int) (8000 * Math.sin(2 * Math.PI * hz * i / rate)), 2);
        return new Reply(200, null, out.toByteArray());
    }

    private static void writeAscii(ByteArrayOutputStream out, String text) {
        out.writeBytes(text.getBytes(StandardCharsets.US_ASCII));
    }

    private static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((value >> (8 * i)) & 0xff);
    }

    // ---- HTTP

    @SuppressWarnings("unchecked")
    private void exchange(HttpExchange exchange) throws IOException {
        Reply reply;
        answering.lock(); // waits while a test's step holds the answers
        answering.unlock();
        try {
            String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            String method = exchange.getRequestMethod();
            Request request = new Request();
            request.method = method;
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    String[] kv = pair.split("=", 2);
                    request.query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (body.length > 0 && body[0] == '{') request.body = (Map<String, Object>) JSON.fromJson(new String(body, StandardCharsets.UTF_8));
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) {
                String phone = accessTokens.get(auth.substring(7));
                request.user = phone == null ? null : users.get(phone);
                String device = request.query.get("mac_addr");
                if (request.user != null && device != null && !device.isEmpty()) {
                    tokenDevices.put(auth.substring(7), device);
                    request.user.devices.put(device, map("name", request.query.getOrDefault("device", device),
                            "last_access", new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ROOT).format(new java.util.Date())));
                }
            }
            reply = route(request, path);
        } catch (Exception e) {
            reply = error(400, String.valueOf(e.getMessage()));
        }
        byte[] bytes = reply.bytes;
        String type = bytes != null && bytes.length > 1 && bytes[0] == '<' && bytes[1] == '!' ? "text/html; charset=utf-8"
                : bytes != null && bytes.length > 0 && bytes[0] == '<' ? "application/xml"
                : bytes != null && bytes.length > 0 && bytes[0] == (byte) 0x89 ? "image/png"
                : bytes != null && bytes.length > 0 && bytes[0] == 'P' ? "application/vnd.android.package-archive" : "audio/wav";
        if (bytes == null) {
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            bytes = JSON.toJson(reply.json).replace("%BASE%", base).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(reply.code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply route(Request request, String[] path) throws IOException {
        if (path.length >= 2 && path[path.length - 2].equals("media")) {
            return path[path.length - 1].startsWith("image-") ? image(path[path.length - 1]) : media(path[path.length - 1]);
        }
        for (String segment : path) {
            // Licence and DRM-key servers always refuse.
            if (segment.equals("sdp") || segment.equals("licence") || segment.equals("license")) {
                return new Reply(403, map("status", 0, "error_code", 403, "msg", "licence refused", "next", ""), null);
            }
            // Billing is not rebuilt: a purchase or its check is never paid (turning renewal off is no payment).
            if (segment.startsWith("payment") && (request.method.equals("POST") && !path[path.length - 1].equals("user_unsubscribe")
                    || path[path.length - 1].contains("check"))) {
                return ok(map("status", 0, "msg", "unpaid", "msg_code", "unpaid", "msg_content", "unpaid", "msg_data", map("status_code", 0, "message", "unpaid")));
            }
        }
        for (Route route : routes) {
            String[] params = route.match(request.method, path);
            if (params == null) continue;
            if (route.needsUser && request.user == null) return error(401, "sign in first");
            request.params = params;
            return route.handler.handle(request);
        }
        return error(404, "no such endpoint");
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    /** The phones of users linked by the code their TV showed (a test's own call plays the phone). */
    private final java.util.Set<String> linkedPhones = ConcurrentHashMap.newKeySet();

    /** A phone of the user's links by the code the TV shows (a test's own call plays the phone). */
    public void linkPhone(String phone) {
        linkedPhones.add(phone);
    }

    /** The address of the pairing room that a TV of the user's joined, where the linked phone sends (a test's client plays it); null while none. */
    public String pairingRoom(String phone) {
        for (String code : users.get(phone).pairingCodes.values()) {
            if (!rooms.getOrDefault("/cast/" + code, java.util.Set.of()).isEmpty()) return socketRoom("cast/" + code);
        }
        return null;
    }
}
