package com.lanmemex.com.services;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.lanmemex.com.modelLayer.TemporaryData;

import io.socket.client.Socket;
import io.socket.thread.EventThread;

/**
 * Bound service that registers socket event listeners and relays each event to the app as a
 * broadcast limited to this package.
 */
public class ForeSocketService extends Service {
    public final ForeSocketService$SocketBinder socketBinder = new ForeSocketService$SocketBinder();
    public Handler uiThreadHandler;
    public static HurlStack socketService;
    public TemporaryData temporaryData;

    public final Socket$19 onConnect = new Socket$19(this, 1);
    public final ForeSocketService$2 onDisconnect = new ForeSocketService$2();
    /**
     * Ids 12, 0 and 13 select listener branches that only format the arguments and drop them, so
     * connection errors are never broadcast.
     */
    public final ForeSocketService$$ExternalSyntheticLambda0 onConnectTimeout = new ForeSocketService$$ExternalSyntheticLambda0(this, 12);
    public final ForeSocketService$$ExternalSyntheticLambda0 onConnectError = new ForeSocketService$$ExternalSyntheticLambda0(this, 0);
    public final ForeSocketService$$ExternalSyntheticLambda0 onError = new ForeSocketService$$ExternalSyntheticLambda0(this, 13);

    /**
     * The id, not the field name, picks the branch in the listener's switch and so decides the
     * broadcast key. For example, 14 falls to the default branch and is sent as
     * predictedetaevents.
     */
    public final ForeSocketService$$ExternalSyntheticLambda0 onPtaEventReceived = new ForeSocketService$$ExternalSyntheticLambda0(this, 14);

    public final ForeSocketService$$ExternalSyntheticLambda0 onPtsEventReceived = new ForeSocketService$$ExternalSyntheticLambda0(this, 1);

    public final ForeSocketService$$ExternalSyntheticLambda0 onFlagEventReceived = new ForeSocketService$$ExternalSyntheticLambda0(this, 2);

    public final ForeSocketService$$ExternalSyntheticLambda0 onAircraftStateReceived = new ForeSocketService$$ExternalSyntheticLambda0(this, 3);

    public final ForeSocketService$$ExternalSyntheticLambda0 onMessageReceived = new ForeSocketService$$ExternalSyntheticLambda0(this, 4);

    public final ForeSocketService$$ExternalSyntheticLambda0 onAllocationEventReceived = new ForeSocketService$$ExternalSyntheticLambda0(this, 5);

    public final ForeSocketService$$ExternalSyntheticLambda0 onRhStateReceived = new ForeSocketService$$ExternalSyntheticLambda0(this, 6);

    public final ForeSocketService$$ExternalSyntheticLambda0 onDelayCodeReceived = new ForeSocketService$$ExternalSyntheticLambda0(this, 7);

    public final ForeSocketService$$ExternalSyntheticLambda0 onRhFormReceived = new ForeSocketService$$ExternalSyntheticLambda0(this, 8);

    /**
     * Ids 9 and 10 both end up under the stateEvent key, so receivers cannot tell "state" from
     * "tapp_screen" by key.
     */
    public final ForeSocketService$$ExternalSyntheticLambda0 onStateRecieved = new ForeSocketService$$ExternalSyntheticLambda0(this, 9);

    public final ForeSocketService$$ExternalSyntheticLambda0 onTappScreen = new ForeSocketService$$ExternalSyntheticLambda0(this, 10);

    public final ForeSocketService$$ExternalSyntheticLambda0 onDeleteActivityReceived = new ForeSocketService$$ExternalSyntheticLambda0(this, 11);

        /**
         * One intent and one bundle are reused for every broadcast. They are created once,
         * together with the handler.
         */
        public Intent broadcastIntent;
        public Bundle broadcastBundle;


