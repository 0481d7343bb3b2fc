package app.player.ui;

import com.weldevan.mediaplayer.R;
import com.weldevan.mediaplayer.SplashActivity;

// Loads the full-screen ad shown from the splash screen
public final class AdLoader {
    public final SplashActivity    activity;

    // Build the ad request and load the ad with a callback
    public final void loadAd () {
        final SplashActivity activity = this.activity;
        final x1.f requestBuilder = new x1.f( 12 );
        final g2.f adRequest = new g2.f( requestBuilder );
        q2.a_2.a( activity, activity.getString( R.string.realinterunit ), adRequest, new AdLoadCallback( activity ) );
    }

    public AdLoader ( final SplashActivity activity ) {
        this.activity = activity;
    }
}
