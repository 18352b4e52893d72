package com.lanmemex.com.services;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import java.util.HashMap;

/**
 * Two views held together. As the app's Volley singleton (getInstance) zba is the request queue and
 * zbb the base headers of every request; as a screen's binding zba is the root and zbb its
 * progress bar.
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
}
