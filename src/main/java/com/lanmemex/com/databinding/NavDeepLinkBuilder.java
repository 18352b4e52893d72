package com.lanmemex.com.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A hand-built binding of a layout with a root and three bound children, used by several screens
 * (classId says which): 5 is activity_message (intent: the comment row binding, graph: the
 * comment_loading ProgressBar, destinations: the message RecyclerView); 8 is a time-revision row
 * (intent: pobtTime, graph: reason, destinations: triggerTime). Callers cast the fields to the
 * types of their layout.
 */
public final class NavDeepLinkBuilder implements ViewBinding {
    public final int classId;
    /** The root layout. */
    public final Object context;
    public final Object intent;
    public final Object graph;
    public final Object destinations;

    public NavDeepLinkBuilder(@NonNull ViewGroup context, Object intent, Object graph, Object destinations,
                              int classId) {
        this.context = context;
        this.intent = intent;
        this.graph = graph;
        this.destinations = destinations;
        this.classId = classId;
    }

    @NonNull
    @Override
    public View getRoot() {
        return (View) context;
    }
}
