// Stand-in for Mixin's @Redirect: a handler that replaces one call made inside the target method.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Redirect {
    String[] method();

    At at();

    /** -1: the config's injectors.defaultRequire applies. */
    int require() default -1;
}