    @Override
    public final IBinder onBind(Intent intent) {
        return (IBinder)this.socketBinder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The socket holder is a static shared across service instances. A recreated service
        // reuses it and only clears the listeners that were registered before.
        if (socketService == null) {
            HurlStack instance;
            // Check and set under the class lock, so concurrent callers end up sharing one
            // instance.
            synchronized (HurlStack.class) {
                if (HurlStack.mInstance == null) {
                    HurlStack.mInstance = new HurlStack(1);
                }
                instance = HurlStack.mInstance;
            }

            socketService = instance;
        } else {
            // Drop listeners registered by an earlier start before registering again.
            HurlStack.mSocket.off();
        }

        this.temporaryData = TemporaryData.getInstance();
        socketService.getClass();

        try {
            socketService.getClass();
            HurlStack.mSocket.on("connect", onConnect);
            socketService.getClass();
            HurlStack.mSocket.on("connect_error", this.onConnectError);
            socketService.getClass();
            HurlStack.mSocket.on("connect_timeout", this.onConnectTimeout);
            socketService.getClass();
            HurlStack.mSocket.on("error", this.onError);
            socketService.getClass();
            HurlStack.mSocket.on("disconnect", this.onDisconnect);
            socketService.getClass();
            // "activity" and "activity_end" share one listener, so both arrive under the
            // ptsactivityevents key.
            HurlStack.mSocket.on("activity", this.onPtsEventReceived);
            socketService.getClass();
            HurlStack.mSocket.on("activity_end", this.onPtsEventReceived);
            socketService.getClass();
            HurlStack.mSocket.on("flagEvent", this.onFlagEventReceived);
            socketService.getClass();
            HurlStack.mSocket.on("PTA", this.onPtaEventReceived);
            socketService.getClass();
            HurlStack.mSocket.on("aircraftState", this.onAircraftStateReceived);
            socketService.getClass();
            HurlStack.mSocket.on("broadcast", this.onMessageReceived);
            socketService.getClass();
            HurlStack.mSocket.on("mbnf", this.onAllocationEventReceived);
            socketService.getClass();
            HurlStack.mSocket.on("DelayCode", this.onDelayCodeReceived);
            socketService.getClass();
            HurlStack.mSocket.on("rhformState", this.onRhStateReceived);
            socketService.getClass();
            HurlStack.mSocket.on("rhform", this.onRhFormReceived);
            socketService.getClass();
            HurlStack.mSocket.on("state", this.onStateRecieved);
            socketService.getClass();
            HurlStack.mSocket.on("tapp_screen", this.onTappScreen);
            socketService.getClass();
            HurlStack.mSocket.on("deleteActivity", this.onDeleteActivityReceived);
            // The listeners post through uiThreadHandler, and sendBroadCastEvent needs the intent
            // and the bundle. All three are set only on the first pass.
            if (this.uiThreadHandler == null) {
                this.uiThreadHandler = new Handler(Looper.getMainLooper());
                // setPackage limits delivery to receivers inside this app.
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
        // Throws if onCreate never set the holder.
        socketService.getClass();
        Socket socket = HurlStack.mSocket;
        socket.getClass();
        // Remove this instance's listeners from the shared socket.
        socket.off();
        // The socket work runs on the socket library's event thread, not on the main thread.
        EventThread.exec(new Socket$3(socket, 1));
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // socketService must be set here; only mSocket is checked for null.
        socketService.getClass();
        Socket socket = HurlStack.mSocket;
        if (socket != null) {
            EventThread.exec(new Socket$3(socket, 0));
        }

        // 2 is START_NOT_STICKY: after a kill, the system does not recreate the service unless new
        // start intents are pending.
        return 2;
    }

    /**
     * Each broadcast carries exactly one extra. Clearing first keeps keys from an earlier event
     * out of this one. This must stay on the main thread because the intent and bundle are shared.
     */
    public final void sendBroadCastEvent(String eventName, String eventValue) {
        this.broadcastBundle.clear();
        this.broadcastBundle.putString(eventName, eventValue);
        this.broadcastIntent.replaceExtras(this.broadcastBundle);
        this.sendBroadcast(this.broadcastIntent);
    }
}
