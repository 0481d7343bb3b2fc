/*
 * Shows a splash screen with a black status bar and starts ads SDK initialization in onStart.
 * After five seconds it opens LoadingActivity and finishes. The delay runs on a Handler held by
 * the activity, and the pending runnable is removed in onDestroy.
 */
package com.weldevan.mediaplayer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.player.ui.AdsInitListener;

import com.google.android.gms.ads.MobileAds;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {
    public static final int INITIAL_FLAG = 0;
    public q2.a_2 interstitialAd;

    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs each time the activity returns to the foreground, so initialize can be
        // called more than once; the listener is given this activity.
        MobileAds.initialize(this, new AdsInitListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Window window = getWindow();
        // The translucent flag must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#000000"));

        // LoadingActivity opens after a fixed five seconds, and the splash finishes; this timer is
        // not tied to the ads initialization callback, and leaving the splash removes it.
        handler.postDelayed(onSplashComplete, 5000);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(onSplashComplete);
    }

    /**
     * Field initializers run when the activity object is created, before onCreate, so postDelayed
     * in onCreate already has a handler on the main looper.
     */
    final Handler handler = new Handler();

    /**
     * finish removes the splash from the back stack, so Back from the next screen does not return
     * here.
     */
    Runnable onSplashComplete = () -> {
        startActivity(new Intent(SplashActivity.this, LoadingActivity.class));
        finish();
    };
}
