/*
 * Runtime-retained annotation that attaches a required string value to a class or interface,
 * readable through reflection at run time.
 */
package com.lq.hcwj.util.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface DbTable {
    public String value();
}
