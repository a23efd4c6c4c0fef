/*
 * Builds the owl's eye sprites and moves them each frame. AddToScene creates the eye fill, two
 * pupils, reflection, closed-lid, angry and happy overlays, and records the pupil rest position
 * and size. It must run before SetByScreenOrientation or Manage, because both read those sprites.
 * Manage then chooses where the pupils point: toward a moving finger, toward a firefly in
 * FireFlies.mFF, or back to rest when the shared Status is 5. It also blinks in status 0, drives
 * the overlays, and places both pupils, the right one offset from the left.
 */
package com.brimero.littleowllite;

import com.brimero.engine.entity.Entity;
import com.brimero.engine.entity.modifier.AlphaModifier;
import com.brimero.engine.entity.modifier.DelayModifier;
import com.brimero.engine.entity.modifier.SequenceEntityModifier;
import com.brimero.engine.entity.sprite.Sprite;

import java.util.Random;

// all eyes stuff
public class Eyes {

    protected final int EYE_COUNT = 1;
    protected final int PUPIL_COUNT = 1;
    /**
     * Distance in pixels from the eye centre at which FollowEyes puts the pupil, however far away
     * the target is.
     */
    protected final int PUPIL_MOVE_RADIUS = 10;
    protected final int EYELIDS_DOWN_Y = 50;
    protected final int GAP_BETWEEN_PUPILS_X = 58;
    public Sprite mEyeReflectionSprite;
    public Sprite mEyesClosedSprite;
    private float mRightPupilIdleX;
    private float mRightPupilIdleY;
    private float mRightPupilX;
    private float mRightPupilY;
    static boolean mStartEyeBlinking = false;
    private float blinkTimer;
    private float eyesCloseTimer;
    /**
     * Offset from a pupil sprite's top-left corner to the eye centre. It is added to the rest
     * corner to get the centre passed to FollowEyes, then subtracted again from the result.
     */
    public float mPupilCorrectionX;
    public float mPupilCorrectionY;
    /**
     * Shift added to every target in FollowEyes: (0, 0) in portrait and (-160, 160) in landscape.
     */
    private int mTargetXCorr;
    private int mTargetYCorr;
    private float pupilIdleX;
    private float pupilIdleY;
    private float mPupilsX;
    private float mPupilsY;
    static float mPupilsIdleHeight;
    static float mPupilsIdleWidth;
    // objects
    private Status status = Status.getInst();
    private Globals globals = Globals.getInst();
    private Sprite mSpriteEyesAngry;
    private Sprite mSpriteHappyFace;

    Random mRandom = new Random();

    public Sprite[] mEyeFillSprite = new Sprite[EYE_COUNT]; // eye fill sprite
    public Sprite[] mLeftPupilSprite = new Sprite[PUPIL_COUNT]; // pupil sprite
    public Sprite[] mRightPupilSprite = new Sprite[PUPIL_COUNT]; // pupil sprite

    /**
     * Countdown that holds off firefly tracking after a touch. It starts at -1 so tracking can
     * begin at once, and Manage sets it to 2 while a finger moves.
     */
    public float mTouchReleaseTimer = -1;
    /**
     * Index into FireFlies.mFF of the watched firefly, or -1 to search again. It starts at 0, so
     * firefly 0 is followed first.
     */
    public int mSeeAtFireFlyIndex = 0;
    public int mSeeAtSnowFlakeIndex = 0;
    public int mSeeAtSnowLeafIndex = 0;

    // blinking state
    private boolean blinking = false;
    private boolean eyesOpen = true;

    private int watchRndTime = 3;
    private float twitchTimer = 0;
    private int twitch = 0;

    // current pupil size, used to keep pupils centered
    private float tmpW = 0;
    private float tmpH = 0;

