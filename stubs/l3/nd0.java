// Stand-in for the ads SDK (not rebuilt here): hands its event to its owner when run.
package l3;

public class nd0 implements Runnable {
    public final int event;
    public final sg1 owner;

    public nd0(int event, sg1 owner) {
        this.event = event;
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.event = event;
    }
}
