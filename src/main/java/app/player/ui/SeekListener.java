/*
 * Moves the activity's current player to the seekbar position, but only when the change comes from
 * the user, so setProgress calls from code don't trigger a seek. Every mode runs the same seekTo;
 * the value is stored and matched but changes nothing. Touch start and stop are ignored.
 */
package app.player.ui;

import android.widget.SeekBar;

import com.weldevan.mediaplayer.MainActivity;

// Listener for seekbar changes and touch events
public final class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int             mode;

    public final MainActivity    activity;

    @Override
    public final void onProgressChanged ( final SeekBar seekBar, final int progress, final boolean fromUser ) {
        switch ( this.mode ) {
            case 0:
                // Seek to position if change is from user
                if ( fromUser ) {
                    // Progress is used directly as the seek position in milliseconds, which holds
                    // because PreparedListener sets the bar's max to getDuration.
                    this.activity.mediaPlayer.seekTo( progress );
                }
                break;
            case 1:
                if ( fromUser ) {
                    this.activity.mediaPlayer.seekTo( progress );
                }
                break;
            case 2:
                if ( fromUser ) {
                    this.activity.mediaPlayer.seekTo( progress );
                }
                break;
            case 3:
                if ( fromUser ) {
                    this.activity.mediaPlayer.seekTo( progress );
                }
                break;
            case 4:
                if ( fromUser ) {
                    this.activity.mediaPlayer.seekTo( progress );
                }
                break;
            default:
                if ( fromUser ) {
                    this.activity.mediaPlayer.seekTo( progress );
                }

                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {}

    /**
     * mode is read only by the switch in onProgressChanged.
     */
    public SeekListener ( final MainActivity activity, final int mode ) {
        this.mode = mode;
        this.activity = activity;
    }
}
