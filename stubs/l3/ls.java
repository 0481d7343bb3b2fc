// Stand-in for the ads SDK (not rebuilt here): its executors; f runs a task on the calling thread.
package l3;

import java.util.concurrent.Executor;

public class ls {
    public static final Executor f = Runnable::run;
}
