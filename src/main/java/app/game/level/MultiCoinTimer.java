/*
 * Re-arms block hits for the whole level when its timer fires, whichever block it was made for.
 */
package app.game.level;

/** Runs shortly after a coin: blocks can be hit again. */
public class MultiCoinTimer implements c.a.b.d.f.a_2 {

    public final LevelState.PlacedEnemy block;

    public MultiCoinTimer(LevelState.PlacedEnemy block) {
        this.block = block;
    }

    @Override
    public void a(c.a.b.d.f.b_2 timer) {
        block.level.canHitBlock = true;
    }
}
