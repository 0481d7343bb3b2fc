/*
 * Holds one track: its raw audio resource, its icon resource and three labels, each shown by a
 * different screen.
 */
package app.player.ui;

// One sound track of the list
public final class Track {
    public final int       audioResId;
    public final int       iconResId;

    /**
     * The list row shows the name, and the now-playing bar and the notification show the title.
     */
    public final String    name;
    public final String    title;
    /**
     * PlayerNotifier shows this as the notification's content text, under the title.
     */
    public final String    frequency;

    public Track ( final int audioResId, final int iconResId, final String name, final String title, final String frequency ) {
        this.audioResId = audioResId;
        this.iconResId = iconResId;
        this.name = name;
        this.title = title;
        this.frequency = frequency;
    }
}
