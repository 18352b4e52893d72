/*
 * Forwards each fragment lifecycle event and map-ready callback to the remote map delegate held in
 * zzb. Every call writes its arguments into a Parcel obtained from zza_4 and sends it with zzc, or
 * with zzJ when a reply must be read back. A caller's Bundle is first run through MathUtils.zzb
 * into a fresh Bundle before the call, and then back into the caller's Bundle after it. Each
 * RemoteException is rethrown wrapped in HttpException, so callers never see the checked
 * exception.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanmemex.com.util.MathUtils;

import coil3.network.HttpException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.internal.zzk;

public final class zzav implements LifecycleDelegate {
    public final zzk zzb;
    public final SupportMapFragment zza;

    public zzav(SupportMapFragment fragment, zzk mapDelegate) {
        this.zzb = mapDelegate;
        // The fragment must be non-null, while zzb is stored before this check runs.
        com.google.android.gms.common.internal.zzah.checkNotNull(fragment);
        this.zza = fragment;
    }

    public final void getMapAsync(OnMapReadyCallback callback) {
        try {
            // The callback is wrapped in zzag with a second argument of 1, and that wrapper is
            // what goes into the parcel sent with code 12.
            zzag callbackWrapper = new zzag(callback, 1);
            zaa delegate = this.zzb;
            Parcel data = delegate.zza_4();
            zzc.zzg(data, callbackWrapper);
            delegate.zzc(data, 12);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            MathUtils.zzb(bundle, bundle2);
            Bundle arguments = this.zza.getArguments();
            // Map options are added only when the fragment has arguments that hold the MapOptions
            // key, so a fragment made without options sends only what came from the saved bundle.
            if (arguments != null && arguments.containsKey("MapOptions")) {
                MathUtils.zzc(bundle2, "MapOptions", arguments.getParcelable("MapOptions"));
            }
            zaa delegate = this.zzb;
            Parcel data = delegate.zza_4();
            zzc.zze(data, bundle2);
            delegate.zzc(data, 3);
            // This runs only after the remote call returns, in the reverse direction of the call
            // before it, so a RemoteException skips it.
            MathUtils.zzb(bundle2, bundle);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        IObjectWrapper viewWrapper;
        try {
            Bundle bundle2 = new Bundle();
            MathUtils.zzb(bundle, bundle2);
            // StrictMode is relaxed while the remote view is created
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            // The builder starts from the current policy and permits everything, and the finally
            // block restores the saved policy even when the remote call throws.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            try {
                zaa delegate = this.zzb;
                ObjectWrapper objectWrapper = new ObjectWrapper(layoutInflater);
                ObjectWrapper objectWrapper2 = new ObjectWrapper(viewGroup);
                Parcel data = delegate.zza_4();
                zzc.zzg(data, objectWrapper);
                zzc.zzg(data, objectWrapper2);
                zzc.zze(data, bundle2);
                // zzJ returns a reply parcel whose strong binder wraps the created view, and the
                // reply is recycled as soon as that binder is read.
                Parcel reply = delegate.zzJ(data, 4);
                viewWrapper = ObjectWrapper.asInterface(reply.readStrongBinder());
                reply.recycle();
            } finally {
                StrictMode.setThreadPolicy(threadPolicy);
            }
            MathUtils.zzb(bundle2, bundle);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
        // Unwrapping happens after the old thread policy is back, and the cast assumes the
        // delegate returned a View.
        return (View) ObjectWrapper.unwrap(viewWrapper);
    }

    @Override
    public final void onDestroy() {
        try {
            zaa delegate = this.zzb;
            // These calls carry no arguments beyond the parcel from zza_4, so only the code tells
            // them apart, here 8 and 7 for the view just below.
            delegate.zzc(delegate.zza_4(), 8);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            zaa delegate = this.zzb;
            delegate.zzc(delegate.zza_4(), 7);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override
    public final void onInflate(Activity activity, Bundle bundle, Bundle bundle2) {
        // The bundle must be non-null, and the options are null when it has no MapOptions entry;
        // they are passed to zzc.zze as they are.
        GoogleMapOptions googleMapOptions = (GoogleMapOptions) bundle.getParcelable("MapOptions");
        try {
            Bundle bundle3 = new Bundle();
            MathUtils.zzb(bundle2, bundle3);
            zaa delegate = this.zzb;
            ObjectWrapper objectWrapper = new ObjectWrapper(activity);
            Parcel data = delegate.zza_4();
            zzc.zzg(data, objectWrapper);
            zzc.zze(data, googleMapOptions);
            zzc.zze(data, bundle3);
            // The activity wrapper, options and copied bundle are written in that order before
            // sending with code 2.
            delegate.zzc(data, 2);
            MathUtils.zzb(bundle3, bundle2);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            zaa delegate = this.zzb;
            delegate.zzc(delegate.zza_4(), 9);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            zaa delegate = this.zzb;
            delegate.zzc(delegate.zza_4(), 6);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            zaa delegate = this.zzb;
            delegate.zzc(delegate.zza_4(), 5);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            MathUtils.zzb(bundle, bundle2);
            zaa delegate = this.zzb;
            Parcel data = delegate.zza_4();
            zzc.zze(data, bundle2);
            Parcel reply = delegate.zzJ(data, 10);
            // A non-zero int in the reply means a bundle follows and is read into bundle2; zero
            // leaves bundle2 as it was sent, so the caller gets that content back.
            if (reply.readInt() != 0) {
                bundle2.readFromParcel(reply);
            }
            reply.recycle();
            MathUtils.zzb(bundle2, bundle);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override
    public final void onStart() {
        try {
            zaa delegate = this.zzb;
            // onStart and onStop use codes 15 and 16, outside the range 2 to 10 used by the other
            // lifecycle calls.
            delegate.zzc(delegate.zza_4(), 15);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }

    @Override
    public final void onStop() {
        try {
            zaa delegate = this.zzb;
            delegate.zzc(delegate.zza_4(), 16);
        } catch (RemoteException e) {
            throw new HttpException(e);
        }
    }
}
