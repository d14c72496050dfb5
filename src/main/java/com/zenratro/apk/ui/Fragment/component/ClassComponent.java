/*
 * Declares the injection graph for nine screens, seven fragments and two activities, that all take
 * one presenter type built from the ClassModule view plus the Callapi that AppComponent exposes.
 * DaggerClassComponent implements it, and a screen calls the inject overload for its own type,
 * passing itself, to get its presenter field filled.
 */
package com.zenratro.apk.ui.Fragment.component;

import com.zenratro.apk.retrofit.AppComponent;
import com.zenratro.apk.scope.FragmentScope;
import com.zenratro.apk.ui.Fragment.Module.ClassModule;
import com.zenratro.apk.ui.Fragment.view.ClassFragment;
import com.zenratro.apk.ui.Fragment.view.HeadListFragment;
import com.zenratro.apk.ui.Fragment.view.HomeFragment;
import com.zenratro.apk.ui.Fragment.view.HotFragment;
import com.zenratro.apk.ui.Fragment.view.ListFragment;
import com.zenratro.apk.ui.Fragment.view.ShortVideoFragment;
import com.zenratro.apk.ui.Fragment.view.StaticDynamictFragment;
import com.zenratro.apk.ui.activity.view.StaticDynamictActivity;
import com.zenratro.apk.ui.activity.view.WDynamictActivity;

import dagger.Component;

/**
 * 1.注册ClassComponent，并设置Module
 * 2.声明注入的方法，并声明要注入的fragment
 * 3.绑定任意Component生命周期
 * 4.声明Component的 @Component(dependencies)
 * 5.编译项目
 *
 */
@FragmentScope
@Component(modules = ClassModule.class,dependencies = AppComponent.class)
public interface ClassComponent {
    /**
     * Adding a screen here also needs a matching injector field, an initialize line and an inject
     * method in DaggerClassComponent, because each overload there delegates to its own injector.
     */
    void inject(HomeFragment fragment);
    void inject(HotFragment fragment);
    void inject(ListFragment fragment);
    void inject(ClassFragment fragment);
    void inject(HeadListFragment fragment);
    void inject(StaticDynamictFragment fragment);
    void inject(StaticDynamictActivity activity);
    void inject(WDynamictActivity activity);
    void inject(ShortVideoFragment fragment);


}
