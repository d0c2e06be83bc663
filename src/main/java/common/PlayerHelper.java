package common;

/**
 * The older app's player helper, made once by RenreTiaApplication; its members come with the
 * screens that call them.
 */
public class PlayerHelper {

    // omain: the older marketing plan screen takes its plan (POST marketing/marketing_plan)
    private final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

    /**
     * Takes the marketing plan of the type for the signed-in user; the answer is the server's
     * (its status 1 when the plan was taken, else 0 with its msg), or error_require_login without a
     * user the server knows.
     */
    public void registerMarketingPlan(String type, final ResponseCallback<org.json.JSONObject> callback) {
        okhttp3.HttpUrl url = okhttp3.HttpUrl.get(System.getProperty("renretia.ottbox.api.host", "http://127.0.0.1:18096/")
                + "marketing/marketing_plan").newBuilder().addQueryParameter("type", type).build();
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(url).post(okhttp3.RequestBody.create(new byte[0]));
        UserAccount account = DataStore.getInstance().getUserAccount();
        if (account.getToken() != null) {
            request.header("Authorization", account.getTokenType() + " " + account.getToken());
        }
        client.newCall(request.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, java.io.IOException e) {
                callback.onError(net.renretia.ottbox.R.string.error_connection);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws java.io.IOException {
                if (response.code() == 401) {
                    response.close();
                    callback.onError(net.renretia.ottbox.R.string.error_require_login);
                    return;
                }
                try {
                    callback.onSuccess(new org.json.JSONObject(response.body().string()));
                } catch (org.json.JSONException e) {
                    callback.onError(net.renretia.ottbox.R.string.error_no_data);
                }
            }
        });
    }
}
