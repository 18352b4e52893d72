package com.lanmemex.com.chats.clientUitls;

import org.json.JSONObject;

/**
 * What ChatClientInitializer reports back: the backend's answer, a failure, and the connected chat
 * user's unread message count (null when it is not known).
 */
public interface ApiResponseCallback {
    void onAPiSuccess(JSONObject response);

    void onApiError(Exception exception);

    void unReadCount(Integer count);
}
