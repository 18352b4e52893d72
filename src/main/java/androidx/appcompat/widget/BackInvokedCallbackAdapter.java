/*
 * Adapts one OnBackInvokedCallback type to four back handlers: the integer given at construction
 * picks whether a back invocation runs a Runnable, invokes a dispatcher callback, calls the
 * delegate's onBackPressed, or notifies a Material back handler.
 */
package androidx.appcompat.widget;

import android.window.OnBackInvokedCallback;

import androidx.activity.OnBackPressedDispatcher$3;
import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.material.motion.MaterialBackHandler;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final int $r8$classId;
    public final Object f$0;

    public BackInvokedCallbackAdapter(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    public final void onBackInvoked() {
        // Ids 0 to 2 match exactly; any other id casts the stored object to MaterialBackHandler,
        // so a wrong type fails with ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                ((Runnable) this.f$0).run();
                return;
            case 1:
                ((OnBackPressedDispatcher$3) this.f$0).invoke();
                return;
            case 2:
                ((AppCompatDelegateImpl) this.f$0).onBackPressed();
                return;
            default:
                ((MaterialBackHandler) this.f$0).handleBackInvoked();
                return;
        }
    }
}
