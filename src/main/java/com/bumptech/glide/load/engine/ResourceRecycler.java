/*
 * Serves several unrelated roles from one object, chosen by the constructor used and by kind, with
 * the shared handler and isRecycling fields reinterpreted for each role. It can act as a camera
 * zoom implementation over a zoom ratio range, a one-shot FlagSet builder over a
 * SparseBooleanArray, a first-strong text direction check, a menu callback that forwards to a
 * ToolbarActionBar, a reader that joins ints into a StringBuilder, or a recycler that frees
 * resources inline or through a main-looper Handler. Most methods cast handler to the type their
 * role expects, so calling one on an object built for another role fails.
 */
package com.bumptech.glide.load.engine;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import android.util.SparseBooleanArray;

import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.MenuPresenter$Callback;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.camera.camera2.impl.Camera2ImplConfig$Builder;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.ZoomControl$ZoomImpl;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.utils.executor.SequentialExecutor;
import androidx.camera.view.PreviewView$1;
import androidx.core.text.TextDirectionHeuristicsCompat;
import androidx.core.text.TextDirectionHeuristicsCompat$FirstStrong;

import coil3.Extras$Key;

import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.Log;
import com.google.android.material.snackbar.BaseTransientBottomBar$1;
import com.google.firebase.crashlytics.internal.metadata.QueueFile$ElementInputStream;
import com.google.firebase.crashlytics.internal.metadata.QueueFile$ElementReader;

public final class ResourceRecycler implements MenuPresenter$Callback, ZoomControl$ZoomImpl, QueueFile$ElementReader {
    public int kind;
    /**
     * Role-specific state set by the constructor: a zoom Range, a SparseBooleanArray, a
     * main-looper Handler, a FirstStrong, a ToolbarActionBar, a StringBuilder or an Extras$Key,
     * and null for kind 5.
     */
    public Object handler;
    /**
     * Meaning depends on role: reentrancy guard in recycle and onCloseMenu, sealed marker for the
     * FlagSet builder, override support for zoom, first-element marker in read, and fallback
     * answer in isRtl.
     */
    public boolean isRecycling;

    public ResourceRecycler(int kind, Object handler, boolean isRecycling) {
        this(handler, kind);
        this.isRecycling = isRecycling;
    }

