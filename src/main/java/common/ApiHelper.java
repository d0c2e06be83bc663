package common;

import android.content.Context;

import com.google.gson.Gson;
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
                    callback.onError(R.string.error_no_data);
                    return;
                }
                T parsed;
                try {
                    parsed = parser.parse(response.body().string());
                } catch (JSONException e) {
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
        String token = DataStore.getInstance().getSession().getUserToken();
        if (token != null) {
            request.header("Authorization", token);
        }
        send(request.build(), callback, body -> new JSONObject(body).optInt("status") == 1);
    }

    /**
     * A list the server answers as a JSON array, sent with the session's token when there is one.
     */
    private <T> void getList(String url, ResponseCallback<T> callback, final TypeToken<T> type) {
        Request.Builder request = new Request.Builder().url(url);
        String token = DataStore.getInstance().getSession().getUserToken();
        if (token != null) {
            request.header("Authorization", token);
        }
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
     * The address of a VOD episode's stream at the given quality (the "url" of GET
     * stream/vod/{id}/{episode}/{bitrate}); a refused stream, such as a package still to buy,
     * gives error_no_data.
     */
    public void fetchStream(String id, String episode, String bitrate, final ResponseCallback<String> callback) {
        Request request = new Request.Builder().url(host() + "stream/vod/" + id + "/" + episode + "/" + bitrate).build();
        send(request, callback, body -> new JSONObject(body).getJSONObject("data").getString("url"));
    }
}
