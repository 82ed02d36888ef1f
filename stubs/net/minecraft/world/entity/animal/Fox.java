// Stand-in.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Fox extends Animal {
    public Fox(Level level) { super(EntityType.vanilla("minecraft:fox", 0.6F, 0.7F, 10), level); }
}
