// Stand-in for the ads SDK (not rebuilt here): passes the ad's full-screen events to the
// callback.
package n2;

public class r_2 {
    public final i3.a_2 callback;

    public r_2(i3.a_2 callback) {
        this.callback = callback;
    }

    public void clicked() {
        callback.x();
    }

    public void dismissed() {
        callback.y();
    }

    public void failedToShow() {
        callback.z();
    }

    public void impression() {
        callback.A();
    }

    public void shown() {
        callback.B();
    }
}
