package coil3.request;

import com.lanmemex.com.customObjects.FlagObject;

import java.util.ArrayList;

/**
 * Values held together. As the flag-reason cache (kind 1, the process-wide mInstance that
 * FlagDialog fills) imageLoader is the list of FlagObject reasons and hardwareBitmapService the
 * reason texts in the same order. As a screen's binding imageLoader is the root view and
 * hardwareBitmapService its one bound view (FlagFragment kind 7: the reasons list; MessageActivity
 * kind 8: the send text).
 */
public final class AndroidRequestService {
    public static AndroidRequestService mInstance;

    public final int kind;
    public final Object imageLoader;
    public final Object hardwareBitmapService;

    public AndroidRequestService(int kind) {
        this.kind = kind;
        this.imageLoader = new ArrayList<FlagObject>();
        this.hardwareBitmapService = new ArrayList<String>();
    }

    public AndroidRequestService(int kind, Object imageLoader, Object hardwareBitmapService) {
        this.kind = kind;
        this.imageLoader = imageLoader;
        this.hardwareBitmapService = hardwareBitmapService;
    }

    /**
     * The code of the first cached reason whose text equals reason, or "" when none matches.
     */
    @SuppressWarnings("unchecked")
    public String getReasonCodeFor(String reason) {
        for (FlagObject flagObject : (ArrayList<FlagObject>) imageLoader) {
            if (flagObject.getReason().equals(reason)) {
                return flagObject.getCode();
            }
        }
        return "";
    }
}
