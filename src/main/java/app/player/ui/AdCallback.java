/*
 * Handles the events of a shown fullscreen ad for the SplashActivity it reaches through the
 * AdLoadCallback that created it. Two overrides clear the activity's stored ad, and only y also
 * opens MainActivity; the rest just log.
 */
package app.player.ui;

import android.content.Intent;
import android.util.Log;

import com.weldevan.mediaplayer.MainActivity;

// Callback for fullscreen ad events
public final class AdCallback extends i3.a_2 {
    public final AdLoadCallback    loader;

    @Override
    public final void y() {
        Log.d( "TAG NAME", "Ad dismissed fullscreen content." );
        this.loader.activity.interstitialAd = null;

        // Navigate to main activity after ad dismissal
        Intent intent = new Intent( this.loader.activity, MainActivity.class );
        // MainActivity is started with the splash activity as context, and the splash activity is
        // not finished here.
        this.loader.activity.startActivity( intent );
    }

    @Override
    public final void B() {
        Log.d( "TAG NAME", "Ad showed fullscreen content." );
    }

    @Override
    public final void z() {
        Log.e( "TAG NAME", "Ad failed to show fullscreen content." );
        this.loader.activity.interstitialAd = null;
    }

    @Override
    public final void x() {
        Log.d( "TAG NAME", "Ad was clicked." );
    }

    @Override
    public final void A() {
        Log.d( "TAG NAME", "Ad recorded an impression." );
    }

    public AdCallback ( final AdLoadCallback loader ) {
        this.loader = loader;
    }
}
