// Stand-in for the ads SDK (not rebuilt here): whether the screen is in use.
package p2;

public class j0_2 {
    public boolean c;
}
