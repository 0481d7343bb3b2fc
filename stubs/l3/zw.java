// Stand-in for the ads SDK (not rebuilt here): a callback run when a future completes; it keeps
// how the future ended.
package l3;

import java.util.function.BiConsumer;

public class zw implements BiConsumer<Object, Throwable> {
    public final int kind;
    public final Object owner;
    public Throwable error;

    public zw(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void accept(Object result, Throwable error) {
        this.error = error;
    }
}
