// Stand-in for library crypto helpers: the FIPS check and the Poly1305 tag (BouncyCastle's).
package k1;

import org.bouncycastle.crypto.macs.Poly1305;
import org.bouncycastle.crypto.params.KeyParameter;

public class a_2 {
    /** Set by the library's caller to allow FIPS-approved algorithms only. */
    public static boolean fipsOnly;

    /** True when the algorithm may be used: outside FIPS mode. */
    public static boolean t0(int algorithm) {
        return !fipsOnly;
    }

    public static byte[] w0(byte[] key, byte[] data) {
        Poly1305 mac = new Poly1305();
        mac.init(new KeyParameter(key));
        mac.update(data, 0, data.length);
        byte[] tag = new byte[mac.getMacSize()];
        mac.doFinal(tag, 0);
        return tag;
    }
}
