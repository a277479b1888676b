// Stand-in for Minecraft's GoalSelector: runs goals by priority, one per flag at a time.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private record Entry(int priority, Goal goal) {
    }

    private final List<Entry> goals = new ArrayList<>();
    private final List<Entry> running = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }

    /**
     * No flags can be disabled in this stub, unlike Minecraft, which also stops a running goal
     * whose flag gets disabled.
     */
    public void m_25373_() {
        for (Entry entry : new ArrayList<>(running)) {
            if (!entry.goal.m_8045_()) {
                entry.goal.m_8041_();
                running.remove(entry);
            }
        }
        for (Entry entry : goals) {
            if (running.contains(entry)) { continue; }
            List<Entry> blocking = running.stream().filter(r -> !Collections.disjoint(r.goal.m_7684_(), entry.goal.m_7684_())).toList();
            if (blocking.stream().anyMatch(r -> r.priority <= entry.priority) || !entry.goal.m_8036_()) { continue; }
            blocking.forEach(r -> {
                r.goal.m_8041_();
                running.remove(r);
            });
            entry.goal.m_8056_();
            running.add(entry);
        }
        running.forEach(entry -> entry.goal.m_8037_());
    }
}
