package com.zenratro.apk.ui.activity.contacts;

import com.zenratro.apk.Entity.MusicRing;
import com.zenratro.apk.base.BasePresenter;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.base.BaseView;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.List;

/**
 * Request/callback pair: the result of colres(start, end) is delivered to the view through
 * Oncolres.
 */
public interface MusicContacts {
    interface Presenter extends BasePresenter {
        void  colres(int start, int end);
    }

    interface View extends BaseView<MusicContacts.Presenter,ActivityEvent> {
        void Oncolres(BaseResult<List<MusicRing>> result);
    }
}
