/*
 * Loads the map text, owns the sounds and regions every LevelState reads through resources, and
 * drives play. main builds the instance, calls startLevel, then turns each input line into one run
 * call. run advances whichever level is current in 1/60 s frames and copies the held input to the
 * player only while the controls are shown. startLevel can be called again mid-run
 * (TransitionMoveListener does this), so levelScene must be re-read rather than cached.
 */
package app.game.manager;

import app.game.level.LevelState;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Holds the sounds and regions, and runs the level. The start: a map file as the first argument,
 * else the shipped level, then commands from standard input, one a line: the words left, right,
 * jump (held) or wait, and the seconds to run with them.
 */
public class GameApp {
    /**
     * Set by each constructor, so the newest GameApp wins; TransitionMoveListener and the tests
     * reach the game through it.
     */
    public static GameApp instance;

    public final c.a.a.f.a_2 bumpSound = new c.a.a.f.a_2("bump");
    public final c.a.a.f.a_2 breakSound = new c.a.a.f.a_2("break");
    public final c.a.a.f.a_2 itemSound = new c.a.a.f.a_2("item");
    public final c.a.a.f.a_2 mushroomSound = new c.a.a.f.a_2("mushroom");
    public final c.a.a.f.a_2 balloonSound = new c.a.a.f.a_2("balloon");
    public final c.a.a.f.a_2 hitSound = new c.a.a.f.a_2("hit");
    public final c.a.a.f.a_2 warpSound = new c.a.a.f.a_2("warp");
    public final c.a.a.f.a_2 levelMusic = new c.a.a.f.a_2("level");

    // No art is loaded: each region is a blank placeholder of the size the level uses.
    public final c.a.f.c.j.c_2 playerRegion = new c.a.f.c.j.c_2(24, 48);
    public final c.a.f.c.j.c_2 blockRegion = new c.a.f.c.j.c_2(32, 32);
    public final c.a.f.c.j.c_2 hazardRegion = new c.a.f.c.j.c_2(32, 32);
    public final c.a.f.c.j.c_2 debrisRegion = new c.a.f.c.j.c_2(16, 16);
    public final c.a.f.c.j.c_2 starRegion = new c.a.f.c.j.c_2(32, 32);
    public final c.a.f.c.j.c_2 diamondRegion = new c.a.f.c.j.c_2(32, 32);
    public final c.a.f.c.j.b_2 groundRegion = new c.a.f.c.j.b_2(32, 32);
    public final c.a.f.c.j.b_2 coinRegion = new c.a.f.c.j.b_2(32, 32);
    public final c.a.f.c.j.b_2 mushroomRegion = new c.a.f.c.j.b_2(32, 32);
    public final c.a.f.c.j.b_2 flowerRegion = new c.a.f.c.j.b_2(32, 32);
    public final c.a.f.c.j.b_2 balloonRegion = new c.a.f.c.j.b_2(32, 32);

    public final String map;
    public LevelState levelScene;

    public GameApp(String map) {
        this.map = map;
        instance = this;
    }

    /** Builds the level anew from the map and starts its music. */
    public void startLevel() {
        // The map text is kept, so every start rebuilds all blocks, hazards and counters from
        // scratch, and the score starts again at 0.
        levelScene = new LevelState(this, map);
        levelScene.currentMusic = levelMusic;
        levelMusic.f();
        // Prints the HUD line for the fresh level; at a start with one H it reads "score 0 coins 0
        // hazards 1 power 0".
        levelScene.player.updateHud();
    }

    /** Runs 1/60 s frames with the given input held; it reaches the player while the controls are shown. */
    public void run(boolean left, boolean right, boolean jump, float seconds) {
        // Frames are rounded: 0.1 s runs 6 frames, 0.15 s runs 9, 1 s runs 60, and zero or
        // negative seconds run none.
        for (int frame = Math.round(seconds * 60); frame > 0; frame--) {
            // Re-read on every frame, because a frame can replace levelScene through startLevel,
            // and later frames must drive the new level.
            LevelState level = levelScene;
            // While the controls are hidden, the player's flags keep whatever values they already
            // hold.
            if (level.controls.b_4) {
                level.player.moveLeft = left;
                level.player.moveRight = right;
                level.player.jumping = jump;
            }
            level.g(1 / 60f);
        }
    }

    public static void main(String[] args) throws IOException {
        // The first argument names a map file; with no arguments, the level.txt resource on the
        // class path is used.
        GameApp app = new GameApp(args.length > 0 ? Files.readString(Path.of(args[0]))
                : new String(GameApp.class.getResourceAsStream("/level.txt").readAllBytes(), StandardCharsets.UTF_8));
        app.startLevel();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Runs until standard input ends, so main returns only at end of input.
        for (String line; (line = in.readLine()) != null; ) {
            boolean left = false, right = false, jump = false;
            float seconds = 0;
            String unknown = null;
            // An empty or blank line gives one empty word, which the "" case ignores.
            for (String word : line.trim().split("\\s+")) {
                switch (word) {
                    case "left": left = true; break;
                    case "right": right = true; break;
                    case "jump": jump = true; break;
                    case "wait": case "": break;
                    default:
                        try {
                            // Any numeric word sets the seconds and the last one wins: "right 1 2"
                            // runs 120 frames, and a line with no number runs none.
                            seconds = Float.parseFloat(word);
                        } catch (NumberFormatException e) {
                            unknown = word;
                        }
                }
            }
            // One unknown word skips the whole line, including its valid words: "bogus right 1"
            // moves nothing.
            if (unknown != null)
                System.out.println("unknown command: " + unknown + " (line skipped)");
            else
                app.run(left, right, jump, seconds);
        }
    }
}
