package com.lanmemex.com.services;

import android.content.Context;
import android.view.View;

import com.lanmemex.com.R;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import java.util.HashMap;

import androidx.viewbinding.ViewBindings;

/**
 * Two views held together. As the app's Volley singleton (getInstance) zba is the request queue and
 * zbb the base headers of every request; as a screen's binding zba is the root and zbb its
 * progress bar; as the task-count include of the flight cards (bind) zba is its root and zbb the
 * count text.
 */
public final class zbc {
    private static zbc instance;

    public final Object zba;
    public final Object zbb;

    public zbc(int kind, Object zba, Object zbb) {
        this.zba = zba;
        this.zbb = zbb;
    }

    public static synchronized zbc getInstance(Context context) {
        if (instance == null) {
            RequestQueue queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            queue.start();
            instance = new zbc(0, queue, new HashMap<String, String>());
        }
        return instance;
    }

    public static zbc bind(View rootView) {
        View count = ViewBindings.findChildViewById(rootView, R.id.textTaskCount);
        if (count == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.textTaskCount)));
        }
        return new zbc(8, rootView, count);
    }
}
