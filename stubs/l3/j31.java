// Stand-in for the ads SDK's crypto (not rebuilt here): ChaCha20 key-stream blocks from the
// JDK's cipher.
package l3;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.Cipher;
import javax.crypto.spec.ChaCha20ParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class j31 {
    public final SecretKeySpec key;
    /** The initial block counter. */
    public final int b;

    public j31(byte[] key, int initialCounter) throws InvalidKeyException {
        if (key.length != 32) {
            throw new InvalidKeyException("The key length in bytes must be 32.");
        }
        this.key = new SecretKeySpec(key, "ChaCha20");
        this.b = initialCounter;
    }

    /** One 64-byte key-stream block. */
    public ByteBuffer a(byte[] nonce, int counter) throws GeneralSecurityException {
        if (nonce.length != 12) {
            throw new InvalidAlgorithmParameterException("The nonce length in bytes must be 12.");
        }
        Cipher cipher = Cipher.getInstance("ChaCha20", "SunJCE");
        cipher.init(Cipher.ENCRYPT_MODE, key, new ChaCha20ParameterSpec(nonce, counter));
        return ByteBuffer.wrap(cipher.doFinal(new byte[64]));
    }
}
