/*
 * At startup, turns off the enchant-preview option of the ommc mod when that mod is loaded at
 * version 1.3.8 or older, reaching its config class by reflection. It also holds the channel name
 * that the server and client mixins share for the seed packet.
 */
package com.github.Pridarel.EnchantDivine;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.Version;
import net.fabricmc.loader.api.VersionParsingException;
import net.fabricmc.loader.impl.ModContainerImpl;
import net.fabricmc.loader.impl.util.version.SemanticVersionImpl;
import net.xiaoyu233.fml.FishModLoader;

public class MiteEnchantDivine implements ModInitializer {
    public static final String packetChannel = "MED|Seed";
    @Override
    public void onInitialize() {
        if (FishModLoader.hasMod("ommc")){
            Version ommcVersion = ((ModContainerImpl) FishModLoader.getModsMap().get("ommc")).getMetadata().getVersion();

            int compare = 1;
            try {
                compare = ommcVersion.compareTo(new SemanticVersionImpl("1.3.8", false));
            } catch (VersionParsingException e) {
                throw new RuntimeException(e);
            }

            // compareTo gives a value below 1, that is zero or negative, when the loaded version
            // is not newer than 1.3.8.
            if ( compare < 1) {
                try {
                    Class<?> clazz = Class.forName("com.github.Pridarel.ommc.config.OMMCConfig");
                    Field enchantmentPreview = clazz.getDeclaredField("EnchantmentPreview");

                    Object o = enchantmentPreview.get(null);

                    Method setBooleanValue = o.getClass().getMethod("setBooleanValue", boolean.class);
                    setBooleanValue.invoke(o, false);
                    System.out.println("MiteEnchantDivine: detected ommc mod, so I will shut down its enchant preview function");
                } catch (Exception e) {
                    System.out.println("MiteEnchantDivine: detected ommc, but failed to find the class I wanted");
                }
            }

        }
    }
}
