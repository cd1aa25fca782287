// Stand-in for Mixin's @At: where in the target method a handler runs (HEAD, RETURN or INVOKE).
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface At {
    String value();

    String target() default "";
}
