/*
 * Presenter lifecycle: start, stop, and onDestroy for final teardown.
 */
package com.zenratro.apk.base;

public interface BasePresenter {
    void start();

    void stop();

    void onDestroy();
}
