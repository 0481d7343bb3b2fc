/*
 * Holds a kind code and two integer values, built by from(), which tests the terminal, alternate
 * and empty flags in that order and gives the first match precedence.
 */
package app.state;

import source.SourceInfo;

public final class DisplayState {
    public int kind;
    public int primary;
    public int secondary;

    // Any order other than 3 stores (first, second) as (secondary, primary); order 3 keeps them as (primary, secondary).
    public DisplayState(int kind, int first, int second, int order) {
        if (order != 3) {
            this.kind = kind;
            this.secondary = first;
            this.primary = second;
            return;
        }
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
    }

    public DisplayState() {
        this.kind = 0;
        this.primary = 0;
        this.secondary = 0;
    }

    // Leaves all fields at their defaults.
    public DisplayState(int ignored) {}

    public DisplayState(int kind, int primary, int secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public static DisplayState from(SourceInfo info) {
        if (info.terminal) return new DisplayState(3, 0, 0, 2);
        if (info.alternate) return new DisplayState(2, 0, 0, 2);
        if (info.empty) return new DisplayState(0, 0, 0, 2);
        // Order 2 swaps the arguments back, so primaryValue 5 and secondaryValue 9 arrive as (9,
        // 5) and end as primary 5, secondary 9.
        return new DisplayState(1, info.secondaryValue, info.primaryValue, 2);
    }

    /**
     * Kind 3 is the code from() assigns to terminal sources.
     */
    public final boolean isTerminal() {
        return kind == 3;
    }
}
