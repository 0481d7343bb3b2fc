// Stand-in for WorkManager's internals: a constraint tracker driven by broadcasts, whose state
// is the action of the last one.
package u1;

import android.content.Intent;

public class c_2 {
    public String state;

    public void f(Intent intent) {
        state = intent.getAction();
    }
}
