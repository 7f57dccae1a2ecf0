// Stands in for the game (Forge, the Minecraft server and client, Iron's Spells): loads the mod and plays the game's part for typed lines.
package host;

import com.evlerix.EvleRix;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.events.SpellDamageEvent;
import io.redspace.ironsspellbooks.api.events.SpellOnCastEvent;
import io.redspace.ironsspellbooks.api.events.SpellPreCastEvent;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.damage.SpellDamageSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

public class GameHost {
    private static final String USAGE = """
            lines: login <name> [op] | tick [n] | <name> /<command> | <name> cast <spell> [level]
                   <name> hurt <amount> | <name> hit <amount> | <name> die | <name> tp <x> <y> <z> | <name> status
                   key <letter> | inventory | click <label> | screen <file.png> | complete <partial command>""";

    /** Iron's spells as the host registers them: id, school, lowest rarity, highest level, mana. */
    private static final Object[][] SPELLS = {
            {"firebolt", SchoolRegistry.FIRE_RESOURCE, SpellRarity.COMMON, 10, 15},
            {"icicle", SchoolRegistry.ICE_RESOURCE, SpellRarity.COMMON, 10, 15},
            {"shock", SchoolRegistry.LIGHTNING_RESOURCE, SpellRarity.COMMON, 10, 15},
            {"heal", SchoolRegistry.HOLY_RESOURCE, SpellRarity.COMMON, 10, 20},
            {"blood_needles", SchoolRegistry.BLOOD_RESOURCE, SpellRarity.COMMON, 10, 15},
            {"poison_arrow", SchoolRegistry.NATURE_RESOURCE, SpellRarity.COMMON, 10, 15},
            {"magic_missile", SchoolRegistry.EVOCATION_RESOURCE, SpellRarity.COMMON, 10, 10},
            {"blink", SchoolRegistry.ENDER_RESOURCE, SpellRarity.COMMON, 10, 20},
            {"void_touch", SchoolRegistry.ELDRITCH_RESOURCE, SpellRarity.COMMON, 10, 25},
            {"fireball", SchoolRegistry.FIRE_RESOURCE, SpellRarity.RARE, 5, 50},
            {"flame_wave", SchoolRegistry.FIRE_RESOURCE, SpellRarity.UNCOMMON, 8, 30},
            {"thunder_storm", SchoolRegistry.LIGHTNING_RESOURCE, SpellRarity.EPIC, 3, 80},
            {"void_rift", SchoolRegistry.ELDRITCH_RESOURCE, SpellRarity.LEGENDARY, 1, 100},
    };

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = new ServerLevel(server);
    public final LivingEntity zombie = new LivingEntity(level);
    /** Every line the host has printed. */
    public final List<String> output = new ArrayList<>();
    private final List<KeyMapping> keys = new ArrayList<>();
    private final Map<ServerPlayer, Integer> chatShown = new HashMap<>();
    private final Map<ServerPlayer, String> actionBarShown = new HashMap<>();
    private Screen screenShown;

