// Stand-in for the ads SDK (not rebuilt here): a loaded interstitial ad; c manages its
// full-screen content.
package l3;

public class ak extends q2.a_2 {
    public n2.i0_2 c = new n2.i0_2();
}
