/*
 * Runs a platform built from two static bodies tagged "ground". anchorBody is active from the
 * start, platformBody starts inactive, and anchorY keeps the anchor's starting height. startLift
 * switches platformBody on 15/32 higher and queues two chained steps between originY and originY +
 * 20. The listener on the second step moves platformBody back to anchorY and switches it off
 * again. Subclasses supply updateMovement, which g calls after the base update on every frame.
 */
package app.game.level;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class ElevatorPlatform extends PhysicsActor {

    public Body anchorBody;
    public Body platformBody;
    public float anchorY;

    public ElevatorPlatform(
            float x,
            float y,
            c.a.f.c.j.c_2 texture,
            c.a.f.e.e vertexManager,
            c.a.d.a.a.a_2 physics,
            FixtureDef fixtureDef){

        super(x, y, texture, vertexManager);
        this.c_4 = true;
        this.a(new long[] {110, 110, 110, 110, 1000, 0}, null);

        this.anchorBody = a.a.c.e.a.b_2.a(physics, this, BodyDef.BodyType.StaticBody, fixtureDef);
        this.anchorBody.setUserData("ground");
        this.platformBody = a.a.c.e.a.b_2.a(physics, this, BodyDef.BodyType.StaticBody, fixtureDef);
        this.platformBody.setUserData("ground");
        this.platformBody.setActive(false);

        // Read once the anchor exists, so the lift body can later be returned to exactly this
        // height.
        this.anchorY = anchorBody.getPosition().y;
    }

    public void startLift() {

        // Captured once, so both steps use the height this call began at, even if o_2 changes
        // while they run.
        final float originY = this.o_2;
        c.a.c.d.h.a_2 listener = new c.a.c.d.h.a_2() {
            @Override
            public void a(c.a.h.i.g<c.a.c.b_2> modifier, c.a.c.b_2 item) {
                item.a(true);
                platformBody.setTransform(platformBody.getPosition().x, anchorY, 0);
                platformBody.setActive(false);
            }

            @Override
            public void b(c.a.h.i.g<c.a.c.b_2> modifier, c.a.c.b_2 item) {
                ElevatorPlatform.this.g0 = false;
                anchorBody.setActive(true);
                ElevatorPlatform.this.b_4 = true;
                ElevatorPlatform.this.e0 = 5;

            }
        };

        this.platformBody.setActive(true);
        // Adds 15/32 = 0.46875 to the y of platformBody, which sits at anchorY after construction
        // or after the last reset.
        this.platformBody.setTransform(this.platformBody.getPosition().x,
                this.platformBody.getPosition().y + 15/32f, 0);

        // bump up by 20 and back down
        this.a(new c.a.c.d.r(
                new c.a.c.d.l(0.1f, originY, originY + 20.0f),
                new c.a.c.d.l(0.1f, originY + 20.0f, originY, listener)));
    }

    @Override
    public void g(float delta) {
        super.g(delta);
        updateMovement();
    }

    public abstract void updateMovement();
}
