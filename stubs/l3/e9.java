// Stand-in for the ads SDK (not rebuilt here): counts the broadcasts it is told of.
package l3;

public class e9 {
    public int count;

    public void d() {
        count++;
    }
}
