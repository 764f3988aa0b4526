/*
 * Client-side mixin that injects an empty handler at the head of method_1514 on class_310; it runs
 * on each call but changes nothing about the target.
 */
package com.domain.commandrepeat.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class ExampleClientMixin {
    @Inject(at = @At("HEAD"), method = "method_1514")
    private void init(CallbackInfo info) {
        // This code is injected into the start of MinecraftClient.run()V
    }
}
