/*
 * Declares the injection graph for three fragments and two activities that rely on the
 * DynamicModule view and AppComponent's Callapi; DaggerDynamicComponent implements it.
 */
package com.zenratro.apk.ui.Fragment.component;

import com.zenratro.apk.retrofit.AppComponent;
import com.zenratro.apk.scope.FragmentScope;
import com.zenratro.apk.ui.Fragment.Module.DynamicModule;
import com.zenratro.apk.ui.Fragment.view.DynamicFragment;
import com.zenratro.apk.ui.Fragment.view.HeadFragment;
import com.zenratro.apk.ui.Fragment.view.StaticFragment;
import com.zenratro.apk.ui.activity.view.DynamictActivity;
import com.zenratro.apk.ui.activity.view.StaticActivity;

import dagger.Component;

/**
 * 1.注册DynamicComponent，并设置Module
 * 2.声明注入的方法，并声明要注入的fragment
 * 3.绑定任意Component生命周期
 * 4.声明Component的 @Component(dependencies)
 * 5.编译项目
 *
 */
@FragmentScope
@Component(modules = DynamicModule.class,dependencies = AppComponent.class)
public interface DynamicComponent {
    void inject(DynamicFragment fragment);
    /**
     * Accepted here, but DaggerDynamicComponent implements it with a no-op injector, so the call
     * changes nothing on the activity.
     */
    void inject(DynamictActivity activity);
    void inject(StaticFragment fragment);
    void inject(HeadFragment fragment);
    void inject(StaticActivity activity);
}
