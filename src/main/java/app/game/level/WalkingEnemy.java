/*
 * Runs a grid block that the player hits from below. Depending on the block's map properties, a
 * hit can pay coins, release an item, bump the block or break it apart. The block holds two static
 * "ground" bodies: anchorBody stays active, while liftBody starts inactive and is raised briefly
 * by pressLift. On each update, g checks that the level allows a hit, the block is at rest and
 * unused, and the player is alive, below it and not falling. g then clears canHitBlock, picks the
 * content from the second property, and finally bumps or breaks the block. All per-block state
 * lives on LevelState.PlacedEnemy, to which every instance is cast.
 */
package app.game.level;

import app.game.entity.effect.Coin;
import app.util.math.ops.FloatOps;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;

public abstract class WalkingEnemy extends PhysicsActor {
    /**
     * Picks e0 values: (tier + 1) * 3 - 2 for an emptied coin block, tier * 3 + 1 after an item,
     * and (tier + 1) * 3 - 1 for debris pieces.
     */
    public int tier;
    public Body anchorBody;
    public Body liftBody;
    /**
     * Starting y of anchorBody; liftBody is reset to this height after each bump or break.
     */
    public float anchorY;
    /**
     * -999 marks the value as unset. pressLift records o_2 here on its first call, so later bumps
     * return to that first height even if started mid-bump.
     */
    public float homeY = -999;

    public WalkingEnemy(
            float x,
            float y,
            c.a.f.c.j.c_2 texture,
            c.a.f.e.e vertexManager,
            c.a.d.a.a.a_2 physics,
            FixtureDef fixtureDef){

        super(x, y, texture, vertexManager);
        this.c_4 = true;

        this.anchorBody = a.a.c.e.a.b_2.a(physics, this, BodyDef.BodyType.StaticBody, fixtureDef);
        this.anchorBody.setUserData("ground");
        this.liftBody = a.a.c.e.a.b_2.a(physics, this, BodyDef.BodyType.StaticBody, fixtureDef);
        this.liftBody.setUserData("ground");
        // liftBody stays off until pressLift switches it on.
        this.liftBody.setActive(false);

        this.anchorY = anchorBody.getPosition().y;
    }

    /**
     * When breaking is false the block bumps up and back; when it is true the break sequence runs,
     * with its lift and anchor bodies switched off in two timed steps.
     */
    public void pressLift(boolean breaking) {

        if(homeY == -999)
            homeY = o_2;
        if(! breaking) {
            // bump up and back down
            this.liftBody.setActive(true);
            // A plain bump raises liftBody by 10/32 = 0.3125, less than the 15/32 used by the
            // break path.
            this.liftBody.setTransform(this.liftBody.getPosition().x,
                    this.liftBody.getPosition().y + 10 / 32f, 0);
            this.a(new c.a.c.d.r(new c.a.c.d.l(0.1f, homeY, homeY + 20.0f),
                            new c.a.c.d.l(0.1f, homeY + 20.0f, homeY, new c.a.c.d.h.a_2() {

                                @Override
                                public void a(c.a.h.i.g<c.a.c.b_2> modifier, c.a.c.b_2 item) {
                                    // The second step's listener returns liftBody to anchorY and
                                    // switches it off, so the next bump starts again from the rest
                                    // height.
                                    liftBody.setTransform(liftBody.getPosition().x, anchorY, 0);
                                    liftBody.setActive(false);
                                }

                                @Override
                                public void b(c.a.h.i.g<c.a.c.b_2> modifier, c.a.c.b_2 item) {
                                }

                            })
                    )
            );
        }
        else{
            // hide the block and drop its bodies after a short delay
            BreakLiftListener listener = new BreakLiftListener();

            // The break path clears b_4 at once, while the bodies keep their state until
            // BreakLiftListener runs.
            this.b_4 = false;

            this.liftBody.setActive(true);
            this.liftBody.setTransform(this.liftBody.getPosition().x,
                    this.liftBody.getPosition().y + 15/32f, 0);

            // The step gets 0.1 and BreakLiftListener. That listener resets liftBody and queues a
            // 0.2 timer whose DeactivateListener switches off anchorBody, so the anchor is the
            // last body switched off.
            this.a(new c.a.c.d.c_2(0.1f, listener));
        }
    }

    // resets the lift body and schedules deactivating the anchor body
    public class BreakLiftListener implements c.a.c.d.h.a_2 {

        /**
         * Exposes the outer block so that DeactivateListener can reach its anchorBody.
         */
        public final WalkingEnemy enemy = WalkingEnemy.this;

