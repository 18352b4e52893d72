package com.lanmemex.com;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Runs the stand-in backend (stubs/server.js) at the app's backend_url for the tests. */
public final class StubServer {
    private StubServer() {
    }

    public static synchronized void start(Context context) throws Exception {
        URI uri = URI.create(context.getString(R.string.backend_url));
        try (Socket ignored = new Socket(uri.getHost(), uri.getPort())) {
            return;
        } catch (java.io.IOException notRunning) {
            // started below
        }
        Process process = new ProcessBuilder("node", "stubs/server.js", String.valueOf(uri.getPort()))
                .redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        if (line == null || !line.contains("listening")) {
            throw new IllegalStateException("stub server did not start: " + line);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        started = process;
    }

    private static Process started;

    /** A fresh stand-in on the app's port, holding nothing that earlier tests stored. */
    public static synchronized void restart(Context context) throws Exception {
        URI uri = URI.create(context.getString(R.string.backend_url));
        if (started != null) {
            started.destroy();
            started.waitFor();
            started = null;
        } else {
            // one that an earlier run left, on this port only
            new ProcessBuilder("pkill", "-f", "stubs/server.js " + uri.getPort()).start().waitFor();
        }
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket(uri.getHost(), uri.getPort())) {
                Thread.sleep(50);
            } catch (java.io.IOException gone) {
                break;
            }
        }
        start(context);
    }

    /** What the app has posted to the stub, as JSON text. */
    public static String posted(Context context) {
        try {
            URL url = new URL(context.getString(R.string.backend_url) + "_posted");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try (java.io.InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * Runs the main looper, its clock moving with real time, until the condition holds, as replies
     * arrive from the network threads.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
