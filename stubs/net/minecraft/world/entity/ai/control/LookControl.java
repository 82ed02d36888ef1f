// Stand-in.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class LookControl {
    public LookControl(Mob mob) {}

    /**
     * Does nothing here; the game's look control turns the head toward its target.
     */
    public void m_8128_() {}
}
