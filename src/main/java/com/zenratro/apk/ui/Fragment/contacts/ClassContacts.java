/*
 * Declares the contract between a screen and its presenter as two nested interfaces. Presenter
 * methods take paging, size, tag or keyword arguments and start requests. Each has a View callback
 * of matching name that receives the answer wrapped in BaseResult, except OnNewslist, which gets a
 * Base2Result. The View type takes ActivityEvent, the RxLifecycle activity event type, as its
 * second type argument.
 */
package com.zenratro.apk.ui.Fragment.contacts;

import com.zenratro.apk.Entity.MVideo;
import com.zenratro.apk.Entity.MyVideo;
import com.zenratro.apk.Entity.SecretPhotos;
import com.zenratro.apk.Entity.update.BaseMedia;
import com.zenratro.apk.Entity.update.Category;
import com.zenratro.apk.Entity.update.HotClass;
import com.zenratro.apk.base.Base2Result;
import com.zenratro.apk.base.BasePresenter;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.base.BaseView;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.List;

public interface ClassContacts {
    interface View extends BaseView<ClassContacts.Presenter, ActivityEvent> {
        void Onwplist(BaseResult<List<BaseMedia>> listBaseResult);
        /**
         * ClassFragment checks this wrapper through getStatus() equal to 1, whereas the BaseResult
         * callbacks there test getRetcode() equal to 0.
         */
        void OnNewslist(Base2Result<List<SecretPhotos>> result);
        void OnSearch(BaseResult<List<BaseMedia>> result);
        void OnVideo(BaseResult<List<MVideo>> result);

        void Oncategory(BaseResult<List<Category> > result);

        void Ontagcontext(BaseResult<List<BaseMedia> > result);

        void OngetVideo(BaseResult<List<MyVideo> > result);

        void OngetNewVideo(BaseResult<List<MyVideo> > result);

        void Onhotlist(BaseResult<List<HotClass> > result);
    }

    interface Presenter extends BasePresenter {

        // 获取写真
        void wplist(int page,int tagId);

        // 最新写真美图
        void Newslist(int page,int size);
        // 搜索
        void search(String keyword,int bStatic,int page);
        // Mp4
        void video(int page,int size);

        // 获取视频分类
        void category();

        // tagcontext pages through one tag; the two video lists take a page and a page size.
        void tagcontext(int page,int tagId);
        void getVideo(int page,int pageSize);
        // 获取最新的mp4
        void getNewVideo(int page,int pageSize);
        // 获取热门搜索
        void hotlist(int pageSize);


    }
}
