/*
 * Declares a mixin on class_743 with no members, so it adds nothing to that class.
 */
package com.fenvono.mixin;

import net.minecraft.class_743;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_743.class)
public class KeyboardInputMixin {
}
