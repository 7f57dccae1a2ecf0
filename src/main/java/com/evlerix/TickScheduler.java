/*
 * Runs queued tasks after a given number of server ticks, counting each one down once per tick
 * end.
 */
package com.evlerix;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class TickScheduler {

    private static final List<ScheduledTask> TASKS = new ArrayList<>();

    public static void scheduleInTicks(int ticks, Runnable task) {
        TASKS.add(new ScheduledTask(new int[]{ticks}, task));
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {

        if (event.phase != TickEvent.Phase.END) return;
        if (TASKS.isEmpty()) return;

        List<ScheduledTask> toRun = new ArrayList<>();

        // Due tasks are collected and removed first, then run afterward, so a task may schedule
        // another without changing TASKS mid-iteration; a delay of 0 or 1 runs at the next tick
        // end.
        TASKS.removeIf(t -> {
            t.ticksLeft[0]--;
            if (t.ticksLeft[0] <= 0) {
                toRun.add(t);
                return true;
            }
            return false;
        });

        for (ScheduledTask t : toRun) {
            t.task.run();
        }
    }

    private record ScheduledTask(int[] ticksLeft, Runnable task) {}
}
