/*
 * Builds one low-priority notification for the current track, with previous, play/pause and next
 * buttons, and posts it under a fixed id, so each call replaces the one before. The caller passes
 * in the play/pause icon, so this class keeps no state of its own.
 */
package app.player.notification;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.player.ui.Track;

import com.weldevan.mediaplayer.MainActivity;
import com.weldevan.mediaplayer.R;

// Posts the player notification with previous, play/pause and next actions
public final class PlayerNotifier {
    /**
     * Every post uses this one id, and tests read the posted notification back by it.
     */
    public static final int    NOTIFICATION_ID = 1;

    /**
     * The actions are broadcasts of "TRACKS_ACTION" that MainActivity's EventReceiver handles.
     */
    public static void showNotification ( final MainActivity activity, final Track track, final int playIcon ) {
        // setOnlyAlertOnce keeps the repeated replacements under the same id from alerting again
        // after the first post.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder( activity, "Channel 1" )
                .setSmallIcon( track.iconResId )
                .setContentTitle( track.title )
                .setContentText( track.frequency )
                .setOnlyAlertOnce( true )
                .setShowWhen( false )
                .setPriority( NotificationCompat.PRIORITY_LOW )
                .addAction( R.drawable.ic_skip_previous, "Previous", action( activity, "actionPrevious", 0 ) )
                .addAction( playIcon, "Play/Pause", action( activity, "actionPlay", 1 ) )
                .addAction( R.drawable.ic_skip_next, "Next", action( activity, "actionNext", 2 ) );
        NotificationManagerCompat.from( activity ).notify( NOTIFICATION_ID, builder.build() );
    }

    /**
     * The three intents differ only in their extra, and extras play no part when PendingIntents
     * are matched. Without the distinct request codes 0, 1 and 2 they would be one PendingIntent,
     * and FLAG_UPDATE_CURRENT would make every button send the last name.
     */
    private static PendingIntent action ( final MainActivity activity, final String name, final int requestCode ) {
        // setPackage keeps the broadcast inside this app, where the receiver registered for
        // "TRACKS_ACTION" picks it up.
        final Intent intent = new Intent( "TRACKS_ACTION" )
                .setPackage( activity.getPackageName() )
                .putExtra( "broadcastAction", name );
        return PendingIntent.getBroadcast( activity, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE );
    }
}
