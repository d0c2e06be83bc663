package common;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;

import net.renretia.ottbox.R;
import net.renretia.ottbox.models.VODItem_RelatedVOD;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The older app's client of its API server, at the address of the setting renretia.ottbox.api.host
 * (a system property; http://127.0.0.1:18096/ on this machine by default). Answers reach the
 * callback on the client's thread; a failure gives the id of the message to show.
 */
public class ApiHelper {
    private final OkHttpClient client = new OkHttpClient();

    public ApiHelper(Context context) {
    }

    private static String host() {
        return System.getProperty("renretia.ottbox.api.host", "http://127.0.0.1:18096/");
    }

    /**
     * Sends the request; a successful answer's text is parsed by the parser, whose failure (or a
     * refused request) gives error_no_data, while no answer at all gives error_connection.
     */
    /**
     * Drops the requests still waiting for an answer: their callbacks are told error_connection.
     */
    public void cancelAll() {
        client.dispatcher().cancelAll();
    }

    private <T> void send(Request request, final ResponseCallback<T> callback, final Parser<T> parser) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(R.string.error_connection);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    if (callback instanceof OnResponseResultListener) {
                        // this form of callback reads the refusal itself: its HTTP status and its body
                        ((OnResponseResultListener<T>) callback).onFailure(
                                new ApiError(R.string.error_no_data, response.code()), response.body().string());
                        return;
                    }
                    response.close();
                    callback.onError(R.string.error_no_data);
                    return;
                }
                T parsed;
                try {
                    parsed = parser.parse(response.body().string());
                } catch (JSONException | JsonParseException e) {
                    callback.onError(R.string.error_no_data);
                    return;
                }
                callback.onSuccess(parsed);
            }
        });
    }

    private interface Parser<T> {
        T parse(String body) throws JSONException;
    }

    private static RequestBody json(Object body) {
        return RequestBody.create(new Gson().toJson(body), MediaType.get("application/json"));
    }

    /**
     * A VOD with its episodes, as the server's text, from the given version of the API; keyCat is
     * the category the VOD was opened from.
     */
    public void getEpisodes(String id, String keyCat, String apiVersion, final ResponseCallback<String> callback) {
        Request request = new Request.Builder()
                .url(host() + apiVersion + "/content/vod/" + id + "?key_cat=" + keyCat).build();
        send(request, callback, body -> body);
    }

    /**
     * Asks the server to apply a promotion code to the package being paid; its answer's code is 1
     * when the code was taken.
     */
    public void applyPromotionCode(final ResponseCallback<PaymentResponse> callback, String code) {
        java.util.Map<String, String> body = new java.util.HashMap<>();
        body.put("code", code);
        Request request = new Request.Builder().url(host() + "payment/promotion_code").post(json(body)).build();
        send(request, callback, text -> new Gson().fromJson(text, PaymentResponse.class));
    }

    /**
     * The rounds already played, with their matches and scores.
     */
    public void getResultSchedule(final ResponseCallback<ArrayList<ScheduleGroup>> callback) {
        Request request = new Request.Builder().url(host() + "football/results").build();
        send(request, callback, text -> new Gson().fromJson(text,
                new TypeToken<ArrayList<ScheduleGroup>>() {}.getType()));
    }

    /**
     * The user's payments, newest first, as the server lists them.
     */
    public void getTransactionHistory(final ResponseCallback<ArrayList<TransactionHistory.Transaction>> callback) {
        Request request = new Request.Builder().url(host() + "user/transaction_history").build();
        send(request, callback, text -> new Gson().fromJson(text,
                new TypeToken<ArrayList<TransactionHistory.Transaction>>() {}.getType()));
    }

    /**
     * Changes the signed-in user's password; the answer's status is "1" when the server took it.
     */
    public void changePassword(String userToken, String oldPassword, String newPassword,
                               final ResponseCallback<JSONObject> callback) {
        java.util.Map<String, String> body = new java.util.HashMap<>();
        body.put("old_password", oldPassword);
        body.put("new_password", newPassword);
        Request request = new Request.Builder().url(host() + "user/change_password")
                .header("Authorization", String.valueOf(userToken))
                .post(json(body)).build();
        send(request, callback, JSONObject::new);
    }

    /**
     * The VODs whose title holds the text: count of them, on the given page (from 1).
     */
    public void searchVods(String text, String count, String page, final ResponseCallback<ArrayList<MovieItem>> callback) {
        HttpUrl url = HttpUrl.get(host() + "search/vod").newBuilder().addQueryParameter("query_str", text)
                .addQueryParameter("page_size", count).addQueryParameter("page_index", page).build();
        send(new Request.Builder().url(url).build(), callback, body -> new Gson().fromJson(
                new JSONObject(body).getJSONArray("result").toString(), new TypeToken<ArrayList<MovieItem>>() {}.getType()));
    }

    /**
     * The VODs a search with the given parameters (keys and values side by side) finds.
     */
    public void search(String[] keys, String[] values, final ResponseCallback<ArrayList<VODItem_RelatedVOD>> callback) {
        HttpUrl.Builder url = HttpUrl.get(host() + "search/vod").newBuilder();
        for (int i = 0; i < keys.length; i++) {
            url.addQueryParameter(keys[i], values[i]);
        }
        send(new Request.Builder().url(url.build()).build(), callback,
                body -> VODItem_RelatedVOD.fromJsonArray(new JSONObject(body).getJSONArray("result")));
    }

    /**
     * A VOD's detail, which its detail screen and the player show.
     */
    public void getVodDetail(String id, final ResponseCallback<VodDetail> callback) {
        Request request = new Request.Builder().url(host() + "content/vod/" + id).build();
        send(request, callback, body -> new Gson().fromJson(
                new JSONObject(body).getJSONObject("data").toString(), VodDetail.class));
    }

    /**
     * The home screen's menu for everyone.
     */
    public void getMenu(final ResponseCallback<ArrayList<MainMenu>> callback) {
        getList(host() + "home/menu", callback, new TypeToken<ArrayList<MainMenu>>() {});
    }

    /**
     * The home screen's menu for the signed-in user.
     */
    public void getUserMenu(final ResponseCallback<ArrayList<MainMenu>> callback) {
        getList(host() + "home/user_menu", callback, new TypeToken<ArrayList<MainMenu>>() {});
    }

    /**
     * The entries of a highlight page.
     */
    public void getHighlights(String pageId, final ResponseCallback<ArrayList<HighlightItem>> callback) {
        getList(host() + "home/highlights/" + pageId, callback, new TypeToken<ArrayList<HighlightItem>>() {});
    }

    /**
     * The signed-in user's favourites of a type in a section, by page (from 1).
     */
    public void getFavorites(String type, String sectionId, String page, final ResponseCallback<ArrayList<HighlightItem>> callback) {
        getList(host() + "user/favorites?type=" + type + "&section_id=" + sectionId + "&page=" + page, callback,
                new TypeToken<ArrayList<HighlightItem>>() {});
    }

    /**
     * The messages the server has for the screens.
     */
    public void getNotifications(final ResponseCallback<ArrayList<Notification>> callback) {
        getList(host() + "home/notifications", callback, new TypeToken<ArrayList<Notification>>() {});
    }

    /**
     * Signs the device's user out on the server; the answer is whether the server took it.
     */
    public void logoutDevice(final ResponseCallback<Boolean> callback) {
        Request.Builder request = new Request.Builder().url(host() + "account/user/logout").post(json(new java.util.HashMap<>()));
        withSessionToken(request);
        send(request.build(), callback, body -> new JSONObject(body).optInt("status") == 1);
    }

    /**
     * A list the server answers as a JSON array, sent with the session's token when there is one.
     */
    private <T> void getList(String url, ResponseCallback<T> callback, final TypeToken<T> type) {
        Request.Builder request = new Request.Builder().url(url);
        withSessionToken(request);
        send(request.build(), callback, body -> new Gson().fromJson(body, type.getType()));
    }

    /**
     * Records the device's push registration id for the account's e-mail address.
     */
    public void registerPush(String email, String regId, final ResponseCallback<String> callback) {
        java.util.Map<String, String> body = new java.util.HashMap<>();
        body.put("email", email);
        body.put("reg_id", regId);
        Request request = new Request.Builder().url(host() + "push/register").post(json(body)).build();
        send(request, callback, text -> text);
    }

    /**
     * The providers of the Qnet service that a user can register for.
     */
    public void loadQnetProviders(final ResponseCallback<ArrayList<QnetItem>> callback) {
        send(new Request.Builder().url(host() + "qnet/providers").build(), callback, text -> new Gson().fromJson(text,
                new TypeToken<ArrayList<QnetItem>>() {}.getType()));
    }

    /**
     * Registers the user for the named providers (comma-separated); the answer is the server's text.
     */
    public void registerQnet(final ResponseCallback<String> callback, String userId, String phone, String email,
                             String note, String providers) {
        java.util.Map<String, String> body = new java.util.HashMap<>();
        body.put("user_id", userId);
        body.put("phone", phone);
        body.put("email", email);
        body.put("note", note);
        body.put("providers", providers);
        Request request = new Request.Builder().url(host() + "qnet/register").post(json(body)).build();
        send(request, callback, text -> text);
    }

    /**
     * The version of the app the server offers.
     */
    public void fetchVersion(final ResponseCallback<VersionInfo> callback) {
        send(new Request.Builder().url(host() + "app/version").build(), callback,
                body -> new Gson().fromJson(body, VersionInfo.class));
    }

    /**
     * The signed-in user's account, asked with the stored token; a token the server no longer
     * takes gives error_require_login.
     */
    public void fetchUserAccount(final ResponseCallback<UserAccount> callback) {
        client.newCall(signedIn(host() + "user/account")).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(R.string.error_connection);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 401) {
                    response.close();
                    callback.onError(R.string.error_require_login);
                } else if (!response.isSuccessful()) {
                    response.close();
                    callback.onError(R.string.error_no_data);
                } else {
                    UserAccount account;
                    try {
                        account = new Gson().fromJson(response.body().string(), UserAccount.class);
                    } catch (JsonParseException e) {
                        callback.onError(R.string.error_no_data);
                        return;
                    }
                    callback.onSuccess(account);
                }
            }
        });
    }

    /**
     * The package groups on sale, each with its packages.
     */
    public void getPackageGroups(final ResponseCallback<ArrayList<PackageItem>> callback) {
        send(new Request.Builder().url(host() + "package/groups").build(), callback, text -> new Gson().fromJson(text,
                new TypeToken<ArrayList<PackageItem>>() {}.getType()));
    }

    /**
     * The packages the signed-in user holds, with their expiry.
     */
    public void getUserPackages(final ResponseCallback<ArrayList<CategoryInfo>> callback) {
        send(signedIn(host() + "user/packages"), callback, text -> new Gson().fromJson(text,
                new TypeToken<ArrayList<CategoryInfo>>() {}.getType()));
    }

    /**
     * Adds the session's token, when there is one, as the request's Authorization header, after its type
     * ("Bearer", stored with it at sign-in) when known.
     */
    private static void withSessionToken(Request.Builder request) {
        String token = DataStore.getInstance().getSession().getUserToken();
        UserAccount account = DataStore.getInstance().getUserAccount();
        String type = account != null ? account.getTokenType() : null;
        if (token != null) {
            request.header("Authorization", type != null && !type.isEmpty() ? type + " " + token : token);
        }
    }

    /**
     * A request that carries the signed-in user's token (withSessionToken).
     */
    private static Request signedIn(String url) {
        Request.Builder request = new Request.Builder().url(url);
        withSessionToken(request);
        return request.build();
    }

    // Added for the live TV screen (olive): its own paths (no file names the older server's), served
    // by the API stand-in: the channels, a channel's detail and streams, its programmes of a day and a
    // programme's stream; the packages; the favourite channels.
    /**
     * The channels of the live TV screen, in their order.
     */
    public void getChannelList(final ResponseCallback<ArrayList<Channel>> callback) {
        getList(host() + "livetv/channels", callback, new TypeToken<ArrayList<Channel>>() {});
    }

    /**
     * Every channel, for the number keys and the channel grid: getChannelList.
     */
    public void getAllChannels(final ResponseCallback<ArrayList<Channel>> callback) {
        getChannelList(callback);
    }

    /**
     * A channel's detail with its streams; a channel of a package the user has not bought is refused.
     */
    public void getChannelItemInfo(String channelId, final ResponseCallback<ChannelItem> callback) {
        getList(host() + "livetv/channel/" + channelId, callback, new TypeToken<ChannelItem>() {});
    }

    /**
     * A channel's programmes of a day (dd-MM-yyyy): count of them, on the given page (from 1).
     */
    public void getChannelSchedule(String channelId, String page, String count, String date,
                                   final ResponseCallback<ChannelScheduleData> callback) {
        HttpUrl url = HttpUrl.get(host() + "livetv/schedule/" + channelId).newBuilder().addQueryParameter("date", date)
                .addQueryParameter("page", page).addQueryParameter("page_size", count).build();
        getList(url.toString(), callback, new TypeToken<ChannelScheduleData>() {});
    }

    /**
     * The address of a programme's stream.
     */
    public void getScheduleStream(String scheduleId, String streamId, final ResponseCallback<String> callback) {
        send(new Request.Builder().url(host() + "livetv/schedule_stream/" + scheduleId + "/" + streamId).build(), callback,
                body -> new JSONObject(body).getString("url"));
    }

    /**
     * The live TV screen's name for getUserPackages: the packages the user holds, with their expiry.
     */
    public void getTvPackages(final ResponseCallback<ArrayList<CategoryInfo>> callback) {
        getUserPackages(callback);
    }

    /**
     * The packages that can be bought.
     */
    public void getFreshPackages(final ResponseCallback<ArrayList<PackageItem>> callback) {
        reloadPackages(callback);
    }

    public void reloadPackages(final ResponseCallback<ArrayList<PackageItem>> callback) {
        send(new Request.Builder().url(host() + "payment/get_packages").build(), callback, body -> {
            // One item a plan, under the plan's id (the id the user's packages name), with its package's name and kind
            org.json.JSONArray list = new JSONObject(body).getJSONArray("msg_data");
            org.json.JSONArray items = new org.json.JSONArray();
            for (int i = 0; i < list.length(); i++) {
                JSONObject kind = list.getJSONObject(i);
                org.json.JSONArray plans = kind.optJSONArray("plans");
                for (int j = 0; plans != null && j < plans.length(); j++) {
                    items.put(new JSONObject().put("id", plans.getJSONObject(j).optString("plan_id"))
                            .put("name", kind.optString("package_name")).put("type", kind.optString("type"))
                            .put("description", kind.optString("description")).put("livetv", kind.optBoolean("livetv")));
                }
            }
            return new Gson().fromJson(items.toString(), new TypeToken<ArrayList<PackageItem>>() {}.getType());
        });
    }

    /**
     * The user's favourites of a type in a section, by page (from 1), as the channels they name.
     */
    public void refreshFavorites(String type, String sectionId, String page, final ResponseCallback<ArrayList<FavoriteRef>> callback) {
        getList(host() + "user/favorites?type=" + type + "&section_id=" + sectionId + "&page=" + page, callback,
                new TypeToken<ArrayList<FavoriteRef>>() {});
    }

    /**
     * Adds a channel to the user's favourites, or takes it out (the action); the answer is its status, "1" when taken.
     */
    public void submitRequest(String action, String channelId, final ResponseCallback<String> callback) {
        java.util.Map<String, String> body = new java.util.HashMap<>();
        body.put("action", action);
        body.put("channel_id", channelId);
        Request.Builder request = new Request.Builder().url(host() + "user/favorites").post(json(body));
        withSessionToken(request);
        send(request.build(), callback, text -> new JSONObject(text).optString("status"));
    }

    /**
     * The live TV menu's favourite entry: the item of the type is added to the user's favourites, as addFavorite
     * does; the answer has the status ("1" when done) and the message to show.
     */
    public void verifyAction(String type, String id, final ResponseCallback<JSONObject> callback) {
        addFavorite(type, id, callback);
    }

    /**
     * The categories of a VOD menu, each with its first VODs.
     */
    public void getMenuCategories(String menuId, final ResponseCallback<ArrayList<MenuCategory>> callback) {
        getList(host() + "vod/menu/" + menuId, callback, new TypeToken<ArrayList<MenuCategory>>() {});
    }

    /**
     * A page (from 1) of count VODs of a category; the answer's page count goes to MovieItem.totalPages.
     */
    public void getCategoryItems(String categoryId, String page, String count, final ResponseCallback<ArrayList<MovieItem>> callback) {
        HttpUrl url = HttpUrl.get(host() + "vod/category/" + categoryId).newBuilder().addQueryParameter("page", page)
                .addQueryParameter("page_size", count).build();
        send(new Request.Builder().url(url).build(), callback, body -> {
            JSONObject answer = new JSONObject(body);
            MovieItem.totalPages = answer.optInt("total_page", 1);
            return new Gson().fromJson(answer.getJSONArray("data").toString(), new TypeToken<ArrayList<MovieItem>>() {}.getType());
        });
    }

    /**
     * The address of a VOD episode's stream in the given quality.
     */
    public void getVodStreamUrl(String vodId, String episodeId, String bitrateId, final ResponseCallback<String> callback) {
        Request.Builder request = new Request.Builder().url(host() + "stream/vod/" + vodId + "/" + episodeId + "/" + bitrateId);
        withSessionToken(request);
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(R.string.error_connection);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject body = new JSONObject(response.body().string());
                    if (response.code() == 406) {
                        // a package is needed: the screen that asked offers it
                        org.greenrobot.eventbus.EventBus.getDefault().post(new PurchaseErrorEvent(body.optString("require_vip_plan"),
                                "vip", body.optString("require_vip_title"), false));
                        callback.onError(R.string.error_require_vip);
                    } else if (!response.isSuccessful()) {
                        callback.onError(R.string.error_no_data);
                    } else {
                        callback.onSuccess(body.getJSONObject("data").getString("url"));
                    }
                } catch (JSONException e) {
                    callback.onError(R.string.error_no_data);
                }
            }
        });
    }

    /**
     * Adds the item of the type ("vod", ...) to the signed-in user's favourites; the answer's status is "1" when
     * it was added.
     */
    public void addFavorite(String type, String id, final ResponseCallback<JSONObject> callback) {
        send(favoriteRequest("user/favorites", type, id), callback, JSONObject::new);
    }

    /**
     * Takes the item out of the user's favourites; the answer is "1" when it was taken out.
     */
    public void removeFavorite(String type, String id, final ResponseCallback<String> callback) {
        send(favoriteRequest("user/favorites/remove", type, id), callback, String::trim);
    }

    private Request favoriteRequest(String path, String type, String id) {
        java.util.Map<String, String> body = new java.util.HashMap<>();
        body.put("type", type);
        body.put("id", id);
        Request.Builder request = new Request.Builder().url(host() + path).post(json(body));
        withSessionToken(request);
        return request.build();
    }

    /**
     * The rounds still to be played, with their matches.
     */
    public void getMatchSchedule(final ResponseCallback<ArrayList<ScheduleGroup>> callback) {
        Request request = new Request.Builder().url(host() + "football/schedule").build();
        send(request, callback, text -> new Gson().fromJson(text,
                new TypeToken<ArrayList<ScheduleGroup>>() {}.getType()));
    }

    /**
     * The VOD categories with how many VODs each holds and when it was last updated.
     */
    public void getCategoryInfos(final ResponseCallback<ArrayList<CategoryInfo>> callback) {
        getList(host() + "vod/categories", callback, new TypeToken<ArrayList<CategoryInfo>>() {});
    }

    // opay: the payment screens' calls. Every payment goes to a payment/ path, which the
    // server answers with its status (1 when paid) and message.

    /**
     * The kinds of packages on sale, each with its packages: a package's plan is one item (its
     * price, the price as shown, its term, and the ways to pay for it).
     */
    public void getPackageCategories(final ResponseCallback<ArrayList<PackageCategory>> callback) {
        send(new Request.Builder().url(host() + "payment/get_packages").build(), callback, body -> {
            org.json.JSONArray list = new JSONObject(body).getJSONArray("msg_data");
            ArrayList<PackageCategory> categories = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                JSONObject kind = list.getJSONObject(i);
                PackageCategory category = new PackageCategory(kind.optString("type"));
                org.json.JSONArray plans = kind.optJSONArray("plans");
                for (int j = 0; plans != null && j < plans.length(); j++) {
                    JSONObject plan = plans.getJSONObject(j);
                    JSONObject item = new JSONObject().put("amount", plan.optInt("amount"))
                            .put("amountText", plan.optString("amount_str")).put("date", plan.optString("display_value"))
                            .put("packageId", plan.optInt("package_id")).put("priceId", plan.optString("plan_id"))
                            .put("id", plan.optString("plan_id")).put("packageName", kind.optString("package_name"))
                            .put("contentName", plan.optString("plan_name")).put("description", kind.optString("description"))
                            .put("type", kind.optString("type")).put("faceValue", plan.optString("amount_str"))
                            .put("paymentMethods", plan.optJSONArray("payment_methods") != null
                                    ? plan.getJSONArray("payment_methods") : new org.json.JSONArray());
                    category.getPackages().add(new Gson().fromJson(item.toString(), PaymentDetailItem.class));
                }
                categories.add(category);
            }
            return categories;
        });
    }

    /**
     * Buys the package at the price given without a payment method (a free package).
     */
    public void buyPackage(final ResponseCallback<PaymentResponse> callback, String price, String packageId) {
        java.util.Map<String, String> body = new java.util.HashMap<>();
        body.put("price", price);
        body.put("package_id", packageId);
        payment("payment/buy_package", body, callback);
    }

    /**
     * Starts an ATM card payment of the package's price; the answer's url is the gateway's page,
     * which goes back to returnUrl.
     */
    public void requestPayment(String packageId, String priceId, String returnUrl, final ResponseCallback<PaymentResponse> callback) {
        java.util.Map<String, String> body = new java.util.HashMap<>();
        body.put("package_id", packageId);
        body.put("price_id", priceId);
        body.put("return_url", returnUrl);
        payment("payment/onepay", body, callback);
    }

    /**
     * Starts a MoMo wallet payment of the amount; the answer's pay url is the wallet's page.
     */
    public void chargeMomo(String packageId, String amount, String returnUrl, final ResponseCallback<PaymentResponse> callback) {
        java.util.Map<String, String> body = new java.util.HashMap<>();
        body.put("package_id", packageId);
        body.put("amount", amount);
        body.put("return_url", returnUrl);
        payment("payment/momo", body, callback);
    }

    /**
     * Sends a payment for the session's user and hands on the server's answer.
     */
    private void payment(String path, java.util.Map<String, String> body, final ResponseCallback<PaymentResponse> callback) {
        Request.Builder request = new Request.Builder().url(host() + path).post(json(body));
        withSessionToken(request);
        send(request.build(), callback, text -> new Gson().fromJson(text, PaymentResponse.class));
    }

    /**
     * The packages on sale with their plans (a package's id is its type).
     */
    public void getPackages(final ResponseCallback<ArrayList<net.renretia.ottbox.models.Package>> callback) {
        send(new Request.Builder().url(host() + "payment/get_packages").build(), callback, body -> {
            org.json.JSONArray list = new JSONObject(body).getJSONArray("msg_data");
            ArrayList<net.renretia.ottbox.models.Package> packages = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                JSONObject kind = list.getJSONObject(i);
                net.renretia.ottbox.models.Package pk = new net.renretia.ottbox.models.Package();
                pk.setId(kind.optString("type"));
                pk.setType(kind.optString("type"));
                pk.setPackageName(kind.optString("package_name"));
                pk.setPrice(kind.optString("description"));
                ArrayList<net.renretia.ottbox.models.Package_PlanList> plans = new ArrayList<>();
                org.json.JSONArray items = kind.optJSONArray("plans");
                for (int j = 0; items != null && j < items.length(); j++) {
                    JSONObject item = items.getJSONObject(j);
                    net.renretia.ottbox.models.Package_PlanList plan = new net.renretia.ottbox.models.Package_PlanList();
                    plan.setId(item.optString("plan_id"));
                    plan.setName(item.optString("plan_name"));
                    plan.setDescription(item.optString("plan_name"));
                    plan.setPlanCode(String.valueOf(item.optInt("amount")));
                    plan.setCurrency(item.optString("amount_str"));
                    plan.setPriceText(item.optString("amount_str"));
                    plan.setPriceValue(item.optInt("amount"));
                    plan.setPeriod(item.optInt("value_date"));
                    plan.setSummary(item.optString("display_value"));
                    plans.add(plan);
                }
                pk.setPlans(plans);
                packages.add(pk);
            }
            return packages;
        });
    }

    /**
     * The providers whose prepaid cards pay for a package.
     */
    public void loadPaymentProviders(final ResponseCallback<ArrayList<PaymentProviderItem>> callback) {
        send(new Request.Builder().url(host() + "payment/card_providers").build(), callback, body -> new Gson().fromJson(
                new JSONObject(body).getJSONArray("msg_data").toString(), new TypeToken<ArrayList<PaymentProviderItem>>() {}.getType()));
    }

    /**
     * Pays for the package with a prepaid card.
     */
    public void payByCard(CardRequest card, final ResponseCallback<PaymentResponse> callback) {
        java.util.Map<String, String> body = new java.util.HashMap<>();
        body.put("provider", card.getProvider());
        body.put("serial", card.getSerial());
        body.put("code", card.getCode());
        body.put("package_id", card.getPackageId());
        payment("payment/card", body, callback);
    }

    public void payByCard(String provider, String serial, String code, String packageId,
                          final ResponseCallback<PaymentResponse> callback) {
        CardRequest card = new CardRequest();
        card.setProvider(provider);
        card.setSerial(serial);
        card.setCode(code);
        card.setPackageId(packageId);
        payByCard(card, callback);
    }

    /**
     * Pays for the package's plan with an international card (autoRenew "1" renews it each term);
     * the answer's url is the bank's page, which goes back to returnUrl.
     */
    public void payWithCreditCard(String planId, String packageType, String autoRenew, String cardType, String cardNumber,
                                  String expiry, String cvv, String returnUrl, final ResponseCallback<PaymentResponse> callback) {
        java.util.Map<String, String> body = new java.util.HashMap<>();
        body.put("plan_id", planId);
        body.put("package_type", packageType);
        body.put("auto_renew", autoRenew);
        body.put("card_type", cardType);
        body.put("card_number", cardNumber);
        body.put("expiry", expiry);
        body.put("cvv", cvv);
        body.put("return_url", returnUrl);
        payment("payment/credit_card", body, callback);
    }

    /**
     * The package the session's user holds (the first, with its plan's name), or null with none.
     */
    public void getUserPackageInfo(final ResponseCallback<net.renretia.ottbox.models.UserPackageInfo> callback) {
        Request.Builder request = new Request.Builder().url(host() + "payment/get_user_packages");
        withSessionToken(request);
        send(request.build(), callback, body -> {
            org.json.JSONArray list = new JSONObject(body).getJSONArray("packages");
            if (list.length() == 0) {
                return null;
            }
            JSONObject held = list.getJSONObject(0);
            return new net.renretia.ottbox.models.UserPackageInfo(held.optString("package"), held.optString("plan_name"));
        });
    }

    /**
     * The player's name for getVodStreamUrl: the address of a VOD episode's stream at the given quality, asked
     * with the user's token.
     */
    public void fetchStream(String id, String episode, String bitrate, final ResponseCallback<String> callback) {
        getVodStreamUrl(id, episode, bitrate, callback);
    }

    // login: the OTP sign-in, on the API stand-in's sign-in routes.
    /**
     * Verifies the code sent to the phone in the sign-in's session; a taken code signs the user
     * in (the answer's status 1, its data the token).
     */
    public void verifyOtp(String otp, String phone, String sessionId, final ResponseCallback<LoginResponse> callback) {
        java.util.Map<String, String> body = new java.util.HashMap<>();
        body.put("phone", phone);
        body.put("otp_code", otp);
        body.put("session_id", sessionId);
        send(new Request.Builder().url(host() + "user/otp/verify").post(json(body)).build(), callback,
                text -> new Gson().fromJson(text, LoginResponse.class));
    }

    /**
     * Sends the phone a new code for the sign-in's session; the answer holds the seconds before another.
     */
    public void resendOtp(String sessionId, String phone, final ResponseCallback<LoginResponse> callback) {
        java.util.Map<String, String> body = new java.util.HashMap<>();
        body.put("phone", phone);
        body.put("session_id", sessionId);
        send(new Request.Builder().url(host() + "account/otp/resend_otp").post(json(body)).build(), callback,
                text -> new Gson().fromJson(text, LoginResponse.class));
    }
}