    /** Loads the mod as Forge does and starts the server. */
    public GameHost() throws IOException, ClassNotFoundException {
        MinecraftForge.EVENT_BUS = new EventBus();
        EventBus modBus = new EventBus();
        ServerLifecycleHooks.currentServer = server;
        Minecraft.m_91087_().player = null;
        Minecraft.m_91087_().screen = null;
        level.blocks.put(new BlockPos(0, 63, 0), Blocks.f_50440_);
        zombie.m_6021_(2, 64, 0);
        level.m_7967_(zombie);
        for (String item : List.of("copper_spell_book", "scroll", "inscription_table")) {
            ForgeRegistries.ITEMS.register(new ResourceLocation("irons_spellbooks", item), new Item("irons_spellbooks:" + item));
        }
        for (Object[] spell : SPELLS) {
            TableSpell tableSpell = new TableSpell((String) spell[0], (ResourceLocation) spell[1], (SpellRarity) spell[2], (int) spell[3], (int) spell[4]);
            SpellRegistry.REGISTRY.get().register(tableSpell.getSpellResource(), tableSpell);
        }

        new EvleRix();
        for (Class<?> type : modClasses()) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Forge also matches the subscriber's mod id, but only the dist is tested here, as on
            // a client.
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        modBus.post(new RegisterKeyMappingsEvent(keys));
        registerVanillaCommands(server.m_129892_().dispatcher());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().dispatcher()));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
    }

    public static void main(String[] args) throws Exception {
        GameHost host = new GameHost();
        host.out(USAGE);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                host.run(line);
            } catch (IndexOutOfBoundsException | NumberFormatException e) {
                host.out(USAGE);
            } catch (Exception e) {
                host.out("error: " + e);
            }
        }
    }

    /** Does what one typed line says, then prints what the players see. */
    public void run(String line) throws IOException, CommandSyntaxException {
        String[] words = line.trim().split(" +");
        ServerPlayer player = player(words[0]);
        switch (words[0]) {
            case "login" -> login(words[1], words.length > 2 && words[2].equals("op"));
            case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
            case "key" -> key(words[1].charAt(0));
            case "inventory" -> Minecraft.m_91087_().m_91152_(new InventoryScreen());
            case "click" -> click(line.trim().substring(6));
            case "screen" -> screenshot(words[1]);
            case "complete" -> out(String.join(" ", complete(line.substring(line.indexOf("complete") + 9))));
            default -> {
                if (player == null || words.length < 2) {
                    out(USAGE);
                } else if (words[1].startsWith("/")) {
                    command(player, line.trim().substring(words[0].length() + 1));
                } else {
                    switch (words[1]) {
                        case "cast" -> cast(player, words[2], words.length > 3 ? Integer.parseInt(words[3]) : 1);
                        case "hurt" -> hurt(player, Float.parseFloat(words[2]));
                        case "hit" -> hit(player, Float.parseFloat(words[2]));
                        case "die" -> die(player);
                        case "tp" -> player.m_6021_(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                        case "status" -> status(player);
                        default -> out(USAGE);
                    }
                }
            }
        }
        show();
    }

    public ServerPlayer player(String name) {
        return server.m_6846_().m_11314_().stream().filter(p -> p.m_6302_().equals(name)).findFirst().orElse(null);
    }

    /** A player joins at spawn; op gives permission level 4. The first player is the local client's. */
    public ServerPlayer login(String name, boolean op) {
        // The game lets the new login kick the session already online, but here the existing
        // player stays and is returned.
        if (player(name) != null) {
            out(name + " is already online");
            return player(name);
        }
        ServerPlayer player = spawn(name, op ? 4 : 0);
        if (Minecraft.m_91087_().player == null) Minecraft.m_91087_().player = player;
        // The game broadcasts the join message into every player's chat, but here it is only
        // printed.
        out(name + " joined the game");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    private ServerPlayer spawn(String name, int permissionLevel) {
        ServerPlayer player = new ServerPlayer(level, new GameProfile(name));
        player.permissionLevel = permissionLevel;
        player.m_6021_(0, 64, 0);
        server.m_6846_().m_11314_().add(player);
        level.m_7967_(player);
        return player;
    }

    /** Each tick: the server's START, each player's tick, the server's END, then the client's tick. */
    public void tick(int ticks) {
        EventBus bus = MinecraftForge.EVENT_BUS;
        for (int i = 0; i < ticks; i++) {
            server.tickCount++;
            bus.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
            level.gameTime++;
            for (ServerPlayer player : List.copyOf(server.m_6846_().m_11314_())) {
                bus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                player.f_19797_++;
                player.tickEffects();
                bus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            }
            zombie.tickEffects();
            bus.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
            // In the game the client ticks on its own thread, not in lockstep after each server
            // tick as here, and the client's own player also fires PlayerTickEvent.
            bus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            bus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            show();
        }
    }

    /** The player types a command. */
    public int command(ServerPlayer player, String command) {
        return server.m_129892_().m_230957_(player.m_20203_(), command);
    }

    /** Returns the mana charged, or -1 when the cast was cancelled. */
    public int cast(ServerPlayer player, String spellName, int spellLevel) {
        AbstractSpell spell = SpellRegistry.REGISTRY.get().getValue(new ResourceLocation(spellName.contains(":") ? spellName : "irons_spellbooks:" + spellName));
        if (spell == null) {
            out("No spell " + spellName);
            return -1;
        }
        // Iron's Spells also checks mana and cooldown before a cast. No such check is made here,
        // so any spell goes ahead unless an event cancels it.
        if (MinecraftForge.EVENT_BUS.post(new SpellPreCastEvent(player, spell.getSpellId(), spellLevel))) {
            out(player.m_6302_() + "'s cast of " + spell.getSpellId() + " was cancelled");
            return -1;
        }
        SpellOnCastEvent event = new SpellOnCastEvent(player, spell.getSpellId(), spellLevel, spell.getManaCost(spellLevel));
        MinecraftForge.EVENT_BUS.post(event);
        // A fresh MagicData means no mana is deducted, whereas Iron's Spells charges the caster's
        // own mana.
        spell.onCast(level, spellLevel, player, CastSource.SPELLBOOK, new MagicData());
        out(player.m_6302_() + " cast " + spell.getSpellId() + " level " + spellLevel + " for " + event.getManaCost() + " mana");
        return event.getManaCost();
    }

    /** The zombie hits the player. */
    public void hurt(ServerPlayer player, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(player, new DamageSource(zombie), amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        // The game first posts LivingAttackEvent and, after this event, applies armor and
        // absorption and posts LivingDamageEvent. None of that happens here.
        player.m_21153_(player.getHealth() - event.getAmount());
        FoodData food = player.m_36324_();
        food.m_150378_(food.m_150380_() + 0.1F);
        out("The zombie hits " + player.m_6302_() + " for " + event.getAmount() + "; health " + player.getHealth());
    }

    /** The player's spell hits the zombie; returns the damage dealt. */
    public float hit(ServerPlayer player, float amount) {
        SpellDamageEvent event = new SpellDamageEvent(amount, new SpellDamageSource(player));
        if (MinecraftForge.EVENT_BUS.post(event)) return 0;
        // The zombie's health drops by the event amount directly, skipping the hurt handling and
        // Forge events that a hit in the game goes through.
        zombie.m_21153_(zombie.getHealth() - event.getAmount());
        out(player.m_6302_() + "'s spell hits the zombie for " + event.getAmount() + " damage");
        return event.getAmount();
    }

    /** The player dies and respawns at spawn as a new player object. */
    public ServerPlayer die(ServerPlayer player) {
        server.m_6846_().m_11314_().remove(player);
        level.entities.remove(player);
        ServerPlayer respawned = spawn(player.m_6302_(), player.permissionLevel);
        if (Minecraft.m_91087_().player == player) Minecraft.m_91087_().player = respawned;
        out(player.m_6302_() + " died and respawned");
        // The game posts LivingDeathEvent when the player dies and PlayerRespawnEvent after Clone,
        // but neither is posted here.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player));
        return respawned;
    }

    public void status(ServerPlayer player) {
        String name = player.m_6302_();
        out(name + " stages: " + player.getPersistentData().m_128437_("evlerix_stages", 8));
        out(name + " data: " + player.getPersistentData());
        out(name + " inventory: " + player.m_150109_().items);
        out(name + " effects: " + player.effects);
        out(name + " health: " + player.getHealth() + "/" + player.m_21233_() + ", food exhaustion: " + player.m_36324_().m_150380_());
        out(name + " attributes: " + player.m_21204_());
        out(name + " position: " + player.m_20185_() + " " + player.m_20186_() + " " + player.m_20189_());
        out("zombie effects: " + zombie.effects + ", on fire for " + zombie.fireTicks + " ticks, health " + zombie.getHealth()
                + ", position " + zombie.m_20185_() + " " + zombie.m_20186_() + " " + zombie.m_20189_());
    }

    /** The local client presses a key. */
    public void key(char letter) {
        for (KeyMapping mapping : keys) {
            if (mapping.key == Character.toUpperCase(letter)) mapping.press();
        }
    }

    /** The local client presses the button with that label on the open screen. */
    public void click(String label) {
        Screen screen = Minecraft.m_91087_().screen;
        Button button = screen == null ? null
                : screen.buttons.stream().filter(b -> b.label.getString().equalsIgnoreCase(label)).findFirst().orElse(null);
        if (button == null) {
            out("No button " + label + " on the open screen");
        } else {
            button.press();
        }
    }

    /** Draws the open screen into a PNG. */
    public void screenshot(String file) throws IOException {
        Screen screen = Minecraft.m_91087_().screen;
        if (screen == null) {
            out("No screen is open");
            return;
        }
        BufferedImage image = new BufferedImage(screen.f_96543_, screen.f_96544_, BufferedImage.TYPE_INT_RGB);
        screen.m_88315_(new GuiGraphics(image), 0, 0, 0);
        ImageIO.write(image, "png", new File(file));
        out("Drew " + screen.f_96539_.getString() + " into " + file);
    }

    /** The words that may come next in a command the local client types. */
    public List<String> complete(String partial) throws CommandSyntaxException {
        ServerPlayer player = Minecraft.m_91087_().player;
        CommandSourceStack source = player != null ? player.m_20203_() : new CommandSourceStack(null, server, 4, false);
        return server.m_129892_().dispatcher().complete(partial.startsWith("/") ? partial.substring(1) : partial, source);
    }

    /** Prints the chat, action bars and screen changes not yet shown, as plain text. */
    private void show() {
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            List<Component> chat = player.chat;
            for (int i = chatShown.getOrDefault(player, 0); i < chat.size(); i++) {
                Component line = chat.get(i);
                String click = line instanceof MutableComponent text && text.getStyle().clickEvent() != null
                        ? "  [click: " + text.getStyle().clickEvent().value() + "]" : "";
                out("[" + player.m_6302_() + "] " + plain(line) + click);
            }
            chatShown.put(player, chat.size());
            String actionBar = player.actionBar == null ? null : plain(player.actionBar);
            if (actionBar != null && !actionBar.equals(actionBarShown.put(player, actionBar))) {
                out("[" + player.m_6302_() + " action bar] " + actionBar);
            }
        }
        Screen screen = Minecraft.m_91087_().screen;
        if (screen != screenShown) {
            if (screen == null) {
                out("Screen closed");
            } else {
                out("Screen opened: " + screen.f_96539_.getString() + " "
                        + screen.buttons.stream().map(b -> "[" + b.label.getString() + "]").toList());
            }
            screenShown = screen;
        }
    }

    private static String plain(Component text) {
        return text.getString().replaceAll("§.", "");
    }

    public void out(String line) {
        output.add(line);
        System.out.println(line);
    }

    /** The vanilla commands the mod's flows use. */
    private void registerVanillaCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
        RequiredArgumentBuilder<CommandSourceStack, String> rule = Commands.m_82129_("rule", StringArgumentType.word());
        // Vanilla also takes integer rules and reports a rule's value when none is given, but here
        // only true and false are accepted.
        for (boolean value : new boolean[] {true, false}) {
            rule.then(Commands.m_82127_(String.valueOf(value)).executes(ctx -> {
                String name = StringArgumentType.getString(ctx, "rule");
                if (!level.m_46469_().set(name, value)) throw new CommandSyntaxException("Unknown game rule: " + name);
                ctx.getSource().m_288197_(() -> Component.m_237113_("Gamerule " + name + " is now set to: " + value), true);
                return 1;
            }));
        }
        dispatcher.register(Commands.m_82127_("gamerule").requires(source -> source.m_6761_(2)).then(rule));
        // Vanilla accepts every sound category and optional position, volume and pitch, but only
        // master with one player argument is registered here.
        dispatcher.register(Commands.m_82127_("playsound").requires(source -> source.m_6761_(2)).then(Commands.m_82129_("sound", StringArgumentType.word())
                .then(Commands.m_82127_("master").then(Commands.m_82129_("player", EntityArgument.m_91466_()).executes(ctx -> {
                    out(EntityArgument.m_91474_(ctx, "player").m_6302_() + " hears " + StringArgumentType.getString(ctx, "sound"));
                    return 1;
                })))));
    }

    /** The mod's classes, found where Forge would scan for them. */
    private static List<Class<?>> modClasses() throws IOException, ClassNotFoundException {
        Path root;
        try {
            root = Path.of(EvleRix.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
        List<Class<?>> classes = new ArrayList<>();
        // Forge scans the mod file's annotation data for every class, but here only class files
        // under com/evlerix in the code-source directory are listed.
        try (Stream<Path> files = Files.walk(root.resolve("com/evlerix"))) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, GameHost.class.getClassLoader()));
            }
        }
        return classes;
    }

    /** One spell of the host's table. Its mana cost rises by a tenth of the base per level. */
    private static class TableSpell extends AbstractSpell {
        private final ResourceLocation id;
        private final DefaultConfig config;

        TableSpell(String name, ResourceLocation school, SpellRarity minRarity, int maxLevel, int mana) {
            this.id = new ResourceLocation("irons_spellbooks", name);
            this.config = new DefaultConfig().setSchoolResource(school).setMinRarity(minRarity).setMaxLevel(maxLevel).build();
            this.baseManaCost = mana;
            this.manaCostPerLevel = mana / 10;
            this.baseSpellPower = 1;
            this.spellPowerPerLevel = 1;
        }

        @Override
        public DefaultConfig getDefaultConfig() {
            return config;
        }

        @Override
        public ResourceLocation getSpellResource() {
            return id;
        }

        @Override
        public CastType getCastType() {
            return CastType.INSTANT;
        }
    }
}
