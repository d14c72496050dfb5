/*
 * Declares a documented, runtime-retained annotation for methods that carries one string value,
 * empty by default, readable through reflection.
 */
package com.zenratro.apk.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface DESC {
    String value() default "";
}
