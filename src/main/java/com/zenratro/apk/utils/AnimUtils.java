package com.zenratro.apk.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimUtils {

    /**
     * 方法名：scaleAnim
     * 功能：缩放动画
     * 参数：duration动画时长，from起始大小，to终点大小，offset：开启动画延时
     * 返回值：ScaleAnimation对象
     * @param duration
     * @param from
     * @param to
     * @param offset
     * @return
     */
    public static ScaleAnimation scaleAnim(long duration,float from,float to,long offset){
        // Pivot is half the view's own width and height, so it scales around its centre; from and
        // to apply to both axes.
        ScaleAnimation scaleAnimation = new
                ScaleAnimation(from,to,from,to,
                Animation.RELATIVE_TO_SELF,0.5f,
                Animation.RELATIVE_TO_SELF,0.5f);
        // The animation waits offset milliseconds before it starts.
        scaleAnimation.setStartOffset(offset);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());
        scaleAnimation.setDuration(duration);
        return scaleAnimation;
    }

    /**
     * 方法名：rotateAnim
     * 功能：旋转动画
     * 参数：duration动画时长，from起始角度，to终点角度
     * 返回值：RotateAnimation对象
     * @param duration
     * @param from
     * @param to
     * @return
     */
    public static RotateAnimation rotateAnim(long duration,int from,float to){
        // Rotates about the view's centre; no start offset or interpolator is set, so it starts at
        // once with the default easing.
        RotateAnimation rotateAnimation =  new RotateAnimation(from,to, Animation.RELATIVE_TO_SELF,
                0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        rotateAnimation.setDuration(duration);
        return rotateAnimation;
    }

    /**
     * 方法名：translationAnim
     * 功能：移动动画
     * 参数：duration动画时长，fromXDelta：起始x轴移动距离，
     *      toXDelta：目标x轴移动距离，fromYDelta：起始y轴移动距离，
     *      toYDelta：目标y轴移动距离，offset：启动动画延时
     * 返回值：TranslateAnimation对象
     * @param duration
     * @param fromXDelta
     * @param toXDelta
     * @param fromYDelta
     * @param toYDelta
     * @param offset
     * @return
     */
    public static TranslateAnimation translationAnim(long duration,float fromXDelta,float toXDelta,float fromYDelta,float toYDelta,long offset){
        // These four-float arguments are absolute pixel offsets from the view's own position, not
        // fractions of its size.
        TranslateAnimation translateAnimation = new TranslateAnimation(fromXDelta,toXDelta,fromYDelta,toYDelta);
        translateAnimation.setDuration(duration);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        translateAnimation.setStartOffset(offset);
        return translateAnimation;
    }

    /**
     * 方法名：alphaAnim
     * 功能：alpha动画
     * 参数：fromAlpha，起始透明度，toAlpha，终点透明度，
     *      duration，时长,offset，开启动画延时
     * 返回值：AlphaAnimation对象
     * @param fromAlpha
     * @param toAlpha
     * @param duration
     * @param offset
     * @return
     */
    public static AlphaAnimation alphaAnim(float fromAlpha,float toAlpha,long duration,long offset){
        // Unlike the other helpers, duration is the third argument here, and no interpolator is
        // set.
        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setStartOffset(offset);
        return alphaAnimation;
    }
}
