/*
 * Clears multiCoin on its block when the timer fires, so whatever creates the timer decides how
 * long the block keeps paying.
 */
package app.game.level;

/** Ends a multi-coin block's run, so the next hit pays the last coin and uses the block. */
public class CoinBlockTimer implements c.a.b.d.f.a_2 {

    public final LevelState.PlacedEnemy block;

    public CoinBlockTimer(LevelState.PlacedEnemy block) {
        this.block = block;
    }

    @Override
    public void a(c.a.b.d.f.b_2 timer) {
        block.multiCoin = false;
    }
}
