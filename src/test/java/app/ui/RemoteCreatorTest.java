/*
 * Tests RemoteCreator through Creator, a subclass with one constructor for each parent
 * constructor. Its overrides return what each test sets up. The tests cover receiver registration,
 * ChaCha20-Poly1305 decryption checked against the JDK's own cipher, remote loading, and the
 * future and operation helpers.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.f1_2;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteCreatorTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /** A creator as a library caller hands one in. */
    static class Creator extends RemoteCreator {
        IntentFilter filter;
        /**
         * Counts refresh calls, so a test can check whether a broadcast reached the registered
         * receiver.
         */
        int refreshes;

        Creator() {
        }

        Creator(h0_2 host) {
            super(host);
        }

        Creator(String className) {
            super(className);
        }

        Creator(f1_2 operation, f0.b_2 signal) {
            super(operation, signal);
        }

        Creator(byte[] key) throws GeneralSecurityException {
            super(key);
        }

        @Override
        public IntentFilter createIntentFilter() {
            return filter;
        }

        @Override
        public Object createFromBinder(IBinder binder) {
            return binder;
        }

        @Override
        public l3.i31 createCipher(byte[] key, int initialCounter) throws java.security.InvalidKeyException {
            return new l3.i31(key, initialCounter);
        }

        @Override
        public void refresh() {
            refreshes++;
        }

        @Override
        public int getApiVersion() {
            return 1;
        }
    }

    /**
     * Broadcasts are delivered on the main looper, so idling it makes any matching receiver run
     * before the call returns.
     */
    private void broadcast(String action) {
        context.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registeredReceiverRefreshesItsCreator() {
        Creator creator = new Creator(new h0_2(context, null));
        creator.filter = new IntentFilter();
        // With an empty filter, registerReceiver registers nothing, and primary stays null.
        creator.registerReceiver();
        assertNull(creator.primary);

        creator.filter.addAction("REFRESH");
        creator.registerReceiver();
        // A second registration with the filter now set still leaves one receiver for REFRESH.
        creator.registerReceiver();
        assertEquals(1, shadowOf(context).getReceiversForIntent(new Intent("REFRESH")).size());
        broadcast("REFRESH");
        assertEquals(1, creator.refreshes);

        // After unregistering, the same broadcast no longer refreshes.
        creator.unregisterReceiver();
        broadcast("REFRESH");
        assertEquals(1, creator.refreshes);
        // unregisterReceiver also clears a receiver placed in primary by hand.
        creator.primary = new EventReceiver(0, creator);
        creator.unregisterReceiver();
        assertNull(creator.primary);
    }

    @Test
    public void decryptAeadOpensChaCha20Poly1305() throws Exception {
        byte[] key = new byte[32];
        Arrays.fill(key, (byte) 7);
        byte[] nonce = new byte[12];
        nonce[0] = 1;
        // 130 bytes is two full 64-byte ChaCha20 blocks plus 2 bytes.
        byte[] plain = "one hundred and thirty bytes of text, which makes two whole ChaCha20 blocks and two bytes more for the last pass of the loop!!".getBytes(StandardCharsets.UTF_8);
        byte[] aad = "header".getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("ChaCha20-Poly1305", "SunJCE");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "ChaCha20"), new IvParameterSpec(nonce));
        cipher.updateAAD(aad);
        // The JDK cipher appends a 16-byte Poly1305 tag, so sealed is 146 bytes.
        byte[] sealed = cipher.doFinal(plain);

        Creator creator = new Creator(key);
        // sealed is reused below, so each call gets its own copy.
        assertArrayEquals(plain, creator.decryptAead(ByteBuffer.wrap(sealed.clone()), nonce, aad));

        byte[] tampered = sealed.clone();
        // Flipping one bit of the tag must make decryption fail with AEADBadTagException.
        tampered[tampered.length - 1] ^= 1;
        assertThrows(AEADBadTagException.class, () -> creator.decryptAead(ByteBuffer.wrap(tampered), nonce, aad));
        // 15 bytes is shorter than the tag alone, and a 12-byte nonce is required, so both calls
        // are rejected.
        assertThrows(GeneralSecurityException.class, () -> creator.decryptAead(ByteBuffer.wrap(new byte[15]), nonce, aad));
        assertThrows(GeneralSecurityException.class, () -> creator.decryptAead(ByteBuffer.wrap(sealed.clone()), new byte[8], aad));

        // While fipsOnly is set, the key constructor throws. The finally block resets it so that
        // later tests are unaffected.
        k1.a_2.fipsOnly = true;
        try {
            assertThrows(GeneralSecurityException.class, () -> new Creator(key));
        } finally {
            k1.a_2.fipsOnly = false;
        }
    }

    @Test
    public void loadCreatorNeedsTheRemotePackage() throws Exception {
        Creator creator = new Creator("remote.Creator");
        // With only a class name and nothing in secondary, loading fails with j3.c_2.
        assertThrows(j3.c_2.class, () -> creator.loadCreator(context));
        IBinder loaded = new android.os.Binder();
        creator.secondary = loaded;
        // A binder already held in secondary is returned without loading anything.
        assertEquals(loaded, creator.loadCreator(context));
    }

    @Test
    public void futureAndOperationRules() {
        // The no-argument constructor leaves an AtomicInteger in secondary and an l3.ns future in
        // primary, and getRefCount reads the integer.
        Creator creator = new Creator();
        ((AtomicInteger) creator.secondary).set(2);
        assertEquals(2, creator.getRefCount());
        l3.ns future = (l3.ns) creator.primary;
        creator.runOnTask(null, null);
        // runOnTask(null, null) leaves the future with 2 dependents.
        assertEquals(2, future.getNumberOfDependents());
        creator.setException();
        // setException completes the future exceptionally, and its dependents drop to 0.
        assertTrue(future.isCompletedExceptionally());
        assertEquals(0, future.getNumberOfDependents());

        f1_2 operation = new f1_2();
        operation.c.E = new View(context);
        operation.a = 2;
        // With a equal to 2, hasMatchingMode is true while the view is visible and false once it
        // is GONE.
        assertTrue(new Creator(operation, null).hasMatchingMode());
        operation.c.E.setVisibility(View.GONE);
        assertFalse(new Creator(operation, null).hasMatchingMode());
        operation.a = 4;
        // With a equal to 4, the result is true even though the view is GONE.
        assertTrue(new Creator(operation, null).hasMatchingMode());

        f0.b_2 first = new f0.b_2();
        f0.b_2 second = new f0.b_2();
        operation.e.add(first);
        operation.e.add(second);
        // A signal that is not in the list changes nothing. Removing the first of two leaves the
        // operation incomplete.
        new Creator(operation, new f0.b_2()).unregisterListener();
        new Creator(operation, first).unregisterListener();
        assertFalse(operation.completed);
        // Removing the last signal marks the operation completed.
        new Creator(operation, second).unregisterListener();
        assertTrue(operation.completed);
    }
}
