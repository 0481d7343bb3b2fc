// Stand-in for the ads SDK (not rebuilt here): the full-screen content callback.
package i3;

public abstract class a_2 {
    /** Clicked. */
    public abstract void x();

    /** Dismissed. */
    public abstract void y();

    /** Failed to show. */
    public abstract void z();

    /** Impression. */
    public abstract void A();

    /** Shown. */
    public abstract void B();
}
