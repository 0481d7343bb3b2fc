/*
 * Registers the raw tracks first, then builds SplashActivity and advances the clock 5 seconds so
 * its timer fires. Each started intent is then turned back into an activity class and built with
 * that intent, until one starts nothing. The last activity must be MainActivity, or the cast
 * fails. Everything is printed from its views and from the shadowed notification manager.
 */
package com.weldevan.mediaplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.player.notification.PlayerNotifier;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start: launches SplashActivity as Android would and follows each started activity to the
// main screen, then prints what it shows. Run it with: mvn -q test -Dtest=LaunchApp
// Add -Dtap=N to tap row N there and print what the player and its notification show.
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        RawTracks.register(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Five seconds is enough for the splash timer to fire and start the next screen, as
        // AdsTest also shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent started;
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            Class<? extends Activity> next = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("started " + next.getSimpleName());
            // The activity is built with the started intent itself, so any extras reach it.
            activity = Robolectric.buildActivity(next, started).setup().get();
        }
        MainActivity main = (MainActivity) activity;
        System.out.println("action bar: " + ((TextView) main.getSupportActionBar().getCustomView()).getText());
        System.out.println("now playing: " + ((TextView) main.findViewById(R.id.nowplayingbar)).getText());
        ListAdapter adapter = main.trackListView.getAdapter();
        // A fresh row is built for each position because convertView is null, so each printed
        // title comes straight from the adapter.
        for (int row = 0; row < adapter.getCount(); row++) {
            TextView title = adapter.getView(row, null, main.trackListView).findViewById(R.id.track_title);
            System.out.println("row " + (row + 1) + ": " + title.getText());
        }
        System.out.println("time: " + main.currentTimeText.getText() + " / " + main.totalTimeText.getText());
        String tap = System.getProperty("tap");
        if (tap != null) {
            // The property counts rows from 1 and the list from 0. A non-numeric value makes
            // parseInt throw NumberFormatException.
            int row = Integer.parseInt(tap) - 1;
            main.trackListView.performItemClick(adapter.getView(row, null, main.trackListView), row, row);
            // Idling runs the work posted by the click, such as starting playback and posting the
            // notification, before anything is printed.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("tapped row " + tap + ": playing " + main.mediaPlayer.isPlaying());
            System.out.println("now playing: " + ((TextView) main.findViewById(R.id.nowplayingbar)).getText());
            System.out.println("time: " + main.currentTimeText.getText() + " / " + main.totalTimeText.getText());
            // Reads back what PlayerNotifier posted under its id, with the title, the text and the
            // three button labels in the order they were added.
            Notification notification = shadowOf(main.notificationManager).getNotification(PlayerNotifier.NOTIFICATION_ID);
            System.out.println("notification: " + notification.extras.getString(Notification.EXTRA_TITLE)
                    + " | " + notification.extras.getString(Notification.EXTRA_TEXT)
                    + " | actions: " + notification.actions[0].title + ", " + notification.actions[1].title
                    + ", " + notification.actions[2].title);
        }
    }
}
