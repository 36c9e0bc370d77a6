/*
 * Steps Box2D with 8 velocity and 3 position iterations, then copies dynamic bodies' positions,
 * times 32, to their entities.
 */
package c.a.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.World;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the engine's physics world, over a real Box2D World (32 pixels a metre): each step
 * puts every connected entity at its body's position while the body is dynamic.
 */
public class a_2 {
    static {
        Box2D.init();
    }

    public final World world = new World(new Vector2(0, -10), false);
    public final Map<c.a.c.b_2, Body> connected = new LinkedHashMap<>();

    public void step(float seconds) {
        world.step(seconds, 8, 3);
        connected.forEach((entity, body) -> {
            if (body.getType() == BodyDef.BodyType.DynamicBody) {
                entity.n = body.getPosition().x * 32;
                entity.o_2 = body.getPosition().y * 32;
            }
        });
    }
}
