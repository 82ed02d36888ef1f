// Stand-in.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Chicken extends Animal {
    public Chicken(Level level) { super(EntityType.vanilla("minecraft:chicken", 0.4F, 0.7F, 4), level); }
}
