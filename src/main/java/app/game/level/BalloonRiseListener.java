/*
 * Pays for a balloon and removes it when its modifier calls a: 1000 points through addScore, which
 * also reprints the HUD, then removeEntity clears any grid cell holding it and detaches it.
 */
package app.game.level;

/** When the balloon arrives: 1000 points, and the balloon goes. */
public class BalloonRiseListener implements c.a.c.d.h.a_2 {

    public final LevelState.PlacedEnemy block;
    public final c.a.c.h.d_2 balloon;

    public BalloonRiseListener(LevelState.PlacedEnemy block, c.a.c.h.d_2 balloon) {
        this.block = block;
        this.balloon = balloon;
    }

    @Override
    public void a(c.a.h.i.g<c.a.c.b_2> modifier, c.a.c.b_2 item) {
        block.level.addScore(1000);
        block.level.removeEntity(balloon, true);
    }

    @Override
    public void b(c.a.h.i.g<c.a.c.b_2> modifier, c.a.c.b_2 item) {
    }
}
