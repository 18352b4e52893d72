package coil3.request;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanmemex.com.customObjects.FlagObject;

import java.util.ArrayList;

/**
 * Two jobs under one name, picked by classId.
 * <ul>
 *   <li>1: the flag reasons store shared by the flag dialogs ({@link #mInstance}).
 *   imageLoader holds the FlagObjects loaded from the server and hardwareBitmapService the
 *   reason texts shown in the spinner, in the same order.</li>
 *   <li>7 (FlagFragment) and 8 (MessageActivity comment row): a view binding. The root is the
 *   given layout and hardwareBitmapService its one bound child (the reasons RecyclerView, or the
 *   send TextView).</li>
 * </ul>
 */
public final class AndroidRequestService implements ViewBinding {
    /** The one reasons store, created by the first FlagDialog. */
    public static AndroidRequestService mInstance;

    public final int classId;
    /** classId 1: ArrayList of FlagObject. */
    public final Object imageLoader;
    /** classId 1: ArrayList of reason Strings. Binding: the bound child view. */
    public final Object hardwareBitmapService;
    /** Binding: the root view; null for the store. */
    public final View rootView;

    public AndroidRequestService(int classId) {
        this.classId = classId;
        this.imageLoader = new ArrayList<FlagObject>();
        this.hardwareBitmapService = new ArrayList<String>();
        this.rootView = null;
    }

    public AndroidRequestService(int classId, @NonNull View rootView, @NonNull View child) {
        this.classId = classId;
        this.imageLoader = null;
        this.hardwareBitmapService = child;
        this.rootView = rootView;
    }

    /**
     * Code of the first loaded flag whose reason text equals reason; the text itself when none
     * matches (so a reason without a code is sent as typed).
     */
    @SuppressWarnings("unchecked")
    public String getReasonCodeFor(String reason) {
        if (imageLoader instanceof ArrayList) {
            for (FlagObject flagObject : (ArrayList<FlagObject>) imageLoader) {
                if (flagObject.getReason().equals(reason)) {
                    return flagObject.getCode();
                }
            }
        }
        return reason;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
