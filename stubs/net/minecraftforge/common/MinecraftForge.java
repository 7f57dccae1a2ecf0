// Stand-in for Forge's MinecraftForge: holds the game's event bus.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public class MinecraftForge {
    /** Not final here, so that each new host starts with an empty bus. */
    public static EventBus EVENT_BUS = new EventBus();
}
