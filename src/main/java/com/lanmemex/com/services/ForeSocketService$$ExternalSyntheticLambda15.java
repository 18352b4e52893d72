package com.lanmemex.com.services;

import java.util.Arrays;

/**
 * Main-thread task that turns one socket payload into a broadcast. $r8$classId chooses the extra
 * key.
 */
public final class ForeSocketService$$ExternalSyntheticLambda15 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ForeSocketService f$0;
    public final /* synthetic */ Object[] f$1;

    public /* synthetic */ ForeSocketService$$ExternalSyntheticLambda15(ForeSocketService foreSocketService, Object[] args, int i) {
        this.$r8$classId = i;
        this.f$0 = foreSocketService;
        this.f$1 = args;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The payload is sent as Arrays.toString(args). For example, one JSON argument {"a":1}
        // becomes "[{"a":1}]", with brackets that receivers must strip. No arguments give "[]".
        Object[] args = this.f$1;
        ForeSocketService foreSocketService = this.f$0;
        // Each id forwards the socket payload under its own broadcast key.
        switch (this.$r8$classId) {
            case 0: {
                HurlStack socketService = ForeSocketService.socketService;
                foreSocketService.getClass();
                foreSocketService.sendBroadCastEvent("flagevents", Arrays.toString(args));
                return;
            }
            case 1: {
                HurlStack socketService = ForeSocketService.socketService;
                foreSocketService.getClass();
                foreSocketService.sendBroadCastEvent("rhStateEvent", Arrays.toString(args));
                return;
            }
            case 2: {
                HurlStack socketService = ForeSocketService.socketService;
                foreSocketService.getClass();
                foreSocketService.sendBroadCastEvent("mbnf", Arrays.toString(args));
                return;
            }
            case 3: {
                HurlStack socketService = ForeSocketService.socketService;
                foreSocketService.getClass();
                foreSocketService.sendBroadCastEvent("delayCodeEvent", Arrays.toString(args));
                return;
            }
            // Ids 4 and 8 share the stateEvent key.
            case 4: {
                HurlStack socketService = ForeSocketService.socketService;
                foreSocketService.getClass();
                foreSocketService.sendBroadCastEvent("stateEvent", Arrays.toString(args));
                return;
            }
            case 5: {
                HurlStack socketService = ForeSocketService.socketService;
                foreSocketService.getClass();
                foreSocketService.sendBroadCastEvent("aircraftstateevents", Arrays.toString(args));
                return;
            }
            case 6: {
                HurlStack socketService = ForeSocketService.socketService;
                foreSocketService.getClass();
                // The key is spelled deletActivityEvent, and receivers must match it exactly.
                foreSocketService.sendBroadCastEvent("deletActivityEvent", Arrays.toString(args));
                return;
            }
            case 7: {
                HurlStack socketService = ForeSocketService.socketService;
                foreSocketService.getClass();
                foreSocketService.sendBroadCastEvent("globalChatMessage", Arrays.toString(args));
                return;
            }
            case 8: {
                HurlStack socketService = ForeSocketService.socketService;
                foreSocketService.getClass();
                foreSocketService.sendBroadCastEvent("stateEvent", Arrays.toString(args));
                return;
            }
            case 9: {
                HurlStack socketService = ForeSocketService.socketService;
                foreSocketService.getClass();
                foreSocketService.sendBroadCastEvent("rhFormEvent", Arrays.toString(args));
                return;
            }
            case 10: {
                HurlStack socketService = ForeSocketService.socketService;
                foreSocketService.getClass();
                foreSocketService.sendBroadCastEvent("ptsactivityevents", Arrays.toString(args));
                return;
            }
            default: {
                HurlStack socketService = ForeSocketService.socketService;
                foreSocketService.getClass();
                foreSocketService.sendBroadCastEvent("predictedetaevents", Arrays.toString(args));
                return;
            }
        }
    }
}
