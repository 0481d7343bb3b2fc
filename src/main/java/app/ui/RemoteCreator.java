/*
 * Serves as a base whose two Object fields change meaning with the constructor used. They can hold
 * a future and a reference count, a host for a broadcast receiver, a class name and the creator
 * loaded from it, an operation and a signal, or a pair of ciphers for authenticated decryption.
 * Each method casts primary and secondary to the types its matching constructor stored, so calling
 * a method on an instance built another way throws ClassCastException.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.IBinder;

import androidx.fragment.app.f1_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.AEADBadTagException;

import f0.b_2;
import app.ui.h0_2;
import j3.c_2;
import l3.h41;
import l3.i31;
import l3.j31;
import l3.ls;
import l3.ns;
import l3.os;
import l3.ps;
import l3.qz;
import l3.zw;

public abstract class RemoteCreator {
  public Object primary;
  public Object secondary;

  public RemoteCreator() {
    primary = new ns();
    secondary = new AtomicInteger(0);
    x4.a_2.r1((ns) primary, new zw(6, this), ls.f);
  }

  public RemoteCreator(h0_2 host) {
    secondary = host;
  }

  public RemoteCreator(String className) {
    primary = className;
  }

  public RemoteCreator(f1_2 operation, b_2 signal) {
    primary = operation;
    secondary = signal;
  }

  public RemoteCreator(h41 secondary, p2.h0_2 primary) {
    this.secondary = secondary;
    this.primary = primary;
  }

  /**
   * Refuses to build when k1.a_2.t0(1) is false. The cipher with initial counter 1 goes into
   * primary and decrypts the data. The one with counter 0 goes into secondary, and decryptAead
   * takes only its 32-byte MAC key from it.
   */
  public RemoteCreator(byte[] key) throws GeneralSecurityException {
    if (!k1.a_2.t0(1)) {
      throw new GeneralSecurityException("Can not use ChaCha20Poly1305 in FIPS-mode.");
    }
    primary = createCipher(key, 1);
    secondary = createCipher(key, 0);
  }

  public abstract IntentFilter createIntentFilter();

  public abstract Object createFromBinder(IBinder arg1);

  /**
   * Loads the creator on first use. The class named by primary is loaded through the other
   * package's context, instantiated, cast to IBinder and passed to createFromBinder, and the
   * result is cached in secondary so later calls return it at once. A missing package or any
   * reflection failure throws c_2 and leaves secondary null, so a later call tries again.
   */
  public final Object loadCreator(Context context) throws c_2 {
    if (secondary == null) {
      x4.a_2.i(context);
      Context remoteContext = null;
      try {
        // These flags let the package's classes be loaded. A missing package becomes c_2.
        remoteContext = context.createPackageContext("com.google.android.gms",
            Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
      } catch (PackageManager.NameNotFoundException unused_ex) {
      }
      if (remoteContext == null) {
        throw new c_2();
      }
      ClassLoader classLoader = remoteContext.getClassLoader();
      try {
        secondary = createFromBinder((IBinder)classLoader.loadClass(((String)primary)).newInstance());
      }
      catch(ClassNotFoundException e) {
        throw new c_2("Could not load creator class.", e);
      }
      catch(InstantiationException e) {
        throw new c_2("Could not instantiate creator.", e);
      }
      catch(IllegalAccessException e) {
        throw new c_2("Could not access creator.", e);
      }
    }
    return secondary;
  }

  public final int getRefCount() {
    return ((AtomicInteger)secondary).get();
  }

  public final boolean hasMatchingMode() {
    int current = a2.a_2.c(((f1_2)primary).c.E);
    int expected = ((f1_2)primary).a;
    // Equal values always match; different values match only when neither is 2. For example, 1 and
    // 3 give true, while 2 and 1 give false.
    return current == expected ? true : current != 2 && expected != 2;
  }

  public final void setException() {
    ((ns)primary).c(new Exception());
  }

  public abstract i31 createCipher(byte[] key, int initialCounter) throws InvalidKeyException;

  public final byte[] decryptAead(ByteBuffer ciphertext, byte[] nonce, byte[] associatedData) throws GeneralSecurityException {
    // The last 16 bytes of the remaining data are the tag, so fewer than 16 cannot hold one.
    if (ciphertext.remaining() < 16) {
      throw new GeneralSecurityException("ciphertext too short");
    }
    int position = ciphertext.position();
    byte[] tag = new byte[16];
    ((Buffer) ciphertext).position(ciphertext.limit() - 16);
    ciphertext.get(tag);
    ((Buffer) ciphertext).position(position);
    ((Buffer) ciphertext).limit(ciphertext.limit() - 16);
    if (associatedData == null) {
      associatedData = new byte[0];
    }
    try {
      ByteBuffer macKeyBlock = ((j31)secondary).a(nonce, 0);
      byte[] macKey = new byte[0x20];
      macKeyBlock.get(macKey);
      int aadLength = associatedData.length;
      // The associated data and the ciphertext are each zero-padded to a multiple of 16, followed
      // by their lengths as two little-endian longs. With 5 bytes of associated data and 20 of
      // ciphertext, 16 plus 32 gives 48, the buffer is 64 bytes, and the lengths go at offsets 48
      // and 56.
      int aadPadded = aadLength;
      if((aadLength & 15) != 0) {
        aadPadded = aadLength + 16 - (aadLength & 15);
      }
      int dataLength = ciphertext.remaining();
      int dataPadded = dataLength;
      int rest = dataLength % 16;
      if(rest != 0) {
        dataPadded = dataLength + 16 - rest;
      }
      int macDataLength = dataPadded + aadPadded;
      ByteBuffer macData = ByteBuffer.allocate(macDataLength + 16).order(ByteOrder.LITTLE_ENDIAN);
      macData.put(associatedData);
      ((Buffer) macData).position(aadPadded);
      macData.put(ciphertext);
      ((Buffer) macData).position(macDataLength);
      macData.putLong(aadLength);
      macData.putLong(dataLength);
      // MessageDigest.isEqual does the comparison in time that does not depend on where the values
      // differ. Any failure in this block surfaces as AEADBadTagException, and decryption starts
      // only after the check passes.
      if(!MessageDigest.isEqual(k1.a_2.w0(macKey, macData.array()), tag)) {
        throw new GeneralSecurityException("invalid MAC");
      }
    }
    catch(GeneralSecurityException e) {
      throw new AEADBadTagException(e.toString());
    }
    ((Buffer) ciphertext).position(position);
    j31 cipher = (j31)primary;
    cipher.getClass();
    ByteBuffer output = ByteBuffer.allocate(ciphertext.remaining());
    int nonceLength = ((i31)cipher).c == 0 ? 12 : 24;
    if(nonce.length != nonceLength) {
      throw new GeneralSecurityException("The nonce length (in bytes) must be " + nonceLength);
    }
    int remaining = ciphertext.remaining();
    int blockCount = remaining / 0x40;
    // One extra pass handles the tail: 130 bytes give two full 64-byte blocks and a third pass of
    // 2 bytes, while 128 bytes end with a pass of 0 bytes.
    for(int block = 0; block < blockCount + 1; ++block) {
      ByteBuffer keyStream = cipher.a(nonce, cipher.b + block);
      if(block == blockCount) {
        x4.a_2.p0(output, ciphertext, keyStream, remaining % 0x40);
      }
      else {
        x4.a_2.p0(output, ciphertext, keyStream, 0x40);
      }
    }
    return output.array();
  }

  public final void runOnTask(ps first, os second) {
    x4.a_2.r1(((ns)primary), new qz(first, second, 13), ls.f);
  }

  public final void unregisterListener() {
    f1_2 operation = (f1_2)primary;
    b_2 signal = (b_2)secondary;
    // b() runs only when this call actually removed the signal and left the set empty, so a
    // repeated call does not trigger it again.
    if(operation.e.remove(signal) && operation.e.isEmpty()) {
      operation.b();
    }
  }

  // Called by EventReceiver when a registered broadcast arrives
  public abstract void refresh();

  public final void registerReceiver() {
    // Unregistering first keeps at most one receiver registered. A null filter, or one with no
    // actions, then leaves none.
    unregisterReceiver();
    IntentFilter intentFilter = this.createIntentFilter();
    if(intentFilter != null && intentFilter.countActions() != 0) {
      if(primary == null) {
        primary = new EventReceiver(0, this);
      }
      ((h0_2)secondary).k.registerReceiver(((BroadcastReceiver)primary), intentFilter);
    }
  }

  public final void unregisterReceiver() {
    if(primary != null) {
      try {
        ((h0_2)secondary).k.unregisterReceiver(((BroadcastReceiver)primary));
      }
      catch(IllegalArgumentException unused_ex) {
      }
      // Cleared even when unregistering threw, so the next registerReceiver builds a fresh
      // EventReceiver.
      primary = null;
    }
  }

  public abstract int getApiVersion();
}
