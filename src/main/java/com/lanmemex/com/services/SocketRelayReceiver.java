package com.lanmemex.com.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanmemex.com.customObjects.Comment;
import com.lanmemex.com.modelLayer.ChatData;
import com.lanmemex.com.modelLayer.TemporaryData;
import com.lanmemex.com.util.CharsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receiver of the socket relay's broadcasts (action com.lanmemex.com101release) for the screen or
 * application given as target; kind tells which one it serves.
 */
public final class SocketRelayReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public SocketRelayReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * The application (kind 3) adds each relayed broadcast message ("[{...}]" under
     * globalChatMessage) to the broadcast messages list; its other keys are not read here.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String relayed = intent.getStringExtra("globalChatMessage");
        if (kind != 3 || relayed == null) {
            return;
        }
        try {
            JSONObject message = new JSONArray(relayed).getJSONObject(0);
            Comment comment = new Comment();
            comment.commentText = message.optString("Text");
            comment.timeSamp = CharsKt.formatDateString(message.optString("Time"));
            JSONObject user = message.optJSONObject("user");
            if (user != null) {
                CharsKt.setCommentAuthorDetails(comment, user);
            }
            // 11: the signed-in user's own message, 10: another member's
            comment.region = TemporaryData.getInstance().getStringValue("operator_id").equals(comment.authorId) ? 11 : 10;
            ChatData.getInstance().newGlobalMsg(comment, 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
