// Stand-in for the ads SDK (not rebuilt here): a remote creator could not be loaded.
package j3;

public class c_2 extends Exception {
    public c_2() {
    }

    public c_2(String message, Throwable cause) {
        super(message, cause);
    }
}
