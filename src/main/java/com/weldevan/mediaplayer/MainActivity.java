/*
 * Runs the player screen. It builds a fixed list of fourteen sound tracks into a ListView, and on
 * API 26 and above it creates a notification channel, registers a receiver for "TRACKS_ACTION" and
 * starts a service. Playback control goes through the list's item click listener: pausePlayback
 * never touches the player directly, and both it and startPlayback may fire a synthetic click on
 * the row at currentTrackIndex, then post a notification for that track through PlayerNotifier.
 * State lives in public fields (the MediaPlayer, the track index and the counters) that the
 * listener and receiver objects can reach through this activity. updateProgress moves the seek bar
 * once a second while playing, and onDestroy releases the player and removes the receiver, the
 * callback and the notifications.
 */
package com.weldevan.mediaplayer;

import app.player.notification.PlayerNotifier;
import app.player.ui.RepeatToggleListener;
import app.player.ui.Track;
import app.player.ui.TrackAdapter;
import app.player.ui.TrackClickListener;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.EventReceiver;

import com.weldevan.mediaplayer.Services.OnClearFromRecentService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Objects;

public class MainActivity extends AppCompatActivity {
    /**
     * Set outside this class. pausePlayback, updateProgress and the first lines of startPlayback
     * call it directly, so it must be set before they run.
     */
    public MediaPlayer mediaPlayer;

    /**
     * startPlayback treats the value 1 as meaning an earlier start has happened; it then re-clicks
     * the current row and resets this to 0 before incrementing it again.
     */
    public int autoAdvanceStep = INITIAL_POSITION;
    public int previousPressCount = INITIAL_POSITION;
    public int nextPressCount = INITIAL_POSITION;
    /**
     * startPlayback tests for 0 and 1. A 1 makes it re-click the current row once and then clears
     * it to 0, so each request applies to a single start.
     */
    public int repeatMode = INITIAL_POSITION;
    public int replayPending = INITIAL_POSITION;

    public NotificationManager notificationManager;
    public EventReceiver trackReceiver;

    public ListView trackListView;

    public SeekBar seekBar;
    public Handler handler;
    public Runnable progressUpdater;
    public boolean isRepeating = false;
    public Toast toast = null;

    public TextView currentTimeText;
    public TextView totalTimeText;

    public ImageView repeatOnView;
    public ImageView repeatOffView;

    public boolean isPlaying = false;

    /**
     * Indexes both tracks and the list rows, because the adapter is built from the same array.
     * Valid values are 0 to 13.
     */
    public int currentTrackIndex = INITIAL_POSITION;
    public Track[] tracks;
    public static final int INITIAL_POSITION = 0;

    // Utility method to format the time for the SeekBar
    public static String formatTime(int millis) {
        // Truncates to whole seconds, then splits them into minutes and seconds, padding the
        // seconds to two digits; minutes are not wrapped into hours. For example, 65000 ms gives
        // 65 s, which is 1 minute and 5 seconds, printed as "1:05"; 3725000 ms gives "62:05".
        int seconds = millis / 1000;
        int minutes = seconds / 60;
        seconds = seconds % 60;

        String timeFormatted = minutes + ":";
        if (seconds < 10) {
            timeFormatted = timeFormatted + "0";
        }
        timeFormatted = timeFormatted + seconds;

        return timeFormatted;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The list view must be found before loadTracks runs, because loadTracks attaches the
        // adapter to it.
        trackListView = findViewById(R.id.track_list_view);
        // Created on the main thread during onCreate, so it posts to the main looper;
        // updateProgress posts its repeating runnable here.
        handler = new Handler();


        loadTracks();

        // NotificationChannel exists only from API 26. Below that level, notificationManager and
        // trackReceiver stay null and no service is started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            trackReceiver = new EventReceiver(3, this);
            // Creating a channel with an id that already exists does not add a second channel, so
            // running onCreate again reuses "Channel 1".
            NotificationChannel channel = new NotificationChannel("Channel 1", "Media Player Channel", NotificationManager.IMPORTANCE_HIGH);
            notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
            // Broadcasts with the action "TRACKS_ACTION" now reach trackReceiver until onDestroy
            // unregisters it.
            registerReceiver(trackReceiver, new IntentFilter("TRACKS_ACTION"));
            startService(new Intent(getBaseContext(), OnClearFromRecentService.class));
        }

        TextView nowPlayingBar = findViewById(R.id.nowplayingbar);
        nowPlayingBar.setTypeface(null, Typeface.BOLD);

        repeatOnView = findViewById(R.id.repeatOn);
        repeatOffView = findViewById(R.id.repeatOff);
        seekBar = findViewById(R.id.seekBarMedia);
        currentTimeText = findViewById(R.id.progressedTime);
        totalTimeText = findViewById(R.id.totalTime);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Both repeat icons use the same listener class, and the second argument tells them apart.
        repeatOnView.setOnClickListener(new RepeatToggleListener(this, 0));

