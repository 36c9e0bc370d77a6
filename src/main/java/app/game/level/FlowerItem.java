/*
 * Follows StarItem's collection path without a body: each g asks block.level.collect, which finds
 * no connected entry to destroy and raises power to 2.
 */
package app.game.level;

/** The flower out of a block, with no body; the player collects it by touching it. */
public class FlowerItem extends c.a.c.h.d_2 {

    public final LevelState.PlacedEnemy block;

    public FlowerItem(LevelState.PlacedEnemy block, float x, float y, c.a.f.c.j.b_2 texture, c.a.f.e.e vertexManager) {
        super(x, y, texture, vertexManager);
        this.block = block;
    }

    @Override
    public void g(float delta) {
        super.g(delta);
        block.level.collect(this);
    }
}
