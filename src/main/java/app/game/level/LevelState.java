/*
 * Parses a text map into the level's entities and bodies and steps the whole scene. The
 * constructor fills tileGrid, merges runs of ground into single static bodies, makes blocks,
 * platforms, hazards and the player from their letters, and prepares pooled debris bodies. Each
 * frame steps physics before the entities. The nested placed classes give their bases a reference
 * to this level, through which items, timers and listeners reach the score, coins, canHitBlock,
 * collect and removeEntity.
 */
package app.game.level;

import app.game.manager.GameApp;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;

/**
 * The level scene, built from a text map: top row first, one character a 32x32 cell, row 0 at the
 * bottom.
 */
public class LevelState extends c.a.c.b_2 {
    /**
     * Shared by ground runs, blocks, hazards and platforms; the player builds its own fixture.
     */
    public static final FixtureDef solidFixtureDef = a.a.c.e.a.b_2.a(1, 0, 0, false, (short) 1, (short) -1, (short) 0);
    public static final FixtureDef obstacleFixtureDef = a.a.c.e.a.b_2.a(0, 0, 0, false, (short) 128, (short) 4, (short) 0);

    public final GameApp resources;
    public final c.a.f.e.e vertexManager = new c.a.f.e.e();
    public final c.a.d.a.a.a_2 physicsWorld = new c.a.d.a.a.a_2();
    public final c.a.c.b_2 itemLayer = new c.a.c.b_2();
    public final c.a.c.b_2 controls = new c.a.c.b_2();
    /**
     * Indexed [col][row] with row 0 at the bottom; a cell is null when the map put nothing there
     * or removeEntity cleared it.
     */
    public final c.a.c.b_2[][] tileGrid;
    /** Four sets of four debris bodies, each carrying its debris sprite as user data. */
    public final ArrayList<Body[]> debrisBodies = new ArrayList<>();
    /**
     * Index of the debris set the next break uses; the tests show it wrapping from 3 back to 0.
     */
    public int debrisIndex;
    public GameScreen player;
    public c.a.a.f.a_2 currentMusic;
    /**
     * Cleared by a block hit and set again when the player is grounded or a MultiCoinTimer fires,
     * so one jump can't hit two blocks.
     */
    public boolean canHitBlock = true;
    public int coins, score, bricksBroken, hazardCount;

    public LevelState(GameApp resources, String map) {
        this.resources = resources;
        // Accepts both \n and \r\n line ends; String.split drops trailing empty strings, so
        // "ab\ncd\n" gives two rows, not three.
        String[] lines = map.split("\r?\n");
        int width = 0;
        for (String line : lines)
            width = Math.max(width, line.length());
        // The width is the longest line; shorter lines read as spaces past their end.
        tileGrid = new c.a.c.b_2[width][lines.length];
        c(itemLayer);

        for (int line = 0; line < lines.length; line++) {
            int row = lines.length - 1 - line;
            int groundStart = -1;
            // The extra column at col == width is read as a space, which closes a ground run that
            // reaches the last column.
            for (int col = 0; col <= width; col++) {
                char cell = col < lines[line].length() ? lines[line].charAt(col) : ' ';
                // Cell centres in pixels: column 3 in row 1 gives 112, 48.
                float x = col * 32 + 16, y = row * 32 + 16;
                if (cell == '#') {
                    if (groundStart < 0)
                        groundStart = col;
                    place(new c.a.c.h.d_2(x, y, resources.groundRegion, vertexManager), col, row);
                    continue;
                }
                if (groundStart >= 0) {
                    // one body for a run of ground, so nothing catches on the seams
                    Body ground = a.a.c.e.a.b_2.a(physicsWorld, (groundStart + col) * 16, y,
                            (col - groundStart) * 32, 32, BodyDef.BodyType.StaticBody, solidFixtureDef);
                    ground.setUserData("ground");
                    groundStart = -1;
                }
                // B, C, M, S, D, U and L map by index to no content, coin, coin, star, diamond,
                // mush and baloon; only M starts as multi-coin.
                int content = "BCMSDUL".indexOf(cell);
                if (content >= 0)
                    place(new PlacedEnemy(this, x, y, col, row,
                            new String[] {null, "coin", "coin", "star", "diamond", "mush", "baloon"}[content],
                            cell == 'M'), col, row);
                else if (cell == 'Q')
                    place(new PlacedPlatform(this, x, y), col, row);
                else if (cell == 'H') {
                    place(new PlacedHazard(this, x, y), col, row);
                    // The player clears the level on the frame this count reaches 0.
                    ++hazardCount;
                }
                else if (cell == 'P') {
                    // A map needs a P cell, since player is read right after the loop; with
                    // several P cells each is attached and the field keeps the last.
                    player = new GameScreen(this, x, y);
                    c(player);
                }
            }
        }
        // Covers the whole map in pixels: 10 columns and 4 rows give 320 by 128.
        player.camera.b(0, 0, width * 32, lines.length * 32);

        FixtureDef debrisFixtureDef = a.a.c.e.a.b_2.a(1, 0, 0, false, (short) 8, (short) 0, (short) 0);
        for (int set = 0; set < 4; set++) {
            Body[] bodies = new Body[4];
            for (int i = 0; i < bodies.length; i++) {
                // Created at -64, -64, outside every cell, since cells start at 0.
                c.a.c.h.e piece = new c.a.c.h.e(-64, -64, resources.debrisRegion, vertexManager);
                bodies[i] = a.a.c.e.a.b_2.a(physicsWorld, piece, BodyDef.BodyType.DynamicBody, debrisFixtureDef);
                bodies[i].setUserData(piece);
                // The pairing goes both ways: body to sprite through user data, sprite to body
                // through connected.
                physicsWorld.connected.put(piece, bodies[i]);
                c(piece);
            }
            debrisBodies.add(bodies);
        }
    }

