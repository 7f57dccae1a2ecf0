/*
 * Gives a player a magic class once, along with starter items. chooseClass rejects unknown class
 * names and players who already hold any class stage. It then adds the class stage and the
 * "apprentice" stage, draws a random common spell of the class's school from SpellDatabase, and
 * hands that spell to giveStarterItems. After that it sends chat messages and, if the class
 * defines a sound, runs a playsound command.
 */
package com.evlerix;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ClassCommand {
    public static void chooseClass(ServerPlayer player, String className) {
        ClassInfo data = RpgConstants.CLASSES.get(className);
        if (data == null) return;
        
        // Checks stages rather than RpgUtil.getClass, so a player holding any class stage is
        // refused silently. The class stages are only added after this check.
        boolean hasClass = RpgConstants.CLASSES.keySet().stream().anyMatch(c -> PlayerStages.has(player, c));
        if (hasClass) return;
        
        PlayerStages.add(player, className);
        PlayerStages.add(player, "apprentice");
        // The spell may be null. The scroll and the "You learned" message then both drop out, but
        // the book and table are still given.
        SpellEntry spell = SpellDatabase.getRandomSpell(data.school, "common");
        
        giveStarterItems(player, spell);
        
        if (spell != null) {
            player.m_213846_(Component.m_237113_("§aYou learned §e" + spell.display));
        }
        
        player.m_213846_(Component.m_237113_("§6You have awakened as a " + className + "!"));
        if (data.sound != null) {
            // Builds the playsound command text from the class's sound id and the player's name,
            // so the sound targets only this player.
            player.m_20194_().m_129892_().m_230957_(
                    player.m_20203_().m_81324_().m_81325_(2),
                    "playsound " + data.sound + " master " + player.m_6302_()
            );
        }
    }
    
    /**
     * Each item is given only if its registry lookup returns an item, so a missing item is skipped
     * without an error. The book gets a display name, two lore lines and an empty spell container
     * with one slot. The scroll carries the chosen spell at level 1, marked locked.
     */
    private static void giveStarterItems(ServerPlayer player, SpellEntry spell) {
        Item bookItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation("irons_spellbooks", "copper_spell_book"));
        if (bookItem != null) {
            ItemStack book = new ItemStack(bookItem);
            CompoundTag display = new CompoundTag();
            display.m_128359_("Name", "{\"text\":\"Novice Spellbook\",\"color\":\"gold\",\"italic\":false}");
            ListTag lore = new ListTag();
            lore.add(StringTag.m_129297_("{\"text\":\"A worn spellbook given to\",\"color\":\"gray\",\"italic\":false}"));
            lore.add(StringTag.m_129297_("{\"text\":\"every newly awakened mage.\",\"color\":\"gray\",\"italic\":false}"));
            display.m_128365_("Lore", lore);
            
            CompoundTag tag = book.m_41784_();
            tag.m_128365_("display", display);
            
            CompoundTag container = new CompoundTag();
            container.m_128365_("data", new ListTag());
            container.m_128405_("maxSpells", 1);
            container.m_128405_("mustEquip", 1);
            container.m_128405_("spellWheel", 1);
            tag.m_128365_("irons_spellbooks:spell_container", container);
            
            player.m_36356_(book);
        }
        
        if (spell != null) {
            Item scrollItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation("irons_spellbooks", "scroll"));
            if (scrollItem != null) {
                ItemStack scroll = new ItemStack(scrollItem);
                try {
                    // Builds the scroll's tag as SNBT text with the spell id inserted between
                    // quotes, then parses it. If parsing throws, the stack trace is printed and
                    // the scroll is still given without the spell tag.
                    String nbt = "{\"irons_spellbooks:spell_container\":{data:[{id:\"" + spell.id + "\",index:0,level:1,locked:1b}],maxSpells:1,mustEquip:0b,spellWheel:0b}}";
                    CompoundTag parsed = TagParser.m_129359_(nbt);
                    scroll.m_41751_(parsed);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                player.m_36356_(scroll);
            }
        }
        
        Item tableItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation("irons_spellbooks", "inscription_table"));
        if (tableItem != null) {
            player.m_36356_(new ItemStack(tableItem));
        }
    }
}
