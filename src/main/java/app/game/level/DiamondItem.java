/*
 * Behaves exactly as StarItem; the separate class lets tests find diamonds by exact class, and
 * collect gives them no power.
 */
package app.game.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;

public class DiamondItem extends StarItem {

    public DiamondItem(LevelState.PlacedEnemy block, float x, float y, c.a.f.c.j.b_2 texture,
                    c.a.f.e.e vertexManager, c.a.d.a.a.a_2 physics, FixtureDef fixtureDef) {
        super(block, x, y, texture, vertexManager, physics, fixtureDef);
    }
}