    private void place(c.a.c.b_2 entity, int col, int row) {
        tileGrid[col][row] = entity;
        c(entity);
    }

    public static c.a.b.c.a_2 getCamera(LevelState level) {
        return level.player.camera;
    }

    /** Physics first, then the entities. */
    @Override
    public void g(float seconds) {
        physicsWorld.step(seconds);
        super.g(seconds);
    }

    /** Clears the entity's tileGrid cell; detaches it only where detach is true. */
    public void removeEntity(c.a.c.b_2 entity, boolean detach) {
        // Scans every cell, so any cell holding the entity is cleared, and an entity that was
        // never placed, such as an item, only costs the scan.
        for (c.a.c.b_2[] column : tileGrid)
            for (int row = 0; row < column.length; row++)
                if (column[row] == entity)
                    column[row] = null;
        if (detach)
            entity.detach();
    }

    public void updateCoins() {
        player.updateHud();
    }

    public void addScore(int points) {
        score += points;
        player.updateHud();
    }

    /**
     * Collects an item that touches the player: removed with its body, 1000 points, and a mushroom
     * raises the power level to 1, a flower to 2.
     */
    public void collect(c.a.c.b_2 item) {
        // Items call this every frame, so the test runs on each call and nothing happens until
        // player.d(item) holds.
        if (!player.d(item))
            return;
        Body body = physicsWorld.connected.remove(item);
        // A FlowerItem has no connected body, so null is expected and no body is destroyed.
        if (body != null)
            physicsWorld.world.destroyBody(body);
        removeEntity(item, true);
        // Math.max never lowers the level: a player at 2 collecting a mushroom stays at 2, a
        // player at 1 collecting a flower goes to 2, and stars and diamonds give 0, so they leave
        // it unchanged.
        player.powerLevel = Math.max(player.powerLevel,
                item instanceof MushroomItem ? 1 : item instanceof FlowerItem ? 2 : 0);
        addScore(1000);
    }

    /** A block of the map; its properties name its content at index 1. */
    public static class PlacedEnemy extends WalkingEnemy {
        public final LevelState level;
        public final c.a.d.b.f mapObject = new c.a.d.b.f();
        public final float restY;
        public final int col, row;
        public boolean used, multiCoin, coinGiven;

        public PlacedEnemy(LevelState level, float x, float y, int col, int row, String content, boolean multiCoin) {
            super(x, y, level.resources.blockRegion, level.vertexManager, level.physicsWorld, solidFixtureDef);
            this.level = level;
            // restY keeps the starting y, so the tests can check that a bumped block returns to
            // exactly where it began.
            this.restY = y;
            this.col = col;
            this.row = row;
            this.multiCoin = multiCoin;
            // type is always property 0; content is added as property 1 only when non-null, so a
            // plain B block has a single property.
            mapObject.e.add(new c.a.d.b.g("type", "block"));
            if (content != null)
                mapObject.e.add(new c.a.d.b.g("content", content));
        }
    }

    public static class PlacedHazard extends Hazard {
        public final LevelState level;

        public PlacedHazard(LevelState level, float x, float y) {
            super(x, y, level.resources.hazardRegion, level.vertexManager, level.physicsWorld, solidFixtureDef);
            this.level = level;
        }
    }

    /** The bump-once block. */
    public static class PlacedPlatform extends ElevatorPlatform {
        public final LevelState level;

        public PlacedPlatform(LevelState level, float x, float y) {
            super(x, y, level.resources.blockRegion, level.vertexManager, level.physicsWorld, solidFixtureDef);
            this.level = level;
        }

        /** Starts the lift when the player hits it from below, by the test WalkingEnemy.g uses. */
        @Override
        public void updateMovement() {
            GameScreen player = level.player;
            // Every condition must hold on the same frame: the block passes the camera test, hits
            // are armed, player.d(this) holds, the player is rising or level, lies below and
            // within half the block's width horizontally, and is not dead.
            if (!a(getCamera(level)) && level.canHitBlock
                    && player.d(this) && player.body.getLinearVelocity().y >= 0
                    && player.o_2 < o_2 && Math.abs(player.n - n) < t / 2.0F && !player.dead) {
                // Disarmed before the lift starts, so the same contact cannot start it again on
                // later frames until the player lands.
                level.canHitBlock = false;
                startLift();
            }
        }
    }
}
