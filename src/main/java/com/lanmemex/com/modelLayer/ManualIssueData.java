/*
 * Keeps one shared cache of ManualPost lists, each stored under an integer key, and publishes the
 * whole map through a MutableLiveData. Each update re-sets the same map instance on the LiveData
 * so observers are notified. Lookups scan one key's list for a matching post id. Because setValue
 * is used, updates must run on the Android main thread.
 */
package com.lanmemex.com.modelLayer;

import androidx.lifecycle.MutableLiveData;

import com.lanmemex.com.customObjects.ManualPost;

import java.util.HashMap;
import java.util.List;

public final class ManualIssueData {

    private HashMap<Integer, List<ManualPost>> manualPosts = new HashMap<>();

    private MutableLiveData manualPostLiveData = new MutableLiveData();

    private static ManualIssueData ourInstance;

    public static synchronized ManualIssueData getInstance() {
        if (ourInstance == null)
            ourInstance = new ManualIssueData();
        return ourInstance;
    }

    private ManualIssueData() {
        manualPostLiveData.setValue(manualPosts);
    }

    private void updateManualPostLiveData() {
        manualPostLiveData.setValue(manualPosts);
    }

    /**
     * Returns null both when nothing is stored under mergedId and when no post in that list has
     * postId equal to postUniqueId.
     */
    public ManualPost getManualPost(int mergedId, int postUniqueId) {
        List<ManualPost> currentPosts = manualPosts.get(mergedId);
        if (currentPosts == null)
            return null;

        for (ManualPost manualPost : currentPosts) {
            if (manualPost.postId == postUniqueId)
                return manualPost;
        }

        return null;
    }

    public MutableLiveData getManualPostLiveData() {
        return manualPostLiveData;
    }

    /**
     * Replaces the entire list for the key rather than merging into it, then notifies observers.
     */
    public void updateManualPost(List<ManualPost> manualPost, int key) {
        manualPosts.put(key, manualPost);
        updateManualPostLiveData();
    }
}
