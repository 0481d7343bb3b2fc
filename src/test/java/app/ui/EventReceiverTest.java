/*
 * Calls EventReceiver.onReceive directly, without registering the receiver, for each kind number
 * it is built with, and checks what it writes into its target. Network cases read the shadowed
 * ConnectivityManager and TelephonyManager, which setNetwork and the display-info calls prepare
 * before each receive.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class EventReceiverTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * A negative type means no active network at all. Otherwise it installs network info whose
     * connected state matches the flag, with the given type and subtype.
     */
    private void setNetwork(int type, int subtype, boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, subtype, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /**
     * The type is preset to -1, so any value returned was written by kind 8 during this one
     * receive.
     */
    private int networkType(Context receiverContext) {
        l3.sp0 observer = new l3.sp0();
        observer.type = -1;
        new EventReceiver(8, observer).onReceive(receiverContext, new Intent());
        return observer.type;
    }

    @Test
    public void trackersTakeTheirStateFromBroadcasts() {
        u1.c_2 tracker = new u1.c_2();
        // A null intent leaves the tracker's state untouched.
        new EventReceiver(1, tracker).onReceive(context, null);
        assertNull(tracker.state);
        new EventReceiver(1, tracker).onReceive(context, new Intent(Intent.ACTION_BATTERY_LOW));
        assertEquals(Intent.ACTION_BATTERY_LOW, tracker.state);

        u1.f network = new u1.f(context);
        setNetwork(ConnectivityManager.TYPE_WIFI, 0, true);
        // Wifi is connected, but a screen-on broadcast does not refresh the network state. Only
        // CONNECTIVITY_ACTION does.
        new EventReceiver(2, network).onReceive(context, new Intent("android.intent.action.SCREEN_ON"));
        assertFalse(network.state);
        new EventReceiver(2, network).onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(network.state);
    }

    @Test
    public void otherKindsReachTheirTargets() {
        c1.e_2 registry = new c1.e_2();
        u1.c_2 first = new u1.c_2();
        u1.c_2 second = new u1.c_2();
        // The registry maps each receiver to its filter. Kind 4 forwards the intent only to
        // receivers whose filter matches its action.
        registry.d.put(new EventReceiver(1, first), new IntentFilter("a"));
        registry.d.put(new EventReceiver(1, second), new IntentFilter("b"));
        new EventReceiver(4, registry).onReceive(context, new Intent("b"));
        assertNull(first.state);
        assertEquals("b", second.state);

        p2.j0_2 screen = new p2.j0_2();
        // USER_PRESENT sets the flag and SCREEN_OFF clears it.
        new EventReceiver(5, screen).onReceive(context, new Intent(Intent.ACTION_USER_PRESENT));
        assertTrue(screen.c);
        new EventReceiver(5, screen).onReceive(context, new Intent(Intent.ACTION_SCREEN_OFF));
        assertFalse(screen.c);

        l3.e9 e9 = new l3.e9();
        new EventReceiver(6, e9).onReceive(context, new Intent());
        assertEquals(1, e9.count);
        l3.la la = new l3.la();
        new EventReceiver(7, la).onReceive(context, new Intent());
        assertEquals(3, la.event);
        l3.sg1 owner = new l3.sg1(new Handler(Looper.getMainLooper()));
        // Kind 9 posts its work to the owner's main-thread handler, so event is still 0 right
        // after onReceive. It becomes 15 only once the looper runs.
        new EventReceiver(9, owner).onReceive(context, new Intent());
        assertEquals(0, owner.event);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(15, owner.event);
    }

    @Test
    public void networkTypeComesFromTheConnectivityManager() {
        setNetwork(-1, 0, false);
        // Both with no network and with a disconnected wifi network the result is 1, so being
        // disconnected counts the same as having no network.
        assertEquals(1, networkType(context));
        setNetwork(ConnectivityManager.TYPE_WIFI, 0, false);
        assertEquals(1, networkType(context));
        setNetwork(ConnectivityManager.TYPE_WIFI, 0, true);
        assertEquals(2, networkType(context));
        setNetwork(ConnectivityManager.TYPE_ETHERNET, 0, true);
        assertEquals(7, networkType(context));
        setNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_GPRS, true);
        // Mobile types map by subtype in this test: GPRS gives 3 and UMTS gives 4.
        assertEquals(3, networkType(context));
        setNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS, true);
        assertEquals(4, networkType(context));

        setNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true);
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(
                TelephonyManager.NETWORK_TYPE_LTE, TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NONE));
        // For LTE, the display info decides: with no override the result is 5, and with the NR NSA
        // override it is 10.
        assertEquals(5, networkType(context));
        telephony.setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(
                TelephonyManager.NETWORK_TYPE_LTE, TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA));
        assertEquals(10, networkType(context));

        // A context whose system services are all null gives 0 instead of throwing.
        assertEquals(0, networkType(new ContextWrapper(context) {
            @Override
            public Object getSystemService(String name) {
                return null;
            }
        }));
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A SecurityException from isConnected is caught inside the receiver, and the result falls
        // back to 0.
        shadowOf(manager).setActiveNetworkInfo(new NetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)) {
            @Override
            public boolean isConnected() {
                throw new SecurityException();
            }
        });
        assertEquals(0, networkType(context));
    }
}
