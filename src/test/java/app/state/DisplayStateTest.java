/*
 * Checks the precedence in DisplayState.from. It starts with every flag set and clears them one at
 * a time: terminal wins first, then alternate (kind 2), then empty (kind 0). Only when none is set
 * are the values copied (kind 1).
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import source.SourceInfo;

public class DisplayStateTest {
    @Test
    public void terminalWinsThenAlternateThenEmptyElseTheValues() {
        SourceInfo info = new SourceInfo();
        info.primaryValue = 9;
        info.secondaryValue = 4;
        info.terminal = info.alternate = info.empty = true;
        assertTrue(DisplayState.from(info).isTerminal());
        // A terminal state carries no values, so primary reads 0 even though primaryValue is 9.
        assertEquals(0, DisplayState.from(info).primary);
        info.terminal = false;
        assertEquals(2, DisplayState.from(info).kind);
        info.alternate = false;
        assertEquals(0, DisplayState.from(info).kind);
        info.empty = false;
        DisplayState state = DisplayState.from(info);
        assertEquals(1, state.kind);
        assertEquals(9, state.primary);
        assertEquals(4, state.secondary);
        assertFalse(state.isTerminal());
    }
}
