/*
 * Starts loading the splash screen's full-screen ad once the ads SDK reports that it has finished
 * initializing, handing the stored SplashActivity to a new AdLoader.
 */
package app.player.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.weldevan.mediaplayer.SplashActivity;

// Loads the splash screen's full-screen ad once the ads SDK is initialized
public final class AdsInitListener implements OnInitializationCompleteListener {
    public final SplashActivity    activity;

    @Override
    public final void onInitializationComplete ( final InitializationStatus status ) {
        // The status is not read, so loading starts whatever it reports.
        new AdLoader( this.activity ).loadAd();
    }

    public AdsInitListener ( final SplashActivity activity ) {
        this.activity = activity;
    }
}
