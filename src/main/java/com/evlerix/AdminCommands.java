/*
 * Registers a command tree named arcaneascension, plus an aras alias that forwards to it, for
 * editing players' RPG progress. The rank branch checks a rank name against RpgUtil.RANKS and
 * copies that rank's XP and affinity values from RankInfo onto the player. The xp branch sets,
 * reads, adds to or subtracts from stored XP. The fullreset branch clears stages, XP, affinity and
 * mastery data, ranks, inventory and health. Each handler returns 1 after acting, and the rank
 * handler returns 0 when it changes nothing.
 */
package com.evlerix;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class AdminCommands {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {

        // The dispatcher is used both to register the main tree and to give the alias below a
        // registered node to redirect to.
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

            // The root and the alias carry the same requires predicate, and Brigadier hides and
            // rejects a node whose predicate fails for the source.
            LiteralArgumentBuilder<CommandSourceStack> arcaneCommand =
                    Commands.m_82127_("arcaneascension")
                            .requires(source -> source.m_6761_(2))

                            // RANK COMMAND

                            .then(Commands.m_82127_("rank")
                                    .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                            .then(Commands.m_82129_("rank", StringArgumentType.word())
                                                    // Suggestions for ranks
                                                    .suggests((ctx, builder) -> {
                                                        // Suggestions come straight from RpgUtil.RANKS in
                                                        // its own order and only guide tab completion, since
                                                        // word() still accepts any single token; that is why
                                                        // the handler checks membership again.
                                                        for (String r : RpgUtil.RANKS) {
                                                            builder.suggest(r);
                                                        }
                                                        return builder.buildFuture();
                                                    })
                                                    .executes(ctx -> {
                                                        ServerPlayer player =
                                                                EntityArgument.m_91474_(ctx, "player");
                                                        // Grab the class, whose school takes the affinity
                                                        String classId = RpgUtil.getClass(player);
                                                        // Return string for the chosen rank
                                                        String chosenRank =
                                                                StringArgumentType.getString(ctx, "rank").toLowerCase();
                                                        // Return fail if unknown rank
                                                        if (!RpgUtil.RANKS.contains(chosenRank)) {
                                                            // The input is lowercased first, so typing ABC is
                                                            // looked up as abc; an unmatched name sends an error
                                                            // message and leaves the player untouched.
                                                            ctx.getSource().m_81352_(
                                                                    Component.m_237113_("Invalid Rank!"));
                                                            return 0;
                                                        }
                                                        // Get ranks info
                                                        RankInfo info = RpgUtil.getRankInfo(chosenRank);
                                                        // The rank's XP and affinity values are copied out
                                                        // before the player check, but they are only used if
                                                        // that check passes.
                                                        int neededXp = info.xp;
                                                        float neededAffinity = info.affinity;
                                                        // Skips player without a rank
                                                        if (RpgUtil.getRank(player).equals("none")) {
                                                            // A player whose current rank is none gets result 0
                                                            // and no message, so this command only moves players
                                                            // who already hold a rank; nothing has been written
                                                            // yet at this point.
                                                            return 0;
                                                        }
                                                        // Set rank, xp and affinity to the rank's values
                                                        RpgUtil.setRank(player, chosenRank);
                                                        // XP is overwritten, not added to, so a player above
                                                        // the rank's value drops to exactly info.xp.
                                                        RpgUtil.setXp(player, neededXp);
                                                        // Affinity is written only for the school of the
                                                        // player's current class, and other schools keep
                                                        // their values.
                                                        RpgUtil.setAffinity(player, RpgConstants.CLASSES.get(classId).school, neededAffinity);
                                                        // No feedback message is sent for a successful rank
                                                        // change, only the result 1.
                                                        return 1;
                                                    })
                                            )
                                    )
                            )

                            // XP COMMAND

                            .then(Commands.m_82127_("xp")
                                    .then(Commands.m_82127_("set")
                                            .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                                    .then(Commands.m_82129_("amount", IntegerArgumentType.integer(1, 15000))
                                                            .executes(ctx -> {
                                                                // The 1 to 15000 bounds are enforced while parsing,
                                                                // so amount is never zero or negative here and the
                                                                // xp handlers need no range checks.
                                                                ServerPlayer player = EntityArgument.m_91474_(ctx, "player");
                                                                int amount = IntegerArgumentType.getInteger(ctx, "amount");
                                                                // Replaces the stored XP outright, unlike add and
                                                                // remove below.
                                                                RpgUtil.setXp(player, amount);
                                                                return 1;
                                                            })
                                                    )
                                            )
                                    )

                                    .then(Commands.m_82127_("get")
                                            .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                                    .executes(ctx -> {
                                                        ServerPlayer player = EntityArgument.m_91474_(ctx, "player");
                                                        int playerXp = RpgUtil.getXp(player);
                                                        // The name and XP value are joined into one plain
                                                        // message; for example, a player with 250 XP yields
                                                        // the name followed by has 250 Xp.
                                                        ctx.getSource().m_288197_(
                                                                () -> Component.m_237113_(player.m_7755_().getString() + " has " + playerXp + " Xp"), false
                                                        );
                                                        return 1;
                                                    })
                                            )
                                    )

                                    .then(Commands.m_82127_("add")
                                            .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                                    .then(Commands.m_82129_("amount", IntegerArgumentType.integer(1, 15000))
                                                            .executes(ctx -> {
                                                                ServerPlayer player = EntityArgument.m_91474_(ctx, "player");
                                                                int amount = IntegerArgumentType.getInteger(ctx, "amount");
                                                                // Passes the parsed amount to RpgUtil.addXp, which
                                                                // decides how the stored total changes.
                                                                RpgUtil.addXp(player, amount);
                                                                return 1;
                                                            })
                                                    )
                                            )
                                    )

                                    .then(Commands.m_82127_("remove")
                                            .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                                    .then(Commands.m_82129_("amount", IntegerArgumentType.integer(1, 15000))
                                                            .executes(ctx -> {
                                                                ServerPlayer player = EntityArgument.m_91474_(ctx, "player");
                                                                int amount = IntegerArgumentType.getInteger(ctx, "amount");
                                                                // Subtraction also goes through RpgUtil, so what
                                                                // happens when amount exceeds the current XP is
                                                                // decided there, not here.
                                                                RpgUtil.removeXp(player, amount);
                                                                return 1;
                                                            })
                                                    )
                                            )
                                    )
                            )

                            // FULL RESET

                            .then(Commands.m_82127_("fullreset")
                                    .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                            .executes(ctx -> {
                                                ServerPlayer player = EntityArgument.m_91474_(ctx, "player");
                                                fullReset(player);
                                                // The result is 1 after every reset, and the reset
                                                // messages go to the target player rather than to
                                                // the command source.
                                                return 1;
                                            })
                                    )
                            );

            // This registration adds the root node; the same builder is passed to register again
            // inside the alias so the redirect has a node to point at.
            dispatcher.register(arcaneCommand);

        // The alias has no children of its own, and redirect continues parsing after aras at the
        // arcaneascension node, so aras xp get followed by a player runs the same handler.
        LiteralArgumentBuilder<CommandSourceStack> aliasCommand =
                Commands.m_82127_("aras")
                        .requires(source -> source.m_6761_(2))
                        .redirect(dispatcher.register(
                                arcaneCommand // reuse same tree
                        ));

        // The alias's own requires check is applied before the redirect is followed.
        dispatcher.register(aliasCommand);
    }

    /**
     * Wipes the player's RPG state in a fixed order: stages, XP, affinity keys, ranks, mastery
     * keys, inventory and health, then sends chat feedback. It returns nothing, so the caller
     * reports success whatever happened inside.
     */
    private static void fullReset(ServerPlayer player) {
            // REMOVE ALL CUSTOM STAGES
            for (String stage : new ArrayList<>(PlayerStages.all(player))) {
                // The loop runs over a fresh ArrayList of the stages, so PlayerStages.remove
                // cannot change the list being looped over.
                PlayerStages.remove(player, stage);
            }
            // XP is set to zero rather than removed, so later reads see 0.
            RpgUtil.setXp(player, 0);
            // RESET AFFINITIES
            CompoundTag data = player.getPersistentData();
            // The key names are copied into a list first, so removals inside the loop change the
            // tag and not the collection being iterated.
            List<String> affinityKeys = new ArrayList<>(data.m_128431_());
            for (String key : affinityKeys) {
                // Only keys with the affinity_ prefix go here; for example, affinity_x is deleted
                // while mastery_x survives until the next pass.
                if (key.startsWith("affinity_")) {
                    data.m_128473_(key);
                }
            }
            // RESET ALL RANKS
            RpgUtil.removeRanks(player);
            // REMOVE ALL SPELL MASTERIES
            List<String> masteryKeys = new ArrayList<>(data.m_128431_());
            // The key list is read again because the affinity pass and removeRanks have changed
            // the tag since the first copy.
            for (String key : masteryKeys) {
                if (key.startsWith("mastery_")) {
                    data.m_128473_(key);
                }
            }
            // REMOVE ALL ITEMS
            player.m_150109_().m_6211_();
            // HEAL PLAYER
            player.m_21153_(player.m_21233_());
            // FEEDBACK
            player.m_213846_(Component.m_237113_("\u00a7a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"));
            // The two border lines frame these messages, which are sent only to the reset player.
            player.m_213846_(Component.m_237113_("§aYour RPG character has been fully reset."));
            player.m_213846_(Component.m_237113_("§7Please rejoin the world."));
            player.m_213846_(Component.m_237113_("\u00a7a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"));
    }

}