        repeatOffView.setOnClickListener(new RepeatToggleListener(this, 1));

        // The transparent selector hides the default highlight on pressed or selected rows.
        trackListView.setSelector(android.R.color.transparent);

        ActionBar actionBar = getSupportActionBar();
        // Throws NullPointerException at once if the theme supplies no action bar, before any
        // display option is applied.
        Objects.requireNonNull(actionBar);
        // setDisplayOptions with a single flag replaces every other option, so only the custom
        // abs_layout view shows, with no title or home icon.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.abs_layout);

        // Uses a one-element array so the click listener can update the shared value in place. It
        // holds the playing track's sound resource, and starts at -1: none.
        final int[] playingResId = {-1};
        // A user tap and the synthetic clicks fired by pausePlayback and startPlayback all reach
        // this same listener, together with the now-playing bar and the shared array.
        trackListView.setOnItemClickListener(new TrackClickListener(this, nowPlayingBar, playingResId));
    }

    /**
     * Back opens the home screen instead of calling super, so Back does not finish this activity
     * and its player and fields remain as they were.
     */
    @Override
    public final void onBackPressed() {
        Intent startNewActivity = new Intent(Intent.ACTION_MAIN);
        startNewActivity.addCategory(Intent.CATEGORY_HOME);
        startNewActivity.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(startNewActivity);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stop and reset happen only while playing, but release runs for any existing player.
        // Unregistering the receiver and removing the progress callback also happen only when a
        // player was created; the receiver and the manager exist only on API 26 and above.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
            }
            mediaPlayer.release();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.cancelAll();
            }
            if (trackReceiver != null) {
                unregisterReceiver(trackReceiver);
            }
            handler.removeCallbacks(progressUpdater);
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
        }
    }

    /**
     * Array order fixes each track's index and list row, which currentTrackIndex, scrollToTrack
     * and the notifications rely on. The fourteen entries give indexes 0 to 13.
     */
    public final void loadTracks() {
        tracks = new Track[]{
                new Track(R.raw.painrelief174hz, R.drawable.image396, "PAIN RELIEF Deep Healing Pain in 174Hz", "PAIN RELIEF in 174Hz", "174 Hz"),
                new Track(R.raw.b_285hz_quantum_cognition, R.drawable.image396, "HEALS TISSUES Quantum Cognition in 285Hz", "HEALS TISSUES in 285Hz", "285 Hz"),
                new Track(R.raw.c_396hzletgooffearguilt, R.drawable.image396, "RELEASE GUILT AND FEAR in 396Hz", "RELEASE GUILT AND FEAR in 396Hz", "396 Hz"),
                new Track(R.raw.d_417hzclearnegativeenergy, R.drawable.image417, "MEDITATION Clear Negative Energy in 417Hz", "MEDITATION in 417Hz", "417 Hz"),
                new Track(R.raw.selfesteemrejuvenate528hz, R.drawable.image528, "TRANSFORM Raise Self-esteem Rejuvenation in 528Hz", "TRANSFORM in 528Hz", "528 Hz"),
                new Track(R.raw.f_639hzmiraclelovetone, R.drawable.image639, "LOVE FREQUENCY Miracle Love Tone in 639Hz", "LOVE FREQUENCY in 639Hz", "639 Hz"),
                new Track(R.raw.f_741hzdissolvetoxins, R.drawable.image741, "REMOVE TOXINS Electromagnetic Radiations in 741Hz", "REMOVE TOXINS in 741Hz", "741 Hz"),
                new Track(R.raw.f_852hz, R.drawable.image852, "AWAKENING INTUITION Rid Fear, Overthinking, Worries in 852Hz", "AWAKENING INTUITION in 852Hz", "852 Hz"),
                new Track(R.raw.f963, R.drawable.image963, "ENLIGHTENED Awaken God Perfect State in 963Hz", "ENLIGHTENED in 963Hz", "963 Hz"),
                new Track(R.raw.alphatunes, R.drawable.imagealpha, "Alpha Wave Pure Binaural Beats", "Alpha Wave Pure Beats", "Alpha Waves"),
                new Track(R.raw.betatunes, R.drawable.imagebeta, "Beta Wave Pure Binaural Beats", "Beta Wave Pure Beats", "Beta Waves"),
                new Track(R.raw.gammatunes, R.drawable.imagegamma, "Gamma Wave Pure Binaural Beats", "Gamma Wave Pure Beats", "Gamma Waves"),
                new Track(R.raw.deltatunes, R.drawable.imagedelta, "Delta Wave Pure Binaural Beats", "Delta Wave Pure Beats", "Delta Waves"),
                new Track(R.raw.thetawavetunes, R.drawable.imagetheta, "Theta Wave Pure Binaural Beats", "Theta Wave Pure Beats", "Theta Waves")
        };

        TrackAdapter adapter = new TrackAdapter(this, tracks);
        trackListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Calls no pause method itself. While the player is playing, it fires an item click on the
     * current row, using a freshly built row view, so the click listener does the work. The
     * play-icon notification and isPlaying = false follow even when nothing was playing.
     */
    public final void pausePlayback() {
        if (mediaPlayer.isPlaying()) {
            trackListView.performItemClick(trackListView.getAdapter().getView(currentTrackIndex, null, null),
                    currentTrackIndex, trackListView.getAdapter().getItemId(currentTrackIndex));
        }
        PlayerNotifier.showNotification(this, tracks[currentTrackIndex], R.drawable.ic_play_circle);
        isPlaying = false;
    }

    public final void startPlayback() {
        // The seek bar range is the duration in milliseconds, the same unit updateProgress uses
        // for the position.
        seekBar.setMax(mediaPlayer.getDuration());
        String totalTime = formatTime(mediaPlayer.getDuration());
        totalTimeText.setText(totalTime);

        // Trace with repeatMode at 0: the first call skips this block, starts playback and leaves
        // autoAdvanceStep at 1. The next call sees 1, re-clicks the current row and resets the
        // counter to 0, then starts playback and increments it back to 1, so every later call
        // re-clicks as well.
        if (autoAdvanceStep == 1 && repeatMode == 0) {
            trackListView.performItemClick(trackListView.getAdapter().getView(currentTrackIndex, null, null),
                    currentTrackIndex, trackListView.getAdapter().getItemId(currentTrackIndex));
            autoAdvanceStep = 0;
            repeatMode = 0;
        }

        // A pending repeat request re-clicks the current row and is cleared here, so it holds for
        // this start only.
        if (repeatMode == 1) {
            trackListView.performItemClick(trackListView.getAdapter().getView(currentTrackIndex, null, null),
                    currentTrackIndex, trackListView.getAdapter().getItemId(currentTrackIndex));
            autoAdvanceStep = 0;
            repeatMode = 0;
        }

        if (mediaPlayer != null) {
            mediaPlayer.start();
        } else {
            trackListView.performItemClick(trackListView.getAdapter().getView(currentTrackIndex, null, null),
                    currentTrackIndex, trackListView.getAdapter().getItemId(currentTrackIndex));
        }
        // Incremented after the start, so the check above sees 1 only on a later call.
        autoAdvanceStep++;
        // Shows the pause icon, the opposite of the play icon that pausePlayback posts.
        PlayerNotifier.showNotification(this, tracks[currentTrackIndex], R.drawable.ic_pause_circle);
        isPlaying = true;
    }


    /**
     * Requires mediaPlayer to be non-null. It reposts itself every 1000 ms only while playing, so
     * the loop ends once playback stops. The runnable is kept in a field so onDestroy can remove
     * it, and a call while it is pending replaces it, so only one loop runs.
     */
    public final void updateProgress() {
        // The position and the seek bar's maximum are both in milliseconds, so the thumb moves in
        // proportion to playback.
        seekBar.setProgress(mediaPlayer.getCurrentPosition());

        if (mediaPlayer.isPlaying()) {
            handler.removeCallbacks(progressUpdater);
            progressUpdater = () -> updateProgress();
            handler.postDelayed(progressUpdater, 1000);
        }
    }

    /**
     * Every case sets position to trackIndex, so the effect is setSelectionFromTop(trackIndex,
     * trackIndex): row i is placed i pixels below the list's top edge, for example index 5 lands 5
     * px down. Values outside 0 to 13 match no case and leave the list where it is.
     */
    public final void scrollToTrack(int trackIndex) {
        int position = INITIAL_POSITION;
        switch (trackIndex) {
            case 0:
                position = 0;
                trackListView.setSelectionFromTop(position, position);
                break;
            case 1:
                position = 1;
                trackListView.setSelectionFromTop(position, position);
                break;
            case 2:
                position = 2;
                trackListView.setSelectionFromTop(position, position);
                break;
            case 3:
                position = 3;
                trackListView.setSelectionFromTop(position, position);
                break;
            case 4:
                position = 4;
                trackListView.setSelectionFromTop(position, position);
                break;
            case 5:
                position = 5;
                trackListView.setSelectionFromTop(position, position);
                break;
            case 6:
                position = 6;
                trackListView.setSelectionFromTop(position, position);
                break;
            case 7:
                position = 7;
                trackListView.setSelectionFromTop(position, position);
                break;
            case 8:
                position = 8;
                trackListView.setSelectionFromTop(position, position);
                break;
            case 9:
                position = 9;
                trackListView.setSelectionFromTop(position, position);
                break;
            case 10:
                position = 10;
                trackListView.setSelectionFromTop(position, position);
                break;
            case 11:
                position = 11;
                trackListView.setSelectionFromTop(position, position);
                break;
            case 12:
                position = 12;
                trackListView.setSelectionFromTop(position, position);
                break;
            case 13:
                position = 13;
                trackListView.setSelectionFromTop(position, position);
                break;
        }
    }
}
