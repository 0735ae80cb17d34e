// Stand-in for the game: one single-player session at an enchanting table, whose server side and client
// screen share the player; the player's loopback carries the packets to the client's handler.
package net.minecraft;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class Minecraft {
    public GuiScreen currentScreen;
    public final EntityPlayer player = new EntityPlayer(new World(false));
    public final ContainerEnchantment table = new ContainerEnchantment(player);
    public final GuiEnchantment screen = new GuiEnchantment(table);
    public final NetClientHandler netHandler = new NetClientHandler(this);

    public Minecraft() {
        currentScreen = screen;
        player.experienceLevel = 20;
    }

    // Puts the item on the table, hands the packets to the client, updates and draws the screen; returns the seed sent.
    public Long tick(ItemStack stack) {
        table.tableInventory.setInventorySlotContents(0, stack);
        screen.updateScreen();
        Long seed = null;
        for (Packet250CustomPayload packet; (packet = player.loopback.poll()) != null; seed = ByteBuffer.wrap(packet.data).getLong()) {
            netHandler.handleCustomPayload(packet);
        }
        screen.drawGuiContainerBackgroundLayer(0, 0, 0);
        return seed;
    }

    public static void main(String[] args) {
        Minecraft mc = new Minecraft();
        for (String name : args) {
            System.out.println(name + ":");
            Item item = name.equals("sword") ? Item.swordIron : name.equals("book") ? Item.book
                    : name.equals("water_bottle") ? Item.potion : name.equals("golden_apple") ? Item.appleGold : null;
            Long seed = mc.tick(item == null ? null : new ItemStack(item, 0));
            System.out.println("  levels " + Arrays.toString(mc.table.enchantLevels) + ", seed " + seed);
        }
    }
}
