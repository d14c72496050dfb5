/*
 * Fetches a MusicRing list for the MusicContacts view: colres sends the request through the
 * injected Callapi on an io thread and receives the callback on the Android main thread. A success
 * result goes unchanged to view.Oncolres, and a failure message goes to MyUtils.show. The start,
 * stop and onDestroy lifecycle hooks do nothing.
 */
package com.zenratro.apk.ui.activity.Presenter;

import com.zenratro.apk.Entity.MusicRing;
import com.zenratro.apk.api.Callapi;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.retrofit.BaseCallback;
import com.zenratro.apk.ui.activity.contacts.MusicContacts;
import com.zenratro.apk.utils.MyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * 音乐presenter层
 *
 */

public class MusicPresenter implements MusicContacts.Presenter {
    private MusicContacts.View view;
    private Callapi api;

    @Inject
    public MusicPresenter(Callapi api, MusicContacts.View view) {
        this.view = view;
        this.api = api;
    }

    @Override
    public void colres(int  start,int  end) {
        // start and end go to q_colres exactly as given; no range or order check is made here.
        api.q_colres(start, end)
                .subscribeOn(Schedulers.io())//请求在io线程中执行
                .observeOn(AndroidSchedulers.mainThread())//观察者的回调在主线程中执行
                .subscribe(new BaseCallback<BaseResult<List<MusicRing>>>() {
                    @Override
                    public void onSuccess(BaseResult<List<MusicRing>> result) {
                        view.Oncolres(result);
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
