/*
 * Runtime-retained annotation that attaches a required string value to a field, readable through
 * reflection while the app runs.
 */
package com.lq.hcwj.util.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface DbField {
    public String value();
}
