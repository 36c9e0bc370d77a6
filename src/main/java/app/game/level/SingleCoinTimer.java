/*
 * Inherits MultiCoinTimer's callback unchanged, re-arming block hits level-wide.
 */
package app.game.level;

/** Runs shortly after a single block's coin: blocks can be hit again. */
public class SingleCoinTimer extends MultiCoinTimer {

    public SingleCoinTimer(LevelState.PlacedEnemy block) {
        super(block);
    }
}
