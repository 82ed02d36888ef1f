// Stand-in: a level over flat ground up to y 63; `played` keeps the sounds and level events played, in order.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public class Level implements ServerLevelAccessor {
    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    public final List<Object> played = new ArrayList<>();
    public long dayTime;

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }

    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    public void tick() {
        dayTime++;
        // Dead entities stay listed and keep ticking here; the game removes a dying living entity
        // after twenty ticks.
        for (Entity entity : List.copyOf(entities)) {
            entity.f_19797_++;
            entity.m_8119_();
        }
    }

    public boolean m_46461_() { return dayTime % 24000 < 13000; }
    public int m_5736_() { return 63; }
    public boolean m_46859_(BlockPos pos) { return pos.m_123342_() > 63; }
    public BlockState m_8055_(BlockPos pos) { return new BlockState(!m_46859_(pos)); }
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) { return new BlockPos(pos.m_123341_(), 64, pos.m_123343_()); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(entity -> entity.m_20191_().m_82381_(box) && filter.test(entity)).collect(Collectors.toList());
    }

    public <T extends LivingEntity> List<T> m_45971_(Class<T> type, TargetingConditions conditions, LivingEntity attacker, AABB box) {
        return m_6443_(type, box, entity -> conditions.test(attacker, entity));
    }

    /**
     * Records every sound with no position, volume or pitch; in the game this plays only on the
     * client.
     */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delay) { played.add(sound); }
    public void m_46796_(int type, BlockPos pos, int data) { played.add(type); }
}
