/*
 * Plays whole levels through GameApp.run on maps built inside each test, then checks LevelState
 * fields, tileGrid, the physics world and the text printed to System.out. capture sends output
 * into printed before each test, and restore puts System.out and System.in back afterwards. start
 * builds and starts a level and runs 12 idle frames; startUnder places a chosen block letter above
 * the player; go turns words into held flags; count tallies how often a text appears in the
 * output. GameApp.instance is the only state shared between tests, and each new GameApp overwrites
 * it.
 */
package app.game.level;

import app.game.manager.GameApp;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.utils.Array;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.Assert.*;

/** The level, played from the start: a map, then held input over 1/60 s frames. */
public class LevelPlayTest {
    /** X is put in the block cell, right above the player's start. */
    private static final String[] UNDER_BLOCK = {"   X      ", "          ", "   P      ", "##########"};

    /**
     * Saved before any test changes them, so restore can put back the streams that runMain and
     * capture replace.
     */
    private final PrintStream stdout = System.out;
    private final InputStream stdin = System.in;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private GameApp app;
    private LevelState level;

    @Before
    public void capture() {
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void restore() {
        System.setOut(stdout);
        System.setIn(stdin);
    }

    /**
     * Rows join top row first; the 0.2 s of idle input runs 12 frames before any test input.
     */
    private void start(String... rows) {
        app = new GameApp(String.join("\n", rows));
        app.startLevel();
        level = app.levelScene;
        go("", 0.2f);
    }

    private void startUnder(char block) {
        // Cloned so the shared template keeps its X; the block lands at column 3 of row 3,
        // directly above the player's start at column 3 of row 1, with ground in row 0.
        String[] rows = UNDER_BLOCK.clone();
        rows[0] = rows[0].replace('X', block);
        start(rows);
    }

    private void go(String held, float seconds) {
        // Tested with contains, so "left jump" holds both keys and "" holds none.
        app.run(held.contains("left"), held.contains("right"), held.contains("jump"), seconds);
    }

    private void jump() {
        // 6 frames with jump held, then 54 idle frames: one second in all.
        go("jump", 0.1f);
        go("", 0.9f);
    }

    /** From under the block at column 3: out to the right, then a jump that lands on its top. */
    private void climbOntoBlock() {
        // 60 frames moving right, 6 frames holding left and jump, then 54 frames holding left.
        go("right", 1);
        go("left jump", 0.1f);
        go("left", 0.9f);
    }

    private int count(String line) {
        // The text is used as a regex; a limit of -1 keeps trailing empty pieces, so n matches
        // always give n + 1 pieces, even when the text ends the output.
        return printed.toString().split(line, -1).length - 1;
    }

    private LevelState.PlacedEnemy block() {
        // Column 3, row 3 is UNDER_BLOCK's X cell.
        return (LevelState.PlacedEnemy) level.tileGrid[3][3];
    }

    private <T> T item(Class<T> type) {
        // Only entities that have a connected body are searched, and classes must match exactly,
        // so item(StarItem.class) skips DiamondItem and MushroomItem even though they extend
        // StarItem.
        for (c.a.c.b_2 entity : level.physicsWorld.connected.keySet())
            if (entity.getClass() == type)
                return type.cast(entity);
        return null;
    }

    private void runMain(String input, String... args) throws Exception {
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        // main reads the byte array until it ends, then returns; the level is then taken from the
        // static instance.
        GameApp.main(args);
        level = GameApp.instance.levelScene;
    }

    @Test
    public void startPlaysMusicAndMovesThePlayerUpToAWall() throws Exception {
        Path map = Files.createTempFile("level", ".txt");
        // split drops the trailing empty line, leaving three rows: the player at column 1 and a
        // wall cell at column 4 of row 1, above a row of ground.
        Files.writeString(map, "     \n P  #\n#####\n");
        runMain("right 1\njump 0.2\n", map.toString());
        assertEquals(1, count("music level"));
        // The map has no H, so the HUD line reports hazards 0.
        assertEquals(1, count("score 0 coins 0 hazards 0 power 0"));
        assertTrue(level.currentMusic.playing);
        // 128 is the wall cell's left edge, 4 * 32.
        assertEquals(128 - 12, level.player.n, 1);
        assertTrue(level.player.o_2 > 80);
    }

    @Test
    public void unknownWordSkipsItsLine() throws Exception {
        runMain("bogus right 1\n");
        assertEquals(1, count("unknown command: bogus"));
        // The whole line is skipped, right and 1 included, so no frame runs.
        assertEquals(80, level.player.n, 0.5);
    }

    @Test
    public void unpoweredPlayerBumpsAPlainBrick() {
        startUnder('B');
        go("jump", 0.1f);
        go("", 0.1f);
        assertTrue(block().o_2 > block().restY);
        go("", 0.8f);
        // After a full second of frames, the block is back at exactly restY.
        assertEquals(block().restY, block().o_2, 0);
        jump();
        assertEquals(2, count("sound bump"));
        assertFalse(block().used);
        assertFalse(block().liftBody.isActive());
    }

    @Test
    public void poweredPlayerBreaksABrick() {
        startUnder('B');
        LevelState.PlacedEnemy block = block();
        level.player.powerLevel = 1;
        // Power is set before the jump; 9 frames of jump are enough to reach the block and break
        // it.
        go("jump", 0.15f);
        assertEquals(1, level.bricksBroken);
        // A broken brick is worth 10 points.
        assertEquals(10, level.score);
        assertEquals(1, count("sound break"));
        assertFalse(block.x());
        assertNull(level.tileGrid[3][3]);
        // Set 0 takes the break, so the index moves on to 1.
        assertEquals(1, level.debrisIndex);
        for (Body piece : level.debrisBodies.get(0))
            assertTrue(piece.getLinearVelocity().y > 10);
        assertTrue(obstacleThere());
        go("", 0.1f);
        assertFalse(block.liftBody.isActive());
        assertTrue(block.anchorBody.isActive());
        go("", 0.2f);
        assertFalse(block.anchorBody.isActive());
    }

    private boolean obstacleThere() {
        // Scans every body in the world for the "enemy_obstacle" user data string.
        Array<Body> bodies = new Array<>();
        level.physicsWorld.world.getBodies(bodies);
        for (Body body : bodies)
            if ("enemy_obstacle".equals(body.getUserData()))
                return true;
        return false;
    }

    @Test
    public void breakTakesTheFirstDebrisSetAfterTheLastAndNoObstacleBesideAFilledCell() {
        // Bricks at columns 1 and 3 of the top row; the player breaks the one at column 3.
        start(" B B      ", "          ", "   P      ", "##########");
        level.player.powerLevel = 1;
        // The last set, so this break uses set 3 and the index wraps to 0.
        level.debrisIndex = 3;
        go("jump", 0.15f);
        assertEquals(0, level.debrisIndex);
        assertTrue(level.debrisBodies.get(3)[0].getLinearVelocity().y > 10);
        assertFalse(obstacleThere());
    }

    @Test
    public void coinBlockPaysOnce() {
        startUnder('C');
        jump();
        jump();
        assertEquals(1, level.coins);
        // One coin is worth 50 points; the second jump finds the block used and pays nothing.
        assertEquals(50, level.score);
        assertEquals(1, block().e0);
        assertTrue(block().used);
    }

    @Test
    public void multiCoinBlockPaysUntilThreeSecondsAfterAHit() {
        startUnder('M');
        jump();
        jump();
        assertEquals(2, level.coins);
        assertFalse(block().used);
        // With the startup frames and three jumps, 0.2 + 1 + 1 + 1.2 = 3.4 s have run since the
        // first hit.
        go("", 1.2f);
        jump();
        jump();
        assertEquals(3, level.coins);
        // 3 coins at 50 points each make 150.
        assertEquals(150, level.score);
        assertTrue(block().used);
    }

    @Test
    public void starAndDiamondAppearWithBodiesAndTheStarIsCollected() {
        // A diamond block at column 0 and a star block at column 3 of the top row; the player
        // starts under the star.
        start("D  S      ", "          ", "   P      ", "##########");
        jump();
        // 45 frames at 128 pixels a second cover 96 pixels, which takes the player from x 112 to x
        // 16, under the diamond at column 0.
        go("left", 0.75f);
        jump();
        assertEquals(2, count("sound item"));
        assertEquals(BodyDef.BodyType.DynamicBody, item(DiamondItem.class).body.getType());
        StarItem star = item(StarItem.class);
        assertTrue(star.o_2 > block().o_2 + 16);
        // The move right undoes the 96 pixels, putting the player back under the star block before
        // climbing up to its item.
        go("right", 0.75f);
        climbOntoBlock();
        assertNull(item(StarItem.class));
        assertNull(star.parent);
        // Only the star was collected; the diamond stays in play.
        assertEquals(1000, level.score);
    }

    @Test
    public void mushroomPowersUpAnUnpoweredPlayer() {
        startUnder('U');
        jump();
        assertNotNull(item(MushroomItem.class));
        climbOntoBlock();
        assertNull(item(MushroomItem.class));
        assertEquals(1, level.player.powerLevel);
        // The power change prints exactly one HUD line containing "power 1".
        assertEquals(1, count("power 1"));
    }

    @Test
    public void poweredPlayerGetsAFlower() {
        startUnder('U');
        level.player.powerLevel = 1;
        jump();
        // A player who already has power gets no mushroom from the U block.
        assertNull(item(MushroomItem.class));
        climbOntoBlock();
        assertEquals(2, level.player.powerLevel);
        assertEquals(1000, level.score);
    }

    @Test
    public void balloonRisesThenPays() {
        startUnder('L');
        jump();
        assertEquals(1, count("sound balloon"));
        // No points yet at the end of the jump; the 1000 arrive once the balloon's modifier ends
        // within the next 1.2 s.
        assertEquals(0, level.score);
        go("", 1.2f);
        assertEquals(1000, level.score);
    }

    @Test
    public void bumpOnceBlockTakesOneHit() {
        startUnder('Q');
        ElevatorPlatform block = (ElevatorPlatform) level.tileGrid[3][3];
        jump();
        assertEquals(5, block.e0);
        go("jump", 0.3f);
        // 112 is 3 * 32 + 16, the value the constructor gave this row-3 cell, so the second jump
        // did not move the block.
        assertEquals(112, block.o_2, 0);
        // The second jump hit nothing, so the grounded player's re-armed flag is still set.
        assertTrue(level.canHitBlock);
    }

    @Test
    public void blockOutsideTheCameraTakesNoHit() {
        startUnder('B');
        // An 80-pixel-high camera stops short of row 3, which spans y 96 to 128.
        level.player.camera.b(0, 0, 320, 80);
        jump();
        assertEquals(0, count("sound bump"));
    }

    /** The player jumps right from its start onto the hazard at column 3 and stands there. */
    private Hazard stompHazard(String... rows) {
        start(rows);
        // Row 1 is the third of the four lines; the hazard sits at column 3.
        Hazard hazard = (Hazard) level.tileGrid[3][1];
        // 27 frames holding right and jump, then 102 idle frames.
        go("right jump", 0.45f);
        go("", 1.7f);
        return hazard;
    }

    @Test
    public void hazardGoesOnTheThirdStomp() {
        Hazard hazard = stompHazard("          ", "          ", " P H    H ", "##########");
        assertEquals(2, count("sound hit"));
        assertEquals(2, hazard.e0);
        go("", 0.3f);
        assertEquals(3, count("sound hit"));
        assertFalse(hazard.x());
        assertFalse(hazard.groundBody.isActive());
        assertNull(level.tileGrid[3][1]);
        // The map holds two H cells, so one remains and the level is not cleared.
        assertEquals(1, level.hazardCount);
        assertEquals(1, count("hazards 1 power"));
        assertTrue(level.player.o_2 > 90);
    }

    @Test
    public void hazardCountStaysAtZero() {
        start("P H", "###");
        Hazard hazard = (Hazard) level.tileGrid[2][1];
        // Sets up a third hit when the count is already zero; it must not drop below zero.
        hazard.e0 = 2;
        level.hazardCount = 0;
        Hazard.takeHit(hazard, level);
        assertEquals(0, level.hazardCount);
    }

    @Test
    public void lastHazardStartsTheNextLevel() {
        Hazard hazard = stompHazard("          ", "          ", " P H      ", "##########");
        GameScreen player = level.player;
        float from = player.n;
        go("", 0.3f);
        assertFalse(hazard.x());
        // The clear fires on the frame the count reaches zero, and 0.5 s later the transition has
        // begun.
        go("", 0.5f);
        assertEquals(1, player.state);
        assertEquals(BodyDef.BodyType.StaticBody, player.body.getType());
        assertFalse(level.controls.b_4);
        assertEquals(1, count("sound warp"));
        go("", 1.1f);
        assertEquals(from + 423, player.n, 0.01);
        // The slide's end called startLevel, so GameApp now holds a new level, rebuilt with its
        // hazard.
        assertNotSame(level, app.levelScene);
        level = app.levelScene;
        assertEquals(1, level.hazardCount);
        go("right", 0.2f);
        assertTrue(level.player.n > 48 + 20);
    }

    @Test
    public void poweredPlayerSlides431() {
        start("P   ", "####");
        GameScreen player = level.player;
        player.powerLevel = 1;
        float from = player.n;
        // Starts the transition directly, with a null modifier, instead of clearing the level.
        new LevelStartListener(player, level).a(null, player);
        go("", 1.1f);
        assertEquals(from + 431, player.n, 0.01);
    }

    @Test
    public void fallRespawnsAtTheStart() {
        // The ground has a gap at columns 3 to 5, so 90 frames moving right drop the player below
        // y 0.
        start("          ", " P        ", "###   ####");
        go("right", 1.5f);
        GameScreen player = level.player;
        assertTrue(player.dead);
        assertFalse(level.controls.b_4);
        while (!level.controls.b_4)
            go("left", 1 / 60f);
        assertFalse(player.dead || player.moveLeft || player.moveRight || player.jumping);
        assertEquals(BodyDef.BodyType.DynamicBody, player.body.getType());
        // Body x is in world units; times 32 gives 48, the centre of starting column 1.
        assertEquals(48, player.body.getPosition().x * 32, 0.01);
        assertEquals(2, count("music level"));
        assertEquals(0, player.camera.minX, 0);
        // -64 + 64 = 0 on the left, and 10 columns * 32 = 320 on the right.
        assertEquals(320, player.camera.maxX, 0);
        go("", 0.5f);
        assertEquals(48, player.n, 0.01);
        assertFalse(player.dead);
    }
}
