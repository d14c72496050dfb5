package com.zenratro.apk.XmAd.KsAd.KsLoadSplashScreenAd;

/**
 * Receives the splash outcome; onRetry can fire several times before onJump.
 */
public interface AdSplashScreenLoadCallbackListener {
//    跳转回调：200 展示结束，400 跳过，404 加载失败
    void onJump(int code);
//    请求失败后开始重试的回调
    void onRetry();
}
