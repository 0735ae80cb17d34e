package com.github.Pridarel.EnchantDivine;

import static org.junit.jupiter.api.Assertions.*;

import com.github.Pridarel.ommc.config.OMMCConfig;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Random;

import net.minecraft.*;
import net.xiaoyu233.fml.FishModLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

// Runs with the loader stand-in as the system class loader (see pom.xml), so the game classes are mixed.
class MiteEnchantDivineTest {
    private final ItemStack sword = new ItemStack(Item.swordIron, 0);
    private final Minecraft mc = new Minecraft();

    private static String output(Executable action) throws Throwable {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        System.setErr(System.out);
        try {
            action.execute();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return buffer.toString();
    }

    @Test
    void startUpSwitchesOffOmmcPreviewUpTo138() throws Throwable {
        System.setProperty("ommc.version", "1.4.0");
        assertFalse(output(() -> FishModLoader.main(new String[0])).contains("ommc"));
        assertTrue(OMMCConfig.EnchantmentPreview.getBooleanValue());
        System.setProperty("ommc.version", "1.3.8");
        assertTrue(output(() -> FishModLoader.main(new String[0]))
                .contains("MiteEnchantDivine: detected ommc mod, so I will shut down its enchant preview function"));
        assertFalse(OMMCConfig.EnchantmentPreview.getBooleanValue());
        System.clearProperty("ommc.version");
    }

    @Test
    void serverSendsTheSeedItReseedsTheTableWith() throws Exception {
        mc.table.tableInventory.setInventorySlotContents(0, sword);
        Packet250CustomPayload packet = mc.player.loopback.remove();
        assertEquals("MED|Seed", packet.channel);
        Field rand = ContainerEnchantment.class.getDeclaredField("rand");
        rand.setAccessible(true);
        assertEquals(new Random(ByteBuffer.wrap(packet.data).getLong()).nextLong(), ((Random) rand.get(mc.table)).nextLong());

        mc.table.tableInventory.setInventorySlotContents(0, new ItemStack(Item.potion, 0));
        mc.table.tableInventory.setInventorySlotContents(0, new ItemStack(Item.appleGold, 0));
        assertTrue(mc.player.loopback.isEmpty());
        ContainerEnchantment client = new ContainerEnchantment(new EntityPlayer(new World(true)));
        client.tableInventory.setInventorySlotContents(0, sword);
        assertTrue(client.player.loopback.isEmpty());
    }

    @Test
    void clientHandsTheSeedOnlyToAnOpenEnchantingScreen() throws Throwable {
        mc.currentScreen = new GuiScreen();
        assertFalse(output(() -> mc.tick(sword)).contains("55ffff"));
        mc.currentScreen = mc.screen;
        mc.netHandler.handleCustomPayload(new Packet250CustomPayload("MC|Other", new byte[8]));
        assertTrue(output(() -> mc.netHandler.handleCustomPayload(new Packet250CustomPayload("MED|Seed", new byte[4])))
                .contains("EOFException"));
        assertFalse(output(() -> mc.screen.drawGuiContainerBackgroundLayer(0, 0, 0)).contains("55ffff"));
    }

    @Test
    void screenDrawsThePredictionInPlaceOfTheGalaxyText() throws Throwable {
        mc.player.experienceLevel = 30;
        long[] seed = new long[1];
        String drawn = output(() -> seed[0] = mc.tick(sword));
        List<String> expected = EnchantingHandler.getInstance().predictSimple(new Random(seed[0]), sword, mc.table.enchantLevels);
        for (int slot = 0; slot < 3; slot++) {
            assertTrue(drawn.contains("\"" + expected.get(slot) + "\" at 187," + (53 + 19 * slot) + " in 55ffff"), drawn);
        }
        assertFalse(drawn.contains("galaxy"));
        assertTrue(output(() -> mc.tick(new ItemStack(Item.potion, 0))).contains("\"" + expected.get(0) + "\" at 187,53"));
    }

    @Test
    void predictSimpleRollsEverySlotFromTheCallersState() {
        Random rand = new Random(3);
        int[] levels = {5, 15, 25};
        // each slot as buildEnchantmentList gives it from a fresh Random(3)
        assertEquals(List.of("Fire AspectI", "UnbreakingII", "Fire AspectII,LootingI,SharpnessIII"),
                EnchantingHandler.getInstance().predictSimple(rand, sword, levels));
        assertEquals(new Random(3).nextLong(), rand.nextLong());
        assertEquals(List.of("Fire AspectI"), EnchantingHandler.getInstance().predictSimple(new Random(3), sword, new int[] {5, 0, 25}));
        // a book gets only the second of the three
        assertEquals("LootingI", EnchantingHandler.getInstance().predictSimple(new Random(3), new ItemStack(Item.book, 0), levels).get(2));
    }
}
