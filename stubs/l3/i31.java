// Stand-in for the ads SDK's crypto (not rebuilt here): ChaCha20 with a 12-byte nonce (c = 0).
package l3;

import java.security.InvalidKeyException;

public class i31 extends j31 {
    public final int c = 0;

    public i31(byte[] key, int initialCounter) throws InvalidKeyException {
        super(key, initialCounter);
    }
}
