/*
 * Requests category, list, search and video data through Callapi and passes each response to a
 * matching ClassContacts.View callback. Every request subscribes on the io scheduler, delivers on
 * the Android main thread and adds its Disposable to one CompositeDisposable, so onDestroy can
 * cancel the requests still running. clear, unlike dispose, leaves that composite usable, so later
 * calls still work. Five of the nine calls send version, platform, a seconds timestamp, system and
 * a random value before their own arguments. getVideo, getNewVideo, Newslist and video send only
 * page and pageSize.
 */
package com.zenratro.apk.ui.Fragment.Presenter;

import com.zenratro.apk.Entity.MVideo;
import com.zenratro.apk.Entity.MyVideo;
import com.zenratro.apk.Entity.SecretPhotos;
import com.zenratro.apk.Entity.update.BaseMedia;
import com.zenratro.apk.Entity.update.Category;
import com.zenratro.apk.Entity.update.HotClass;
import com.zenratro.apk.api.Callapi;
import com.zenratro.apk.api.Constant;
import com.zenratro.apk.base.Base2Result;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.retrofit.BaseCallback;
import com.zenratro.apk.ui.Fragment.contacts.ClassContacts;
import com.zenratro.apk.utils.MyUtils;
import com.zenratro.apk.utils.Tool;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class ClassPresenter implements ClassContacts.Presenter {

    /**
     * onDestroy disposes the requests still in flight, so none calls this view after the screen
     * closes.
     */
    private ClassContacts.View view;
    /**
     * Retrofit-style interface whose methods return the Observables subscribed below.
     */
    private Callapi api;
    /**
     * doOnSubscribe in every method adds that request's Disposable here, giving onDestroy a single
     * place to cancel them all.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Dagger builds this through ClassPresenter_Factory, using the view that ClassModule provides.
     */
    @Inject
    public ClassPresenter(Callapi api,ClassContacts.View view) {
        this.view = view;
        this.api = api;
    }

    @Override
    public void onDestroy() {
        // Cancels every request that has not finished, so none of their callbacks runs afterwards.
        disposables.clear();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }


    /**
     * 热门分类
     */
    @Override
    public void hotlist(int pageSize) {
        // pageSize is the only argument of hotlist's own; the HotClass list goes to Onhotlist.
        api.hotlist(Constant.is_version, Constant.is_platform, Tool.TimeSeconds(), Constant.is_system, Tool.getRandom(), pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new BaseCallback<BaseResult<List<HotClass>>>() {
                    @Override
                    public void onSuccess(BaseResult<List<HotClass>> o) {
                        view.Onhotlist(o);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failed request shows only a message, and no view method is called,
                        // here or in any other method of this class.
                        MyUtils.show(msg);
                    }

                    // onFinish is left empty here and in every other callback of this class.
                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void tagcontext(int page, int tagId) {
        // Same common fields as hotlist, followed by page and tagId in that order.
        api.tagcontext(Constant.is_version, Constant.is_platform, Tool.TimeSeconds(), Constant.is_system, Tool.getRandom(), page, tagId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new BaseCallback<BaseResult<List<BaseMedia>>>() {
                    @Override
                    public void onSuccess(BaseResult<List<BaseMedia>> o) {
                        // The tag's media come back as BaseMedia items, the same element type that
                        // wplist and search return.
                        view.Ontagcontext(o);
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

    @Override
    public void wplist(int page, int tagId) {
        // Tool.TimeSeconds() is read twice, once for the common field and once as its own argument,
        // so the two values may differ.
        api.wplist(Constant.is_version, Constant.is_platform, Tool.TimeSeconds(), Constant.is_system, Tool.getRandom(),
                Tool.TimeSeconds(),page,tagId).filter(new Predicate<BaseResult<List<BaseMedia>>>() {
            @Override
            public boolean test(BaseResult<List<BaseMedia>> listBaseResult) throws Exception {
                // Only responses with code 0 pass. Any other code is dropped by the filter without
                // raising an error, so Onwplist is not called for it. subscribeOn further down
                // governs the whole upstream, so this test still runs on the io thread.
                return listBaseResult.getCode() == 0;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new BaseCallback<BaseResult<List<BaseMedia>>>() {
                    @Override
                    public void onSuccess(BaseResult<List<BaseMedia>> o) {
                        view.Onwplist(o);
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


    @Override
    public void category() {
        // Takes no paging; the full Category list goes to Oncategory.
        api.category(Constant.is_version, Constant.is_platform, Tool.TimeSeconds(), Constant.is_system, Tool.getRandom())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new BaseCallback<BaseResult<List<Category>>>() {
                    @Override
                    public void onSuccess(BaseResult<List<Category>> o) {
                        view.Oncategory(o);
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
     * 搜索
     */
    @Override
    public void search(String keyword, int bStatic,int page) {
        // The order is keyword and bStatic, common fields, a second time value, then page.
        api.search(keyword,bStatic, Constant.is_version, Constant.is_platform, Tool.TimeSeconds(), Constant.is_system, Tool.getRandom(),
                Tool.TimeSeconds(),page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new BaseCallback<BaseResult<List<BaseMedia>>>() {
                    @Override
                    public void onSuccess(BaseResult<List<BaseMedia>> o) {
                        // Search results are passed on unchanged; paging is driven by the page
                        // argument only.
                        view.OnSearch(o);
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

    @Override
    public void getVideo(int page, int pageSize) {
        // Sends only page and pageSize; the MyVideo list goes to OngetVideo.
        api.getVideo(page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new BaseCallback<BaseResult<List<MyVideo>>>() {
                    @Override
                    public void onSuccess(BaseResult<List<MyVideo>> o) {
                        view.OngetVideo(o);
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

    @Override
    public void getNewVideo(int page, int pageSize) {
        // Takes the same arguments as getVideo but hits a different endpoint and reports to
        // OngetNewVideo.
        api.getNewVideo(page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new BaseCallback<BaseResult<List<MyVideo>>>() {
                    @Override
                    public void onSuccess(BaseResult<List<MyVideo>> o) {
                        view.OngetNewVideo(o);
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


    @Override
    public void Newslist(int page, int pageSize) {
        // Newslist is the only request in this class whose response is wrapped in Base2Result
        // rather than BaseResult.
        api.Newslist(page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new BaseCallback<Base2Result<List<SecretPhotos>>>() {
                    @Override
                    public void onSuccess(Base2Result<List<SecretPhotos>>  o) {
                        view.OnNewslist(o);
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


    @Override
    public void video(int page, int pageSize) {
        // Sends only page and pageSize, without the common fields.
        api.video(page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new BaseCallback<BaseResult<List<MVideo>>>() {
                    @Override
                    public void onSuccess(BaseResult<List<MVideo>>  o) {
                        // MVideo items, a different type from the MyVideo items that getVideo and
                        // getNewVideo return.
                        view.OnVideo(o);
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
