/*
 * Builds a form-encoded POST from the RequestParams fields and the given headers, then sends it on
 * a shared OkHttp client. Every outcome becomes one listener call on the main thread: onResponse
 * with the body for a 2xx status, onError with the status and body for any other status, or
 * onError with the exception's message when no answer came.
 */
package fpt.rad.fbox.data.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts a form to an address and hands the answer to the listener on the main thread: its text when
 * the server took the request, else the status or the failure.
 */
public final class RequestHelper {
	private static final OkHttpClient client = new OkHttpClient();

	private RequestHelper() {
	}

	public static void request(String url, Map<String, String> headers, RequestParams params,
			final ResponseListener listener) {
		FormBody.Builder form = new FormBody.Builder();
		for (Map.Entry<String, String> field : params.fields.entrySet()) {
			form.add(field.getKey(), String.valueOf(field.getValue()));
		}
		Request.Builder request = new Request.Builder().url(url).post(form.build());
		for (Map.Entry<String, String> header : headers.entrySet()) {
			request.header(header.getKey(), header.getValue());
		}
		final Handler main = new Handler(Looper.getMainLooper());
		client.newCall(request.build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, final IOException e) {
				main.post(() -> listener.onError(String.valueOf(e.getMessage())));
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// The body is read here, on OkHttp's thread, because reading may block and the
				// body can be read only once; only plain values cross to the main thread.
				final String body = response.body().string();
				final boolean ok = response.isSuccessful();
				final int code = response.code();
				main.post(() -> {
					if (ok) {
						listener.onResponse(body);
					} else {
						// A 404 with the body "missing" reaches the listener as "404 missing".
						listener.onError(code + " " + body);
					}
				});
			}
		});
	}
}
