// Stand-in for Mixin's @Inject: a handler called at a point of the target method with a CallbackInfo.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Inject {
    String[] method();

    At[] at();

    boolean cancellable() default false;

    /** -1: the config's injectors.defaultRequire applies. */
    int require() default -1;
}
