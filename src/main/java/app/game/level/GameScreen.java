/*
 * Steers the player each frame from flags that GameApp.run sets, and watches for the level's end.
 * g runs the inherited update, fires the clear transition on the frame hazardCount falls to zero,
 * then, only while the body is dynamic, sets the velocity and checks for a fall. die and
 * prepareTransition make the body static, which halts that steering; RespawnModifierListener takes
 * over after the death hop. LevelState.canHitBlock is re-armed here whenever the player stands on
 * something.
 */
package app.game.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;

/**
 * The player. Its body is 12 pixels shorter than its sprite, so that the sprite meets a block the
 * frame before the body does, while the player still moves up.
 */
public class GameScreen extends PhysicsActor {
    public final LevelState level;
    public final float startX, startY;
    public final c.a.b.c.a_2 camera = new c.a.b.c.a_2();
    public boolean moveLeft, moveRight, jumping, dead;
    public int powerLevel;
    /** 0 playing, 1 in transition */
    public int state;
    public c.a.a.f.a_2 previousMusic;
    private boolean hazardsLeft;

    public GameScreen(LevelState level, float x, float y) {
        super(x, y, level.resources.playerRegion, level.vertexManager);
        this.level = level;
        this.startX = x;
        this.startY = y;
        body = a.a.c.e.a.b_2.a(level.physicsWorld, x, y, t, u - 12, BodyDef.BodyType.DynamicBody,
                a.a.c.e.a.b_2.a(1, 0, 0, false, (short) 2, (short) -1, (short) 0));
        body.setFixedRotation(true);
        // Registered under this player, so LevelState.collect and the tests can look the body up
        // from the entity.
        level.physicsWorld.connected.put(this, body);
    }

    @Override
    public void g(float delta) {
        super.g(delta);
        // the level is cleared once, when its last hazard goes
        if (level.hazardCount == 0 && hazardsLeft)
            a(new c.a.c.d.c_2(0.5f, new LevelStartListener(this, level)));
        // hazardsLeft holds the previous frame's answer and starts false, so only a drop from
        // above zero to zero fires: 1 then 0 fires once, the next frame sees false, and a map with
        // no H never fires.
        hazardsLeft = level.hazardCount > 0;

        // A static body means death or a transition; the clear check above still ran, but steering
        // and the fall test are skipped.
        if (body.getType() != BodyDef.BodyType.DynamicBody)
            return;
        boolean grounded = onGround();
        // Standing on anything re-arms block hits, so each jump from the ground can hit at most
        // one block.
        if (grounded)
            level.canHitBlock = true;
        // Units are world units per second; the tests scale body x by 32, so 4 is 128 pixels a
        // second. Left wins when both are held, the jump speed applies only on the ground, and
        // otherwise vertical speed is kept so gravity acts.
        body.setLinearVelocity(moveLeft ? -4 : moveRight ? 4 : 0,
                jumping && grounded ? 8 : body.getLinearVelocity().y);
        // The body's y in world units; below 0 is under the bottom edge of row 0.
        if (body.getPosition().y < 0)
            die();
    }

    private boolean onGround() {
        for (Contact contact : level.physicsWorld.world.getContactList()) {
            // Box2D lists contacts whose bounding boxes merely overlap, so only touching ones
            // count.
            if (!contact.isTouching())
                continue;
            // The world manifold normal points from fixture A to fixture B, so the player as A
            // with a normal pointing down, or as B with a normal pointing up, has the other body
            // underneath; the 0.5 bound admits surfaces within 60 degrees of level and rejects
            // walls.
            float normalY = contact.getWorldManifold().getNormal().y;
            if (contact.getFixtureA().getBody() == body && normalY < -0.5f
                    || contact.getFixtureB().getBody() == body && normalY > 0.5f)
                return true;
        }
        return false;
    }

    /** Fallen below the level: a short hop, then the respawn at the level start. */
    private void die() {
        dead = true;
        prepareTransition();
        // tileGrid.length is the column count, so a 10-column map gives a right bound of 320.
        a(new c.a.c.d.l(0.5f, o_2, o_2 + 48, new RespawnModifierListener(this, startX, startY,
                -64, level.tileGrid.length * 32)));
    }

    /** Takes the player out of play: the body stops and the controls are hidden. */
    public void prepareTransition() {
        body.setType(BodyDef.BodyType.StaticBody);
        // GameApp.run stops copying input to the player while b_4 is false.
        level.controls.b_4 = false;
    }

    public void bounce() {
        // Keeps the horizontal speed and sets the vertical speed to 6, lower than the jump's 8.
        body.setLinearVelocity(body.getLinearVelocity().x, 6);
    }

    public void updateHud() {
        // The tests count exact substrings of this line, such as "hazards 1 power", so its format
        // is part of their checks.
        System.out.println("score " + level.score + " coins " + level.coins + " hazards " + level.hazardCount
                + " power " + powerLevel);
    }

    /** Ends the death hop; x, y is the level start, and cameraLeft + 64 to cameraRight the camera's width. */
    public static class RespawnModifierListener implements c.a.c.d.h.a_2 {
        public final GameScreen screen;
        public final float x, y, cameraLeft, cameraRight;

        public RespawnModifierListener(GameScreen screen, float x, float y, float cameraLeft, float cameraRight) {
            this.screen = screen;
            this.x = x;
            this.y = y;
            this.cameraLeft = cameraLeft;
            this.cameraRight = cameraRight;
        }

        @Override
        public void a(c.a.h.i.g<c.a.c.b_2> modifier, c.a.c.b_2 item) {
            // dead is cleared at the end of the hop, before the one-second timer; RespawnListener
            // receives this listener and with it x, y and the camera bounds.
            screen.dead = false;
            screen.a(new c.a.b.d.f.b_2(1, false, new RespawnListener(this)));
        }

        @Override
        public void b(c.a.h.i.g<c.a.c.b_2> modifier, c.a.c.b_2 item) {
        }
    }
}
