// Stand-in.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final Map<String, AttributeInstance> attributes = new HashMap<>();
    private float health;
    public int f_20916_;
    public float f_20883_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        EntityType.ATTRIBUTES.get(type).values().forEach((name, value) -> attributes.put(name, new AttributeInstance(value)));
        health = (float) m_21051_(Attributes.f_22276_).m_22135_();
    }

    public AttributeInstance m_21051_(String attribute) { return attributes.get(attribute); }
    public float m_21223_() { return health; }
    public boolean m_6084_() { return health > 0; }
    public boolean m_5803_() { return false; }
    public boolean m_6549_(EntityType<?> type) { return true; }
    public float m_6100_() { return 1.0F; }
    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected SoundEvent m_5592_() { return null; }

    public boolean m_21040_(LivingEntity target, TargetingConditions conditions) { return conditions.test(this, target); }

    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) {
            return false;
        }
        // Health may drop below zero and every hit lands in full; the game clamps health and
        // ignores weaker hits during invulnerability.
        health -= amount;
        f_20916_ = 10;
        m_5496_(m_6084_() ? m_7975_(source) : m_5592_(), 1.0F, m_6100_());
        return true;
    }

    public void m_8119_() {
        super.m_8119_();
        if (f_20916_ > 0) {
            f_20916_--;
        }
        m_8107_();
    }

    public void m_8107_() {
        if (!m_9236_().f_46443_) {
            serverAiStep();
        }
        Vec3 motion = m_20184_();
        // No gravity or block collision here; the game's travel adds both.
        m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
        m_20256_(motion.m_82490_(0.91D));
    }

    protected void serverAiStep() {}
}
