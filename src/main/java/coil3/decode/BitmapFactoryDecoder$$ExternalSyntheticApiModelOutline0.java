package coil3.decode;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The app's notification channels (API 26+): state service, Bluetooth scanning and live updates. */
public final class BitmapFactoryDecoder$$ExternalSyntheticApiModelOutline0 {
    private BitmapFactoryDecoder$$ExternalSyntheticApiModelOutline0() {
    }

    public static NotificationChannel m() {
        return new NotificationChannel("StateChannel", "State Service", NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel m$1() {
        return new NotificationChannel("bluetooth_channel", "Resource Availability", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel m$2() {
        return new NotificationChannel("LiveUpdates", "Live Updates", NotificationManager.IMPORTANCE_HIGH);
    }
}
