/*
 * Requests a random MyVideo and sends statistics calls for the VideoContacts view through the
 * injected Callapi. Both calls run on an io thread and call back on the Android main thread. A
 * success result passes unchanged to OnRandom or OnStatistics, and a failure message goes to
 * MyUtils.show. The lifecycle hooks are empty.
 */
package com.zenratro.apk.ui.activity.Presenter;

import com.zenratro.apk.Entity.MyVideo;
import com.zenratro.apk.api.Callapi;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.retrofit.BaseCallback;
import com.zenratro.apk.ui.activity.contacts.VideoContacts;
import com.zenratro.apk.utils.MyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Video展示P层
 */

public class VideoPresenter implements VideoContacts.Presenter {

    private VideoContacts.View view;
    private Callapi api;

    @Inject
    public VideoPresenter(Callapi api, VideoContacts.View view) {
        this.view = view;
        this.api = api;
    }

    @Override
    public void random() {
        // No parameters are sent, and each call subscribes anew, so two quick calls can produce
        // two separate OnRandom callbacks.
        api.Random()
                .subscribeOn(Schedulers.io())//请求在io线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察者的回调在主线程中执行
                .subscribe(new BaseCallback<BaseResult<MyVideo>>() {
                    @Override
                    public void onSuccess(BaseResult<MyVideo> result) {
                        view.OnRandom(result);
                    }

                    @Override
                    public void onFailure(String data) {
                    MyUtils.show(data);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void statistics(String type, String id) {
        // Unlike SearchPresenter.statistics, a failure here is shown through MyUtils.show rather
        // than dropped; type and id pass through unchanged.
        api.statistics(type,id)
                .subscribeOn(Schedulers.io())//请求在io线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察者的回调在主线程中执行
                .subscribe(new BaseCallback<BaseResult<Object>>() {
                    @Override
                    public void onSuccess(BaseResult<Object> result) {
                        view.OnStatistics(result);
                    }
                    @Override
                    public void onFailure(String data) {
                        MyUtils.show(data);
                    }
                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void onDestroy() {

    }
}
