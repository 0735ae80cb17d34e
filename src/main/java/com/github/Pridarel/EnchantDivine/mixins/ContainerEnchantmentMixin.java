/*
 * On the server, each time the enchanting table's input changes and holds an item other than a
 * water bottle or an unenchanted golden apple, picks a fresh seed. It sends that seed to the
 * player on the mod's channel and reseeds the container's random with it, so the client can
 * rebuild the same random.
 */
package com.github.Pridarel.EnchantDivine.mixins;

import com.github.Pridarel.EnchantDivine.MiteEnchantDivine;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

import net.minecraft.Container;
import net.minecraft.ContainerEnchantment;
import net.minecraft.EntityPlayer;
import net.minecraft.IInventory;
import net.minecraft.ItemAppleGold;
import net.minecraft.ItemPotion;
import net.minecraft.ItemStack;
import net.minecraft.Packet250CustomPayload;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ContainerEnchantment.class)
public abstract class ContainerEnchantmentMixin extends Container {

    @Shadow private Random rand;

    /**
     * Kept apart from rand so that reseeding rand never feeds back into the next seed drawn.
     */
    @Unique
    private final Random randomForSeeds = new Random();

    @Shadow public IInventory tableInventory;

    public ContainerEnchantmentMixin(EntityPlayer player) {
        super(player);
    }

    @Inject(method = "onCraftMatrixChanged", at = @At(value = "INVOKE", target = "Lnet/minecraft/ContainerEnchantment;detectAndSendChanges()V", shift = At.Shift.AFTER))
    private void inject(IInventory par1IInventory, CallbackInfo ci) {
        if (this.world.isRemote) {
            return;
        }

        ItemStack itemStack = this.tableInventory.getStackInSlot(0);
        // An empty slot, a water bottle or a plain golden apple sends nothing and leaves rand
        // untouched; the client screen skips the same items.
        if ( itemStack == null || ItemPotion.isBottleOfWater(itemStack) || ItemAppleGold.isUnenchantedGoldenApple(itemStack) ) return;

        long seed = this.randomForSeeds.nextLong();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            // The payload is exactly 8 bytes, the long in big-endian order, matching readLong on
            // the client.
            dos.writeLong(seed);

            this.player.sendPacket(new Packet250CustomPayload(MiteEnchantDivine.packetChannel, baos.toByteArray()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This runs even if sending failed, so rand is reseeded either way.
        this.rand.setSeed(seed);
    }
}
