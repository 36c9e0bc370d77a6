/*
 * Runs a hazard with a static "ground" body that the player can stomp. Whenever triggered is
 * false, g checks that the player is alive, higher than o_2 + u, and horizontally within half the
 * player's t plus 2. If x() also holds, g queues a StompListener on a step built with 0.3. takeHit
 * raises e0 while it is below 2, and on the next hit removes the hazard, bounces the player and
 * lowers hazardCount.
 */
package app.game.level;

import app.game.manager.GameApp;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class Hazard extends PhysicsActor {

    public Body groundBody;
    public float baseY = -999;
    public boolean triggered;

    public Hazard(
            float x,
            float y,
            c.a.f.c.j.c_2 texture,
            c.a.f.e.e vertexManager,
            c.a.d.a.a.a_2 physics,
            FixtureDef fixtureDef){

        super(x, y, texture, vertexManager);
        this.c_4 = true;

        this.groundBody = a.a.c.e.a.b_2.a(physics, this, BodyDef.BodyType.StaticBody, fixtureDef);
        this.groundBody.setUserData("ground");
    }

    @Override
    public void g(float delta) {
        super.g(delta);
        // Every instance is treated as a LevelState.PlacedHazard, which holds the level reference.
        LevelState.PlacedHazard hazard = (LevelState.PlacedHazard) this;
        LevelState level = hazard.level;

        // player is above the hazard and horizontally close to it
        if(level.player.d(hazard)) {
            if (!level.player.dead
                    && level.player.o_2 > o_2 + u
                    && Math.abs(level.player.n - n) < level.player.t / 2.0F + 2.0F
                    && !triggered) {
                if (x()) {
                    StompListener listener = new StompListener(this, level);

                    c.a.c.d.c_2 delay = new c.a.c.d.c_2(0.3f, listener);
                    a(delay);
                }
            }
        }
    }

    public static void takeHit(Hazard hazard, LevelState level) {
        // Starting from e0 = 0, the first call sets e0 to 1 and the second to 2. The third call
        // removes the hazard. The hit sound plays on every call.
        if(hazard.e0 < 2) {
            ++hazard.e0;
            c.a.a.f.a_2 hitSound = GameApp.instance.hitSound;
            if(null != hitSound){
                hitSound.g();
            }
        }
        else{
            c.a.a.f.a_2 hitSound = GameApp.instance.hitSound;
            if(null != hitSound){
                hitSound.g();
            }


            hazard.b_4 = false;
            hazard.groundBody.setActive(false);
            level.removeEntity(hazard, false);

            level.player.bounce();

            // count for level complete
            --level.hazardCount;
            // Clamped so that extra removals never drive the count below zero.
            if(level.hazardCount < 0){
                level.hazardCount = 0;
            }
            level.player.updateHud();
        }
    }

}
