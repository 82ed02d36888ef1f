// Stand-in.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

/** A goal waits while one of higher or equal priority holds one of its flags, and stops one of lower priority that does. */
public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();
    private final Set<Entry> running = new HashSet<>();

    private record Entry(int priority, Goal goal) {
        boolean shares(Entry other) { return !Collections.disjoint(goal.flags, other.goal.flags); }
    }

    public void m_25352_(int priority, Goal goal) { goals.add(new Entry(priority, goal)); }

    public void tick() {
        goals.stream().filter(entry -> running.contains(entry) && !entry.goal.m_8045_()).forEach(this::stop);
        for (Entry entry : goals) {
            if (!running.contains(entry) && running.stream().noneMatch(other -> other.priority <= entry.priority && other.shares(entry)) && entry.goal.m_8036_()) {
                running.stream().filter(entry::shares).toList().forEach(this::stop);
                running.add(entry);
                entry.goal.m_8056_();
            }
        }
        goals.stream().filter(running::contains).forEach(entry -> entry.goal.m_8037_());
    }

    private void stop(Entry entry) {
        running.remove(entry);
        entry.goal.m_8041_();
    }
}
