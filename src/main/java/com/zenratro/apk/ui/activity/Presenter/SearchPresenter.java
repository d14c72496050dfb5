/*
 * Sends five kinds of request for the SearchContacts view through the injected Callapi:
 * statistics, a uid request, config by app version, a random video and a channel lookup. Each one
 * subscribes on an io thread, observes on the Android main thread and forwards a success result
 * unchanged to the matching view callback. Failures are handled differently: statistics and Switch
 * drop them silently, while UserUid, random and channel pass the message to MyUtils.show. None of
 * the methods keeps state between requests.
 */
package com.zenratro.apk.ui.activity.Presenter;

import com.zenratro.apk.Entity.Channel;
import com.zenratro.apk.Entity.Config;
import com.zenratro.apk.Entity.MyVideo;
import com.zenratro.apk.Entity.Uid;
import com.zenratro.apk.api.Callapi;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.retrofit.BaseCallback;
import com.zenratro.apk.ui.activity.contacts.SearchContacts;
import com.zenratro.apk.utils.MyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * 搜索中心P层
 */


public class SearchPresenter implements SearchContacts.Presenter {
    private SearchContacts.View view;
    private Callapi api;

    /**
     * Receives both collaborators from the dependency graph; the view is stored once and used by
     * every callback below.
     */
    @Inject
    public SearchPresenter(Callapi api, SearchContacts.View view) {
        this.view = view;
        this.api = api;
    }

    @Override
    public void statistics(String type, String id) {
        // type and id are forwarded to api.statistics as given; the view only sees OnStatistics on
        // success.
        api.statistics(type, id)
                .subscribeOn(Schedulers.io())//请求在io线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察者的回调在主线程中执行
                .subscribe(new BaseCallback<BaseResult<Object>>() {
                    @Override
                    public void onSuccess(BaseResult<Object> result) {
                        view.OnStatistics(result);
                    }

                    // Left empty, so a failed statistics request produces no output for either the
                    // user or the view.
                    @Override
                    public void onFailure(String data) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });

    }

    @Override
    public void UserUid(String code, String info, String imei, int agent) {
        // All four arguments, including the int agent, go to api.uid unchanged; on success the Uid
        // result reaches view.OnUserUid.
        api.uid(code, info, imei, agent)
                .subscribeOn(Schedulers.io())//请求在io线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCallback<BaseResult<Uid>>() {
                    @Override
                    public void onSuccess(BaseResult<Uid> result) {
                        view.OnUserUid(result);
                    }

                    @Override
                    public void onFailure(String data) {
                        // Unlike statistics, a uid failure is surfaced by handing its message to
                        // MyUtils.show.
                        MyUtils.show(data);
                    }

                    @Override
                    public void onFinish() {
                    }
                });

    }


    @Override
    public void Switch(String appVersion) {
        // Asks the config endpoint for this app version. The view only hears back on success.
        api.config(appVersion)
                .subscribeOn(Schedulers.io())//请求在io线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCallback<BaseResult<List<Config>>>() {
                    @Override
                    public void onSuccess(BaseResult<List<Config>> result) {
                        view.OnSwitch(result);
                    }

                    @Override
                    public void onFailure(String data) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });

    }

    @Override
    public void random() {
        // Takes no arguments; VideoPresenter.random calls the same endpoint, and here a success
        // goes to SearchContacts.View.OnRandom.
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
    public void channel(String extra) {
        // extra is passed straight to api.getChannel; the Channel result goes to OnChannel and a
        // failure message to MyUtils.show.
        api.getChannel(extra)
                .subscribeOn(Schedulers.io())//请求在io线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCallback<BaseResult<Channel>>() {
                    @Override
                    public void onSuccess(BaseResult<Channel> result) {
                        view.OnChannel(result);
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

    /**
     * The lifecycle hooks start, stop and onDestroy do nothing in this presenter.
     */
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
