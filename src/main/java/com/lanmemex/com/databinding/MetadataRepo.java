package com.lanmemex.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.lanmemex.com.R;

import androidx.viewbinding.ViewBindings;

/**
 * A root and three views held together. As the alert-count include of the flight cards (bind)
 * mEmojiCharArray is the count's CardView, mRootNode the alert icon and mTypeface the count text;
 * as a remarks row mEmojiCharArray is the remark, mRootNode the time and mTypeface the user name.
 */
public final class MetadataRepo {
    public final Object mMetadataList;
    public final Object mEmojiCharArray;
    public final Object mRootNode;
    public final Object mTypeface;

    public MetadataRepo(Object root, Object mEmojiCharArray, Object mRootNode, Object mTypeface, int kind) {
        this.mMetadataList = root;
        this.mEmojiCharArray = mEmojiCharArray;
        this.mRootNode = mRootNode;
        this.mTypeface = mTypeface;
    }

    @NonNull
    public static MetadataRepo bind(@NonNull View rootView) {
        int id = R.id.cardAlertCount;
        View card = ViewBindings.findChildViewById(rootView, id);
        if (card != null) {
            id = R.id.imageAlertIcon;
            View icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.textAlertCount;
                View count = ViewBindings.findChildViewById(rootView, id);
                if (count != null) {
                    return new MetadataRepo(rootView, card, icon, count, 0);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
