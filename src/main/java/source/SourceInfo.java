/*
 * A plain mutable holder; any field left unset reads false or 0.
 */
package source;

// The flags and values of a source that DisplayState.from turns into a display state
public final class SourceInfo {
    public boolean terminal;
    public boolean alternate;
    public boolean empty;
    public int primaryValue;
    public int secondaryValue;
}
