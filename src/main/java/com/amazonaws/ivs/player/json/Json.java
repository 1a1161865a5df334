/*
 * Retained at runtime and allowed only on fields, so it can be read from each field by reflection;
 * both elements have defaults and may be left out.
 */
package com.amazonaws.ivs.player.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public field that ConfigurationParser maps to and from JSON. value is the JSON key (the
 * field name when empty); a required field must be present when read and non-null when written.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Json {
    String value() default "";

    boolean required() default false;
}
