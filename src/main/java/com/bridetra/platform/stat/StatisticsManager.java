/*
 * Each report builds a form query, adds the app id last and posts it through HttpRequester with
 * what set to 900, so the reply is checked only for its code. Success is ignored and a failure is
 * only logged here, so a report never waits for the server or returns a result to its caller.
 */
package com.bridetra.platform.stat;

import android.content.Context;
import android.net.Uri;

import com.bridetra.platform.DkPlatformCore;
import com.bridetra.platform.net.HttpRequester;
import com.bridetra.platform.net.ResponseListener;
import com.bridetra.platform.response.ResultResponse;
import com.bridetra.platform.util.Constants;
import com.bridetra.platform.util.Logger;

/**
 * Reports actions and events to the platform server's statistics.
 */
public class StatisticsManager {
    private static final StatisticsManager instance = new StatisticsManager();
    private final Logger logger = Logger.getLogger(StatisticsManager.class.getName());

    public static StatisticsManager getInstance() {
        return instance;
    }

    public void reportAction(String action) {
        // The two params go out as empty values, so the server still receives param1= and param2=.
        reportActionWithParams(action, "", "");
    }

    public void reportActionWithParams(String action, String param1, String param2) {
        report(new Uri.Builder().appendQueryParameter("action", action)
                .appendQueryParameter("param1", param1).appendQueryParameter("param2", param2));
    }

    public void reportEvent(Context context, String event) {
        // The given context is used only for its package name, so it must not be null.
        report(new Uri.Builder().appendQueryParameter("event", event)
                .appendQueryParameter("package", context.getPackageName()));
    }

    private void report(Uri.Builder params) {
        // Added after the other fields, so a report reads action=x&param1=&param2=&appid=….
        params.appendQueryParameter("appid", DkPlatformCore.getInstance().getAppId());
        HttpRequester.getInstance().request(Constants.DK_STAT_URL, 900, params.build().getEncodedQuery(),
                new ResponseListener() {
                    @Override
                    public void onSuccess(int what, ResultResponse response, int page) {
                    }

                    @Override
                    public void onFailure(int what, int page, int statusCode, String description) {
                        logger.debug("report failed: " + statusCode + " " + description);
                    }

                    @Override
                    public void onStateChanged(State state, int page) {
                    }

                    @Override
                    public void onProgress(long finished, long total, int rate) {
                    }
                });
    }
}
