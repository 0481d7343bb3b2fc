// Stand-in for the ads SDK (not rebuilt here): an ad load error.
package g2;

public class k_2 {
    public final String message;

    public k_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError: " + message;
    }
}
