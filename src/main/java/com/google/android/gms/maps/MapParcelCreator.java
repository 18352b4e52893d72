/*
 * Rebuilds map, location, connection and telemetry value objects from a Parcel, and allocates
 * typed arrays of them; each creator instance serves one type, picked by the int given to the
 * constructor. createFromParcel and newArray branch on that same number, so the two switches must
 * stay aligned: one number picks one class in both. Any number outside 0 to 28 falls through to
 * the zzae branch in both. Each read branch first gets the object's end position, then loops over
 * tagged fields up to it, keeping every value in a local, checks the end, and only then builds the
 * object. writeServiceRequest writes a GetServiceRequest with the same field ids that branch 10
 * reads back.
 */
package com.google.android.gms.maps;

import android.accounts.Account;
import android.app.PendingIntent;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;
import android.view.View;

import coil3.util.DrawableUtils;
import coil3.util.FileSystemsKt;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.zzk;
import com.google.android.gms.common.zzq;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.location.zze;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.StampStyle;
import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.StyleSpan;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzon;

import java.util.ArrayList;

import kotlin.io.CloseableKt;

// One creator shared by several parcelable types; classId selects the type.
// Local names fieldN hold the value read for parcel field id N.
public final class MapParcelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray. Because it is final, one instance
     * always yields the same type for its whole life. Values 0 to 28 name specific classes, and
     * every other value, negative ones included, reaches the zzae branch of each switch.
     */
    public final int classId;

    /**
     * No range check is made here. An out-of-range number is accepted silently and only shows up
     * later, as a zzae result from createFromParcel and a zzae array from newArray.
     */
    public MapParcelCreator(int classId) {
        this.classId = classId;
    }

    /**
     * Reads one object starting at the parcel's current position. validateObjectHeader returns the
     * position where the object ends, and the loop reads one int header per field until that
     * position is reached. Each header's low 16 bits pick the field, and the whole header is
     * passed on to the read helper, which moves the position past the field. Fields may come in
     * any order, and a repeated id overwrites the value read earlier.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Each case must build the same class that the same number allocates in newArray, so
        // adding a type means adding one case to both switches under the same number.
        switch (this.classId) {
            case 0: {
                // All the byte locals start at -1 and each is later passed through
                // CloseableKt.zzb, so an absent flag reaches zzb as -1, not as 0. The Float,
                // Integer, String, CameraPosition and LatLngBounds locals start null and stay null
                // when their id is absent. The two plain ints start at 0.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                byte field2 = -1;
                byte field3 = -1;
                int field4 = 0;
                CameraPosition cameraPosition = null;
                byte field6 = -1;
                byte field7 = -1;
                byte field8 = -1;
                byte field9 = -1;
                byte field10 = -1;
                byte field11 = -1;
                byte field12 = -1;
                byte field14 = -1;
                byte field15 = -1;
                Float field16 = null;
                Float field17 = null;
                LatLngBounds latLngBounds = null;
                byte field19 = -1;
                Integer field20 = null;
                String field21 = null;
                int field23 = 0;
                // The loop runs while the read position is before the end returned by
                // validateObjectHeader. Each helper call moves the position past its own field,
                // which is what lets the next pass read the next header.
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    // The cast to char keeps only the low 16 bits of the header, so the case
                    // labels compare against an unsigned 16-bit id. readInt itself still holds the
                    // full header, and that full value is what each helper receives.
                    switch ((char) readInt) {
                        case 2:
                            field2 = DrawableUtils.readByte(parcel, readInt);
                            break;
                        case 3:
                            field3 = DrawableUtils.readByte(parcel, readInt);
                            break;
                        case 4:
                            field4 = DrawableUtils.readInt(parcel, readInt);
                            break;
                        case 5:
                            // The nested CameraPosition is read in place through
                            // CameraPosition.CREATOR. Its fields are consumed from this same
                            // parcel before the loop reads the next header.
                            cameraPosition = (CameraPosition) DrawableUtils.createParcelable(parcel, readInt, CameraPosition.CREATOR);
                            break;
                        case 6:
                            field6 = DrawableUtils.readByte(parcel, readInt);
                            break;
                        case 7:
                            field7 = DrawableUtils.readByte(parcel, readInt);
                            break;
                        case 8:
                            field8 = DrawableUtils.readByte(parcel, readInt);
                            break;
                        case 9:
                            field9 = DrawableUtils.readByte(parcel, readInt);
                            break;
                        case 10:
                            field10 = DrawableUtils.readByte(parcel, readInt);
                            break;
                        case 11:
                            field11 = DrawableUtils.readByte(parcel, readInt);
                            break;
                        case 12:
                            field12 = DrawableUtils.readByte(parcel, readInt);
                            break;
                        // Id 13 has no case in this branch. It goes to the default and its value
                        // is not kept, as does id 22.
                        case 14:
                            field14 = DrawableUtils.readByte(parcel, readInt);
                            break;
                        case 15:
                            field15 = DrawableUtils.readByte(parcel, readInt);
                            break;
                        case 16:
                            // readFloatObject gives a Float rather than a float, so ids 16 and 17
                            // can stay null. The plain float reads in other branches default to 0
                            // instead.
                            field16 = DrawableUtils.readFloatObject(parcel, readInt);
                            break;
                        case 17:
                            field17 = DrawableUtils.readFloatObject(parcel, readInt);
                            break;
                        case 18:
                            latLngBounds = (LatLngBounds) DrawableUtils.createParcelable(parcel, readInt, LatLngBounds.CREATOR);
                            break;
                        case 19:
                            field19 = DrawableUtils.readByte(parcel, readInt);
                            break;
                        case 20:
                            // Id 20 holds an Integer that may be absent. readSize takes its
                            // payload length from the header. A length of 0 leaves the local null;
                            // any other length is passed to zza together with 4, the byte width of
                            // the int that is then read.
                            int readSize = DrawableUtils.readSize(parcel, readInt);
                            if (readSize != 0) {
                                DrawableUtils.zza(parcel, readSize, 4);
                                field20 = Integer.valueOf(parcel.readInt());
                                break;
                            } else {
                                field20 = null;
                                break;
                            }
                        case 21:
                            field21 = DrawableUtils.createString(parcel, readInt);
                            break;
                        case 23:
                            field23 = DrawableUtils.readInt(parcel, readInt);
                            break;
                        default:
                            // Ids that have no case are passed to skipUnknownField, and their
                            // values are kept in no local. The same default appears in every
                            // branch of this method.
                            DrawableUtils.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                // Called only after the loop has stopped, and with the same end position it was
                // bounded by, so the check applies to the whole object the header described.
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                // The first group of assignments puts zzd at -1 and the nullable fields at null.
                // Every one of them is then assigned again from the locals, so the final values
                // come from the parcel or from the local defaults. For example, zzd ends as 0, not
                // -1, when id 4 is absent.
                GoogleMapOptions googleMapOptions = new GoogleMapOptions(0);
                googleMapOptions.zzd = -1;
                googleMapOptions.zzo = null;
                googleMapOptions.zzp = null;
                googleMapOptions.zzq = null;
                googleMapOptions.zzs = null;
                googleMapOptions.zzt = null;
                // Each byte field goes through CloseableKt.zzb. zzd, zze, zzo, zzp, zzq, zzs, zzt
                // and zzu take the read values unchanged, and id 23 is stored in zzu.
                googleMapOptions.zzb = CloseableKt.zzb(field2);
                googleMapOptions.zzc = CloseableKt.zzb(field3);
                googleMapOptions.zzd = field4;
                googleMapOptions.zze = cameraPosition;
                googleMapOptions.zzf = CloseableKt.zzb(field6);
                googleMapOptions.zzg = CloseableKt.zzb(field7);
                googleMapOptions.zzh = CloseableKt.zzb(field8);
                googleMapOptions.zzi = CloseableKt.zzb(field9);
                googleMapOptions.zzj = CloseableKt.zzb(field10);
                googleMapOptions.zzk = CloseableKt.zzb(field11);
                googleMapOptions.zzl = CloseableKt.zzb(field12);
                googleMapOptions.zzm = CloseableKt.zzb(field14);
                googleMapOptions.zzn = CloseableKt.zzb(field15);
                googleMapOptions.zzo = field16;
                googleMapOptions.zzp = field17;
                googleMapOptions.zzq = latLngBounds;
                googleMapOptions.zzr = CloseableKt.zzb(field19);
                googleMapOptions.zzs = field20;
                googleMapOptions.zzt = field21;
                googleMapOptions.zzu = field23;
                return googleMapOptions;
            }
            case 1: {
                // This chain tests ids 1, 2 and 3 in turn, then c != 4. The final else is
                // therefore reached only for id 4, and every other id is skipped. Most of the
                // if-chain branches below follow the same inverted last test.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                String field2 = null;
                PendingIntent pendingIntent = null;
                ConnectionResult connectionResult = null;
                int field1 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        field1 = DrawableUtils.readInt(parcel, readInt);
                    } else if (c == 2) {
                        field2 = DrawableUtils.createString(parcel, readInt);
                    } else if (c == 3) {
                        pendingIntent = (PendingIntent) DrawableUtils.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                    } else if (c != 4) {
                        DrawableUtils.skipUnknownField(parcel, readInt);
                    } else {
                        connectionResult = (ConnectionResult) DrawableUtils.createParcelable(parcel, readInt, ConnectionResult.CREATOR);
                    }
                }
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                // When every id is absent, Status receives code 0 and null for the message, the
                // PendingIntent and the ConnectionResult.
                return new Status(field1, field2, pendingIntent, connectionResult);
            }
            case 2: {
                // Reads a key array, cursor windows, an int, a bundle and a version-like int
                // stored under id 1000, then derives two lookup tables on the finished holder.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                Bundle bundle = null;
                CursorWindow[] cursorWindows = null;
                String[] field1 = null;
                int field3 = 0;
                int field1000 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        // The string array is read by hand rather than through a helper. readSize
                        // gives the declared length of the field, and dataPosition records where
                        // its payload starts.
                        int readSize = DrawableUtils.readSize(parcel, readInt);
                        int dataPosition = parcel.dataPosition();
                        if (readSize != 0) {
                            field1 = parcel.createStringArray();
                            // Setting the position to start plus declared size leaves the parcel
                            // at the end of this field, whatever createStringArray consumed. For
                            // example, a field whose payload starts at 100 with size 40 leaves the
                            // position at 140, where the next header is.
                            parcel.setDataPosition(dataPosition + readSize);
                        } else {
                            // A declared size of 0 means the array was written as absent. The
                            // local stays null and nothing is read.
                            field1 = null;
                        }
                    } else if (c == 2) {
                        // createTypedArray builds each CursorWindow through CursorWindow.CREATOR,
                        // and the result is cast to CursorWindow[] for the constructor.
                        cursorWindows = (CursorWindow[]) DrawableUtils.createTypedArray(parcel, readInt, CursorWindow.CREATOR);
                    } else if (c == 3) {
                        field3 = DrawableUtils.readInt(parcel, readInt);
                    } else if (c != 4) {
                        // Id 1000 is tested only after ids 1 to 4 are ruled out. It fits in the
                        // 16-bit id, so it can be matched like any small id.
                        if (c != 1000) {
                            DrawableUtils.skipUnknownField(parcel, readInt);
                        } else {
                            field1000 = DrawableUtils.readInt(parcel, readInt);
                        }
                    } else {
                        bundle = DrawableUtils.createBundle(parcel, readInt);
                    }
                }
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                // The constructor takes id 1000 first, then the key array, the windows, id 3 and
                // the bundle, so its argument order does not follow id order.
                DataHolder dataHolder = new DataHolder(field1000, field1, cursorWindows, field3, bundle);
                // Map each key to its index.
                dataHolder.zab = new Bundle();
                int keyIndex = 0;
                while (true) {
                    // The keys come from the holder's zag on each pass, and the loop ends when the
                    // index reaches zag's length.
                    String[] keys = dataHolder.zag;
                    if (keyIndex >= keys.length) {
                        break;
                    }
                    // putInt replaces any earlier entry, so if a key appears twice the later index
                    // wins. An empty key array leaves the bundle empty.
                    dataHolder.zab.putInt(keys[keyIndex], keyIndex);
                    keyIndex++;
                }
                // Record the running row offset at which each window starts.
                CursorWindow[] holderWindows = dataHolder.zah;
                dataHolder.zac = new int[holderWindows.length];
                int offset = 0;
                for (int windowIndex = 0; windowIndex < holderWindows.length; windowIndex++) {
                    dataHolder.zac[windowIndex] = offset;
                    // Each window adds its row count minus the rows it shares with the windows
                    // before it, measured as the running offset minus the window's start position.
                    // With windows starting at 0 with 10 rows and at 10 with 5 rows, zac becomes
                    // {0, 10} and the offset ends at 15. If the second window started at 8, it
                    // would add 5 - (10 - 8) = 3, for 13.
                    offset += holderWindows[windowIndex].getNumRows() - (offset - holderWindows[windowIndex].getStartPosition());
                }
                return dataHolder;
            }
            case 3: {
                // Builds TelemetryData from an int at id 1 and a list of MethodInvocation items at
                // id 2. The list stays null, not empty, when id 2 is absent.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                ArrayList field2 = null;
                int field1 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        field1 = DrawableUtils.readInt(parcel, readInt);
                    } else if (c != 2) {
                        DrawableUtils.skipUnknownField(parcel, readInt);
                    } else {
                        // Each list element is built by MethodInvocation.CREATOR. When that
                        // creator is an instance of this class with number 4, each element goes
                        // through the branch below.
                        field2 = DrawableUtils.createTypedList(parcel, readInt, MethodInvocation.CREATOR);
                    }
                }
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                return new TelemetryData(field1, field2);
            }
            case 4: {
                // field9 starts at -1 while every other number starts at 0, so a parcel without id
                // 9 hands -1 to the constructor. Ids 4 and 5 are longs read with readLong, and ids
                // 6 and 7 are strings that stay null when absent.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                int field9 = -1;
                String field6 = null;
                String field7 = null;
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                int field8 = 0;
                long field4 = 0;
                long field5 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            field1 = DrawableUtils.readInt(parcel, readInt);
                            break;
                        case 2:
                            field2 = DrawableUtils.readInt(parcel, readInt);
                            break;
                        case 3:
                            field3 = DrawableUtils.readInt(parcel, readInt);
                            break;
                        case 4:
                            field4 = DrawableUtils.readLong(parcel, readInt);
                            break;
                        case 5:
                            field5 = DrawableUtils.readLong(parcel, readInt);
                            break;
                        case 6:
                            field6 = DrawableUtils.createString(parcel, readInt);
                            break;
                        case 7:
                            field7 = DrawableUtils.createString(parcel, readInt);
                            break;
                        case 8:
                            field8 = DrawableUtils.readInt(parcel, readInt);
                            break;
                        case 9:
                            field9 = DrawableUtils.readInt(parcel, readInt);
                            break;
                        default:
                            DrawableUtils.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                // The arguments follow id order from 1 to 9.
                return new MethodInvocation(field1, field2, field3, field4, field5, field6, field7, field8, field9);
            }
            case 5: {
                // Builds zat from an int, an Account, an int and a GoogleSignInAccount. Both
                // parcelables are read in place through their own CREATOR objects, and each stays
                // null when its id is absent.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                int field1 = 0;
                Account account = null;
                int field3 = 0;
                GoogleSignInAccount signInAccount = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        field1 = DrawableUtils.readInt(parcel, readInt);
                    } else if (c == 2) {
                        account = (Account) DrawableUtils.createParcelable(parcel, readInt, Account.CREATOR);
                    } else if (c == 3) {
                        field3 = DrawableUtils.readInt(parcel, readInt);
                    } else if (c != 4) {
                        DrawableUtils.skipUnknownField(parcel, readInt);
                    } else {
                        signInAccount = (GoogleSignInAccount) DrawableUtils.createParcelable(parcel, readInt, GoogleSignInAccount.CREATOR);
                    }
                }
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                // The arguments follow id order 1 to 4.
                return new zat(field1, account, field3, signInAccount);
            }
            case 6: {
                // Builds zav from an int, a binder, a ConnectionResult and two booleans. The
                // binder comes from readIBinder and stays null when id 2 is absent, and both
                // booleans default to false.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                boolean field4 = false;
                boolean field5 = false;
                IBinder iBinder = null;
                ConnectionResult connectionResult = null;
                int field1 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        field1 = DrawableUtils.readInt(parcel, readInt);
                    } else if (c == 2) {
                        iBinder = DrawableUtils.readIBinder(parcel, readInt);
                    } else if (c == 3) {
                        connectionResult = (ConnectionResult) DrawableUtils.createParcelable(parcel, readInt, ConnectionResult.CREATOR);
                    } else if (c == 4) {
                        field4 = DrawableUtils.readBoolean(parcel, readInt);
                    } else if (c != 5) {
                        DrawableUtils.skipUnknownField(parcel, readInt);
                    } else {
                        field5 = DrawableUtils.readBoolean(parcel, readInt);
                    }
                }
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                return new zav(field1, iBinder, connectionResult, field4, field5);
            }
            case 7: {
                // Reads the five fields of a RootTelemetryConfiguration: ints at ids 1, 4 and 5
                // and booleans at ids 2 and 3. Absent values become 0 or false.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                int field1 = 0;
                boolean field2 = false;
                boolean field3 = false;
                int field4 = 0;
                int field5 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        field1 = DrawableUtils.readInt(parcel, readInt);
                    } else if (c == 2) {
                        field2 = DrawableUtils.readBoolean(parcel, readInt);
                    } else if (c == 3) {
                        field3 = DrawableUtils.readBoolean(parcel, readInt);
                    } else if (c == 4) {
                        field4 = DrawableUtils.readInt(parcel, readInt);
                    } else if (c != 5) {
                        DrawableUtils.skipUnknownField(parcel, readInt);
                    } else {
                        field5 = DrawableUtils.readInt(parcel, readInt);
                    }
                }
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                return new RootTelemetryConfiguration(field1, field2, field3, field4, field5);
            }
            case 8: {
                // Reads a bundle, a Feature array, an int and a ConnectionTelemetryConfiguration.
                // The arrays and parcelables read here stay null when absent.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                int field3 = 0;
                Bundle bundle = null;
                Feature[] features = null;
                ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        bundle = DrawableUtils.createBundle(parcel, readInt);
                    } else if (c == 2) {
                        features = (Feature[]) DrawableUtils.createTypedArray(parcel, readInt, Feature.CREATOR);
                    } else if (c == 3) {
                        field3 = DrawableUtils.readInt(parcel, readInt);
                    } else if (c != 4) {
                        DrawableUtils.skipUnknownField(parcel, readInt);
                    } else {
                        connectionTelemetryConfiguration = (ConnectionTelemetryConfiguration) DrawableUtils.createParcelable(parcel, readInt, ConnectionTelemetryConfiguration.CREATOR);
                    }
                }
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                // Unlike most branches, zzk is made with its no-argument constructor and then
                // filled field by field. Its four fields are set only after the whole object has
                // been read and checked.
                zzk instance = new zzk();
                instance.zza = bundle;
                instance.zzb = features;
                instance.zzc = field3;
                instance.zzd = connectionTelemetryConfiguration;
                return instance;
            }
            case 9: {
                // The nested RootTelemetryConfiguration at id 1 is read through
                // RootTelemetryConfiguration.CREATOR. The two int arrays at ids 4 and 6 stay null
                // when absent, and the booleans default to false.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                RootTelemetryConfiguration rootTelemetryConfiguration = null;
                int[] field4 = null;
                int[] field6 = null;
                int field5 = 0;
                boolean field2 = false;
                boolean field3 = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            rootTelemetryConfiguration = (RootTelemetryConfiguration) DrawableUtils.createParcelable(parcel, readInt, RootTelemetryConfiguration.CREATOR);
                            break;
                        case 2:
                            field2 = DrawableUtils.readBoolean(parcel, readInt);
                            break;
                        case 3:
                            field3 = DrawableUtils.readBoolean(parcel, readInt);
                            break;
                        case 4:
                            field4 = DrawableUtils.createIntArray(parcel, readInt);
                            break;
                        case 5:
                            field5 = DrawableUtils.readInt(parcel, readInt);
                            break;
                        case 6:
                            field6 = DrawableUtils.createIntArray(parcel, readInt);
                            break;
                        default:
                            DrawableUtils.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                // The arguments follow id order 1 to 6.
                return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, field2, field3, field4, field5, field6);
            }
            case 10: {
                // Absent fields here do not all end up null. The bundle starts as a new empty
                // Bundle and the scopes start as GetServiceRequest.zza. Both feature locals start
                // as GetServiceRequest.zzb, so they refer to one shared array until id 10 or id 11
                // replaces it.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                Bundle bundle = new Bundle();
                String field4 = null;
                Feature[] field11 = GetServiceRequest.zzb;
                Feature[] field10 = field11;
                Scope[] scopes = GetServiceRequest.zza;
                IBinder iBinder = null;
                String field15 = null;
                Account account = null;
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                boolean field12 = false;
                int field13 = 0;
                boolean field14 = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            field1 = DrawableUtils.readInt(parcel, readInt);
                            break;
                        case 2:
                            field2 = DrawableUtils.readInt(parcel, readInt);
                            break;
                        case 3:
                            field3 = DrawableUtils.readInt(parcel, readInt);
                            break;
                        case 4:
                            field4 = DrawableUtils.createString(parcel, readInt);
                            break;
                        case 5:
                            iBinder = DrawableUtils.readIBinder(parcel, readInt);
                            break;
                        case 6:
                            scopes = (Scope[]) DrawableUtils.createTypedArray(parcel, readInt, Scope.CREATOR);
                            break;
                        case 7:
                            bundle = DrawableUtils.createBundle(parcel, readInt);
                            break;
                        case 8:
                            account = (Account) DrawableUtils.createParcelable(parcel, readInt, Account.CREATOR);
                            break;
                        // There is no case for id 9, so it is skipped like any other unknown id.
                        // writeServiceRequest below writes no id 9 either.
                        case 10:
                            field10 = (Feature[]) DrawableUtils.createTypedArray(parcel, readInt, Feature.CREATOR);
                            break;
                        case 11:
                            field11 = (Feature[]) DrawableUtils.createTypedArray(parcel, readInt, Feature.CREATOR);
                            break;
                        case 12:
                            field12 = DrawableUtils.readBoolean(parcel, readInt);
                            break;
                        case 13:
                            field13 = DrawableUtils.readInt(parcel, readInt);
                            break;
                        case 14:
                            field14 = DrawableUtils.readBoolean(parcel, readInt);
                            break;
                        case 15:
                            field15 = DrawableUtils.createString(parcel, readInt);
                            break;
                        default:
                            DrawableUtils.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                // The arguments follow id order with id 9 left out, so the constructor receives
                // fourteen values from ids 1 to 8 and 10 to 15.
                return new GetServiceRequest(field1, field2, field3, field4, iBinder, scopes, bundle, account, field10, field11, field12, field13, field14, field15);
            }
            case 11: {
                // Reads the fields of a ConnectionResult: two ints, a PendingIntent and a string.
                // When absent, the ints are 0 and the others null.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                PendingIntent pendingIntent = null;
                String field4 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        field1 = DrawableUtils.readInt(parcel, readInt);
                    } else if (c == 2) {
                        field2 = DrawableUtils.readInt(parcel, readInt);
                    } else if (c == 3) {
                        pendingIntent = (PendingIntent) DrawableUtils.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                    } else if (c != 4) {
                        DrawableUtils.skipUnknownField(parcel, readInt);
                    } else {
                        field4 = DrawableUtils.createString(parcel, readInt);
                    }
                }
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                return new ConnectionResult(field1, field2, pendingIntent, field4);
            }
            case 12: {
                // field3 starts at -1, so a Feature read without id 3 carries -1 rather than 0.
                // The constructor takes the int at id 2 before the string at id 1.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                String field1 = null;
                int field2 = 0;
                long field3 = -1;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        field1 = DrawableUtils.createString(parcel, readInt);
                    } else if (c == 2) {
                        field2 = DrawableUtils.readInt(parcel, readInt);
                    } else if (c != 3) {
                        DrawableUtils.skipUnknownField(parcel, readInt);
                    } else {
                        field3 = DrawableUtils.readLong(parcel, readInt);
                    }
                }
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                return new Feature(field2, field1, field3);
            }
            case 13: {
                // zzq receives the values of ids 2, 3 and 4 first and the boolean from id 1 last.
                // An absent boolean is false and an absent string is null.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                String field2 = null;
                int field3 = 0;
                int field4 = 0;
                boolean field1 = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        field1 = DrawableUtils.readBoolean(parcel, readInt);
                    } else if (c == 2) {
                        field2 = DrawableUtils.createString(parcel, readInt);
                    } else if (c == 3) {
                        field3 = DrawableUtils.readInt(parcel, readInt);
                    } else if (c != 4) {
                        DrawableUtils.skipUnknownField(parcel, readInt);
                    } else {
                        field4 = DrawableUtils.readInt(parcel, readInt);
                    }
                }
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                return new zzq(field2, field3, field4, field1);
            }
            case 14: {
                // Ids 2 and 5 have no case and are skipped. The nested zze at id 7 is the same
                // type this branch returns, so one zze may carry another one read in place from
                // the same parcel.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                ArrayList field8 = null;
                String field3 = null;
                String field4 = null;
                zze nested = null;
                String field6 = null;
                int field1 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        field1 = DrawableUtils.readInt(parcel, readInt);
                    } else if (c == 3) {
                        field3 = DrawableUtils.createString(parcel, readInt);
                    } else if (c == 4) {
                        field4 = DrawableUtils.createString(parcel, readInt);
                    } else if (c == 6) {
                        field6 = DrawableUtils.createString(parcel, readInt);
                    } else if (c == 7) {
                        nested = (zze) DrawableUtils.createParcelable(parcel, readInt, zze.CREATOR);
                    } else if (c != 8) {
                        DrawableUtils.skipUnknownField(parcel, readInt);
                    } else {
                        // Id 8 is a list of Feature items, each built through Feature.CREATOR. The
                        // list stays null when id 8 is absent.
                        field8 = DrawableUtils.createTypedList(parcel, readInt, Feature.CREATOR);
                    }
                }
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                // The constructor receives ids 1, 3, 4, 6 and 8, then the nested zze from id 7
                // last.
                return new zze(field1, field3, field4, field6, field8, nested);
            }
            case 15: {
                // Absent fields keep non-zero defaults: id 1 is 102, id 2 is 3600000, id 3 is
                // 600000, ids 5 and 10 are Long.MAX_VALUE, id 6 is Integer.MAX_VALUE and id 11 is
                // -1. The WorkSource starts as a new empty WorkSource rather than null, and id 17
                // stays null.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                int field12 = 0;
                int field13 = 0;
                float field7 = 0.0f;
                long field2 = 3600000;
                long field3 = 600000;
                long field8 = 0;
                int field6 = Integer.MAX_VALUE;
                long field5 = Long.MAX_VALUE;
                long field10 = Long.MAX_VALUE;
                long field11 = -1;
                boolean field9 = false;
                int field1 = 102;
                WorkSource workSource = new WorkSource();
                zze field17 = null;
                boolean field15 = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            field1 = DrawableUtils.readInt(parcel, readInt);
                            break;
                        case 2:
                            field2 = DrawableUtils.readLong(parcel, readInt);
                            break;
                        case 3:
                            field3 = DrawableUtils.readLong(parcel, readInt);
                            break;
                        case 5:
                            field5 = DrawableUtils.readLong(parcel, readInt);
                            break;
                        case 6:
                            field6 = DrawableUtils.readInt(parcel, readInt);
                            break;
                        case 7:
                            field7 = DrawableUtils.readFloat(parcel, readInt);
                            break;
                        case 8:
                            field8 = DrawableUtils.readLong(parcel, readInt);
                            break;
                        case 9:
                            field9 = DrawableUtils.readBoolean(parcel, readInt);
                            break;
                        case 10:
                            field10 = DrawableUtils.readLong(parcel, readInt);
                            break;
                        case 11:
                            field11 = DrawableUtils.readLong(parcel, readInt);
                            break;
                        case 12:
                            field12 = DrawableUtils.readInt(parcel, readInt);
                            break;
                        case 13:
                            field13 = DrawableUtils.readInt(parcel, readInt);
                            break;
                        case 15:
                            field15 = DrawableUtils.readBoolean(parcel, readInt);
                            break;
                        case 16:
                            workSource = (WorkSource) DrawableUtils.createParcelable(parcel, readInt, WorkSource.CREATOR);
                            break;
                        case 17:
                            field17 = (zze) DrawableUtils.createParcelable(parcel, readInt, zze.CREATOR);
                            break;
                        default:
                            DrawableUtils.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                // The constructor order differs from id order: id 8 comes fourth, ahead of ids 5,
                // 10 and 6, and id 7's float and id 9's boolean follow. Ids 4 and 14 have no case
                // and are skipped.
                return new LocationRequest(field1, field2, field3, field8, field5, field10, field6, field7, field9, field11, field12, field13, field15, workSource, field17);
            }
            case 16: {
                // Builds a LocationSettingsRequest from a list of LocationRequest items and two
                // booleans. Each list element is read through LocationRequest.CREATOR, which may
                // be the branch above when that creator is this class with number 15.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                ArrayList field1 = null;
                boolean field2 = false;
                boolean field3 = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        field1 = DrawableUtils.createTypedList(parcel, readInt, LocationRequest.CREATOR);
                    } else if (c == 2) {
                        field2 = DrawableUtils.readBoolean(parcel, readInt);
                    } else if (c != 3) {
                        DrawableUtils.skipUnknownField(parcel, readInt);
                    } else {
                        field3 = DrawableUtils.readBoolean(parcel, readInt);
                    }
                }
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                return new LocationSettingsRequest(field1, field2, field3);
            }
            case 17: {
                // Reads a Status at id 1 and a LocationSettingsStates at id 2. Either one stays
                // null when its id is absent, and LocationSettingsResult receives the Status
                // first.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                LocationSettingsStates locationSettingsStates = null;
                Status status = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        status = (Status) DrawableUtils.createParcelable(parcel, readInt, Status.CREATOR);
                    } else if (c != 2) {
                        DrawableUtils.skipUnknownField(parcel, readInt);
                    } else {
                        locationSettingsStates = (LocationSettingsStates) DrawableUtils.createParcelable(parcel, readInt, LocationSettingsStates.CREATOR);
                    }
                }
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                return new LocationSettingsResult(status, locationSettingsStates);
            }
            case 18: {
                // Reads six booleans at ids 1 to 6 and passes them in id order. Any absent one is
                // false.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                boolean field1 = false;
                boolean field2 = false;
                boolean field3 = false;
                boolean field4 = false;
                boolean field5 = false;
                boolean field6 = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            field1 = DrawableUtils.readBoolean(parcel, readInt);
                            break;
                        case 2:
                            field2 = DrawableUtils.readBoolean(parcel, readInt);
                            break;
                        case 3:
                            field3 = DrawableUtils.readBoolean(parcel, readInt);
                            break;
                        case 4:
                            field4 = DrawableUtils.readBoolean(parcel, readInt);
                            break;
                        case 5:
                            field5 = DrawableUtils.readBoolean(parcel, readInt);
                            break;
                        case 6:
                            field6 = DrawableUtils.readBoolean(parcel, readInt);
                            break;
                        default:
                            DrawableUtils.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                return new LocationSettingsStates(field1, field2, field3, field4, field5, field6);
            }
            case 19: {
                // Id 1 has no case here. The LatLng is at id 2, and three floats are at ids 3 to
                // 5, all defaulting to 0. The LatLng stays null when absent.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                float field5 = 0.0f;
                float field3 = 0.0f;
                float field4 = 0.0f;
                LatLng latLng = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        latLng = (LatLng) DrawableUtils.createParcelable(parcel, readInt, LatLng.CREATOR);
                    } else if (c == 3) {
                        field3 = DrawableUtils.readFloat(parcel, readInt);
                    } else if (c == 4) {
                        field4 = DrawableUtils.readFloat(parcel, readInt);
                    } else if (c != 5) {
                        DrawableUtils.skipUnknownField(parcel, readInt);
                    } else {
                        field5 = DrawableUtils.readFloat(parcel, readInt);
                    }
                }
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                return new CameraPosition(latLng, field3, field4, field5);
            }
            case 20: {
                // Reads a float, two ints, a boolean and a nested StampStyle, and passes them to
                // StrokeStyle in id order 2 to 6. The StampStyle stays null when id 6 is absent.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                int field3 = 0;
                float field2 = 0.0f;
                StampStyle stampStyle = null;
                boolean field5 = false;
                int field4 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        field2 = DrawableUtils.readFloat(parcel, readInt);
                    } else if (c == 3) {
                        field3 = DrawableUtils.readInt(parcel, readInt);
                    } else if (c == 4) {
                        field4 = DrawableUtils.readInt(parcel, readInt);
                    } else if (c == 5) {
                        field5 = DrawableUtils.readBoolean(parcel, readInt);
                    } else if (c != 6) {
                        DrawableUtils.skipUnknownField(parcel, readInt);
                    } else {
                        stampStyle = (StampStyle) DrawableUtils.createParcelable(parcel, readInt, StampStyle.CREATOR);
                    }
                }
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                return new StrokeStyle(field2, field3, field4, field5, stampStyle);
            }
            case 21: {
                // Reads a nested StrokeStyle at id 2 and a double at id 3, which defaults to 0.0.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                double field3 = 0.0d;
                StrokeStyle strokeStyle = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        strokeStyle = (StrokeStyle) DrawableUtils.createParcelable(parcel, readInt, StrokeStyle.CREATOR);
                    } else if (c != 3) {
                        DrawableUtils.skipUnknownField(parcel, readInt);
                    } else {
                        // zzb receives the header and 8, the byte width of the double read next
                        // with readDouble.
                        DrawableUtils.zzb(parcel, readInt, 8);
                        field3 = parcel.readDouble();
                    }
                }
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                return new StyleSpan(strokeStyle, field3);
            }
            case 22: {
                // Reads an int at id 2, a binder at id 3 and an optional Float at id 4. The Float
                // may stay null because it comes from readFloatObject.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                Float field4 = null;
                int field2 = 0;
                IBinder field3 = null;
                CameraUpdate cameraUpdate = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        field2 = DrawableUtils.readInt(parcel, readInt);
                    } else if (c == 3) {
                        field3 = DrawableUtils.readIBinder(parcel, readInt);
                    } else if (c != 4) {
                        DrawableUtils.skipUnknownField(parcel, readInt);
                    } else {
                        field4 = DrawableUtils.readFloatObject(parcel, readInt);
                    }
                }
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                // The binder is wrapped only when present: asInterface turns it into an
                // IObjectWrapper for a CameraUpdate built with 1. A parcel without id 3 gives Cap
                // a null for that argument.
                if (field3 != null) {
                    cameraUpdate = new CameraUpdate(ObjectWrapper.asInterface(field3), 1);
                }
                return new Cap(field2, cameraUpdate, field4);
            }
            case 23: {
                // Reads two LatLng values through LatLng.CREATOR and passes them to LatLngBounds
                // in id order. Either one stays null when its id is absent.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                LatLng field2 = null;
                LatLng field3 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        field2 = (LatLng) DrawableUtils.createParcelable(parcel, readInt, LatLng.CREATOR);
                    } else if (c != 3) {
                        DrawableUtils.skipUnknownField(parcel, readInt);
                    } else {
                        field3 = (LatLng) DrawableUtils.createParcelable(parcel, readInt, LatLng.CREATOR);
                    }
                }
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                return new LatLngBounds(field2, field3);
            }
            case 24: {
                // Reads two doubles at ids 2 and 3. Each is preceded by zzb with 8, and each
                // defaults to 0.0 when absent.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                double field2 = 0.0d;
                double field3 = 0.0d;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        DrawableUtils.zzb(parcel, readInt, 8);
                        field2 = parcel.readDouble();
                    } else if (c != 3) {
                        DrawableUtils.skipUnknownField(parcel, readInt);
                    } else {
                        DrawableUtils.zzb(parcel, readInt, 8);
                        field3 = parcel.readDouble();
                    }
                }
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                return new LatLng(field2, field3);
            }
            case 25: {
                // Reads up to 20 marker fields. field14 starts at 1.0 and field12 at 0.5, and the
                // remaining numbers start at 0. Strings and binders start null and booleans false.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                IBinder field5 = null;
                LatLng latLng = null;
                String field3 = null;
                String field4 = null;
                IBinder field18 = null;
                float field6 = 0.0f;
                float field7 = 0.0f;
                float field11 = 0.0f;
                float field14 = 1.0f;
                float field12 = 0.5f;
                float field13 = 0.0f;
                boolean field8 = false;
                boolean field9 = false;
                boolean field10 = false;
                float field15 = 0.0f;
                float field21 = 0.0f;
                String field20 = null;
                int field17 = 0;
                int field19 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            latLng = (LatLng) DrawableUtils.createParcelable(parcel, readInt, LatLng.CREATOR);
                            break;
                        case 3:
                            field3 = DrawableUtils.createString(parcel, readInt);
                            break;
                        case 4:
                            field4 = DrawableUtils.createString(parcel, readInt);
                            break;
                        case 5:
                            field5 = DrawableUtils.readIBinder(parcel, readInt);
                            break;
                        case 6:
                            field6 = DrawableUtils.readFloat(parcel, readInt);
                            break;
                        case 7:
                            field7 = DrawableUtils.readFloat(parcel, readInt);
                            break;
                        case 8:
                            field8 = DrawableUtils.readBoolean(parcel, readInt);
                            break;
                        case 9:
                            field9 = DrawableUtils.readBoolean(parcel, readInt);
                            break;
                        case 10:
                            field10 = DrawableUtils.readBoolean(parcel, readInt);
                            break;
                        case 11:
                            field11 = DrawableUtils.readFloat(parcel, readInt);
                            break;
                        case 12:
                            field12 = DrawableUtils.readFloat(parcel, readInt);
                            break;
                        case 13:
                            field13 = DrawableUtils.readFloat(parcel, readInt);
                            break;
                        case 14:
                            field14 = DrawableUtils.readFloat(parcel, readInt);
                            break;
                        case 15:
                            field15 = DrawableUtils.readFloat(parcel, readInt);
                            break;
                        case 17:
                            field17 = DrawableUtils.readInt(parcel, readInt);
                            break;
                        case 18:
                            field18 = DrawableUtils.readIBinder(parcel, readInt);
                            break;
                        case 19:
                            field19 = DrawableUtils.readInt(parcel, readInt);
                            break;
                        case 20:
                            field20 = DrawableUtils.createString(parcel, readInt);
                            break;
                        case 21:
                            field21 = DrawableUtils.readFloat(parcel, readInt);
                            break;
                        default:
                            DrawableUtils.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                // The first group of assignments sets defaults on the new object. Each of those
                // fields is then assigned again from the locals, so the final values come from the
                // parcel or the local defaults. For example, zze ends as 0, not 0.5, when id 6 is
                // absent.
                MarkerOptions markerOptions = new MarkerOptions(0);
                markerOptions.zze = 0.5f;
                markerOptions.zzf = 1.0f;
                markerOptions.zzh = true;
                markerOptions.zzi = false;
                markerOptions.zzj = 0.0f;
                markerOptions.zzk = 0.5f;
                markerOptions.zzl = 0.0f;
                markerOptions.zzm = 1.0f;
                markerOptions.zzo = 0;
                markerOptions.zza = latLng;
                markerOptions.zzb = field3;
                markerOptions.zzc = field4;
                // A binder at id 5 is wrapped with asInterface into a CameraUpdate built with 1.
                // Without id 5, zzd is null.
                if (field5 == null) {
                    markerOptions.zzd = null;
                } else {
                    IObjectWrapper wrapper = ObjectWrapper.asInterface(field5);
                    markerOptions.zzd = new CameraUpdate(wrapper, 1);
                }
                markerOptions.zze = field6;
                markerOptions.zzf = field7;
                markerOptions.zzg = field8;
                markerOptions.zzh = field9;
                markerOptions.zzi = field10;
                markerOptions.zzj = field11;
                markerOptions.zzk = field12;
                markerOptions.zzl = field13;
                markerOptions.zzm = field14;
                markerOptions.zzn = field15;
                // zzq takes id 19 and zzo takes id 17. The two assignments are independent, so
                // their order does not matter.
                markerOptions.zzq = field19;
                markerOptions.zzo = field17;
                // asInterface is called even when field18 is null, and only a non-null wrapper is
                // unwrapped. The result is cast to View, and that cast throws ClassCastException
                // when the unwrapped object is not a View.
                IObjectWrapper viewWrapper = ObjectWrapper.asInterface(field18);
                markerOptions.zzp = viewWrapper == null ? null : (View) ObjectWrapper.unwrap(viewWrapper);
                markerOptions.zzr = field20;
                markerOptions.zzs = field21;
                return markerOptions;
            }
            case 26: {
                // Reads an int at id 2 and an optional Float at id 3 for a PatternItem. The Float
                // stays null when absent.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                Float field3 = null;
                int field2 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        field2 = DrawableUtils.readInt(parcel, readInt);
                    } else if (c != 3) {
                        DrawableUtils.skipUnknownField(parcel, readInt);
                    } else {
                        field3 = DrawableUtils.readFloatObject(parcel, readInt);
                    }
                }
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                return new PatternItem(field2, field3);
            }
            case 27: {
                // Reads the polyline fields: a LatLng list, floats, an int, three booleans, two
                // Caps, an int and lists of PatternItem and StyleSpan. Every list and Cap stays
                // null when absent, and the constructor takes them in id order 2 to 13.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                Cap field9 = null;
                Cap field10 = null;
                float field3 = 0.0f;
                boolean field6 = false;
                float field5 = 0.0f;
                boolean field7 = false;
                boolean field8 = false;
                int field4 = 0;
                int field11 = 0;
                ArrayList field12 = null;
                ArrayList field13 = null;
                ArrayList field2 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            field2 = DrawableUtils.createTypedList(parcel, readInt, LatLng.CREATOR);
                            break;
                        case 3:
                            field3 = DrawableUtils.readFloat(parcel, readInt);
                            break;
                        case 4:
                            field4 = DrawableUtils.readInt(parcel, readInt);
                            break;
                        case 5:
                            field5 = DrawableUtils.readFloat(parcel, readInt);
                            break;
                        case 6:
                            field6 = DrawableUtils.readBoolean(parcel, readInt);
                            break;
                        case 7:
                            field7 = DrawableUtils.readBoolean(parcel, readInt);
                            break;
                        case 8:
                            field8 = DrawableUtils.readBoolean(parcel, readInt);
                            break;
                        case 9:
                            // Both caps are read through Cap.CREATOR, one at id 9 and one at id
                            // 10.
                            field9 = (Cap) DrawableUtils.createParcelable(parcel, readInt, Cap.CREATOR);
                            break;
                        case 10:
                            field10 = (Cap) DrawableUtils.createParcelable(parcel, readInt, Cap.CREATOR);
                            break;
                        case 11:
                            field11 = DrawableUtils.readInt(parcel, readInt);
                            break;
                        case 12:
                            field12 = DrawableUtils.createTypedList(parcel, readInt, PatternItem.CREATOR);
                            break;
                        case 13:
                            field13 = DrawableUtils.createTypedList(parcel, readInt, StyleSpan.CREATOR);
                            break;
                        default:
                            DrawableUtils.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                return new PolylineOptions(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13);
            }
            case 28: {
                // A StampStyle carries only the binder at id 2. It stays null when absent, and
                // every other id is skipped.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                IBinder field2 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    if ((char) readInt != 2) {
                        DrawableUtils.skipUnknownField(parcel, readInt);
                    } else {
                        field2 = DrawableUtils.readIBinder(parcel, readInt);
                    }
                }
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                return new StampStyle(field2);
            }
            default: {
                // Reached for every number other than 0 to 28. Reads strings, a nested zzon,
                // longs, a boolean and three nested zzbf objects, each of which stays null or 0
                // when absent.
                int validateObjectHeader = DrawableUtils.validateObjectHeader(parcel);
                String field2 = null;
                String field3 = null;
                zzon field4 = null;
                String field7 = null;
                long field5 = 0;
                boolean field6 = false;
                long field9 = 0;
                zzbf field8 = null;
                long field11 = 0;
                zzbf field10 = null;
                zzbf field12 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            field2 = DrawableUtils.createString(parcel, readInt);
                            break;
                        case 3:
                            field3 = DrawableUtils.createString(parcel, readInt);
                            break;
                        case 4:
                            field4 = (zzon) DrawableUtils.createParcelable(parcel, readInt, zzon.CREATOR);
                            break;
                        case 5:
                            field5 = DrawableUtils.readLong(parcel, readInt);
                            break;
                        case 6:
                            field6 = DrawableUtils.readBoolean(parcel, readInt);
                            break;
                        case 7:
                            field7 = DrawableUtils.createString(parcel, readInt);
                            break;
                        case 8:
                            field8 = (zzbf) DrawableUtils.createParcelable(parcel, readInt, zzbf.CREATOR);
                            break;
                        case 9:
                            field9 = DrawableUtils.readLong(parcel, readInt);
                            break;
                        case 10:
                            field10 = (zzbf) DrawableUtils.createParcelable(parcel, readInt, zzbf.CREATOR);
                            break;
                        case 11:
                            field11 = DrawableUtils.readLong(parcel, readInt);
                            break;
                        case 12:
                            field12 = (zzbf) DrawableUtils.createParcelable(parcel, readInt, zzbf.CREATOR);
                            break;
                        default:
                            DrawableUtils.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                DrawableUtils.ensureAtEnd(parcel, validateObjectHeader);
                // The constructor receives ids 2 to 12 in order. Ids 8, 10 and 12 are all zzbf
                // values, so a mix-up among them would go unnoticed by the compiler.
                return new zzae(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12);
            }
        }
    }

    /**
     * Allocates an array of the same class that createFromParcel builds for this classId. size
     * goes straight to the array creation, so 0 gives an empty array and a negative size throws
     * NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.classId) {
            case 0:
                return new GoogleMapOptions[size];
            case 1:
                return new Status[size];
            case 2:
                return new DataHolder[size];
            case 3:
                return new TelemetryData[size];
            case 4:
                return new MethodInvocation[size];
            case 5:
                return new zat[size];
            case 6:
                return new zav[size];
            case 7:
                return new RootTelemetryConfiguration[size];
            case 8:
                return new zzk[size];
            case 9:
                return new ConnectionTelemetryConfiguration[size];
            case 10:
                return new GetServiceRequest[size];
            case 11:
                return new ConnectionResult[size];
            case 12:
                return new Feature[size];
            case 13:
                return new zzq[size];
            case 14:
                return new zze[size];
            case 15:
                return new LocationRequest[size];
            case 16:
                return new LocationSettingsRequest[size];
            case 17:
                return new LocationSettingsResult[size];
            case 18:
                return new LocationSettingsStates[size];
            case 19:
                return new CameraPosition[size];
            case 20:
                return new StrokeStyle[size];
            case 21:
                return new StyleSpan[size];
            case 22:
                return new Cap[size];
            case 23:
                return new LatLngBounds[size];
            case 24:
                return new LatLng[size];
            case 25:
                return new MarkerOptions[size];
            case 26:
                return new PatternItem[size];
            case 27:
                return new PolylineOptions[size];
            case 28:
                return new StampStyle[size];
            default:
                return new zzae[size];
        }
    }

    /**
     * Writes a GetServiceRequest as one tagged object, with its fields in ascending id order. Each
     * id and width here must match what branch 10 of createFromParcel expects when it reads the
     * object back.
     */
    public static void writeServiceRequest(GetServiceRequest getServiceRequest, Parcel parcel, int flags) {
        // zza receives the parcel and the constant 20293 and returns a position that is later
        // passed to zzb. Every write in between therefore belongs to this object, and the closing
        // zzb call must come after the last field.
        int start = FileSystemsKt.zza(parcel, 20293);
        int field1 = getServiceRequest.zzc_2;
        // Fixed-width ints are written as a zzc call with the id and 4, followed by the int
        // itself. The 4 matches the byte width of an int.
        FileSystemsKt.zzc(parcel, 1, 4);
        parcel.writeInt(field1);
        FileSystemsKt.zzc(parcel, 2, 4);
        parcel.writeInt(getServiceRequest.zzd);
        FileSystemsKt.zzc(parcel, 3, 4);
        parcel.writeInt(getServiceRequest.zze);
        // Strings, the binder, the arrays, the bundle and the Account go through helpers that take
        // the id directly. flags is forwarded only to the array and parcelable writers.
        FileSystemsKt.writeString(parcel, 4, getServiceRequest.zzf);
        FileSystemsKt.writeIBinder(parcel, 5, getServiceRequest.zzg);
        FileSystemsKt.writeTypedArray(parcel, 6, getServiceRequest.zzh, flags);
        FileSystemsKt.writeBundle(parcel, 7, getServiceRequest.zzi);
        FileSystemsKt.writeParcelable(parcel, 8, getServiceRequest.zzj, flags);
        // No id 9 is written here, and the reader in branch 10 has no case for id 9. Ids 10 and 11
        // both hold Feature arrays.
        FileSystemsKt.writeTypedArray(parcel, 10, getServiceRequest.zzk, flags);
        FileSystemsKt.writeTypedArray(parcel, 11, getServiceRequest.zzl, flags);
        boolean field12 = getServiceRequest.zzm;
        FileSystemsKt.zzc(parcel, 12, 4);
        // Booleans are written as int 1 or 0 with a width of 4, and branch 10 reads them back with
        // readBoolean.
        parcel.writeInt(field12 ? 1 : 0);
        int field13 = getServiceRequest.zzn;
        FileSystemsKt.zzc(parcel, 13, 4);
        parcel.writeInt(field13);
        boolean field14 = getServiceRequest.zzo;
        FileSystemsKt.zzc(parcel, 14, 4);
        parcel.writeInt(field14 ? 1 : 0);
        FileSystemsKt.writeString(parcel, 15, getServiceRequest.zzp);
        // Closes the object opened by zza, using the position that zza returned. Fields written
        // after this call would fall outside the object.
        FileSystemsKt.zzb(parcel, start);
    }
}
