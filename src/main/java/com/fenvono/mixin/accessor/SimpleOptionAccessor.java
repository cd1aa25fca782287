package com.fenvono.mixin.accessor;

import net.minecraft.class_7172;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes SimpleOption's internal value field for direct reads and writes.
 */
@Mixin(class_7172.class)
public interface SimpleOptionAccessor<T> {
    /**
     * Reads and writes the raw field directly, so any validation or change callback in the
     * option's own setter is not run.
     */
    @Accessor("value")
    T nyxa$getValue();

    @Accessor("value")
    void nyxa$setValue(T value);
}
