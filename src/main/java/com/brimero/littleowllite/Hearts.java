/*
 * Keeps a pool of five heart sprites that rise from above the owl, growing and fading as they go.
 * Each update moves every heart still below the top limit. A heart that has passed the limit is
 * recycled only while Status is 1 and the start line is clear, so hearts stream out one after
 * another.
 */
package com.brimero.littleowllite;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Hearts {

    public static particleClass[] mHeartClass = new particleClass[5];


    private Globals mGlobals = Globals.getInst();
    private Status mStatus = Status.getInst();

    private Random mRandom = new Random();

    public void addToScene(Scene scene){

        for (int i = 0; i < mHeartClass.length; i++){

            mHeartClass[i] = new particleClass();
            mHeartClass[i].sprite = new Sprite(0,-50, LiveWallpaper.mTexRegionList0.get(19));

            scene.getChild(0).attachChild(mHeartClass[i].sprite);

            mHeartClass[i].sprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

            mHeartClass[i].sprite.setAlpha(0.3f);

        }

    }

    /**
     * The start line counts as blocked while any heart sits lower than 100 minus its height minus
     * 15. With a 30 px heart, any Y above 55 blocks it. On success the heart restarts at Y 100
     * with an X from 208 to 237.
     */
    private void reset(particleClass h){

        boolean freePlace = true;

        for (int i = 0; i < mHeartClass.length; i++){

            if(mHeartClass[i].heartY > 100 - mHeartClass[i].sprite.getHeight() - 15 ){
                freePlace = false;
            }

        }

        if(freePlace) {
            h.heartX = mRandom.nextInt(30) + 208;
            h.heartY = 100;

            h.scale = 1;
            h.alpha = 0.35f;
        }
    }

    public void update(){

        for (int i = 0; i < mHeartClass.length; i++){

            // Recycling happens only in status 1; in other states finished hearts stay parked
            // above the screen.
            if (mHeartClass[i].heartY < -mHeartClass[i].sprite.getHeight() - 15 && mStatus.mStatus == 1) {
                reset(mHeartClass[i]);
            }
            if(mHeartClass[i].heartY > -mHeartClass[i].sprite.getHeight() - 15){

                mHeartClass[i].heartY -= 20 * LiveWallpaper.mFPSFactor;

                mHeartClass[i].scale += 0.15 * LiveWallpaper.mFPSFactor;
                mHeartClass[i].alpha -= 0.02 * LiveWallpaper.mFPSFactor;

                // Alpha bottoms out at 0.01 instead of going negative.
                if(mHeartClass[i].alpha < 0) {
                    mHeartClass[i].alpha =  0.01f;
                }

                mHeartClass[i].sprite.setScale(mHeartClass[i].scale);
                mHeartClass[i].sprite.setAlpha(mHeartClass[i].alpha);
                mHeartClass[i].sprite.setPosition(mHeartClass[i].heartX, mHeartClass[i].heartY);

            }
        }

    }

    public class particleClass{

        private float heartX;
        private float heartY;

        private float scale;
        private float alpha;

        private Sprite sprite;

    }

}
