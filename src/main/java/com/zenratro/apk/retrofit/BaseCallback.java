package com.zenratro.apk.retrofit;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request: onSuccess with the parsed answer, or onFailure with the error's message;
 * onFinish after either.
 */
public abstract class BaseCallback<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public abstract void onFailure(String data);

    public abstract void onFinish();

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e.getMessage());
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
