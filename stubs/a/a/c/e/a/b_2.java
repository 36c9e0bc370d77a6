/*
 * Builds Box2D bodies from pixel rectangles at 32 pixels a metre; setAsBox takes half-extents, so
 * width 64 gives half-width 1, a 2-metre box.
 */
package a.a.c.e.a;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

/** Stand-in for the engine's physics factory: box bodies and fixture definitions, in pixels. */
public class b_2 {

    /** A box body the entity's size at its centre. */
    public static Body a(c.a.d.a.a.a_2 physics, c.a.c.b_2 entity, BodyDef.BodyType type, FixtureDef fixtureDef) {
        return a(physics, entity.n, entity.o_2, entity.t, entity.u, type, fixtureDef);
    }

    public static Body a(c.a.d.a.a.a_2 physics, float x, float y, float width, float height,
                         BodyDef.BodyType type, FixtureDef fixtureDef) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = type;
        bodyDef.position.set(x / 32, y / 32);
        Body body = physics.world.createBody(bodyDef);
        PolygonShape box = new PolygonShape();
        box.setAsBox(width / 64, height / 64);
        fixtureDef.shape = box;
        body.createFixture(fixtureDef);
        box.dispose();
        return body;
    }

    public static FixtureDef a(float density, float elasticity, float friction, boolean sensor,
                               short category, short mask, short group) {
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = density;
        fixtureDef.restitution = elasticity;
        fixtureDef.friction = friction;
        fixtureDef.isSensor = sensor;
        fixtureDef.filter.categoryBits = category;
        fixtureDef.filter.maskBits = mask;
        fixtureDef.filter.groupIndex = group;
        return fixtureDef;
    }
}
