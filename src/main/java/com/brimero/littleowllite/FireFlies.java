/*
 * Creates 35 firefly sprites with random position, scale, speed and fade direction, and animates
 * them on each update call. Each one drifts straight up or down while swaying sideways on a sine
 * or cosine curve. Any firefly that leaves the screen respawns at its starting edge, and its alpha
 * pulses between 0 and 1. mFF is static and read by Eyes, so AddToScene must run before update or
 * Eyes.Manage.
 */
package com.brimero.littleowllite;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.opengl.texture.region.TextureRegion;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class FireFlies {
    
    // FireFly class
    class FireFly{
        float X;
        float Y;
        /**
         * Texture width times Scale, used as both width and height in the boundary check.
         */
        float Size;
        float Scale;
        float Alpha;
        boolean alphaUp; // alpha should be increasing?
        /**
         * Scene child index the sprite is attached to: 0 when Scale is below 0.5, otherwise 4.
         * Eyes ignores fireflies on layer 0.
         */
        int Layer;
        Sprite sprite;

        float Speed;
        /**
         * 0 drifts downward and respawns at the top, 1 drifts upward and respawns at the bottom.
         */
        int startQuadrant; //set 0 or 1

        float mSideAmplitude;
        double mSinCounter; // increasing number of sine
        int mSideDir; // move to left or right

    }
    
    // global
    public static FireFly[] mFF = new FireFly[35];
    private TextureRegion textureRegion;
    
    
    private Random mRandom = new Random();
    
    public void AddToScene(Scene pScene){

        textureRegion = LiveWallpaper.mTexRegionList0.get(15);

        // Eyes reads mFF directly.
        for(int i = 0; i < mFF.length; i++){

            mFF[i] = new FireFly();
            mFF[i].X = mRandom.nextInt(LiveWallpaper.SCREEN_WIDTH);
            mFF[i].Y = mRandom.nextInt(LiveWallpaper.SCREEN_HEIGHT);
            // Scale falls in [0.1, 1.1), so Speed falls in [0.3, 3.3).
            mFF[i].Scale = mRandom.nextFloat() + 0.1f;
            mFF[i].Size = textureRegion.getWidth() * mFF[i].Scale;
            mFF[i].Speed = mFF[i].Scale * 3;

            // The two draws are independent, so alphaUp ends true only when both return 0, one
            // case in four.
            if(mRandom.nextInt(2) == 0){
                mFF[i].alphaUp = true;
            }
            if(mRandom.nextInt(2) == 1){
                mFF[i].alphaUp = false;
            }

            mFF[i].Alpha = mRandom.nextFloat();
            mFF[i].startQuadrant = mRandom.nextInt(2);

            mFF[i].mSideAmplitude = (float)(mRandom.nextInt(20) * 0.5); // calc sin amplitude
            mFF[i].mSinCounter = ((mRandom.nextInt(100)* 0.01) + 1.56); //calc sin start point
            mFF[i].mSideDir = mRandom.nextInt(2);


            mFF[i].sprite = new Sprite(mFF[i].X,mFF[i].Y,textureRegion);
            mFF[i].sprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
            mFF[i].sprite.setScale(mFF[i].Scale);

            // firefly layer positioning
            if(mFF[i].Scale < 0.5f){
                mFF[i].Layer = 0;  // background
            }
            else{
                mFF[i].Layer = 4;
            }

            pScene.getChild(mFF[i].Layer).attachChild(mFF[i].sprite);

        }

    }
    
    private void DynamicAlpha(FireFly ff){

        if (ff.alphaUp == true) {
            ff.Alpha = ff.Alpha + 1 *  LiveWallpaper.mFPSFactor;
        }

        if (ff.alphaUp == false) {
            ff.Alpha = ff.Alpha - 1 *  LiveWallpaper.mFPSFactor;
        }
        //switch direction
        if (ff.Alpha > 1) {
            ff.alphaUp = false;
            ff.Alpha = 1f;
        }
        //switch direction
        if (ff.Alpha < 0) {
            ff.alphaUp = true;
            ff.Alpha = 0f;
        }

        ff.sprite.setAlpha(ff.Alpha);
    }
    
    private void Move(FireFly p){



        // Vertical step is (Speed + 30) times mFPSFactor; Scale 0.5 gives 31.5 per unit of factor.
        if(p.startQuadrant == 0){
            // move coordinates
            p.Y = p.Y + (p.Speed +30) * LiveWallpaper.mFPSFactor;
        }

        if(p.startQuadrant == 1){
            // move coordinates
            p.Y = p.Y - (p.Speed +30) * LiveWallpaper.mFPSFactor;
        }




        // increase sinus
        p.mSinCounter = p.mSinCounter + ((p.Speed + 30) * LiveWallpaper.mFPSFactor * 0.01);

        // clc sin movement
        if(p.mSideDir == 0){
            // Sideways step is the sine (or cosine, for mSideDir 1) times the amplitude times a
            // quarter of (Speed + 30) times mFPSFactor.
            p.X = (float)(p.X + ((Math.sin(p.mSinCounter) * p.mSideAmplitude) * LiveWallpaper.mFPSFactor * (p.Speed + 30) * (0.25) ));
        }
        if(p.mSideDir == 1){
            p.X = (float)(p.X + ((Math.cos(p.mSinCounter) * p.mSideAmplitude) * LiveWallpaper.mFPSFactor * (p.Speed + 30) * (0.25) ));
        }

    }

    /**
     * A firefly respawns once it passes the right edge, is wholly past the left edge, or leaves
     * past the far vertical edge. It gets a random X, a new random alpha, and a Y just outside its
     * starting edge.
     */
    private void CheckBoundary(FireFly p, float width, float height) {

        if (p.startQuadrant == 0 && (p.X > LiveWallpaper.SCREEN_WIDTH || (p.X + width ) < 0 || p.Y > LiveWallpaper.SCREEN_HEIGHT)) {
            // ready the obj again
            // starting from top
            p.X = mRandom.nextInt(LiveWallpaper.SCREEN_WIDTH);
            p.Y = -p.Size;
            p.Alpha = mRandom.nextFloat();
        }

        if (p.startQuadrant == 1 && (p.X > LiveWallpaper.SCREEN_WIDTH || (p.X + width ) < 0 || (p.Y + height) < 0)) {
            // ready the obj again
            // starting from bottom
            p.X = mRandom.nextInt(LiveWallpaper.SCREEN_WIDTH);
            p.Y = LiveWallpaper.SCREEN_HEIGHT;
            p.Alpha = mRandom.nextFloat();
        }
    }
    
    public void update(){
        
        for(int i = 0; i < mFF.length; i++){
            Move(mFF[i]);
            // Boundary reset runs before setPosition, so a respawned firefly is drawn at its new
            // place in the same frame.
            CheckBoundary(mFF[i],mFF[i].Size,mFF[i].Size);
            DynamicAlpha(mFF[i]);

            mFF[i].sprite.setPosition(mFF[i].X,mFF[i].Y);
        }

    }

}
