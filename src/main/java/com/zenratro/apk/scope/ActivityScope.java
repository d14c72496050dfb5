/*
 * Declares a runtime-retained javax.inject scope annotation that components and bindings can
 * share.
 */
package com.zenratro.apk.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface ActivityScope {

}
