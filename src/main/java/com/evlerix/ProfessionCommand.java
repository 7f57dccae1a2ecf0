/*
 * Builds a /profession command with one subcommand per profession. A player may hold only one
 * profession, and only mage is granted: it adds a PlayerStages stage and then prints every class
 * as a chat line that runs the class choose command when clicked and shows the description and
 * passive on hover.
 */
package com.evlerix;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ProfessionCommand {

	@SubscribeEvent
	public static void onRegisterCommands(RegisterCommandsEvent event) {

		LiteralArgumentBuilder<CommandSourceStack> professionCommand = Commands.m_82127_("profession");

		// Each subcommand lambda captures its own profession name, so one handler body serves
		// every profession.
		RpgConstants.PROFESSIONS.forEach((name, data) -> professionCommand.then(Commands.m_82127_(name).executes(ctx -> {

			ServerPlayer player;
			try {
				// If the source gives no player, the exception is caught and the command returns 0
				// without sending a message.
				player = ctx.getSource().m_81375_();
			} catch (Exception e) {
				return 0;
			}

			// This checks every profession key rather than only this one, so a player who holds
			// any profession stage is refused silently with result 0.
			boolean hasProfession = RpgConstants.PROFESSIONS.keySet().stream()
					.anyMatch(stage -> PlayerStages.has(player, stage));

			if (hasProfession)
				return 0;

			// Other professions return 1 without adding a stage, so the player can still choose
			// mage later.
			if (!name.equals("mage")) {
				player.m_213846_(Component.m_237113_("§eThis profession is coming soon."));
				return 1;
			}

			PlayerStages.add(player, name);

			player.m_213846_(Component.m_237113_(" "));
			player.m_213846_(Component.m_237113_("§6You chose the Mage profession."));
			player.m_213846_(Component.m_237113_("§7Now choose your magical class."));
			player.m_213846_(Component.m_237113_(" "));

			RpgConstants.CLASSES.forEach((id, cls) -> {

				// The class id is upper-cased only for display; the click command below uses the
				// id as stored.
				MutableComponent line = Component.m_237113_(cls.color + cls.icon + " [" + id.toUpperCase() + "]");

				line.m_6270_(
						Style.f_131099_.m_131142_(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/as class choose " + id))
								.m_131144_(new HoverEvent(HoverEvent.Action.f_130831_,
										Component.m_237113_(cls.desc + "\nPassive: " + cls.passive))));

				player.m_213846_(line);
				player.m_213846_(Component.m_237113_(" "));
			});

			return 1;
		})));

		event.getDispatcher().register(professionCommand);
	}
}
