package app.player.ui;

import android.media.MediaPlayer;

import com.weldevan.mediaplayer.MainActivity;

// Sets up the seekbar and starts playback once the media player is prepared
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * Mode 0 is used when a track resumes. Other values also fill in the total-time text.
     */
    public final int             mode;

    public final MainActivity    activity;

    @Override
    public final void onPrepared ( final MediaPlayer mediaPlayer ) {
        switch ( mode ) {
            case 0:
                // Set seekbar max to track duration
                this.activity.seekBar.setMax( this.activity.mediaPlayer.getDuration() );
                this.activity.updateProgress();

                // Start playback
                this.activity.mediaPlayer.start();
                break;
            default:
                // Update seekbar and total time display
                this.activity.seekBar.setMax( this.activity.mediaPlayer.getDuration() );
                // Total time is formatted from the same millisecond duration.
                String time = MainActivity.formatTime( this.activity.mediaPlayer.getDuration() );
                this.activity.totalTimeText.setText( time );
                this.activity.updateProgress();

                // Start playback
                this.activity.mediaPlayer.start();
                break;
        }
    }

    public PreparedListener ( final MainActivity activity, final int mode ) {
        this.mode = mode;
        this.activity = activity;
    }
}
