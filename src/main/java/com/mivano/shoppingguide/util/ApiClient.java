/*
 * Fetches JSON from the server. get joins the api_base_url string resource with a path, runs
 * request on a shared cached thread pool and posts the outcome to a Handler on the main looper.
 * The callback therefore runs on the main thread. It gets onAnswer for a parsed object, and
 * onFailure for an I/O error, a status other than 200, or a body that is not a JSON object.
 */
package com.mivano.shoppingguide.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app523156.R;
import com.mivano.shoppingguide.util.log.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests a path under api_base_url on a background thread and hands the JSON answer, or the failure,
 * back on the main thread.
 */
public class ApiClient {
    /**
     * A cached pool reuses idle threads and creates new ones as needed, so concurrent calls do not
     * queue behind one another.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public interface Callback {
        void onAnswer(JSONObject answer);

        void onFailure();
    }

    public static void get(Context context, String path, final Callback callback) {
        final String url = context.getString(R.string.api_base_url) + path;
        // Created on the caller's thread but bound to the main looper, so the post below reaches
        // the main thread whichever thread called get.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject answer = null;
                try {
                    answer = request(url);
                } catch (IOException | JSONException e) {
                    // A failure is logged and leaves answer null, which the posted runnable turns
                    // into onFailure.
                    AppLogger.log("request failed:", url, e.toString());
                }
                // Final copy, because the inner runnable can capture only effectively final
                // locals.
                final JSONObject result = answer;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            callback.onAnswer(result);
                        } else {
                            callback.onFailure();
                        }
                    }
                });
            }
        });
    }

    private static JSONObject request(String url) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Timeouts are in milliseconds: 5 s to connect and 10 s between reads. Either one raises
        // an IOException, which ends in onFailure.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            // Any status other than 200, such as 404 or 500, becomes an IOException, so it takes
            // the failure path.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("status " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies the body in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The body is decoded as UTF-8 whatever charset the response declares.
            return new JSONObject(out.toString("UTF-8"));
        } finally {
            // Runs both on success and on every thrown exception.
            connection.disconnect();
        }
    }
}
