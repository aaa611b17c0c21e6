package com.bridetra.platform.net;

import com.bridetra.platform.response.ResultResponse;

/**
 * The answer to an HttpRequester request, on the main thread.
 */
public interface ResponseListener {
    /**
     * Declares no states; HttpRequester calls only onSuccess and onFailure.
     */
    enum State { }

    void onSuccess(int what, ResultResponse response, int page);

    void onFailure(int what, int page, int statusCode, String description);

    void onStateChanged(State state, int page);

    void onProgress(long finished, long total, int rate);
}
