// Stand-in for the ads SDK (not rebuilt here): a future that is set or failed from outside.
package l3;

import java.util.concurrent.CompletableFuture;

public class ns extends CompletableFuture<Object> {
    /** Fails the future. */
    public boolean c(Throwable error) {
        return completeExceptionally(error);
    }
}
