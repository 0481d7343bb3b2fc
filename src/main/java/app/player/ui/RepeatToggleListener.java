package app.player.ui;

import android.view.View;
import android.widget.Toast;

import com.weldevan.mediaplayer.MainActivity;

// Listener for the repeat on and repeat off buttons
public final class RepeatToggleListener implements View.OnClickListener {
    /**
     * Mode 0 turns repeat on; any other value turns it off.
     */
    public final int             mode;

    public final MainActivity    activity;

    @Override
    public final void onClick ( final View view ) {
        switch ( mode ) {
            case 0:
                // Turn repeat on if it is not already on
                if ( !this.activity.isRepeating) {
                    this.activity.isRepeating = true;

                    // Enable looping in media player
                    if ( this.activity.mediaPlayer != null ) {
                        this.activity.mediaPlayer.setLooping( true );
                    }

                    // Cancel existing toast and show repeat on message
                    if ( this.activity.toast != null ) {
                        this.activity.toast.cancel();
                    }

                    // The toast is kept on the activity so the next click can cancel it, and
                    // messages don't queue up.
                    this.activity.toast = Toast.makeText( this.activity, "REPEAT ON", Toast.LENGTH_SHORT );
                    this.activity.toast.show();
                }

                break;
            // This branch always runs, so "REPEAT OFF" shows even when repeat was already off.
            default:
                // Turn repeat and looping off
                this.activity.isRepeating = false;

                if ( this.activity.mediaPlayer != null ) {
                    this.activity.mediaPlayer.setLooping( false );
                }

                // Cancel existing toast and show repeat off message
                if ( this.activity.toast != null ) {
                    this.activity.toast.cancel();
                }

                this.activity.toast = Toast.makeText( this.activity, "REPEAT OFF", Toast.LENGTH_SHORT );
                this.activity.toast.show();

                break;
        }
    }

    public RepeatToggleListener ( final MainActivity activity, final int mode ) {
        this.mode = mode;
        this.activity = activity;
    }
}
