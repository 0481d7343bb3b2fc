package app.player.ui;

import com.google.android.gms.ads.AdRequest;
import com.weldevan.mediaplayer.R;
import com.weldevan.mediaplayer.SplashActivity;

// Loads the full-screen ad shown from the splash screen
public final class AdLoader {
    public final SplashActivity    activity;

    // Build the ad request and load the ad with a callback
    public final void loadAd () {
        final AdRequest adRequest = new AdRequest.Builder().build();
        q2.a_2.a( activity, activity.getString( R.string.realinterunit ), adRequest, new AdLoadCallback( activity ) );
    }

    public AdLoader ( final SplashActivity activity ) {
        this.activity = activity;
    }
}
