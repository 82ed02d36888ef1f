// Stand-in.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Rabbit extends Animal {
    public Rabbit(Level level) { super(EntityType.vanilla("minecraft:rabbit", 0.4F, 0.5F, 3), level); }
}
