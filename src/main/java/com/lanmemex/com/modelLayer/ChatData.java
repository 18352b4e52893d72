/*
 * Holds one shared store of chat comments: lists keyed by integer id in two maps, one for each
 * value of the isNewGenerated flag, plus a global chat list. Each is published through a
 * MutableLiveData. The constructor emits all three containers so observers get a value at once.
 * Every later change mutates those same containers and re-emits them with setValue, which needs
 * the main thread.
 */
package com.lanmemex.com.modelLayer;

import androidx.lifecycle.MutableLiveData;

import com.lanmemex.com.customObjects.Comment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.lanmemex.com.util.CharsKt;

public final class ChatData {
    private static ChatData ourInstance;

    private HashMap<Integer, List<Object>> activityCommentHashMap = new HashMap<>();
    private HashMap<Integer, List<Object>> issueCommentHashMap = new HashMap<>();
    private MutableLiveData<HashMap<Integer, List<Object>>> issueCommentLiveData=
            new MutableLiveData<>();
    private MutableLiveData<HashMap<Integer, List<Object>>> activityCommentLiveData=
            new MutableLiveData<>();
    private MutableLiveData <List<Object>> globalChatLiveData=
            new MutableLiveData<>();


    private List<Object>globalChat=new ArrayList<>();

    private ChatData() {
        updateGlobalLiveData();
        activityCommentLiveData.setValue(activityCommentHashMap);
        issueCommentLiveData.setValue(issueCommentHashMap);
    }

    private MutableLiveData getActivityCommentLiveData() {
        return activityCommentLiveData;
    }

    public static synchronized ChatData getInstance() {
        if (ourInstance == null) {
            ourInstance = new ChatData();
        }
        return ourInstance;
    }

    private MutableLiveData getIssueCommentLiveData() {
        return issueCommentLiveData;
    }


    private void updateActivityLiveData() {
        activityCommentLiveData.setValue(activityCommentHashMap);
    }

    private void updateGlobalLiveData(){
        globalChatLiveData.setValue(globalChat);
    }

    private void updateIssueLiveData() {
        issueCommentLiveData.setValue(issueCommentHashMap);
    }

    /**
     * true selects the activity-comment map and false the issue-comment map; the value is a
     * HashMap<Integer, List<Object>> despite the raw return type.
     */
    public MutableLiveData getCommentLiveData(boolean isNewGenerated){
        if(isNewGenerated) return getActivityCommentLiveData();
        else return getIssueCommentLiveData();
    }
    public MutableLiveData<List<Object>> getGlobalChatLiveData(){
        return globalChatLiveData;
    }

    /**
     * Rebuilds the list by passing every stored Comment, then the new one, through
     * CharsKt.modifyCommentType into a fresh list. Other stored objects are not passed on, so they
     * survive only if that call adds them again.
     */
    public void newGlobalMsg(Comment comment,Integer msgSeen){
        ArrayList<Object> newGlobalChatList=new ArrayList<>();
        for(Object o:globalChat){
            if(o instanceof Comment){
                CharsKt.modifyCommentType ((Comment)o,newGlobalChatList);
            }
        }
        CharsKt.modifyCommentType (comment,newGlobalChatList);
        // Clears and refills rather than reassigning, so the LiveData keeps the same list object.
        globalChat.clear();
        globalChat.addAll(newGlobalChatList);
        updateGlobalLiveData();
    }

    /**
     * Stores the caller's list itself, replacing any earlier list for that id, and re-emits the
     * whole map.
     */
    public void updateCommentsForId(int id, List<Object> comments, boolean isNewGenerated){
        if(isNewGenerated) {
            activityCommentHashMap.put(id, comments);
            updateActivityLiveData();
        }
        else {
            issueCommentHashMap.put(id, comments);
            updateIssueLiveData();
        }
    }

}