    public void AddToScene(Entity entity,Entity entityForgr) {


        for (int i = 0; i < EYE_COUNT; i++) {
            mEyeFillSprite[i] = new Sprite(132, 249, LiveWallpaper.mTexRegionList0.get(6));
            ResizeSpriteSize(mEyeFillSprite[i], 2);
            entity.attachChild(mEyeFillSprite[i]);
        }






        ///////// Initialize eyes ///////////

        mLeftPupilSprite[0] = new Sprite(152, 266, LiveWallpaper.mTexRegionList0.get(8));
        entity.attachChild(mLeftPupilSprite[0]);
        mRightPupilSprite[0] = new Sprite(262, 266, LiveWallpaper.mTexRegionList0.get(8));
        entity.attachChild(mRightPupilSprite[0]);

        mEyeReflectionSprite = new Sprite(135, 265, LiveWallpaper.mTexRegionList0.get(9));
        entity.attachChild(mEyeReflectionSprite);

        mEyesClosedSprite = new Sprite(140, 257, LiveWallpaper.mTexRegionList0.get(5));
        mEyesClosedSprite.setVisible(false);
        entity.attachChild(mEyesClosedSprite);

        pupilIdleX = mLeftPupilSprite[0].getX();
        pupilIdleY = mLeftPupilSprite[0].getY();
        mPupilsX = pupilIdleX;
        mPupilsY = pupilIdleY;

        mRightPupilIdleX = mRightPupilSprite[0].getX();
        mRightPupilIdleY = mRightPupilSprite[0].getY();
        mRightPupilX = mRightPupilIdleX;
        mRightPupilY = mRightPupilIdleY;

        // Angry eyes
        mSpriteEyesAngry = new Sprite(123,225,LiveWallpaper.mTexRegionList0.get(10)){

            // Also sets red, green and blue to the alpha value, so fading the angry eyes darkens
            // them toward black as they vanish.
            @Override
            public void setAlpha(float pAlpha) {
                super.setAlpha(pAlpha);
                super.setColor(pAlpha,pAlpha,pAlpha);
            }
        };

        mSpriteEyesAngry.setAlpha(0);
        entityForgr.attachChild(mSpriteEyesAngry);

        // Happy face
        mSpriteHappyFace = new Sprite(58,206,LiveWallpaper.mTexRegionList0.get(11));
        mSpriteHappyFace.setVisible(false);
        entityForgr.attachChild(mSpriteHappyFace);

        // Tuning updown position
        mPupilCorrectionX = 81;
        mPupilCorrectionY = (mLeftPupilSprite[0].getHeight() / 2);

        mPupilsIdleWidth = mLeftPupilSprite[0].getWidth();
        mPupilsIdleHeight =mLeftPupilSprite[0].getHeight();

        // Because these match the rest size, the centring terms in Manage are zero and the pupils
        // sit exactly at mPupilsX and mPupilsY.
        tmpW = mPupilsIdleWidth;
        tmpH = mPupilsIdleHeight;
    }

    /**
     * Reads the left pupil's height, so AddToScene must run first. In landscape the eye centre is
     * 0.8 pupil heights above the corner instead of half a height below it.
     */
    public void SetByScreenOrientation() {
        if (!LiveWallpaper.mLandScape) {
            mTargetXCorr = 0;
            mTargetYCorr = 0;
            mPupilCorrectionX = 63;
            mPupilCorrectionY = (mLeftPupilSprite[0].getHeight() / 2);
        }
        if (LiveWallpaper.mLandScape) {
            mTargetXCorr = -160;
            mTargetYCorr = 160;
            mPupilCorrectionX = 32.4f;
            mPupilCorrectionY = -(mLeftPupilSprite[0].getHeight() * 0.8f);
        }
    }


