/*
 * Runs the app's socket connection as a bound and started service and passes server events on to
 * the app as broadcasts limited to its own package. onCreate gets the shared SocketHolder and
 * registers one listener object per event name on the static SocketHolder.mSocket. onStartCommand
 * connects and onDestroy removes all listeners and disconnects, each through a ConnectionTask run
 * on the socket library's event thread. Most event listeners post an EventBroadcast to the main
 * thread, which calls sendBroadCastEvent to place the payload text under a key chosen for that
 * event and send the one reused intent. Connect, disconnect, error and timeout events are not
 * passed to the app.
 */
package com.lanmemex.com.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.lanmemex.com.modelLayer.TemporaryData;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import io.socket.thread.EventThread;

import java.util.Arrays;

public class ForeSocketService extends Service {
    /**
     * Returned from every onBind; SocketBinder declares no members, so a bound client gets a plain
     * Binder and no access to this service's fields.
     */
    public final SocketBinder socketBinder = new SocketBinder();
    /**
     * Main-looper handler created in onCreate; every EventBroadcast is posted here, so the shared
     * intent and bundle are only touched on the main thread, one broadcast at a time.
     */
    public Handler uiThreadHandler;
    /**
     * Static, so it is shared by every instance in the process; onCreate sets it on the first
     * creation, and a non-null value on a later creation is what triggers removing the old
     * listeners.
     */
    public static SocketHolder socketService;
    public TemporaryData temporaryData;

    public final ConnectListener onConnect = new ConnectListener(this, 1);
    public final DisconnectListener onDisconnect = new DisconnectListener();
    /**
     * For EventListener, ids 0, 12 and 13 (connect_error, connect_timeout, error) only format
     * their arguments, and every other id posts a broadcast.
     */
    public final EventListener onConnectTimeout = new EventListener(this, 12);
    public final EventListener onConnectError = new EventListener(this, 0);
    public final EventListener onError = new EventListener(this, 13);

    /**
     * Id 14 has no case of its own in EventListener.call, so it falls to the default branch and is
     * sent under the key "predictedetaevents".
     */
    public final EventListener onPtaEventReceived = new EventListener(this, 14);

    /**
     * Registered for both "activity" and "activity_end", so both events arrive under the same key
     * "ptsactivityevents" and receivers cannot tell them apart by key.
     */
    public final EventListener onPtsEventReceived = new EventListener(this, 1);

    public final EventListener onFlagEventReceived = new EventListener(this, 2);

    public final EventListener onAircraftStateReceived = new EventListener(this, 3);

    public final EventListener onMessageReceived = new EventListener(this, 4);

    public final EventListener onAllocationEventReceived = new EventListener(this, 5);

    public final EventListener onRhStateReceived = new EventListener(this, 6);

    public final EventListener onDelayCodeReceived = new EventListener(this, 7);

    public final EventListener onRhFormReceived = new EventListener(this, 8);

    /**
     * Event "state" maps to broadcast id 8, which is sent under the key "stateEvent".
     */
    public final EventListener onStateRecieved = new EventListener(this, 9);

    /**
     * Event "tapp_screen" maps to broadcast id 4, which also uses the key "stateEvent", the same
     * key as the "state" event.
     */
    public final EventListener onTappScreen = new EventListener(this, 10);

    public final EventListener onDeleteActivityReceived = new EventListener(this, 11);

        /**
         * One intent is reused for every broadcast; its action is fixed, and setPackage in
         * onCreate restricts delivery to this app's package.
         */
        public Intent broadcastIntent;
        /**
         * Cleared before each broadcast, so each sent intent carries exactly one extra.
         */
        public Bundle broadcastBundle;