    public ResourceRecycler(Object handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    public ResourceRecycler(TextDirectionHeuristicsCompat$FirstStrong firstStrong, boolean isRecycling) {
        this(firstStrong, 4);
        this.isRecycling = isRecycling;
    }

    /**
     * The zoom Range read first backs getMinZoom and getMaxZoom; the override flag can only become
     * true on API 34 or later, where CONTROL_AVAILABLE_SETTINGS_OVERRIDES exists.
     */
    public ResourceRecycler(CameraCharacteristicsCompat cameraCharacteristicsCompat) {
        this.kind = 2;
        boolean overrideSupported = false;
        this.isRecycling = false;
        this.handler = (Range) cameraCharacteristicsCompat.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
        if (Build.VERSION.SDK_INT >= 34) {
            PreviewView$1 characteristicsImpl = cameraCharacteristicsCompat.mCameraCharacteristicsImpl;
            CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES;
            CameraCharacteristics cameraCharacteristics = (CameraCharacteristics) characteristicsImpl.this$0;
            int[] overrides = (int[]) cameraCharacteristics.get(key);
            if (overrides != null) {
                // An entry equal to 1 sets the flag, so {0, 1} gives true, while {0} or a missing
                // array gives false.
                for (int override : overrides) {
                    if (override == 1) {
                        overrideSupported = true;
                        break;
                    }
                }
            }
        }
        this.isRecycling = overrideSupported;
    }

    /**
     * Kind 5 leaves handler null, kind 6 creates the array that add and build fill, and every
     * other kind gets a main-looper Handler for the deferred path of recycle.
     */
    public ResourceRecycler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                return;
            case 6:
                this.handler = new SparseBooleanArray();
                return;
            default:
                this.handler = new Handler(Looper.getMainLooper(), new BaseTransientBottomBar$1(1));
                return;
        }
    }

    /**
     * isRecycling starts true so that the first read call appends no separator.
     */
    public ResourceRecycler(StringBuilder sb) {
        this.kind = 8;
        this.handler = sb;
        this.isRecycling = true;
    }

    public ResourceRecycler(Camera2CameraControlImpl camera2CameraControlImpl, SequentialExecutor sequentialExecutor) {
        this.kind = 3;
        this.isRecycling = false;
        this.handler = new Extras$Key(1);
    }

    @Override
    public final void addRequestOption(Camera2ImplConfig$Builder builder) {
        // Every request resets the zoom ratio to 1.0; the settings override is added only when the
        // constructor found value 1 supported.
        builder.setCaptureRequestOptionWithPriority(CaptureRequest.CONTROL_ZOOM_RATIO, Float.valueOf(1.0f));
        if (this.isRecycling && Build.VERSION.SDK_INT >= 34) {
            builder.setCaptureRequestOptionWithPriority(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1);
        }
    }

    public final void add(int i) {
        Log.checkState(!this.isRecycling);
        ((SparseBooleanArray) this.handler).append(i, true);
    }

    /**
     * Setting isRecycling after the check seals the builder, so a later add or build fails its
     * checkState; the FlagSet is built from the same SparseBooleanArray that add filled.
     */
    public final FlagSet build() {
        Log.checkState(!this.isRecycling);
        this.isRecycling = true;
        return new FlagSet((SparseBooleanArray) this.handler);
    }

    public final boolean defaultIsRtl() {
        return this.isRecycling;
    }

    @Override
    public final float getMaxZoom() {
        return (Float) ((Range) this.handler).getUpper();
    }

    @Override
    public final float getMinZoom() {
        return (Float) ((Range) this.handler).getLower();
    }

    /**
     * Scans only the first i characters and stops at the first one that sets a direction:
     * LEFT_TO_RIGHT or an LRE/LRO embedding gives false, while RIGHT_TO_LEFT, RIGHT_TO_LEFT_ARABIC
     * or an RLE/RLO embedding gives true. For example "abc" with i 3 returns false at index 0,
     * while "12 " stays undecided and returns defaultIsRtl. Null text, a negative i or an i past
     * the length throws IllegalArgumentException.
     */
    public final boolean isRtl(CharSequence charSequence, int i) {
        if (charSequence != null && i >= 0 && charSequence.length() - i >= 0) {
            if (((TextDirectionHeuristicsCompat$FirstStrong) this.handler) == null) {
                return defaultIsRtl();
            }
            // 0 = right-to-left, 1 = left-to-right, 2 = not yet known
            int state = 2;
            int index = 0;
            while (index < i && state == 2) {
                byte directionality = Character.getDirectionality(charSequence.charAt(index));
                ResourceRecycler ltr = TextDirectionHeuristicsCompat.LTR;
                if (directionality == 0) {
                    state = 1;
                } else if (directionality != 1 && directionality != 2) {
                    switch (directionality) {
                        case 14:
                        case 15:
                            state = 1;
                            break;
                        case 16:
                        case 17:
                            state = 0;
                            break;
                        // Digits, spaces, punctuation and other weak or neutral types leave the
                        // direction undecided, so the scan continues.
                        default:
                            state = 2;
                            break;
                    }
                } else {
                    state = 0;
                }
                index++;
            }
            if (state != 0) {
                return state != 1 ? defaultIsRtl() : false;
            }
            return true;
        }
        throw new IllegalArgumentException();
    }

    @Override // androidx.camera.camera2.internal.ZoomControl$ZoomImpl
    public final void onCaptureResult(TotalCaptureResult totalCaptureResult) {
    }

    @Override // androidx.appcompat.view.menu.MenuPresenter$Callback
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        // isRecycling makes a nested call during the closing work return at once; it is cleared
        // only after the window callback has been notified.
        if (this.isRecycling) {
            return;
        }
        this.isRecycling = true;
        ToolbarActionBar toolbarActionBar = (ToolbarActionBar) this.handler;
        ActionMenuView actionMenuView = toolbarActionBar.mDecorToolbar.mToolbar.mMenuView;
        if (actionMenuView != null) {
            ActionMenuPresenter actionMenuPresenter = actionMenuView.mPresenter;
            if (actionMenuPresenter != null) {
                actionMenuPresenter.hideOverflowMenu();
                MenuPopupHelper actionButtonPopup = actionMenuPresenter.mActionButtonPopup;
                if (actionButtonPopup != null && actionButtonPopup.isShowing()) {
                    actionButtonPopup.mPopup.dismiss();
                }
            }
        }
        // onOpenSubMenu passes the same panel id 108 for the matching open event.
        toolbarActionBar.mWindowCallback.onPanelClosed(108, menuBuilder);
        this.isRecycling = false;
    }

    @Override // androidx.appcompat.view.menu.MenuPresenter$Callback
    public final boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        ToolbarActionBar toolbarActionBar = (ToolbarActionBar) this.handler;
        toolbarActionBar.mWindowCallback.onMenuOpened(108, menuBuilder);
        return true;
    }

    @Override // com.google.firebase.crashlytics.internal.metadata.QueueFile$ElementReader
    public final void read(QueueFile$ElementInputStream inputStream, int i) {
        if (this.isRecycling) {
            this.isRecycling = false;
        } else {
            ((StringBuilder) this.handler).append(", ");
        }
        ((StringBuilder) this.handler).append(i);
    }

    /**
     * Synchronized so that the isRecycling check and update cannot interleave between threads. A
     * resource is recycled inline only when it is not deferred and no recycle is running on this
     * object; otherwise it is posted to the main-looper Handler as message 1 carrying the
     * resource, so it runs later instead of recursing. This includes a nested recycle reached from
     * inside resource.recycle().
     */
    public final synchronized void recycle(Resource resource, boolean deferred) {
        if (!this.isRecycling && !deferred) {
            this.isRecycling = true;
            resource.recycle();
            this.isRecycling = false;
        } else {
            ((Handler) this.handler).obtainMessage(1, resource).sendToTarget();
        }
    }

    @Override
    public void resetZoom() {
    }

    @Override
    public final String toString() {
        // Kind 9 prints FALL_THROUGH when the flag is set and the handler's text otherwise; other
        // kinds use Object's default string.
        switch (this.kind) {
            case 9:
                return this.isRecycling ? "FALL_THROUGH" : String.valueOf(this.handler);
            default:
                return super.toString();
        }
    }
}
