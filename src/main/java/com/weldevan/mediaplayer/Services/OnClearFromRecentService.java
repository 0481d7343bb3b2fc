/*
 * A started service that does nothing until the app's task is removed from recents. Then it clears
 * the app's notifications and stops itself.
 */
package com.weldevan.mediaplayer.Services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// Removes the player's notification when the app's task is swiped away from recents
public class OnClearFromRecentService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // NOT_STICKY: if the process is killed, the system does not recreate the service without a
        // new start.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // cancelAll clears every notification this app has posted, not only the player's.
            notificationManager.cancelAll();
        }
        stopSelf();
    }
}
