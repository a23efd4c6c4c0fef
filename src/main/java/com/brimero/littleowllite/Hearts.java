package com.brimero.littleowllite;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Hearts {

    /**
     * Five hearts in a static array, shared by all Hearts instances.
     */
    public static particleClass[] mHeatClass = new particleClass[5];


    private Globals mGlobals = Globals.getInst();
    private Status mStatus = Status.getInst();

    private Random mRandom = new Random();

    public void addToScene(Scene scene){

        for (int i = 0; i < 5; i++){

            mHeatClass[i] = new particleClass();
            mHeatClass[i].sprite = new Sprite(0,-50, LiveWallpaper.mTexRegionList0.get(19));

            scene.getChild(0).attachChild(mHeatClass[i].sprite);

            mHeatClass[i].sprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

            mHeatClass[i].sprite.setAlpha(0.3f);

        }

    }

    private void reset(particleClass h){

        // A heart restarts only when no heart is still within sprite height plus 15 below y=100.
        // Otherwise nothing changes and it retries next frame.
        boolean freePlace = true;

        for (int i = 0; i < 5; i++){

            if(mHeatClass[i].heartY > 100 - mHeatClass[i].sprite.getHeight() - 15 ){
                freePlace = false;
            }

        }

        if(freePlace) {
            // Spawn x ranges 208 to 237 at y=100, with scale 1 and alpha 0.35.
            h.heartX = mRandom.nextInt(30) + 208;
            h.heartY = 100;

            h.scale = 1;
            h.alpha = 0.35f;
        }
    }

    public void update(){

        for (int i = 0; i < 5; i++){

            // Hearts past the top are recycled only in status 1. In other states, hearts in flight
            // finish rising.
            if (mHeatClass[i].heartY < -mHeatClass[i].sprite.getHeight() - 15 && mStatus.mStatus == 1) {
                reset(mHeatClass[i]);
            }
            if(mHeatClass[i].heartY > -mHeatClass[i].sprite.getHeight() - 15){

                // Per unit of mFPSFactor: rise 20, grow 0.15, fade 0.02.
                mHeatClass[i].heartY -= 20 * LiveWallpaper.mFPSFactor;

                mHeatClass[i].scale += 0.15 * LiveWallpaper.mFPSFactor;
                mHeatClass[i].alpha -= 0.02 * LiveWallpaper.mFPSFactor;

                // Alpha is floored at 0.01, not 0.
                if(mHeatClass[i].alpha < 0) {
                    mHeatClass[i].alpha =  0.01f;
                }

                mHeatClass[i].sprite.setScale(mHeatClass[i].scale);
                mHeatClass[i].sprite.setAlpha(mHeatClass[i].alpha);
                mHeatClass[i].sprite.setPosition(mHeatClass[i].heartX, mHeatClass[i].heartY);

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
