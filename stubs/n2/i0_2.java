// Stand-in for the ads SDK (not rebuilt here): keeps the ad's full-screen callback.
package n2;

import android.os.RemoteException;

public class i0_2 {
    public r_2 callback;

    public void k2(r_2 callback) throws RemoteException {
        this.callback = callback;
    }
}
