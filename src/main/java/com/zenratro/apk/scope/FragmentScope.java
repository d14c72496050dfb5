/*
 * Declares a documented javax.inject scope annotation kept at runtime, for marking components and
 * the bindings they scope.
 */
package com.zenratro.apk.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface FragmentScope {
}
