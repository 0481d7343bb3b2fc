/*
 * Receives the load result for the splash screen's ad: on success it stores the ad on
 * SplashActivity and attaches an AdCallback to it, and on failure it logs the error and clears the
 * stored ad.
 */
package app.player.ui;

import android.os.RemoteException;
import android.util.Log;

import com.weldevan.mediaplayer.SplashActivity;

import l3.ak;
import n2.i0_2;
import n2.r_2;
import p2.e0_2;

// Callback for ad loading success/failure events
public final class AdLoadCallback extends q2.b_2 {
    public final SplashActivity    activity;

    @Override
    public final void G ( final Object loadedAd ) {
        this.activity.interstitialAd = (q2.a_2) loadedAd;
        Log.i( "TAG NAME", "onAdLoaded" );

        // Register the fullscreen callback on the loaded ad
        final q2.a_2 interstitialAd = this.activity.interstitialAd;
        final AdCallback callback = new AdCallback( this );
        // The cast assumes the loaded object is also an ak; any other type throws
        // ClassCastException before the callback is attached.
        final ak adImpl = (ak) interstitialAd;
        try {
            final i0_2 adManager = adImpl.c;
            // With c null the ad stays stored, but no AdCallback is registered on it.
            if ( adManager != null ) {
                adManager.k2( new r_2( callback ) );
            }
        }
        catch ( RemoteException exception ) {
            e0_2.l( "#007 Could not call remote method.", exception );
        }
    }

    @Override
    public final void F ( final g2.k_2 error ) {
        Log.d( "TAG NAME", error.toString() );
        this.activity.interstitialAd = null;
    }

    public AdLoadCallback ( final SplashActivity activity ) {
        this.activity = activity;
    }
}
