/*
 * Declares a second view–presenter contract for live wallpapers and categories: the Presenter's
 * four requests are answered through the View's four callbacks, each wrapped in BaseResult.
 */
package com.zenratro.apk.ui.Fragment.contacts;

import com.zenratro.apk.Entity.Dynamic;
import com.zenratro.apk.Entity.Img;
import com.zenratro.apk.Entity.Static;
import com.zenratro.apk.Entity.WallpaperClass;
import com.zenratro.apk.base.BasePresenter;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.base.BaseView;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.List;

public interface DynamicContacts {
    interface View extends BaseView<DynamicContacts.Presenter, ActivityEvent> {

        void onlive(BaseResult<Dynamic> result);

        void onliveWallpaper(BaseResult<WallpaperClass> result);

        void OngetCategory(BaseResult<List<Static>> result);


        void OngetCategoryImage(BaseResult<Img> result);



    }

    interface Presenter extends BasePresenter {

        void liveWallpaper();
        /**
         * The two category calls take a udid and a token; live takes a udid but no token, and
         * liveWallpaper takes no arguments.
         */
        void getCategory(String typeId,String udid,String token);
        void getCategoryImage(String typeId,int page,int pageSize,String udid,String token);

        void live(String typeId,int page,int pageSize,String udid);
    }
}
