/*
 * Loads wallpaper categories, live and static wallpaper listings and image pages through Callapi,
 * and hands each response to a DynamicContacts.View callback. Each request's parameters start from
 * the map that Tool.Common returns, and every method except liveWallpaper adds its own keys to
 * that map before calling. All requests subscribe on io, deliver on the main thread and register
 * their Disposable so onDestroy can cancel unfinished ones. Failures only show a message through
 * MyUtils.show.
 */
package com.zenratro.apk.ui.Fragment.Presenter;

import com.zenratro.apk.Entity.Dynamic;
import com.zenratro.apk.Entity.Img;
import com.zenratro.apk.Entity.Static;
import com.zenratro.apk.Entity.WallpaperClass;
import com.zenratro.apk.api.Callapi;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.retrofit.BaseCallback;
import com.zenratro.apk.ui.Fragment.contacts.DynamicContacts;
import com.zenratro.apk.utils.MyUtils;
import com.zenratro.apk.utils.Tool;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class DynamicPresenter implements DynamicContacts.Presenter {

    /**
     * onDestroy disposes the requests still in flight, so none calls this view after the screen
     * closes.
     */
    private DynamicContacts.View view;
    private Callapi api;
    /**
     * Filled by doOnSubscribe in each request and emptied by onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Dagger constructs this through DynamicPresenter_Factory, with the view supplied by
     * DynamicModule.
     */
    @Inject
    public DynamicPresenter(Callapi api, DynamicContacts.View view) {
        this.view = view;
        this.api = api;
    }

    @Override
    public void onDestroy() {
        // clear cancels pending requests but leaves the composite open, so the presenter can issue
        // new requests afterwards.
        disposables.clear();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void liveWallpaper() {
        // Sends only the common map; the response carries a single WallpaperClass rather than a
        // list.
        api.liveWallpaper(Tool.Common())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new BaseCallback<BaseResult<WallpaperClass>>() {
                    @Override
                    public void onSuccess(BaseResult<WallpaperClass> o) {
                        view.onliveWallpaper(o);
                    }

                    @Override
                    public void onFailure(String msg) {
                        MyUtils.show(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 获取动态详情
     */
    @Override
    public void live(String typeId, int page, int pageSize,String udid ) {
        // put replaces any value Tool.Common already stored under the same key.
        HashMap<String,String> hashMap = Tool.Common();
        hashMap.put("typeId",typeId);
        // Numbers are sent as strings, so page 2 becomes "2".
        hashMap.put("page",page+"");
        hashMap.put("pageSize",pageSize+"");
        hashMap.put("udid",udid);
        api.live(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new BaseCallback<BaseResult<Dynamic>>() {
                    @Override
                    public void onSuccess(BaseResult<Dynamic> o) {
                        // The whole Dynamic object goes to onlive without being checked here.
                        view.onlive(o);
                    }

                    @Override
                    public void onFailure(String msg) {
                        MyUtils.show(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 获取静态壁纸详情
     */
    @Override
    public void getCategory(String typeId , String udid,String token) {
        // The typeId argument is sent under the key categoryId, unlike live, which uses typeId.
        HashMap<String,String> map = Tool.Common();
        map.put("categoryId",typeId);
        map.put("token",token);
        map.put("udid",udid);
        api.getCategory(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new BaseCallback<BaseResult<List<Static>>>() {
                    @Override
                    public void onSuccess(BaseResult<List<Static>> o) {
                        // The list of Static items goes to OngetCategory as received.
                        view.OngetCategory(o);
                    }

                    @Override
                    public void onFailure(String msg) {
                        MyUtils.show(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 获取静态壁纸详情图片
     */
    @Override
    public void getCategoryImage(String typeId, int page, int pageSize,String udid,String token ) {

        // Uses the same categoryId key as getCategory and adds page, pageSize, udid and token.
        HashMap<String,String> hashMap = Tool.Common();
        hashMap.put("categoryId",typeId);
        hashMap.put("page",page+"");
        hashMap.put("pageSize",pageSize+"");
        hashMap.put("udid",udid);
        hashMap.put("token",token);
        api.getCategoryImage(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new BaseCallback<BaseResult<Img>>() {
                    @Override
                    public void onSuccess(BaseResult<Img> o) {
                        // The response holds a single Img object for the requested page.
                        view.OngetCategoryImage(o);
                    }

                    @Override
                    public void onFailure(String msg) {
                        MyUtils.show(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


}
