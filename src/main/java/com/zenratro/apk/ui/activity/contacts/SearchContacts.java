/*
 * Pairs the search presenter's requests with the view callbacks that receive their results. Each
 * Presenter method has a matching On-prefixed View method, and every reply arrives wrapped in a
 * BaseResult.
 */
package com.zenratro.apk.ui.activity.contacts;

import com.zenratro.apk.Entity.Channel;
import com.zenratro.apk.Entity.Config;
import com.zenratro.apk.Entity.MyVideo;
import com.zenratro.apk.Entity.Uid;
import com.zenratro.apk.base.BasePresenter;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.base.BaseView;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.List;

public interface SearchContacts {
    interface Presenter extends BasePresenter {
        void random();
        /**
         * The reply arrives in OnStatistics as an untyped body.
         */
        void statistics(String type, String id);
        void Switch(String appVersion);
        /**
         * The reply arrives in OnUserUid.
         */
        void  UserUid(String code, String info, String imei, int agent);
        void  channel(String extra);
    }

    /**
     * The view is bound to ActivityEvent, so its base type ties it to the activity lifecycle
     * events.
     */
    interface View extends BaseView<SearchContacts.Presenter,ActivityEvent> {
        void OnRandom(BaseResult<MyVideo> result);
        void OnStatistics(BaseResult<Object> result);
        void OnSwitch(BaseResult<List<Config>> result);
        void OnUserUid(BaseResult<Uid> result);
        void OnChannel(BaseResult<Channel> result);
    }

}
