// The start: loads the mod as a client through the stand-in loader and prints what got registered, then uses the
// egg beside a chicken in a stand-in world and prints the hunt.
import com.misavo.flying_fox.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

public class Start {
    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT);
        ModLoader.REGISTRIES.forEach(registry -> System.out.println(registry.name + ": " + registry.entries.keySet()));
        Level level = new Level(false);
        Chicken chicken = new Chicken(level);
        chicken.m_6034_(6.5D, 64.0D, 6.5D);
        level.m_7967_(chicken);
        var fox = ModItems.FLYING_FOX_EGG.get().spawn(level, new BlockPos(0, 64, 0));
        for (int tick = 1; tick <= 600 && chicken.m_6084_(); tick++) {
            level.tick();
            if (tick % 10 == 0 || !level.played.isEmpty() || !chicken.m_6084_()) {
                System.out.printf("tick %d: fox at %.1f %.1f %.1f, target %s, chicken health %.1f, sounds %s%n", tick, fox.m_20185_(), fox.m_20186_(), fox.m_20189_(), fox.m_5448_() == chicken ? "chicken" : "none", chicken.m_21223_(), level.played);
            }
            level.played.clear();
        }
    }
}
