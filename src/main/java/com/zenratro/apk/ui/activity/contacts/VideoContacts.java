/*
 * Pairs the video presenter's two requests with the view callbacks that receive their BaseResult
 * replies.
 */
package com.zenratro.apk.ui.activity.contacts;

import com.zenratro.apk.Entity.MyVideo;
import com.zenratro.apk.base.BasePresenter;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.base.BaseView;
import com.trello.rxlifecycle3.android.ActivityEvent;

public interface VideoContacts {
    interface Presenter extends BasePresenter {
        void random();
        void statistics(String type, String id);
    }

    /**
     * OnRandom answers random() and OnStatistics answers statistics().
     */
    interface View extends BaseView<VideoContacts.Presenter,ActivityEvent> {
        void OnRandom(BaseResult<MyVideo> result);
        void OnStatistics(BaseResult<Object> result);
    }
}
