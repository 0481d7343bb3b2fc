/*
 * Tests the ad paths under Robolectric: the splash screen's interstitial, its timed move on, and
 * the main screen's banner. setUp builds the splash and idles the looper, so the ad load has
 * finished before each test. adEvents then reaches the callback registered on the loaded ad, so
 * each test can fire ad events by hand.
 */
package com.weldevan.mediaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.player.ui.AdCallback;
import app.player.ui.AdLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.time.Duration;

import l3.ak;
import n2.r_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private ActivityController<SplashActivity> controller;
    private SplashActivity splash;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        splash = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private r_2 adEvents() {
        // Reads the full-screen callback held by the loaded ad.
        return ((ak) splash.interstitialAd).c.callback;
    }

    @Test
    public void splashLoadsTheInterstitialAndStillMovesOn() {
        assertTrue(adEvents().callback instanceof AdCallback);
        // The callback's loader points back at the splash activity that started the load.
        assertSame(splash, ((AdCallback) adEvents().callback).loader.activity);
        // After 5 seconds the splash starts LoadingActivity and finishes, whether or not the ad
        // was shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingTheSplashEarlyStopsItsTimer() {
        // Destroying the splash within those 5 seconds cancels the move on, so nothing is started.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aFailedLoadClearsTheAd() {
        // A load through AdLoadCallback that fails clears interstitialAd.
        q2.a_2.a(splash, "", new AdRequest.Builder().build(), new AdLoadCallback(splash));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(splash.interstitialAd);
    }

    @Test
    public void adEventsClearTheAdOrAreLogged() {
        r_2 events = adEvents();
        // Shown, clicked and impression only log one "Ad " line each under "TAG NAME". They keep
        // the ad and start nothing.
        events.shown();
        events.clicked();
        events.impression();
        assertNotNull(splash.interstitialAd);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(3, ShadowLog.getLogsForTag("TAG NAME").stream().filter(log -> log.msg.startsWith("Ad ")).count());

        // A failure to show clears the ad but does not navigate.
        events.failedToShow();
        assertNull(splash.interstitialAd);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Dismissing the ad moves on to MainActivity.
        events.dismissed();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenBannerLoadsARequest() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen's banner has been given a request by the end of setup.
        assertNotNull(((AdView) main.findViewById(R.id.adView)).request);
    }
}
