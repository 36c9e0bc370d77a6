/*
 * Timer callback that stores the current music as previousMusic and makes the level music current.
 * It restores controls and puts the screen's body back at the handler's stored position as a
 * dynamic body. It then resets the camera bounds and clears all three movement flags.
 */
package app.game.level;

import app.game.manager.GameApp;

import com.badlogic.gdx.physics.box2d.BodyDef;

public class RespawnListener  implements c.a.b.d.f.a_2 {

    public final GameScreen.RespawnModifierListener handler;

    public RespawnListener(GameScreen.RespawnModifierListener handler) {
        this.handler = handler;
    }

    @Override
    public void a(c.a.b.d.f.b_2 timer) {
        handler.screen.previousMusic = GameApp.instance.levelScene.currentMusic;
        if(handler.screen.previousMusic != null){
            handler.screen.previousMusic.e();
        }
        // switch to the level music
        GameApp.instance.levelScene.currentMusic = GameApp.instance.levelMusic;
        if(GameApp.instance.levelScene.currentMusic != null){
            GameApp.instance.levelScene.currentMusic.a(0);
        }
        // f is called on the level music only while the screen is not dead.
        if(!handler.screen.dead && GameApp.instance.levelScene.currentMusic != null){
            GameApp.instance.levelScene.currentMusic.f();
        }
        GameApp.instance.levelScene.controls.b_4 = true;
        // handler.x and handler.y are divided by 32 for setTransform, so an x of 320 becomes 10.
        handler.screen.body.setTransform(handler.x / 32.0F, handler.y / 32.0F, 0);
        handler.screen.body.setType(BodyDef.BodyType.DynamicBody);
        c.a.b.c.a_2 camera = handler.screen.camera;
        // The left bound sits 64 past handler.cameraLeft, and the last argument keeps the camera's
        // own u.
        camera.b(handler.cameraLeft + 64.0F, 0, handler.cameraRight, camera.u);
        handler.screen.moveLeft = false;
        handler.screen.moveRight = false;
        handler.screen.jumping = false;
    }
}
