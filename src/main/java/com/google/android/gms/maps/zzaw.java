/*
 * Builds the map lifecycle delegate for a SupportMapFragment once both an Activity and a delegate
 * callback are present, then flushes the map-ready callbacks queued in zzd into it. createDelegate
 * stores the callback and calls zzc_3, which does the work and returns early until its
 * preconditions hold.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.os.RemoteException;

import androidx.room.Room;

import coil3.network.HttpException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.zze;
import com.google.android.gms.maps.internal.zzk;
import com.google.android.gms.tasks.zzs;
import com.permissionx.guolindev.request.BaseTask;
import com.squareup.moshi.Types;

import java.util.ArrayList;
import java.util.Iterator;

public final class zzaw extends BaseTask {
    public final SupportMapFragment zzb;
    public Activity zzc;
    /**
     * Map-ready callbacks held until a delegate exists, emptied once handed over.
     */
    public final ArrayList zzd = new ArrayList();
    public zzs zza;

    public zzaw(SupportMapFragment supportMapFragment) {
        this.zzb = supportMapFragment;
    }

    @Override
    public final void createDelegate(zzs delegateCallback) {
        this.zza = delegateCallback;
        zzc_3();
    }

    public final void zzc_3() {
        // The method returns when the activity or the callback is missing or a delegate is already
        // stored, so a call after success does nothing.
        if (this.zzc == null || this.zza == null || ((LifecycleDelegate) this.pb) != null) {
            return;
        }
        try {
            // Room.initialize runs under a lock on Room.class.
            synchronized (Room.class) {
                Room.initialize(this.zzc);
            }
            zze creator = Types.zza(this.zzc);
            zzk mapDelegate = creator.zzf(new ObjectWrapper(this.zzc));
            // A null result returns before onDelegateCreated, which leaves the queue intact for a
            // later attempt.
            if (mapDelegate == null) {
                return;
            }
            this.zza.onDelegateCreated(new zzav(this.zzb, mapDelegate));
            // Hand the callbacks queued before the delegate existed to it
            ArrayList arrayList = this.zzd;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((zzav) ((LifecycleDelegate) this.pb)).getMapAsync((OnMapReadyCallback) it.next());
            }
            // Clearing stops the same callbacks from being delivered a second time.
            arrayList.clear();
        } catch (RemoteException e) {
            throw new HttpException(e);
        } catch (GooglePlayServicesNotAvailableException ignored) {
            // Without Play services no delegate is created
        }
    }
}
