package com.lanmemex.com.services;

import io.socket.emitter.Emitter;

import java.util.Arrays;

/**
 * One listener class serves every socket event. $r8$classId, fixed at construction, selects what
 * it does.
 */
public final class ForeSocketService$$ExternalSyntheticLambda0 implements Emitter.Listener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ForeSocketService f$0;

    public /* synthetic */ ForeSocketService$$ExternalSyntheticLambda0(ForeSocketService foreSocketService, int i) {
        this.$r8$classId = i;
        this.f$0 = foreSocketService;
    }

    @Override // io.socket.emitter.Emitter.Listener
    public final void call(Object[] args) {
        ForeSocketService foreSocketService = this.f$0;
        switch (this.$r8$classId) {
            // Ids 0, 12 and 13 (connect error, timeout, error) only format the arguments. The text
            // is discarded and nothing is broadcast.
            case 0: {
                HurlStack socketService = ForeSocketService.socketService;
                foreSocketService.getClass();
                Arrays.toString(args);
                return;
            }
            // Each relay id maps to its own task id. For example, listener id 1 posts task 10,
            // which is broadcast as ptsactivityevents.
            case 1:
                foreSocketService.uiThreadHandler.post(new ForeSocketService$$ExternalSyntheticLambda15(foreSocketService, args, 10));
                return;
            case 2:
                foreSocketService.uiThreadHandler.post(new ForeSocketService$$ExternalSyntheticLambda15(foreSocketService, args, 0));
                return;
            case 3:
                foreSocketService.uiThreadHandler.post(new ForeSocketService$$ExternalSyntheticLambda15(foreSocketService, args, 5));
                return;
            case 4:
                foreSocketService.uiThreadHandler.post(new ForeSocketService$$ExternalSyntheticLambda15(foreSocketService, args, 7));
                return;
            case 5:
                foreSocketService.uiThreadHandler.post(new ForeSocketService$$ExternalSyntheticLambda15(foreSocketService, args, 2));
                return;
            case 6:
                foreSocketService.uiThreadHandler.post(new ForeSocketService$$ExternalSyntheticLambda15(foreSocketService, args, 1));
                return;
            case 7:
                foreSocketService.uiThreadHandler.post(new ForeSocketService$$ExternalSyntheticLambda15(foreSocketService, args, 3));
                return;
            case 8:
                foreSocketService.uiThreadHandler.post(new ForeSocketService$$ExternalSyntheticLambda15(foreSocketService, args, 9));
                return;
            case 9:
                foreSocketService.uiThreadHandler.post(new ForeSocketService$$ExternalSyntheticLambda15(foreSocketService, args, 8));
                return;
            case 10:
                foreSocketService.uiThreadHandler.post(new ForeSocketService$$ExternalSyntheticLambda15(foreSocketService, args, 4));
                return;
            case 11:
                foreSocketService.uiThreadHandler.post(new ForeSocketService$$ExternalSyntheticLambda15(foreSocketService, args, 6));
                return;
            case 12: {
                HurlStack socketService = ForeSocketService.socketService;
                foreSocketService.getClass();
                Arrays.toString(args);
                return;
            }
            case 13: {
                HurlStack socketService = ForeSocketService.socketService;
                foreSocketService.getClass();
                Arrays.toString(args);
                return;
            }
            // Id 14 (PTA), and any id not listed, posts task 11 and broadcasts as
            // predictedetaevents.
            default:
                foreSocketService.uiThreadHandler.post(new ForeSocketService$$ExternalSyntheticLambda15(foreSocketService, args, 11));
                return;
        }
    }
}
