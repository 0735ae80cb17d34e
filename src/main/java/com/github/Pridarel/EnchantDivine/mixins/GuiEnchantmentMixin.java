/*
 * On the client, turns a seed received from the server into predicted enchantment lines and draws
 * them on the enchanting screen in place of a vanilla text. medMod$setEnchantSeed fills info and
 * infoSize, and drawInfo reads them on each background draw, so nothing shows until a seed has
 * arrived. doNotDrawGalaxy suppresses the vanilla text that the prediction replaces.
 */
package com.github.Pridarel.EnchantDivine.mixins;

import com.github.Pridarel.EnchantDivine.EnchantingHandler;
import com.github.Pridarel.EnchantDivine.api.IGuiEnchantment;
import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.Container;
import net.minecraft.ContainerEnchantment;
import net.minecraft.EnumChatFormatting;
import net.minecraft.FontRenderer;
import net.minecraft.GuiContainer;
import net.minecraft.GuiEnchantment;
import net.minecraft.ItemAppleGold;
import net.minecraft.ItemPotion;
import net.minecraft.ItemStack;
import net.minecraft.ScaledResolution;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(GuiEnchantment.class)
public abstract class GuiEnchantmentMixin extends GuiContainer implements IGuiEnchantment {

    @Shadow
    ItemStack theItemStack;

    @Shadow private ContainerEnchantment containerEnchantment;

    @Unique
    private List<String> info = new ArrayList<>();

    /**
     * Cached size of info; starting at 0 makes drawInfo draw nothing before the first seed.
     */
    @Unique
    private int infoSize = 0;

    public GuiEnchantmentMixin(Container par1Container) {
        super(par1Container);
    }

    @Override
    public void medMod$setEnchantSeed(long seed) {
        ItemStack itemStack = this.theItemStack;
        if ( itemStack == null || ItemPotion.isBottleOfWater(itemStack) || ItemAppleGold.isUnenchantedGoldenApple(itemStack) ) return;
        // new Random(seed) starts from the same state as the server's rand after setSeed(seed).
        // The container's current enchantLevels are read once here, when the seed arrives.
        info = EnchantingHandler.getInstance().predictSimple(new Random(seed), itemStack, containerEnchantment.enchantLevels);
        infoSize = info.size();
    }

    @WrapWithCondition(method = "drawGuiContainerBackgroundLayer", at = @At(value = "INVOKE", target = "Lnet/minecraft/FontRenderer;drawSplitString(Ljava/lang/String;IIII)V", ordinal = 1))
    private boolean doNotDrawGalaxy(FontRenderer instance, String par1Str, int par2, int par3, int par4, int par5) {
        // the vanilla text is never drawn; the prediction is drawn in its place
        return false;
    }

    /**
     * CAPTURE_FAILSOFT makes Mixin skip this injection instead of failing if the captured locals
     * do not match the method.
     */
    @Inject(method = "drawGuiContainerBackgroundLayer",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/FontRenderer;drawStringWithShadow(Ljava/lang/String;III)I", ordinal = 1, shift = At.Shift.AFTER),
            locals = LocalCapture.CAPTURE_FAILSOFT)
    private void  drawInfo(float partialTicks, int mouseX, int mouseY,
                           CallbackInfo ci, int j, int k,
                           ScaledResolution scaledresolution,
                           float f1, float f2, float f3, float f4,
                           float f5, List list, int i1,
                           String s1, int l1, int i2,
                           String s2,
                           FontRenderer fontRenderer,
                           int i5, int j5, int k5) {
        // i1 serves as the row index; rows with no prediction, such as after an early stop, are
        // left blank.
        if ( infoSize <= i1) {
            return;
        }
        // Each row sits 19 pixels below the previous one and 62 pixels right of j; for example, i1
        // = 2 draws at y = k + 54.
        fontRenderer.drawStringWithShadow(info.get(i1), j + 62, k + 16 + 19 * i1, EnumChatFormatting.AQUA.rgb);
    }
}
