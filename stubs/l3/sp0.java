// Stand-in for the ads SDK (not rebuilt here): observes the network type.
package l3;

public class sp0 {
    public int type;

    public static void e(int type, sp0 observer) {
        observer.type = type;
    }
}