    @Override
    public final IBinder onBind(Intent intent) {
        return this.socketBinder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Only the first creation in the process resolves the holder; SocketHolder.mInstance is
        // created at most once because the check and the assignment happen under the class lock.
        if (socketService == null) {
            SocketHolder instance;
            synchronized (SocketHolder.class) {
                if (SocketHolder.mInstance == null) {
                    SocketHolder.mInstance = new SocketHolder(1);
                }
                instance = SocketHolder.mInstance;
            }

            socketService = instance;
        } else {
            // Drop listeners registered by an earlier start before registering again.
            SocketHolder.mSocket.off();
        }

        this.temporaryData = TemporaryData.getInstance();
        // The result of getClass() is discarded; the call only throws NullPointerException if
        // socketService is null.
        socketService.getClass();

        // An exception here is only printed, so any event after the failing on() call stays
        // unregistered, and the handler, intent and bundle may not be created.
        try {
            SocketHolder.mSocket.on("connect", onConnect);
            SocketHolder.mSocket.on("connect_error", this.onConnectError);
            SocketHolder.mSocket.on("connect_timeout", this.onConnectTimeout);
            SocketHolder.mSocket.on("error", this.onError);
            SocketHolder.mSocket.on("disconnect", this.onDisconnect);
            SocketHolder.mSocket.on("activity", this.onPtsEventReceived);
            SocketHolder.mSocket.on("activity_end", this.onPtsEventReceived);
            SocketHolder.mSocket.on("flagEvent", this.onFlagEventReceived);
            SocketHolder.mSocket.on("PTA", this.onPtaEventReceived);
            SocketHolder.mSocket.on("aircraftState", this.onAircraftStateReceived);
            SocketHolder.mSocket.on("broadcast", this.onMessageReceived);
            SocketHolder.mSocket.on("mbnf", this.onAllocationEventReceived);
            SocketHolder.mSocket.on("DelayCode", this.onDelayCodeReceived);
            SocketHolder.mSocket.on("rhformState", this.onRhStateReceived);
            SocketHolder.mSocket.on("rhform", this.onRhFormReceived);
            SocketHolder.mSocket.on("state", this.onStateRecieved);
            SocketHolder.mSocket.on("tapp_screen", this.onTappScreen);
            SocketHolder.mSocket.on("deleteActivity", this.onDeleteActivityReceived);
            // This is always true on a new instance, so the main-thread handler, the intent and
            // the bundle are created once per service instance.
            if (this.uiThreadHandler == null) {
                this.uiThreadHandler = new Handler(Looper.getMainLooper());
                this.broadcastIntent = new Intent("com.lanmemex.com101release");
                this.broadcastIntent.setPackage(getPackageName());
                this.broadcastBundle = new Bundle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each getClass() call in this method only serves as a null check, throwing if
        // socketService or mSocket is null.
        socketService.getClass();
        Socket socket = SocketHolder.mSocket;
        socket.getClass();
        // Remove this instance's listeners from the shared socket.
        socket.off();
        // ConnectionTask kind 1 disconnects; running it through EventThread.exec keeps the socket
        // calls on the library's own thread.
        EventThread.exec(new ConnectionTask(socket, 1));
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // socketService is set in onCreate before the try block, so this check passes whenever
        // onCreate has run.
        socketService.getClass();
        Socket socket = SocketHolder.mSocket;
        if (socket != null) {
            // Each start command posts another connect, with kind 0 on the event thread; nothing
            // is done when mSocket is null.
            EventThread.exec(new ConnectionTask(socket, 0));
        }

        // After a kill, the system does not recreate the service unless new start intents are pending.
        return START_NOT_STICKY;
    }

    /**
     * Needs onCreate to have created the bundle and intent, otherwise it throws
     * NullPointerException. For example, ("mbnf", "[{...}]") sends the intent with the single
     * extra mbnf="[{...}]".
     */
    public final void sendBroadCastEvent(String eventName, String eventValue) {
        // Without clearing, the key from an earlier event would stay in the bundle and reach
        // receivers of a later, unrelated broadcast.
        this.broadcastBundle.clear();
        this.broadcastBundle.putString(eventName, eventValue);
        // replaceExtras swaps all of the intent's previous extras for the bundle's contents
        // instead of merging them.
        this.broadcastIntent.replaceExtras(this.broadcastBundle);
        this.sendBroadcast(this.broadcastIntent);
    }

    public static final class SocketBinder extends Binder {
    }

    /** The connect listener: a connect is not relayed to the app. */
    public static final class ConnectListener implements Emitter.Listener {
        public final ForeSocketService service;
        public final int kind;

        public ConnectListener(ForeSocketService service, int kind) {
            this.service = service;
            this.kind = kind;
        }

        @Override
        public void call(Object... args) {
        }
    }

    /**
     * Static and reads only the static socket, so it needs no service reference; it neither
     * reconnects nor broadcasts.
     */
    public static final class DisconnectListener implements Emitter.Listener {

        // Only reads the connection state; nothing else is done on disconnect.
        @Override
        public final void call(Object... args) {
            ForeSocketService.socketService.getClass();
            SocketHolder.mSocket.connected();
        }
    }

    /**
     * One listener class serves every socket event. classId, fixed at construction, selects what
     * it does.
     */
    public static final class EventListener implements Emitter.Listener {
        public final int classId;
        public final ForeSocketService service;

        public EventListener(ForeSocketService service, int classId) {
            this.classId = classId;
            this.service = service;
        }

        @Override // io.socket.emitter.Emitter.Listener
        public final void call(Object[] args) {
            // The event listener's id maps to a different broadcast id, for example 2 (flagEvent)
            // becomes 0 ("flagevents") and 7 (DelayCode) becomes 3 ("delayCodeEvent").
            switch (this.classId) {
                case 0: {
                    // The formatted string is discarded, so connect_error, connect_timeout and
                    // error events produce no visible effect.
                    Arrays.toString(args);
                    return;
                }
                case 1:
                    // Socket callbacks arrive off the main thread; posting moves the broadcast to
                    // the main looper and hands over the same args array.
                    service.uiThreadHandler.post(new EventBroadcast(service, args, 10));
                    return;
                case 2:
                    service.uiThreadHandler.post(new EventBroadcast(service, args, 0));
                    return;
                case 3:
                    service.uiThreadHandler.post(new EventBroadcast(service, args, 5));
                    return;
                case 4:
                    service.uiThreadHandler.post(new EventBroadcast(service, args, 7));
                    return;
                case 5:
                    service.uiThreadHandler.post(new EventBroadcast(service, args, 2));
                    return;
                case 6:
                    service.uiThreadHandler.post(new EventBroadcast(service, args, 1));
                    return;
                case 7:
                    service.uiThreadHandler.post(new EventBroadcast(service, args, 3));
                    return;
                case 8:
                    service.uiThreadHandler.post(new EventBroadcast(service, args, 9));
                    return;
                case 9:
                    service.uiThreadHandler.post(new EventBroadcast(service, args, 8));
                    return;
                case 10:
                    service.uiThreadHandler.post(new EventBroadcast(service, args, 4));
                    return;
                case 11:
                    service.uiThreadHandler.post(new EventBroadcast(service, args, 6));
                    return;
                case 12: {
                    Arrays.toString(args);
                    return;
                }
                case 13: {
                    Arrays.toString(args);
                    return;
                }
                // Reached by id 14 (PTA) and by any id not listed, and sends to broadcast id 11,
                // the "predictedetaevents" default.
                default:
                    service.uiThreadHandler.post(new EventBroadcast(service, args, 11));
                    return;
            }
        }
    }

    /**
     * Main-thread task that turns one socket payload into a broadcast. classId chooses the extra
     * key.
     */
    public static final class EventBroadcast implements Runnable {
        /**
         * Selects the broadcast key; ids 4 and 8 both map to "stateEvent".
         */
        public final int classId;
        public final ForeSocketService service;
        public final Object[] args;

        public EventBroadcast(ForeSocketService service, Object[] args, int classId) {
            this.classId = classId;
            this.service = service;
            this.args = args;
        }

        @Override // java.lang.Runnable
        public final void run() {
            // The payload is sent as Arrays.toString(args). For example, one JSON argument {"a":1}
            // becomes "[{"a":1}]", with brackets that receivers must strip. No arguments give "[]".
            // Each id forwards the socket payload under its own broadcast key.
            switch (this.classId) {
                case 0: {
                    service.sendBroadCastEvent("flagevents", Arrays.toString(args));
                    return;
                }
                case 1: {
                    service.sendBroadCastEvent("rhStateEvent", Arrays.toString(args));
                    return;
                }
                case 2: {
                    service.sendBroadCastEvent("mbnf", Arrays.toString(args));
                    return;
                }
                case 3: {
                    service.sendBroadCastEvent("delayCodeEvent", Arrays.toString(args));
                    return;
                }
                case 4: {
                    service.sendBroadCastEvent("stateEvent", Arrays.toString(args));
                    return;
                }
                case 5: {
                    service.sendBroadCastEvent("aircraftstateevents", Arrays.toString(args));
                    return;
                }
                case 6: {
                    service.sendBroadCastEvent("deletActivityEvent", Arrays.toString(args));
                    return;
                }
                case 7: {
                    service.sendBroadCastEvent("globalChatMessage", Arrays.toString(args));
                    return;
                }
                case 8: {
                    service.sendBroadCastEvent("stateEvent", Arrays.toString(args));
                    return;
                }
                case 9: {
                    service.sendBroadCastEvent("rhFormEvent", Arrays.toString(args));
                    return;
                }
                case 10: {
                    service.sendBroadCastEvent("ptsactivityevents", Arrays.toString(args));
                    return;
                }
                // Reached by id 11, which only PTA events produce, through EventListener's default
                // branch.
                default: {
                    service.sendBroadCastEvent("predictedetaevents", Arrays.toString(args));
                    return;
                }
            }
        }
    }

    /** Connects (kind 0) or disconnects (kind 1) the socket, run on the socket library's event thread. */
    public static final class ConnectionTask implements Runnable {
        private final Socket socket;
        private final int kind;

        public ConnectionTask(Socket socket, int kind) {
            this.socket = socket;
            this.kind = kind;
        }

        @Override
        public void run() {
            // Any kind other than 0 disconnects, so only 0 ever connects.
            if (kind == 0) {
                socket.connect();
            } else {
                socket.disconnect();
            }
        }
    }
}
