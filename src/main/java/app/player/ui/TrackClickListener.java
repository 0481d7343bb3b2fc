package app.player.ui;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.weldevan.mediaplayer.MainActivity;

// Listener for track clicks in list view
public final class TrackClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity    activity;

    public final TextView        titleView;

    /**
     * One-element array shared with the creator, so a write here is seen outside. -1 means no
     * track is playing.
     */
    public final int[]           playingResId;

    @Override
    public final void onItemClick ( final AdapterView parent, final View view, final int position, final long id ) {
        // Tracks are reloaded before indexing, so position must be in range of the reloaded array.
        activity.loadTracks();
        final Track track = activity.tracks[position];
        titleView.setText( track.title );

        // Clicking the track whose resource is playing toggles pause and resume. Any other track
        // replaces the player.
        if ( playingResId[0] != -1 && track.audioResId == playingResId[0] ) {
            if ( activity.mediaPlayer != null ) {
                // Pause if the track is playing, otherwise resume it
                if ( activity.mediaPlayer.isPlaying() ) {
                    activity.mediaPlayer.pause();
                    activity.repeatMode = 0;
                    activity.pausePlayback();
                    activity.scrollToTrack( position );
                }
                else {
                    // Start playback of existing track
                    activity.mediaPlayer.start();

                    // Update the playback state flags
                    if ( activity.replayPending == 1 ) {
                        activity.repeatMode = 0;
                        activity.replayPending = 0;
                    }
                    else {
                        activity.repeatMode = 1;
                    }

                    activity.startPlayback();

                    // Sync seekbar with current progress
                    activity.seekBar.setProgress( activity.seekBar.getProgress() );
                    activity.updateProgress();

                    // Set listeners for media player and seekbar
                    activity.mediaPlayer.setOnPreparedListener( new PreparedListener( activity, 0 ) );
                    activity.seekBar.setOnSeekBarChangeListener( new SeekListener( activity, 0 ) );
                    activity.scrollToTrack( position );

                    // Set completion listener to auto-play next track
                    activity.mediaPlayer.setOnCompletionListener( new CompletionListener( activity,
                            position,
                            0 ) );
                }
            }
        }
        else {
            // Mark new track as playing
            playingResId[0] = track.audioResId;

            // Stop, reset and release current media player
            if ( activity.mediaPlayer != null ) {
                // The old player is stopped, reset and released before the field is replaced.
                activity.mediaPlayer.stop();
                activity.mediaPlayer.reset();
                activity.mediaPlayer.release();
            }

            try {
                // Create new media player for selected track
                activity.mediaPlayer = MediaPlayer.create( activity, track.audioResId );
                activity.seekBar.setOnSeekBarChangeListener( new SeekListener( activity,
                        3 ) );

                // Set listeners for new media player
                activity.mediaPlayer.setOnPreparedListener( new PreparedListener( activity,
                        1 ) );
                activity.mediaPlayer.setOnCompletionListener( new CompletionListener( activity,
                        position,
                        1 ) );
                // The index is updated only after the listeners are attached.
                activity.currentTrackIndex = position;

                // Start playback
                if ( activity.mediaPlayer != null ) {
                    activity.startPlayback();
                }

                activity.scrollToTrack( position );
            }
            catch ( Exception exception ) {
                // Any failure in this block is logged, and the track is no longer marked as playing,
                // so a later click on it tries again.
                Log.e( "Exception", exception.getMessage() );
                playingResId[0] = -1;
            }
        }
    }

    public TrackClickListener ( final MainActivity activity, final TextView titleView, final int[] playingResId ) {
        this.activity = activity;
        this.titleView = titleView;
        this.playingResId = playingResId;
    }
}
