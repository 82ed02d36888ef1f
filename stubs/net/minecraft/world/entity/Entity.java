// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.*;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private static int nextId;
    private final int id = ++nextId;
    private final EntityType<?> type;
    private final Level level;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData(this);
    protected final RandomSource f_19796_ = new RandomSource();
    public int f_19797_;
    public boolean f_19862_;
    private EntityDimensions dimensions;
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private Component customName;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type.dimensions();
        this.m_8097_();
    }

    protected void m_8097_() {}
    public void m_7350_(EntityDataAccessor<?> key) {}
    public void m_8119_() {}
    public int m_19879_() { return id; }
    public Level m_9236_() { return level; }

    public EntityDimensions m_6972_(Pose pose) { return type.dimensions(); }
    protected float m_6431_(Pose pose, EntityDimensions size) { return size.f_20378_ * 0.85F; }

    public void m_6210_() { dimensions = m_6972_(Pose.STANDING); }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20227_(double scale) { return y + dimensions.f_20378_ * scale; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public AABB m_20191_() {
        float half = dimensions.f_20377_ / 2.0F;
        return new AABB(x - half, y, z - half, x + half, y + dimensions.f_20378_, z + half);
    }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public float m_146908_() { return yRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    /**
     * The pitch is dropped in this stub; Minecraft stores it.
     */
    public void m_146926_(float xRot) {}

    public boolean m_8077_() { return customName != null; }
    public Component m_7755_() { return customName; }
    public void m_6593_(Component name) { customName = name; }

    /**
     * Always true in this stub; Minecraft's Entity is no longer alive once removed.
     */
    public boolean m_6084_() { return true; }
    public boolean m_5833_() { return false; }
    public boolean m_20067_() { return false; }
    public boolean m_6783_(double distance) { return true; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }

    /**
     * Only records the sound in the level's played list, ignoring volume and pitch; Minecraft
     * plays it at the entity unless the entity is silent.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (sound != null) {
            level.played.add(sound);
        }
    }

    protected void m_7378_(CompoundTag tag) {}
    protected void m_7380_(CompoundTag tag) {}
}
