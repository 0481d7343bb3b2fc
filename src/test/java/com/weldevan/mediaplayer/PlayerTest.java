/*
 * Drives MainActivity as a user would: list taps, notification buttons, repeat buttons, the seek
 * bar, back, and the clean-up service. Each action idles the main looper, so broadcasts and posted
 * tasks run before the assertions. The tracks registered in setUp play for 2000 ms in this
 * environment, which is why waits of 2100 ms run a track to its end.
 */
package com.weldevan.mediaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.weldevan.mediaplayer.Services.OnClearFromRecentService;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The tracks are registered before the activity is built, so the list and the player can
        // resolve them.
        RawTracks.register(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void tap(int row) {
        ListView list = activity.trackListView;
        // Clicks with a freshly built row view, then runs what the click posted.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        idle(Duration.ZERO);
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private Notification notification() {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 1 is PlayerNotifier.NOTIFICATION_ID. The result is null once the notification is
        // cancelled.
        return shadowOf(manager).getNotification(1);
    }

    private String nowPlaying() {
        return ((TextView) activity.findViewById(R.id.nowplayingbar)).getText().toString();
    }

    private void press(int action) throws Exception {
        // Sends the button's PendingIntent. The broadcast reaches the activity's receiver only
        // when the looper is idled.
        notification().actions[action].actionIntent.send();
        idle(Duration.ZERO);
    }

    @Test
    public void mainScreenListsTheTracks() {
        assertEquals(14, activity.trackListView.getAdapter().getCount());
        View row = activity.trackListView.getAdapter().getView(9, null, activity.trackListView);
        assertEquals("Alpha Wave Pure Binaural Beats", ((TextView) row.findViewById(R.id.track_title)).getText().toString());
        assertEquals(R.drawable.imagealpha, shadowOf(((ImageView) row.findViewById(R.id.chakraimg)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_play_circle, shadowOf(((ImageView) row.findViewById(R.id.track_image)).getDrawable()).getCreatedFromResId());
        assertTrue(activity.getSupportActionBar().getCustomView() instanceof TextView);
        assertTrue(activity.findViewById(R.id.adView).isShown());
    }

    @Test
    public void tapPlaysPausesAndResumes() {
        tap(5);
        assertTrue(activity.mediaPlayer.isPlaying());
        // A 2000 ms track sets the seek bar's max to 2000 and the total time to "0:02".
        assertEquals(2000, activity.seekBar.getMax());
        assertEquals("0:02", activity.totalTimeText.getText().toString());
        assertEquals("LOVE FREQUENCY in 639Hz", nowPlaying());
        assertEquals("LOVE FREQUENCY in 639Hz", notification().extras.getString(Notification.EXTRA_TITLE));
        assertEquals(R.drawable.ic_pause_circle, notification().actions[1].getIcon().getResId());
        ListView list = activity.trackListView;
        // The tapped row's top sits at 5 px inside the list.
        assertEquals(5, list.getChildAt(5 - list.getFirstVisiblePosition()).getTop());

        // Tapping the playing row pauses it, and the notification's middle icon flips to play. A
        // third tap resumes.
        tap(5);
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play_circle, notification().actions[1].getIcon().getResId());

        tap(5);
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause_circle, notification().actions[1].getIcon().getResId());

        android.media.MediaPlayer replaced = activity.mediaPlayer;
        tap(6);
        // Tapping another row ends the old player before the new one starts.
        assertEquals(org.robolectric.shadows.ShadowMediaPlayer.State.END, shadowOf(replaced).getState());
    }

    @Test
    public void anEndedTrackAdvancesRepeatsOrLeaves() {
        tap(2);
        // 2100 ms runs track 2 past its end, and completion starts the next index, 3.
        idle(Duration.ofMillis(2100));
        assertEquals(3, activity.currentTrackIndex);
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals("MEDITATION in 417Hz", nowPlaying());

        activity.findViewById(R.id.repeatOn).performClick();
        // With repeat on, track 7 loops at its end instead of advancing.
        tap(7);
        idle(Duration.ofMillis(2100));
        assertEquals(7, activity.currentTrackIndex);
        assertTrue(activity.mediaPlayer.isPlaying());

        activity.findViewById(R.id.repeatOff).performClick();
        tap(13);
        // When the last track ends with repeat off, the activity opens LoadingActivity, cancels
        // the notification and releases the player.
        idle(Duration.ofMillis(2100));
        assertEquals(LoadingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(notification());
        assertNull(activity.mediaPlayer);
        controller.pause().stop().destroy();
    }

    @Test
    public void repeatButtonsSetLooping() {
        tap(0);
        activity.findViewById(R.id.repeatOn).performClick();
        assertTrue(activity.mediaPlayer.isLooping());
        assertEquals("REPEAT ON", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.repeatOff).performClick();
        assertFalse(activity.mediaPlayer.isLooping());
        assertEquals("REPEAT OFF", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seekBarSeeksAndFollowsThePlayer() {
        tap(0);
        idle(Duration.ofSeconds(1));
        assertEquals(1000, activity.seekBar.getProgress());
        // A user change to 1500 seeks the player there. The earlier 1000 after one second shows
        // that the bar follows playback.
        shadowOf(activity.seekBar).getOnSeekBarChangeListener().onProgressChanged(activity.seekBar, 1500, true);
        idle(Duration.ZERO);
        assertEquals(1500, activity.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void notificationActionsMoveAndToggle() throws Exception {
        tap(3);
        press(0);
        // Previous from index 3 plays index 2 and reposts the notification with that track's
        // title.
        assertEquals(2, activity.currentTrackIndex);
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals("RELEASE GUILT AND FEAR in 396Hz", notification().extras.getString(Notification.EXTRA_TITLE));
        press(2);
        press(2);
        assertEquals(4, activity.currentTrackIndex);
        assertEquals("TRANSFORM in 528Hz", nowPlaying());
        press(1);
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play_circle, notification().actions[1].getIcon().getResId());
        press(1);
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void notificationStopsAtTheEndsAndCountsEightPresses() throws Exception {
        tap(0);
        // Previous at index 0 neither moves nor counts.
        press(0);
        assertEquals(0, activity.currentTrackIndex);
        assertEquals(0, activity.previousPressCount);
        for (int count = 1; count <= 13; count++) {
            press(2);
        }
        // Thirteen presses of next take index 0 to 13, and nextPressCount reads 5.
        assertEquals(13, activity.currentTrackIndex);
        assertEquals(5, activity.nextPressCount);
        // Next at the last index neither moves nor counts, and playback goes on.
        press(2);
        assertEquals(13, activity.currentTrackIndex);
        assertEquals(5, activity.nextPressCount);
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals("Theta Wave Pure Beats", notification().extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void backGoesHomeAndTheEndCleansUp() {
        tap(1);
        activity.onBackPressed();
        // Back sends the app home instead of finishing the activity.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());

        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(OnClearFromRecentService.class.getName(), service.getComponent().getClassName());
        // Removing the task from recents makes the service cancel the notification.
        Robolectric.buildService(OnClearFromRecentService.class, service).create().startCommand(0, 1).get().onTaskRemoved(null);
        assertNull(notification());

        android.media.MediaPlayer player = activity.mediaPlayer;
        controller.pause().stop().destroy();
        // Destroy releases the player and unregisters the TRACKS_ACTION receiver.
        assertEquals(org.robolectric.shadows.ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("TRACKS_ACTION")).isEmpty());
    }

    @Test
    public void belowApi26TheEndAndDestroyCleanUp() {
        int sdk = android.os.Build.VERSION.SDK_INT;
        // SDK_INT is static, so it is set to 25 for this test and restored in finally before other
        // tests run.
        ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 25);
        try {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            activity = controller.get();
            tap(4);
            // Below API 26 no track receiver is registered, yet the end of the last track still
            // opens LoadingActivity.
            assertNull(activity.trackReceiver);
            controller.pause().stop().destroy();
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            tap(13);
            idle(Duration.ofMillis(2100));
            assertEquals(LoadingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void formatTimePadsSeconds() {
        // 65000 ms is 65 s, or 1 minute and 5 seconds, and the seconds are padded to two digits.
        assertEquals("1:05", MainActivity.formatTime(65000));
    }
}
