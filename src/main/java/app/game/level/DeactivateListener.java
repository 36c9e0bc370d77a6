/*
 * Timer callback whose a method switches off anchorBody on the enemy held by the owning
 * BreakLiftListener.
 */
package app.game.level;

public class DeactivateListener implements c.a.b.d.f.a_2 {

    public final WalkingEnemy.BreakLiftListener owner;

    public DeactivateListener(WalkingEnemy.BreakLiftListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(c.a.b.d.f.b_2 timer) {
        owner.enemy.anchorBody.setActive(false);
    }
}
