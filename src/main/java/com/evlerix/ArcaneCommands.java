/*
 * Builds one Brigadier command tree and registers it under two roots, "arcaneascensions" and "as",
 * so both names behave the same. Player subcommands (help, stats, class, class choose) read class,
 * rank, XP and affinity through RpgUtil and RpgConstants. Admin subcommands (rank set, xp,
 * affinity, reset) write the same data. The class-choose and rank-set options are generated from
 * RpgConstants.CLASSES and RpgConstants.RANKS while the tree is built. Every executor returns 1 on
 * success and 0 when it refuses.
 */
package com.evlerix;

import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

import java.util.ArrayList;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class ArcaneCommands {
    private ArcaneCommands() {}
    
    /**
     * Registers each root from its own call to buildRoot, so the two roots share no builder nodes.
     * Each root has the same children, so a change made inside buildRoot applies to both names.
     */
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(buildRoot("arcaneascensions"));
        event.getDispatcher().register(buildRoot("as"));
    }
    
    private static LiteralArgumentBuilder<CommandSourceStack> buildRoot(String rootName) {
        // The bare root and "help" both print the help text, so typing only "/as" never fails with
        // an incomplete-command error.
        return Commands.m_82127_(rootName)
                .executes(ctx -> {
                    sendHelp(ctx.getSource());
                    return 1;
                })
                .then(Commands.m_82127_("help").executes(ctx -> {
                    sendHelp(ctx.getSource());
                    return 1;
                }))
                .then(Commands.m_82127_("stats").requires(source -> source.m_81373_() instanceof ServerPlayer).executes(ctx -> {
                    showStats(ctx.getSource().m_81375_());
                    return 1;
                }))
                .then(buildClassCommand())
                .then(buildAdminCommand());
    }
    
    private static LiteralArgumentBuilder<CommandSourceStack> buildClassCommand() {
        LiteralArgumentBuilder<CommandSourceStack> command = Commands.m_82127_("class")
                .requires(source -> source.m_81373_() instanceof ServerPlayer)
                .executes(ctx -> {
                    showClass(ctx.getSource().m_81375_());
                    return 1;
                });
        
        LiteralArgumentBuilder<CommandSourceStack> choose = Commands.m_82127_("choose");
        // Adds one literal per key of RpgConstants.CLASSES, so the valid class names are fixed
        // when the tree is built. A class added to that map later appears only when the commands
        // are built again.
        for (String classId : RpgConstants.CLASSES.keySet()) {
            choose.then(Commands.m_82127_(classId).executes(ctx -> {
                ServerPlayer player = ctx.getSource().m_81375_();
                // Refuses with result 0 and a red message when a class is already set.
                // ClassCommand.chooseClass also checks the class stages, but it returns without
                // any message, so the player feedback comes only from this check.
                if (RpgUtil.getClass(player) != null) {
                    player.m_213846_(Component.m_237113_("§cYou have already chosen a magic class."));
                    return 0;
                }
                ClassCommand.chooseClass(player, classId);
                player.m_213846_(Component.m_237113_("§aYour magic class has been set to §e" + classId + "§a."));
                return 1;
            }));
        }
        command.then(choose);
        return command;
    }
    
    private static LiteralArgumentBuilder<CommandSourceStack> buildAdminCommand() {
        LiteralArgumentBuilder<CommandSourceStack> admin = Commands.m_82127_("admin")
                .requires(source -> source.m_6761_(2));
        
        admin.then(buildRankAdminCommand());
        
        LiteralArgumentBuilder<CommandSourceStack> xp = Commands.m_82127_("xp");
        // The amount argument is bounded to 0 to 15000, so negative or larger values are rejected
        // while the command is parsed and the executor never runs with them.
        xp.then(Commands.m_82127_("add").then(Commands.m_82129_("player", EntityArgument.m_91466_())
                .then(Commands.m_82129_("amount", IntegerArgumentType.integer(0, 15000))
                        .executes(ctx -> {
                            ServerPlayer target = EntityArgument.m_91474_(ctx, "player");
                            int amount = IntegerArgumentType.getInteger(ctx, "amount");
                            RpgUtil.addXp(target, amount);
                            // Reads XP back after addXp, so the message shows the stored total
                            // rather than a sum worked out here.
                            ctx.getSource().m_288197_(() -> Component.m_237113_("§aAdded " + amount + " Magic XP to " + target.m_36316_().getName() + " (now " + RpgUtil.getXp(target) + ")."), true);
                            return 1;
                        }))));
        xp.then(Commands.m_82127_("set").then(Commands.m_82129_("player", EntityArgument.m_91466_())
                .then(Commands.m_82129_("amount", IntegerArgumentType.integer(0, 15000))
                        .executes(ctx -> {
                            ServerPlayer target = EntityArgument.m_91474_(ctx, "player");
                            int amount = IntegerArgumentType.getInteger(ctx, "amount");
                            RpgUtil.setXp(target, amount);
                            ctx.getSource().m_288197_(() -> Component.m_237113_("§aSet " + target.m_36316_().getName() + "'s Magic XP to " + amount + "."), true);
                            return 1;
                        }))));
        admin.then(xp);
        
        LiteralArgumentBuilder<CommandSourceStack> affinity = Commands.m_82127_("affinity");
        // The add and set branches share changeAffinity and differ only in the boolean flag. Both
        // take a float from 0 to 100.
        affinity.then(Commands.m_82127_("add").then(Commands.m_82129_("player", EntityArgument.m_91466_())
                .then(Commands.m_82129_("amount", FloatArgumentType.floatArg(0.0F, 100.0F))
                        .executes(ctx -> changeAffinity(ctx.getSource(), EntityArgument.m_91474_(ctx, "player"), FloatArgumentType.getFloat(ctx, "amount"), true)))));
        affinity.then(Commands.m_82127_("set").then(Commands.m_82129_("player", EntityArgument.m_91466_())
                .then(Commands.m_82129_("amount", FloatArgumentType.floatArg(0.0F, 100.0F))
                        .executes(ctx -> changeAffinity(ctx.getSource(), EntityArgument.m_91474_(ctx, "player"), FloatArgumentType.getFloat(ctx, "amount"), false)))));
        admin.then(affinity);
        
        // The executor sits only on the trailing "confirm" literal. "/as admin reset <player>" on
        // its own therefore runs nothing, and the destructive reset needs an explicit extra word.
        admin.then(Commands.m_82127_("reset").then(Commands.m_82129_("player", EntityArgument.m_91466_())
                .then(Commands.m_82127_("confirm").executes(ctx -> {
                    ServerPlayer target = EntityArgument.m_91474_(ctx, "player");
                    resetMagicProgression(target);
                    ctx.getSource().m_288197_(() -> Component.m_237113_("§aReset Arcane Ascensions progression for " + target.m_36316_().getName() + ". Their inventory was not changed."), true);
                    return 1;
                }))));
        
        return admin;
    }
    
    private static LiteralArgumentBuilder<CommandSourceStack> buildRankAdminCommand() {
        // Uses a single player-argument node with one child literal per rank stage. Each lambda
        // captures its own loop variable, so "rank set <player> <stage>" passes that exact stage
        // string to setRank.
        RequiredArgumentBuilder<CommandSourceStack, EntitySelector> playerArgument = Commands.m_82129_("player", EntityArgument.m_91466_());
        for (RankInfo rank : RpgConstants.RANKS) {
            playerArgument.then(Commands.m_82127_(rank.stage).executes(ctx -> setRank(ctx.getSource(), EntityArgument.m_91474_(ctx, "player"), rank.stage)));
        }
        return Commands.m_82127_("rank").then(Commands.m_82127_("set").then(playerArgument));
    }
    
    /**
     * Sets rank, XP and affinity together so a granted rank arrives with matching numbers. XP is
     * overwritten with the rank's xp value and the affinity of the player's class school with the
     * rank's affinity value. It refuses with 0 if the target has no class, because the school used
     * for affinity comes from the class. It also returns 0 without a message if getRankInfo finds
     * no rank for the id.
     */
    private static int setRank(CommandSourceStack source, ServerPlayer target, String rankId) {
        String classId = RpgUtil.getClass(target);
        if (classId == null) {
            source.m_81352_(Component.m_237113_("§cThat player must choose a magic class before receiving a rank."));
            return 0;
        }
        
        RankInfo rank = RpgUtil.getRankInfo(rankId);
        if (rank == null) return 0;
        
        RpgUtil.setRank(target, rankId);
        RpgUtil.setXp(target, rank.xp);
        RpgUtil.setAffinity(target, RpgConstants.CLASSES.get(classId).school, rank.affinity);
        source.m_288197_(() -> Component.m_237113_("§aSet " + target.m_36316_().getName() + " to the " + rankId + " rank."), true);
        return 1;
    }
    
    /**
     * Maps the player's class to its school, then either adds to or overwrites that school's
     * affinity. The value is read back through getAffinity after the change, so the message
     * reports whatever RpgUtil actually stored.
     */
    private static int changeAffinity(CommandSourceStack source, ServerPlayer target, float amount, boolean add) {
        String classId = RpgUtil.getClass(target);
        if (classId == null) {
            source.m_81352_(Component.m_237113_("§cThat player has not chosen a magic class."));
            return 0;
        }
        String school = RpgConstants.CLASSES.get(classId).school;
        if (add) {
            RpgUtil.addAffinity(target, school, amount);
        } else {
            RpgUtil.setAffinity(target, school, amount);
        }
        float result = RpgUtil.getAffinity(target, school);
        source.m_288197_(() -> Component.m_237113_("§a" + (add ? "Added " + amount : "Set affinity to " + amount) + " for " + target.m_36316_().getName() + " (now " + result + ")."), true);
        return 1;
    }
    
    /**
     * Prints a hint with the choose syntax when there is no class. Otherwise it prints the display
     * string from RpgUtil.getClassDisplay.
     */
    private static void showClass(ServerPlayer player) {
        String classId = RpgUtil.getClass(player);
        if (classId == null) {
            player.m_213846_(Component.m_237113_("§7You have not chosen a magic class yet. Use §e/as class choose <class>§7."));
            return;
        }
        player.m_213846_(Component.m_237113_("§6Magic Class: " + RpgUtil.getClassDisplay(player)));
    }
    
    /**
     * Prints a framed profile. The class block appears only when a class is set, because the
     * school and affinity lookups need a ClassInfo. The next-rank line is looked up from the rank
     * alone and is printed whether or not a class is set.
     */
    private static void showStats(ServerPlayer player) {
        String classId = RpgUtil.getClass(player);
        String rank = RpgUtil.getRank(player);
        
        player.m_213846_(Component.m_237113_("§8§m------------------------------"));
        player.m_213846_(Component.m_237113_("§6§lARCANE ASCENSIONS §7| Magic Profile"));
        
        if (classId == null) {
            player.m_213846_(Component.m_237113_("§7Class: §cNot chosen"));
            player.m_213846_(Component.m_237113_("§7Use §e/as class choose <class> §7to choose your class."));
        } else {
            ClassInfo info = RpgConstants.CLASSES.get(classId);
            float affinity = RpgUtil.getAffinity(player, info.school);
            player.m_213846_(Component.m_237113_("§7Class: " + RpgUtil.getClassDisplay(player)));
            player.m_213846_(Component.m_237113_("§7School: §f" + info.school));
            player.m_213846_(Component.m_237113_("§7Rank: " + RpgUtil.getRankDisplay(player)));
            player.m_213846_(Component.m_237113_("§7Magic XP: §f" + RpgUtil.getXp(player)));
            player.m_213846_(Component.m_237113_("§7Affinity: §f" + affinity + "%"));
        }
        
        RankInfo next = RpgUtil.getNextRankInfo(rank);
        if (next != null) {
            player.m_213846_(Component.m_237113_("§7Next rank: §e" + next.stage + " §8(need " + next.xp + " XP)"));
        } else if (rank.equals("grandmage")) {
            player.m_213846_(Component.m_237113_("§dYou have reached the highest rank."));
        }
        
        player.m_213846_(Component.m_237113_("§8§m------------------------------"));
    }
    
    /**
     * Every line goes to the command source rather than a particular player, so help also works
     * from the console.
     */
    private static void sendHelp(CommandSourceStack source) {
        source.m_288197_(() -> Component.m_237113_("§6§lARCANE ASCENSIONS §7Commands"), false);
        source.m_288197_(() -> Component.m_237113_("§e/as help §7- Show this help page"), false);
        source.m_288197_(() -> Component.m_237113_("§e/as stats §7- View your magic profile"), false);
        source.m_288197_(() -> Component.m_237113_("§e/as class §7- View your current class"), false);
        source.m_288197_(() -> Component.m_237113_("§e/as class choose <class> §7- Choose a magic class"), false);
        source.m_288197_(() -> Component.m_237113_("§7Admin commands (permission level 2): §e/as admin ..."), false);
        source.m_288197_(() -> Component.m_237113_("§8Use /arcaneascensions instead of /as if you prefer the full command."), false);
    }
    
    /**
     * Clears progression: every class stage, all ranks, XP set to 0, and every persistent-data key
     * that starts with "affinity_" or "mastery_". Other persistent keys and the inventory are left
     * as they are.
     */
    private static void resetMagicProgression(ServerPlayer player) {
        for (String classId : RpgConstants.CLASSES.keySet()) {
            PlayerStages.remove(player, classId);
        }
        RpgUtil.removeRanks(player);
        RpgUtil.setXp(player, 0);
        CompoundTag data = player.getPersistentData();
        // Copy the key set so entries can be removed while iterating
        for (String key : new ArrayList<>(data.m_128431_())) {
            if (key.startsWith("affinity_") || key.startsWith("mastery_")) {
                data.m_128473_(key);
            }
        }
    }
}
