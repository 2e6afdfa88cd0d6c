// Stand-in for the Bukkit server API, which is not served here.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final List<Runnable> tasks = new ArrayList<>();
    private final List<Long> dueTicks = new ArrayList<>();
    private long currentTick;

    /** Runs the task after that many ticks. */
    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        tasks.add(task);
        dueTicks.add(currentTick + delay);
    }

    /** One tick passes: the tasks due by now run in the order they were scheduled. */
    public void tick() {
        currentTick++;
        for (int i = 0; i < tasks.size(); i++) {
            if (dueTicks.get(i) <= currentTick) {
                dueTicks.remove(i);
                tasks.remove(i--).run();
            }
        }
    }
}
