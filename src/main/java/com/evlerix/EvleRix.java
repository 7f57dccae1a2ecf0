/*
 * Entry point that Forge loads under the mod id arcaneascension. Its constructor runs once at
 * load: it sets up the game rules and the network channel, then puts each listed class on the
 * Forge event bus so that its static @SubscribeEvent methods receive game events.
 */
package com.evlerix;

import com.evlerix.network.ArcaneNetwork;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

@Mod("arcaneascension")
public class EvleRix {
	public static final String MOD_ID = "arcaneascension";

	public EvleRix() {
		// Register game rules
		ModGameRules.init();
		ArcaneNetwork.register();
		// Registering a Class rather than an instance subscribes only its static handler methods,
		// and that is how the shown handlers are written.
		MinecraftForge.EVENT_BUS.register(TickScheduler.class);
		MinecraftForge.EVENT_BUS.register(PlayerDataPersistence.class);

		MinecraftForge.EVENT_BUS.register(ClassSelectionListener.class);
		MinecraftForge.EVENT_BUS.register(HudHandler.class);
		MinecraftForge.EVENT_BUS.register(RankSystemListener.class);
		MinecraftForge.EVENT_BUS.register(RestrictionsHandler.class);
		MinecraftForge.EVENT_BUS.register(SpellEventListener.class);
		MinecraftForge.EVENT_BUS.register(AffinityHandler.class);
		MinecraftForge.EVENT_BUS.register(BloodLifestealHandler.class);
		MinecraftForge.EVENT_BUS.register(PyromancerPassiveHandler.class);
		MinecraftForge.EVENT_BUS.register(CryomancerPassiveHandler.class);
		MinecraftForge.EVENT_BUS.register(ElectromancerPassiveHandler.class);
		MinecraftForge.EVENT_BUS.register(SanctomancerPassiveHandler.class);
		MinecraftForge.EVENT_BUS.register(SylvamancerPassiveHandler.class);
		MinecraftForge.EVENT_BUS.register(EndermancerPassiveHandler.class);
		MinecraftForge.EVENT_BUS.register(ManaCostHandler.class);
		MinecraftForge.EVENT_BUS.register(UpdateAttributesHandler.class);
		MinecraftForge.EVENT_BUS.register(SpellDatabase.class);

		// The command classes go on the bus like the handlers because they build their commands
		// when RegisterCommandsEvent fires, as ProfessionCommand does.
		MinecraftForge.EVENT_BUS.register(ClassCommand.class);
		MinecraftForge.EVENT_BUS.register(ProfessionCommand.class);
		MinecraftForge.EVENT_BUS.register(AdminCommands.class);
		MinecraftForge.EVENT_BUS.register(ArcaneCommands.class);
	}
}
