// Stand-in for library helpers: future callbacks, null checks and byte XOR.
package x4;

import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

public class a_2 {
    /** Runs the callback on the executor when the future completes. */
    public static void r1(CompletableFuture<Object> future, BiConsumer<Object, Throwable> callback, Executor executor) {
        future.whenCompleteAsync(callback, executor);
    }

    public static <T> T i(T value) {
        return Objects.requireNonNull(value);
    }

    /** Puts n bytes of in XOR keyStream into out. */
    public static void p0(ByteBuffer out, ByteBuffer in, ByteBuffer keyStream, int n) {
        for (int index = 0; index < n; index++) {
            out.put((byte) (in.get() ^ keyStream.get()));
        }
    }
}
