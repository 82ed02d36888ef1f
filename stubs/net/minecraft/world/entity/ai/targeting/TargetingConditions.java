// Stand-in.
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class TargetingConditions {
    public static final TargetingConditions f_26872_ = m_148352_();
    private double range = -1.0D;

    public static TargetingConditions m_148352_() { return new TargetingConditions(); }

    public TargetingConditions m_26883_(double range) { this.range = range; return this; }

    public boolean test(LivingEntity attacker, LivingEntity target) {
        // The game also checks line of sight, invisibility and creative or spectator players.
        return attacker != target && target.m_6084_() && (range < 0 || new Vec3(attacker.m_20185_(), attacker.m_20186_(), attacker.m_20189_()).m_82531_(target.m_20185_(), target.m_20186_(), target.m_20189_()) <= range * range);
    }
}
