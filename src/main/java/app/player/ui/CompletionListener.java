/*
 * When a track finishes, the activity's released player is replaced with one for the next track
 * or, while repeat is on, for the same track, and that row of the track list is clicked so the
 * list's item click handling runs for it. On the last row with repeat off, it instead tears down
 * notifications, the receiver and progress updates, opens LoadingActivity and nulls the player. It
 * reads and writes MainActivity fields directly, so it acts on whatever player and flags the
 * activity holds at completion time.
 */
package app.player.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;

import com.weldevan.mediaplayer.LoadingActivity;
import com.weldevan.mediaplayer.MainActivity;

// Moves on to the next track, repeats the current one or leaves when a track finishes
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * Chosen by the creator: TrackClickListener passes 0 from its resume branch and 1 from its
     * new-track branch, and every value other than 0 takes the default branch.
     */
    public final int             mode;

    public final MainActivity    activity;

    /**
     * Position, in tracks and in the list, of the track this listener was registered for.
     */
    public final int             index;

    @Override
    public final void onCompletion ( final MediaPlayer mediaPlayer ) {
        // A local copy is needed because the advance case increments it, so the click at the end
        // targets the next row; e.g. index 4 becomes 5 and row 5 is clicked, while the field keeps
        // 4.
        int index = this.index;
        switch ( mode ) {
            case 0:
                // Check if we've reached the last track
                if ( index == 13 ) {
                    // Stop and release current player
                    this.activity.mediaPlayer.stop();
                    // Both outcomes below replace or drop mediaPlayer, because the old object is
                    // unusable after release.
                    this.activity.mediaPlayer.release();

                    // isRepeating is set by RepeatToggleListener. Off means leave or advance; on
                    // means replay.
                    if ( !this.activity.isRepeating ) {
                        // Cancel all notifications on Android O and above
                        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
                            this.activity.notificationManager.cancelAll();
                        }

                        // Clean up and return to loading screen; the receiver and the manager
                        // exist only on API 26 and above
                        if ( this.activity.trackReceiver != null ) {
                            this.activity.unregisterReceiver( this.activity.trackReceiver );
                        }
                        // Pending progressUpdater runs posted on handler are removed before the
                        // player field is nulled below.
                        this.activity.handler.removeCallbacks( this.activity.progressUpdater );
                        if ( this.activity.notificationManager != null ) {
                            this.activity.notificationManager.cancelAll();
                        }
                        this.activity.startActivity( new Intent( this.activity, LoadingActivity.class ) );
                        // The player is released and can't be reset, so it is dropped.
                        this.activity.mediaPlayer = null;
                        // Returning skips the list click below, since there is no player left and
                        // no next row to select.
                        return;
                    }
                    else {
                        // Reset repeat mode and replay current track
                        this.activity.repeatMode = 0;
                        // replayPending 1 tells TrackClickListener's resume branch to keep
                        // repeatMode at 0 and clear the flag.
                        this.activity.replayPending = 1;
                        // SeekListener seeks the same way for every mode value, so passing 1 here
                        // does not change how dragging seeks on the new player.
                        this.activity.seekBar.setOnSeekBarChangeListener( new SeekListener( this.activity,
                                1 ) );

                        final Track track = this.activity.tracks[index];
                        // The replacement player for the same track is created but not started in
                        // this method.
                        this.activity.mediaPlayer = MediaPlayer.create( this.activity, track.audioResId );
                    }
                }
                else {
                    // Stop and release current player
                    this.activity.mediaPlayer.stop();
                    this.activity.mediaPlayer.release();

                    if ( !this.activity.isRepeating ) {
                        // Auto-play next track
                        index++;
                        // Relies on tracks holding index + 1; e.g. index 12 loads tracks[13].
                        this.activity.mediaPlayer = MediaPlayer.create( this.activity,
                                this.activity.tracks[index].audioResId );
                        // Only mode 0 starts the next track here; the default branch creates it
                        // without calling start.
                        this.activity.mediaPlayer.start();
                        // Repeat is off in this branch, so the new player is kept from looping.
                        this.activity.mediaPlayer.setLooping( false );
                    }
                    else {
                        // Reset repeat mode and replay current track
                        this.activity.repeatMode = 0;
                        this.activity.replayPending = 1;
                        this.activity.seekBar.setOnSeekBarChangeListener( new SeekListener( this.activity,
                                2 ) );

                        final Track track = this.activity.tracks[index];
                        this.activity.mediaPlayer = MediaPlayer.create( this.activity, track.audioResId );
                    }
                }

                // Programmatically click the track's list item
                this.activity.trackListView.performItemClick(
                        this.activity.trackListView.getAdapter().getView( index, null, null ),
                        index,
                        this.activity.trackListView.getAdapter().getItemId( index )
                );
                break;
            // Every mode other than 0 lands here; the steps match case 0, except that an advanced
            // track is not started and SeekListener gets 4 or 5.
            default:
                if ( index == 13 ) {
                    this.activity.mediaPlayer.stop();
                    this.activity.mediaPlayer.release();

                    if ( !this.activity.isRepeating ) {
                        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
                            this.activity.notificationManager.cancelAll();
                        }

                        if ( this.activity.trackReceiver != null ) {
                            this.activity.unregisterReceiver( this.activity.trackReceiver );
                        }
                        this.activity.handler.removeCallbacks( this.activity.progressUpdater );
                        if ( this.activity.notificationManager != null ) {
                            this.activity.notificationManager.cancelAll();
                        }
                        this.activity.startActivity( new Intent( this.activity, LoadingActivity.class ) );
                        this.activity.mediaPlayer = null;
                        return;
                    }
                    else {
                        this.activity.repeatMode = 0;
                        this.activity.replayPending = 1;
                        this.activity.seekBar.setOnSeekBarChangeListener( new SeekListener( this.activity,
                                4 ) );

                        final Track track = this.activity.tracks[index];
                        this.activity.mediaPlayer = MediaPlayer.create( this.activity, track.audioResId );
                    }
                }
                else {
                    this.activity.mediaPlayer.stop();
                    this.activity.mediaPlayer.release();

                    if ( !this.activity.isRepeating ) {
                        index++;
                        this.activity.mediaPlayer = MediaPlayer.create( this.activity,
                                this.activity.tracks[index].audioResId );
                        this.activity.mediaPlayer.setLooping( false );
                    }
                    else {
                        this.activity.repeatMode = 0;
                        this.activity.replayPending = 1;
                        this.activity.seekBar.setOnSeekBarChangeListener( new SeekListener( this.activity,
                                5 ) );

                        final Track track = this.activity.tracks[index];
                        this.activity.mediaPlayer = MediaPlayer.create( this.activity, track.audioResId );
                    }
                }

                // As in case 0, the list's item click listener is invoked at once with the row's
                // view, index and id, after mediaPlayer has already been replaced.
                this.activity.trackListView.performItemClick(
                        this.activity.trackListView.getAdapter().getView( index, null, null ),
                        index,
                        this.activity.trackListView.getAdapter().getItemId( index )
                );
                break;
        }
    }

    /**
     * index must be a valid position both in activity.tracks and in the list adapter.
     */
    public CompletionListener ( final MainActivity activity, final int index, final int mode ) {
        this.mode = mode;
        this.activity = activity;
        this.index = index;
    }
}
