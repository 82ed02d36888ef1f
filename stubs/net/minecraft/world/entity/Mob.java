// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.*;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    protected MoveControl f_21342_ = new MoveControl(this);
    protected LookControl f_21365_ = new LookControl(this);
    protected int f_21364_;
    private LivingEntity target;
    private int ambientSoundTime;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.f_46443_) {
            this.m_8099_();
        }
    }

    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22277_, 16.0D);
    }

    protected void m_8099_() {}
    protected void m_8024_() {}
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }
    protected SoundEvent m_7515_() { return null; }

    public void m_8032_() { m_5496_(m_7515_(), 1.0F, m_6100_()); }

    public boolean m_7327_(Entity target) {
        // Only deals the attack damage attribute; the game's attack also applies knockback and
        // enchantment effects.
        return target.m_6469_(new DamageSource(this), (float) m_21051_(Attributes.f_22281_).m_22135_());
    }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) {
        return data;
    }

    public void m_8119_() {
        if (m_6084_() && f_19796_.m_188503_(1000) < ambientSoundTime++) {
            ambientSoundTime = -80;
            m_8032_();
        }
        super.m_8119_();
    }

    protected void serverAiStep() {
        // Both selectors run a full update every tick here; the game does full goal selection only
        // every other tick.
        f_21346_.tick();
        f_21345_.tick();
        f_21342_.m_8126_();
        f_21365_.m_8128_();
        m_8024_();
    }
}
