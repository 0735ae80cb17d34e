/*
 * Predicts, for each of the three enchanting slots, the enchantments an item would receive, as
 * display strings. A caller passes a Random already set to the seed the enchanting side uses.
 * predictSimple replays buildEnchantmentList on a fresh copy of that Random for each slot, so the
 * slots never share random state. getString turns each list into one line of text, showing every
 * entry for ordinary items but just one chosen entry for books.
 */
package com.github.Pridarel.EnchantDivine;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.ChatMessageComponent;
import net.minecraft.EnchantmentData;
import net.minecraft.EnchantmentHelper;
import net.minecraft.Item;
import net.minecraft.ItemStack;
import net.minecraft.StatCollector;

public class EnchantingHandler {
    /**
     * Shared instance; the class holds no other fields, so one instance serves every caller.
     */
    public static final EnchantingHandler INSTANCE = new EnchantingHandler();

    public static EnchantingHandler getInstance() {
        return INSTANCE;
    }

    // Each slot is predicted from an independent copy of the given random, made by serializing it once
    public List<String> predictSimple(Random rand, ItemStack stack, int[] levels) {
        List<String> ret = new ArrayList<>();


        // Serializing captures the full internal state of rand, so each copy below restarts from
        // exactly that state while rand itself is not advanced.
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(rand);
            out.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        for (int i = 0; i < 3; i++) {
            Random temp_rand;
            ByteArrayInputStream in = new ByteArrayInputStream(byteOut.toByteArray());
            try {
                ObjectInputStream inputStream = new ObjectInputStream(in);
                temp_rand = (Random) inputStream.readObject();
                inputStream.close();
            } catch (IOException | ClassNotFoundException e) {
                throw new RuntimeException(e);
            }

            List<?> enchantmentData = EnchantmentHelper.buildEnchantmentList(temp_rand, stack, levels[i]);
            boolean isBook = stack.itemID == Item.book.itemID;
            // A null list ends the prediction early, so the result can hold fewer than three
            // strings; the drawing code checks the size before indexing.
            if (enchantmentData == null) return ret;


            int onlyEnchantment = -1;
            if (isBook) {
                // Books keep just one entry, picked with the next value from the same copy after
                // the list was built.
                onlyEnchantment = temp_rand.nextInt(enchantmentData.size());
            }
            ret.add(getString(enchantmentData, isBook, onlyEnchantment));


        }
        return ret;
    }


    private static ChatMessageComponent getChatMessageComponent(List<?> enchantmentData, boolean isBook, int onlyEnchantment) {
        ChatMessageComponent data = new ChatMessageComponent();
        for (int j = 0; j < enchantmentData.size(); ++j) {
            EnchantmentData enchantmentData1 = (EnchantmentData) enchantmentData.get(j);

            if (!isBook || j == onlyEnchantment) {
                data.addKey(enchantmentData1.enchantmentobj.getName());
                if (j == enchantmentData.size() - 1) {
                    data.addText(String.valueOf(enchantmentData1.enchantmentLevel));
                } else {
                    data.addText(enchantmentData1.enchantmentLevel + ", ");
                }
            }
        }
        return data;
    }

    /**
     * Non-books get every entry, separated by commas, as the enchantment's text plus its localized
     * level; for example, levels 1 and 3 look up enchantment.level.1 and enchantment.level.3.
     * Books get only the entry at onlyEnchantment, with no separators.
     */
    private static String getString(List<?> enchantmentData, boolean isBook, int onlyEnchantment) {
        StringBuilder ret = new StringBuilder();
        for (int j = 0; j < enchantmentData.size(); ++j) {
            if (j > 0 && !isBook) {
                ret.append(",");
            }
            EnchantmentData enchantmentData1 = (EnchantmentData) enchantmentData.get(j);

            if (!isBook || j == onlyEnchantment) {
                ret.append(enchantmentData1.enchantmentobj.toString()).append(StatCollector.translateToLocal("enchantment.level." + enchantmentData1.enchantmentLevel));
            }
        }
        return ret.toString();
    }

}