        @Override
        public void a(c.a.h.i.g<c.a.c.b_2> modifier, c.a.c.b_2 item) {
            // liftBody goes back to anchorY first, and the timer for anchorBody is queued next.
            // liftBody is switched off last, while anchorBody stays active until
            // DeactivateListener runs.
            liftBody.setTransform(liftBody.getPosition().x, anchorY, 0);
            c.a.b.d.f.b_2 timer = new c.a.b.d.f.b_2(0.2F, false
                    , new DeactivateListener(this)
            );
            WalkingEnemy.this.a(timer);
            liftBody.setActive(false);


        }

        @Override
        public void b(c.a.h.i.g<c.a.c.b_2> modifier, c.a.c.b_2 item) {
        }

    }

    @Override
    public void g(float delta) {
        super.g(delta);
        // All block state (level, used, restY, mapObject, col, row) lives on PlacedEnemy.
        LevelState.PlacedEnemy block = (LevelState.PlacedEnemy) this;

        // Returns early when block.a is true for the level camera, so none of the hit checks below
        // run.
        if(block.a(LevelState.getCamera(block.level)))
            return;

        LevelState level = block.level;
        // canHitBlock acts as a gate: a hit is accepted only while it is set, and each accepted
        // hit clears it further down.
        if(! level.canHitBlock)
            return;
        // the block can only be bumped while it rests at its start height
        if((level.player.powerLevel > 0 && ! block.used && o_2 == block.restY)
                ||( level.player.powerLevel == 0 && ! block.used && o_2 == block.restY)){
            // A player body with negative y velocity is ignored, so only a rising or level player
            // can hit the block.
            if (level.player.d(block) && level.player.body.getLinearVelocity().y >= 0) {
                // player below the block and within half its width
                if (level.player.o_2 < o_2
                        && Math.abs(level.player.n - n) < t / 2.0F
                        && ! level.player.dead) {

                    // The b string of the second entry picks the content. A list of size 1 or less
                    // skips the item code and reaches the break-or-bump branch at the end.
                    ArrayList<c.a.d.b.g> properties = block.mapObject.e;

                    level.canHitBlock = false;

                    // A powered player marks a plain block used here, before the break path below
                    // removes it.
                    if(level.player.powerLevel > 0 && properties.size() == 1){
                        block.used = true;
                    }

                    // the block holds an item
                    if (properties.size() > 1) {
                        if (properties.get(1).b.equals("coin")) {
                            // A multiCoin block pays a coin on every hit and is not marked used.
                            // Any other coin block pays one coin and becomes used.
                            if(block.multiCoin){
                                c.a.a.f.a_2 bumpSound = level.resources.bumpSound;
                                if(null != bumpSound){
                                    bumpSound.g();
                                }

                                ++level.coins;
                                level.updateCoins();

                                MultiCoinTimer timer = new MultiCoinTimer(block);
                                // The coin count and the 50 score are applied on this hit, while
                                // MultiCoinTimer receives the block through a 0.1 timer.
                                this.a(new c.a.b.d.f.b_2(0.1f,false,timer));

                                float offset = FloatOps.combine(u, 2.0F, o_2, 20.0F);
                                Coin coin = new Coin(n, level.resources.coinRegion.getHeight() / 2.0F + offset, level.resources.coinRegion, level.vertexManager);

                                level.c(coin);

                                level.addScore(50);
                            } else{
                                // show the emptied block frame
                                e0 = (tier + 1) * 3 - 2;
                                block.used = true;
                                // coinGiven is a second guard beside used, so a single-coin block
                                // pays its coin at most once.
                                if (! block.coinGiven) {

                                    ++level.coins;
                                    level.updateCoins();

                                    c.a.a.f.a_2 bumpSound = level.resources.bumpSound;
                                    if(null != bumpSound){
                                        bumpSound.g();
                                    }
                                    SingleCoinTimer timer = new SingleCoinTimer(block);
                                    this.a(new c.a.b.d.f.b_2(0.1f,false, timer));

                                    float offset = FloatOps.combine(u, 2.0F, o_2, 20.0F);
                                    Coin coin = new Coin(n, level.resources.coinRegion.getHeight() / 2.0F + offset, level.resources.coinRegion, level.vertexManager);

                                    level.c(coin);

                                    level.addScore(50);

                                    block.coinGiven = true;
                                }
                            }
                        } else {
                            // Every content other than coin plays the bump sound before its own
                            // sound. This includes a string that matches none of the branches
                            // below.
                            c.a.a.f.a_2 bumpSound = level.resources.bumpSound;
                            if(null != bumpSound){
                                bumpSound.g();
                            }

                            if(properties.get(1).b.equals("star")) {
                                c.a.a.f.a_2 itemSound = level.resources.itemSound;
                                if(null != itemSound){
                                    itemSound.g();
                                }

                                // The star starts one unit right of n and 11 above o_2.
                                float x = n + 1.0F;
                                float y = o_2 + 11.0F;
                                c.a.f.c.j.c_2 texture = level.resources.starRegion;
                                c.a.f.e.e vertexManager = level.vertexManager;
                                c.a.d.a.a.a_2 physics = level.physicsWorld;
                                // These are the fixture values as given. Only the second number
                                // differs between items: 1.0 for the star, 0.6 for the diamond and
                                // 0.0 for the mushroom.
                                FixtureDef fixtureDef = a.a.c.e.a.b_2.a(0.0f, 1.0f, 0.0f, false, (short) 4, (short) 129, (short)0);
                                StarItem star = new StarItem(block, x, y, texture, vertexManager, physics, fixtureDef);
                                level.itemLayer.c(star);
                            }
                            else if(properties.get(1).b.equals("diamond")){
                                c.a.a.f.a_2 itemSound = level.resources.itemSound;
                                if(null != itemSound){
                                    itemSound.g();
                                }
                                float x = n + 1.0F;
                                float y = FloatOps.combine(u, 2.0F, o_2, 20.0F);
                                c.a.f.c.j.c_2 texture = level.resources.diamondRegion;
                                c.a.f.e.e vertexManager = level.vertexManager;
                                c.a.d.a.a.a_2 physics = level.physicsWorld;
                                FixtureDef fixtureDef = a.a.c.e.a.b_2.a(0.0f, 0.6f, 0.0f, false, (short) 4, (short) 129, (short)0);
                                DiamondItem diamond = new DiamondItem(block, x, y, texture, vertexManager, physics, fixtureDef);
                                // The star, mushroom and flower go to itemLayer, while the diamond
                                // and balloon are added to the level directly.
                                level.c(diamond);
                            }
                            else if(properties.get(1).b.equals("mush")) {
                                c.a.a.f.a_2 mushroomSound = level.resources.mushroomSound;
                                if(null != mushroomSound){
                                    mushroomSound.g();
                                }
                                // A powerLevel of 0 gets a MushroomItem with a physics body. Any
                                // other powerLevel gets a FlowerItem built without the physics
                                // world or a fixture.
                                if(level.player.powerLevel == 0){
                                    float x = n;
                                    float y = 10.0F + o_2;
                                    c.a.f.c.j.b_2 texture = level.resources.mushroomRegion;
                                    c.a.f.e.e vertexManager = level.vertexManager;
                                    c.a.d.a.a.a_2 physics = level.physicsWorld;
                                    FixtureDef fixtureDef = a.a.c.e.a.b_2.a(0.0f, 0.0f, 0.0f, false, (short) 4, (short) 129, (short)0);
                                    MushroomItem mush = new MushroomItem(block, x, y, texture, vertexManager, physics, fixtureDef);
                                    level.itemLayer.c(mush);
                                }
                                else{
                                    FlowerItem flower = new FlowerItem(block, n, o_2 + 11.0F, level.resources.flowerRegion, level.vertexManager);
                                    level.itemLayer.c(flower);
                                }
                            }
                            else if(properties.get(1).b.equals("baloon")) {

                                c.a.c.h.d_2 balloon;
                                // The balloon starts at y 800 whatever the block's height, and
                                // rises from there.
                                balloon = new c.a.c.h.d_2(n, 800.0F, level.resources.balloonRegion, level.vertexManager);
                                balloon.h(0);

                                c.a.a.f.a_2 balloonSound = level.resources.balloonSound;
                                if(null != balloonSound){
                                    balloonSound.g();
                                }
                                float fromY = balloon.o_2;
                                // The target is 5 * 32 = 160 above o_2, so an o_2 of 100 gives
                                // 260.
                                float toY = o_2 + 5F * 32F;
                                BalloonRiseListener listener = new BalloonRiseListener(block, balloon);

                                c.a.c.d.l rise = new c.a.c.d.l(2F, fromY, toY, listener);

                                balloon.a(rise);

                                // endless wobble
                                c.a.c.d.h[] effects = {
                                        new c.a.c.d.q(1F, 0.95F, 1.05F)
                                        ,new c.a.c.d.q(1F, 1.05F, 0.95F)
                                };
                                c.a.c.d.r sequence = new c.a.c.d.r(effects);
                                balloon.a(new c.a.c.d.i(sequence));

                                level.c(balloon);
                            }
                        }
                    }

                    // A second pass over the same property list decides how the block itself
                    // reacts, after the item effects above have run.
                    if(properties.size() > 1) {
                        if (properties.get(1).b.equals("coin")) {
                            // Coin blocks bump, queue CoinBlockTimer on a 3.0 timer and return.
                            // The used and e0 lines below therefore never run for them, though a
                            // single-coin block was already marked used above.
                            pressLift(false);
                            CoinBlockTimer timer = new CoinBlockTimer(block);
                            a(new c.a.b.d.f.b_2(3.0F, false, timer));
                            return;
                        }
                        block.used = true;
                        pressLift(false);
                        // tier * 3 + 1 equals (tier + 1) * 3 - 2, so an item block ends on the
                        // same frame as an emptied coin block: 1 for tier 0, 4 for tier 1.
                        e0 = tier * 3 + 1;
                    }
                    else{
                        if(level.player.powerLevel > 0){
                            // a powered-up player breaks the block
                            ++level.bricksBroken;
                            level.addScore(10);
                            // pressLift(true) clears b_4 and raises liftBody before the debris is
                            // placed and the block is removed.
                            pressLift(true);

                            c.a.a.f.a_2 breakSound = level.resources.breakSound;
                            if(null != breakSound){
                                breakSound.g();
                            }

                            float x = n;
                            float y = o_2;

                            // take the next set of debris bodies from the pool
                            Body[] bodies = level.debrisBodies.get(level.debrisIndex);
                            // The pool index wraps round: with 3 sets and index 2, the next index
                            // is (2 + 1) % 3 = 0.
                            level.debrisIndex = ++level.debrisIndex % level.debrisBodies.size();

                            // The first two bodies start 16 above the block and the rest 16 below,
                            // offset 16 to the left or right. Upper pieces get y velocity 17 and
                            // lower ones 14. Left pieces spin at 7 and right ones at -7. Bodies
                            // past the fourth reuse the last case. With x = 100 and y = 200, body
                            // 0 is placed at 84/32 = 2.625, 216/32 = 6.75.
                            for(int i=0; i < bodies.length; i++){
                                Body b = bodies[i];
                                // Each debris body's user data is cast to c.a.c.h.e, whose e0 gets
                                // 2 for tier 0 and 5 for tier 1.
                                c.a.c.h.e debris = (c.a.c.h.e)b.getUserData();
                                debris.e0 = (tier + 1) * 3 - 1;
                                if(i == 0){
                                    b.setTransform((x - 16)/32f, (y + 16)/32f, 0);
                                    b.setLinearVelocity(-2f, 17);
                                    b.setAngularVelocity(7);
                                }
                                else if(i == 1){
                                    b.setTransform((x + 16)/32f, (y + 16)/32f, 0);
                                    b.setLinearVelocity(2f, 17);
                                    b.setAngularVelocity(-7);
                                }
                                else if(i == 2){
                                    b.setTransform((x - 16)/32f, (y - 16)/32f, 0);
                                    b.setLinearVelocity(-2f, 14);
                                    b.setAngularVelocity(7);
                                }
                                else{
                                    b.setTransform((x + 16)/32f, (y - 16)/32f, 0);
                                    b.setLinearVelocity(2f, 14);
                                    b.setAngularVelocity(-7);
                                }
                            }
                            level.removeEntity(block, false);

                            // add an enemy obstacle where the grid cell two columns back is empty
                            if(block.col > 1) {
                                if(level.tileGrid[block.col-2][block.row] == null) {
                                    // The obstacle is a static 64 by 32 body tagged
                                    // "enemy_obstacle" rather than "ground".
                                    Body obstacle = a.a.c.e.a.b_2.a(
                                            level.physicsWorld,
                                            n, FloatOps.combine(t, 2.0F, o_2, 16.0F),
                                            64, 32,
                                            BodyDef.BodyType.StaticBody, LevelState.obstacleFixtureDef);
                                    obstacle.setUserData("enemy_obstacle");
                                }
                            }

                        }
                        else{
                            // An unpowered player only bumps a plain block and never marks it
                            // used, so it can be hit again.
                            c.a.a.f.a_2 bumpSound = level.resources.bumpSound;
                            if(null != bumpSound){
                                bumpSound.g();
                            }
                            pressLift(false);
                        }
                    }
                }
            }
        }
    }


}