    // Calculate distance between two points
    public static float GetDistanceBetweenTwoPoints(float x1, float y1, float x2, float y2) {

        return (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
    }

    // *** Eye positions ***
    // Pupils tracking
    public void FollowEyes(float eyeX, float eyeY, float targetX, float targetY, int eyeRadius) {

        // calculate new eye position
        float x = (mTargetXCorr + targetX) - eyeX;
        float y = (mTargetYCorr + targetY) - eyeY;

        // Dividing by the length R gives a unit direction, so the pupil always lands eyeRadius
        // from the centre. A target offset of (30, 40) gives R = 50 and, with radius 10, a pupil
        // offset of (6, 8).
        float R = (float) Math.sqrt(x * x + y * y);
        // A target on the centre itself has no direction: the pupil stays centred.
        if (R == 0) R = 1;

        mPupilsX = eyeX + (eyeRadius * x / R) - mPupilCorrectionX;
        mPupilsY = eyeY + (eyeRadius * y / R) - mPupilCorrectionY;

    }

    ///// FireFlie tracking /////

    private void FollowNearestFF(){


        // Look at nearest fireflie
        if (mSeeAtFireFlyIndex == -1) {
            mPupilsX = pupilIdleX;
            mPupilsY = pupilIdleY;
            // Every firefly within 190 px of the resting pupil that is not on background layer 0
            // overwrites the index, so the last one in array order wins. If none qualifies, the
            // index stays -1 and the pupils rest.
            for (int i = 0; i < FireFlies.mFF.length; i++){
                if(GetDistanceBetweenTwoPoints(mPupilsX, mPupilsY, FireFlies.mFF[i].X, FireFlies.mFF[i].Y) < 190 && FireFlies.mFF[i].Layer != 0){
                    mSeeAtFireFlyIndex = i;
                }
            }
        }

        if (mSeeAtFireFlyIndex > -1) {
            // follow nearest firefly if it's on screen
            float tempX = FireFlies.mFF[mSeeAtFireFlyIndex].X;
            float tempY = FireFlies.mFF[mSeeAtFireFlyIndex].Y;

            FollowEyes(pupilIdleX + mPupilCorrectionX, pupilIdleY + mPupilCorrectionY, tempX, tempY, PUPIL_MOVE_RADIUS);

            // When firefly is far of view stop tracking
            if (GetDistanceBetweenTwoPoints(mPupilsX, mPupilsY, tempX, tempY) > 150) {
                // The index is cleared once the firefly is more than 150 px from the new pupil
                // corner, so the next call searches again.
                mSeeAtFireFlyIndex = -1;
            }
        }


    }

    /**
     * The blink runs across calls. The timer grows by mFPSFactor until it reaches a bound redrawn
     * each call between 5 and 14. The closed-lid sprite then shows while eyesCloseTimer is under
     * 0.2, and the first call after that hides it and resets every counter.
     */
    private void BlinkEyes(){

        // Blink, randomize it to do it not too often
        if (blinkTimer < mRandom.nextInt(10) + 5) {
            blinkTimer = blinkTimer + LiveWallpaper.mFPSFactor;
        } else
            blinking = true;
        // Do eye Blinking

        // When blinking "eyes open" animation
        if (blinking == true) {

            if (eyesOpen == true && eyesCloseTimer < 0.2) {
                mEyesClosedSprite.setVisible(true);
                eyesCloseTimer += LiveWallpaper.mFPSFactor;
            } else {
                eyesOpen = false;
                eyesCloseTimer = 0;
            }

            // When blinking "eyes close" animation
            if (eyesOpen == false) {
                mEyesClosedSprite.setVisible(false);
                eyesOpen = true;
                blinking = false;
                blinkTimer = 0;
            }

        }

    }

    private void happy(){
        mSpriteHappyFace.setVisible(status.mStatus == 1);

    }

    private void angry(){
        // While status is 5 and mOnStatus is set, each call snaps alpha back to 1 and registers a
        // new sequence of a 2.0 delay followed by an alpha modifier.
        if(status.mStatus == 5 && status.mOnStatus){
            mSpriteEyesAngry.setAlpha(1);
            mSpriteEyesAngry.registerEntityModifier(
                    new SequenceEntityModifier(
                            new DelayModifier(2.0f), new AlphaModifier(0,1,0)

                    )
            );
        }
    }

    //// Main eyes update function ////

    public void Manage(float TouchX, float TouchY, String TouchStatus) {

        // pause before pupils return to other tracking after touch
        if (mTouchReleaseTimer > 0) {
            // After a touch ends, the timer falls from 2 by mFPSFactor per call, and firefly
            // tracking waits until it goes below zero.
            mTouchReleaseTimer = mTouchReleaseTimer - LiveWallpaper.mFPSFactor;
        }

        // finger move follow
        if (status.mOnFingerMove) {
            mTouchReleaseTimer = 2;

            FollowEyes(pupilIdleX + mPupilCorrectionX, pupilIdleY + mPupilCorrectionY, TouchX, TouchY, PUPIL_MOVE_RADIUS);
        }

        // firefly follow
        if (!status.mOnFingerMove && mTouchReleaseTimer < 0 && status.mStatus == 0) {
            FollowNearestFF();
        }

        // eye Blink
        if(status.mStatus == 0)
            BlinkEyes();

        // Angry eyes
        if(status.mStatus == 5){
            // Status 5 recentres the pupils, overriding any finger tracking done earlier in this
            // call.
            mPupilsX = pupilIdleX;
            mPupilsY = pupilIdleY;
        }
        angry();


        happy();

        // Set pupils on new position
        mLeftPupilSprite[0].setPosition(mPupilsX + (mPupilsIdleWidth - tmpW) * 0.5f, mPupilsY + (mPupilsIdleHeight - tmpH) * 0.5f);
        mRightPupilSprite[0].setPosition((mPupilsX + (mPupilsIdleWidth - tmpW ) * 0.5f+ GAP_BETWEEN_PUPILS_X + mPupilsIdleWidth), mPupilsY + (mPupilsIdleHeight - tmpH) * 0.5f);

    }

    // Resize sprite
    private void ResizeSpriteSize(Sprite pSprite, float Size) {

        pSprite.setWidth(pSprite.getWidth() * Size);
        pSprite.setHeight(pSprite.getHeight() * Size);
    }




}
