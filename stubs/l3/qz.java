// Stand-in for the ads SDK (not rebuilt here): a callback run when a future completes; it keeps
// how the future ended.
package l3;

import java.util.function.BiConsumer;

public class qz implements BiConsumer<Object, Throwable> {
    public final ps first;
    public final os second;
    public final int kind;
    public Throwable error;

    public qz(ps first, os second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void accept(Object result, Throwable error) {
        this.error = error;
    }
}
