package com.zenratro.apk.base;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;

/**
 * View side of a contract: P is its presenter, E the lifecycle event type of its host.
 */
public interface BaseView<P, E> {
    default <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return null;
    }
}
