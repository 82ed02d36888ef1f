// Stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ServerLevelAccessor;

public record BlockState(boolean solid) {
    /**
     * Any solid block allows every type here; the game asks the block.
     */
    public boolean m_60643_(ServerLevelAccessor level, BlockPos pos, EntityType<?> type) { return solid; }
}
