// Stand-in for the ads SDK (not rebuilt here): the interstitial load callback.
package q2;

public abstract class b_2 {
    public abstract void G(Object loadedAd);

    public abstract void F(g2.k_2 error);
}
