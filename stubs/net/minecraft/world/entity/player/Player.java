// Stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public Player(Level level) { super(EntityType.vanilla("minecraft:player", 0.6F, 1.8F, 20), level); }

    /**
     * Always false here; the game reads the player's game mode.
     */
    public boolean m_7500_() { return false; }
}
