// Stand-in for the ads SDK (not rebuilt here): keeps the last event it is told of.
package l3;

public class la {
    public int event;

    public void c(int event) {
        this.event = event;
    }
}
