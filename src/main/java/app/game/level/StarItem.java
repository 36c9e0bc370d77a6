/*
 * Gives a block's item a dynamic body and collects it on contact. The constructor registers the
 * body in physics.connected under the item, and every g calls block.level.collect, which returns
 * unless player.d(item) holds and otherwise destroys that body, detaches the item and adds 1000
 * points.
 */
package app.game.level;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * An item out of a block, with a dynamic body made from the given fixture definition; the player
 * collects it by touching it. DiamondItem and MushroomItem are such items too.
 */
public class StarItem extends c.a.c.h.d_2 {

    public final LevelState.PlacedEnemy block;
    public final Body body;

    public StarItem(LevelState.PlacedEnemy block, float x, float y, c.a.f.c.j.b_2 texture,
                    c.a.f.e.e vertexManager, c.a.d.a.a.a_2 physics, FixtureDef fixtureDef) {
        super(x, y, texture, vertexManager);
        this.block = block;
        body = a.a.c.e.a.b_2.a(physics, this, BodyDef.BodyType.DynamicBody, fixtureDef);
        physics.connected.put(this, body);
    }

    @Override
    public void g(float delta) {
        super.g(delta);
        block.level.collect(this);
    }
}
