/*
 * Base actor that adds a Box2D body and grid cell coordinates to its parent class.
 */
package app.game.level;

import com.badlogic.gdx.physics.box2d.Body;

public class PhysicsActor extends c.a.c.h.a_2 {
    public Body body;
    public int cellX, cellY;

    public PhysicsActor(float x, float y, c.a.f.c.j.c_2 texture, c.a.f.e.e vertexManager) {
        super(x, y, texture, vertexManager);
    }
}
