/*
 * On the client, reads the seed packet sent by the server-side container mixin and forwards the
 * seed to the enchanting screen if it is open. The packet is inspected at the start of
 * handleCustomPayload without cancelling, so normal handling still runs afterwards. A seed
 * arriving while another screen is shown is dropped.
 */
package com.github.Pridarel.EnchantDivine.mixins;

import com.github.Pridarel.EnchantDivine.MiteEnchantDivine;
import com.github.Pridarel.EnchantDivine.api.IGuiEnchantment;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import net.minecraft.GuiEnchantment;
import net.minecraft.Minecraft;
import net.minecraft.NetClientHandler;
import net.minecraft.NetHandler;
import net.minecraft.Packet250CustomPayload;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(NetClientHandler.class)
public abstract class NetClientHandlerMixin extends NetHandler {

    @Shadow private Minecraft mc;

    @Inject(method = "handleCustomPayload", at = @At("HEAD"))
    private void handleEnchantDivine(Packet250CustomPayload packet, CallbackInfo ci) {
        if (packet.channel.equals(MiteEnchantDivine.packetChannel)) {
            DataInputStream dataInput = new DataInputStream(new ByteArrayInputStream(packet.data));
            try {
                long seed = dataInput.readLong();
                if (mc.currentScreen instanceof GuiEnchantment guiEnchantment) {
                    ((IGuiEnchantment) guiEnchantment).medMod$setEnchantSeed(seed);
                }

            } catch (IOException e) {
                // A payload shorter than 8 bytes ends here with readLong failing, and no seed is
                // delivered.
                e.printStackTrace();
            }

        }
    }

}
