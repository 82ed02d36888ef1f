/*
 * A flying mob that circles an anchor point, swoops at a chicken or rabbit it has picked as a
 * target, and breaks off a swoop when a fox is close. Three fields are shared: moveTargetPoint,
 * anchorPoint and attackPhase. The goals write these fields, and the custom move control reads
 * moveTargetPoint to steer. The strategy goal counts down while in CIRCLE, then switches to SWOOP
 * and moves the anchor above the target. The sweep goal then aims at the target and returns to
 * CIRCLE on contact, collision or damage. A synced size value, clamped to 0..64, scales the
 * dimensions and sets an attribute, and a synced colour string is saved with the anchor and size.
 */
package com.misavo.flying_fox.entities;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class FlyingFoxEntity extends FlyingMob {
    /**
     * Used as the modulus in m_142039_, where each entity's own flap offset is added first.
     */
    public static final int TICKS_PER_FLAP = Mth.m_14167_(24.166098F);
    /**
     * Synced integer with default 0; every change is picked up by m_7350_, which refreshes
     * dimensions and the attribute.
     */
    private static final EntityDataAccessor<Integer> ID_SIZE = SynchedEntityData.m_135353_(FlyingFoxEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synced FoxType string with default "brown"; unknown strings read back as BROWN through
     * byType.
     */
    private static final EntityDataAccessor<String> DATA_TYPE = SynchedEntityData.m_135353_(FlyingFoxEntity.class, EntityDataSerializers.f_135030_);
    /**
     * Goal-chosen destination: written by selectNext and the sweep goal's m_8037_, and read by the
     * move control and touchingTarget.
     */
    Vec3 moveTargetPoint = Vec3.f_82478_;
    /**
     * Centre of the circling ring. selectNext treats a value equal to BlockPos.f_121853_ as unset
     * and replaces it with the entity's own position. It is saved as AX/AY/AZ.
     */
    BlockPos anchorPoint = BlockPos.f_121853_;
    /**
     * Chooses the movement goal. Circling runs when there is no target or the phase is CIRCLE, and
     * sweeping runs only with a target in SWOOP.
     */
    AttackPhase attackPhase = AttackPhase.CIRCLE;

    public FlyingFoxEntity(EntityType<? extends FlyingMob> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 5;
        // The look control below does nothing, so this move control alone sets yaw and pitch.
        this.f_21342_ = new FlyingFoxEntity.FlyingFoxEntityMoveControl(this);
        this.f_21365_ = new FlyingFoxEntity.FlyingFoxEntityLookControl(this);
        // Setting the size it starts with fires no update, so the size info starts in step with it here.
        this.updateFlyingFoxEntitySizeInfo();
    }

    /**
     * The first attribute's 0.25 is replaced by 6 + size once updateFlyingFoxEntitySizeInfo runs
     * in the constructor.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22281_, 0.25D)
                .m_22268_(Attributes.f_22279_, 0.25D);
    }

    /**
     * Spawner spawns always pass; otherwise the block state at pos.m_7495_() decides through
     * m_60643_ for this entity type.
     */
    public static boolean canFlyingFoxSpawn(EntityType<? extends FlyingFoxEntity> entityType, ServerLevelAccessor world, MobSpawnType reason, BlockPos pos, RandomSource random) {
        BlockPos blockpos = pos.m_7495_();
        return reason == MobSpawnType.SPAWNER || world.m_8055_(blockpos).m_60643_(world, blockpos, entityType);
    }

    public FoxType getFoxType() {
        return FoxType.byType(this.f_19804_.m_135370_(DATA_TYPE));
    }

    private void setFoxType(FoxType foxType) {
        this.f_19804_.m_135381_(DATA_TYPE, foxType.type);
    }

    /**
     * The id-based offset spreads entities so that they hit the modulus at different counter
     * values. Two entities whose ids differ by one are 3 counts apart.
     */
    public boolean m_142039_() {
        return (getUniqueFlapTickOffset() + this.f_19797_) % TICKS_PER_FLAP == 0;
    }

    /**
     * Sweep and circle share the MOVE flag from FlyingFoxEntityMoveTargetGoal, so they exclude
     * each other. The strategy goal sets no flag and runs alongside either one. Target choice
     * comes only from the prey goal.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FlyingFoxEntity.FlyingFoxEntityAttackStrategyGoal());
        this.f_21345_.m_25352_(2, new FlyingFoxEntity.FlyingFoxEntitySweepAttackGoal());
        this.f_21345_.m_25352_(3, new FlyingFoxEntity.FlyingFoxEntityCircleAroundAnchorGoal());
        this.f_21346_.m_25352_(1, new FlyingFoxEntity.FlyingFoxEntityAttackPreyTargetGoal());
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ID_SIZE, 0);
        this.f_19804_.m_135372_(DATA_TYPE, FlyingFoxEntity.FoxType.BROWN.type);
    }

    /**
     * Runs from the constructor and whenever ID_SIZE changes, so both sides follow the size. Size
     * 3 gives an attribute base of 9. requireNonNull throws only if the attribute from
     * createAttributes is missing.
     */
    private void updateFlyingFoxEntitySizeInfo() {
        this.m_6210_();
        Objects.requireNonNull(this.m_21051_(Attributes.f_22281_)).m_22100_(6 + getFlyingFoxEntitySize());
    }

    public int getFlyingFoxEntitySize() {
        return this.f_19804_.m_135370_(ID_SIZE);
    }

    /**
     * Out-of-range values are clamped, not rejected: 100 is stored as 64 and -3 as 0.
     */
    public void setFlyingFoxEntitySize(int size) {
        this.f_19804_.m_135381_(ID_SIZE, Mth.m_14045_(size, 0, 64));
    }

    /**
     * Since m_6972_ scales the dimensions by size, this value grows with size too.
     */
    @Override
    protected float m_6431_(@NotNull Pose pose, EntityDimensions size) {
        return size.f_20378_ * 0.35F;
    }

    @Override
    public void m_7350_(@NotNull EntityDataAccessor<?> key) {
        if (ID_SIZE.equals(key)) {
            this.updateFlyingFoxEntitySizeInfo();
        }
        super.m_7350_(key);
    }

    /**
     * For example, id 7 gives an offset of 21.
     */
    public int getUniqueFlapTickOffset() {
        return this.m_19879_() * 3;
    }

    protected boolean m_8028_() {
        return false;
    }

    /**
     * The flap sound is played only where m_9236_().f_46443_ is true. The renaming check below
     * runs on both sides.
     */
    public void m_8119_() {
        super.m_8119_();

        if (this.m_9236_().f_46443_) {
            // The phase advances 7.448451 degrees per count, and the cosine is taken at this count
            // and the next. The cosine falls from positive to non-positive once per cycle, so the
            // sound fires about every 48.3 counts (360 / 7.448451).
            float flap = Mth.m_14089_((this.getUniqueFlapTickOffset() + this.f_19797_) * 7.448451F * ((float) Math.PI / 180F) + (float) Math.PI);
            float nextFlap = Mth.m_14089_((this.getUniqueFlapTickOffset() + this.f_19797_ + 1) * 7.448451F * ((float) Math.PI / 180F) + (float) Math.PI);
            // Volume and pitch are each randomised between 0.95 and 1.0.
            if (flap > 0.0F && nextFlap <= 0.0F) {
                this.m_9236_().m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11951_, this.m_5720_(), 0.95F + this.f_19796_.m_188501_() * 0.05F, 0.95F + this.f_19796_.m_188501_() * 0.05F, false);
            }
        }
        // The match is exact and case-sensitive. Once set, YELLOW is never reverted here, even
        // after renaming; only loading from a tag sets the type again.
        if (this.m_8077_() && "tails".equals(this.m_7755_().getString())) {
            setFoxType(FoxType.YELLOW);
        }
    }

    public void m_8107_() {
        super.m_8107_();
    }

    protected void m_8024_() {
        super.m_8024_();
    }

    /**
     * Gives a fresh spawn its anchor, offset by m_6630_(5) from its block position, and a random
     * size from m_188503_(5). Both are set before the super call runs.
     */
    public SpawnGroupData m_6518_(@NotNull ServerLevelAccessor level, @NotNull DifficultyInstance difficulty, @NotNull MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        this.anchorPoint = this.m_20183_().m_6630_(5);
        setFlyingFoxEntitySize(this.f_19796_.m_188503_(5));
        return super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
    }

    /**
     * A missing or unknown "Type" falls back to BROWN. The size passes through the clamping
     * setter.
     */
    public void m_7378_(@NotNull CompoundTag tag) {
        super.m_7378_(tag);
        this.setFoxType(FoxType.byType(tag.m_128461_("Type")));
        // The presence of AX alone gates reading all three anchor keys. Without it, anchorPoint
        // keeps its current value.
        if (tag.m_128441_("AX")) {
            this.anchorPoint = new BlockPos(tag.m_128451_("AX"), tag.m_128451_("AY"), tag.m_128451_("AZ"));
        }
        this.setFlyingFoxEntitySize(tag.m_128451_("Size"));
    }

    /**
     * All three anchor coordinates are always written, so a saved entity reloads its anchor.
     */
    public void m_7380_(@NotNull CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128359_("Type", this.getFoxType().type);
        tag.m_128405_("AX", this.anchorPoint.m_123341_());
        tag.m_128405_("AY", this.anchorPoint.m_123342_());
        tag.m_128405_("AZ", this.anchorPoint.m_123343_());
        tag.m_128405_("Size", this.getFlyingFoxEntitySize());
    }

    /**
     * Returns true for every distance.
     */
    @Override
    public boolean m_6783_(double distance) {
        return true;
    }

    @Override
    public @NotNull
    SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    /**
     * Only the f_11949_ choice is played directly, at volume 2.0. Any other result goes to the
     * super implementation.
     */
    @Override
    public void m_8032_() {
        SoundEvent ambientSound = this.m_7515_();

        if (ambientSound == SoundEvents.f_11949_) {
            this.m_5496_(ambientSound, 2.0F, this.m_6100_());
        } else {
            super.m_8032_();
        }
    }

    /**
     * While m_5803_ is true, returns f_11950_. Otherwise, when m_46461_ is false, a 10% roll
     * returns f_11949_, but only if no player that passes f_20408_ is within 16 blocks of the
     * bounding box. Every other case returns f_11944_.
     */
    @Nullable
    protected SoundEvent m_7515_() {
        if (this.m_5803_()) {
            return SoundEvents.f_11950_;
        } else {
            if (!this.m_9236_().m_46461_() && this.f_19796_.m_188501_() < 0.1F) {
                List<Player> list = this.m_9236_().m_6443_(Player.class, this.m_20191_().m_82377_(16.0D, 16.0D, 16.0D), EntitySelector.f_20408_);
                if (list.isEmpty()) {
                    return SoundEvents.f_11949_;
                }
            }

            return SoundEvents.f_11944_;
        }
    }

    @Nullable
    protected SoundEvent m_7975_(@NotNull DamageSource damageSource) {
        return SoundEvents.f_11948_;
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11946_;
    }

    protected float m_6121_() {
        return 1.0F;
    }

    @Override
    public boolean m_6549_(@NotNull EntityType<?> entityType) {
        return true;
    }

    /**
     * Scales the default dimensions so that the base width grows by 0.2 per size step. With a
     * width of 0.9 and size 3, scale = (0.9 + 0.6) / 0.9 ≈ 1.67.
     */
    @Override
    public @NotNull
    EntityDimensions m_6972_(@NotNull Pose pose) {
        int size = this.getFlyingFoxEntitySize();
        EntityDimensions defaultDimensions = super.m_6972_(pose);
        float scale = (defaultDimensions.f_20377_ + 0.2F * size) / defaultDimensions.f_20377_;
        return defaultDimensions.m_20388_(scale);
    }

    /**
     * The type string is both the synced value and the saved tag value.
     */
    public enum FoxType {
        YELLOW("yellow"),
        BROWN("brown");

        final String type;

        FoxType(String typeName) {
            this.type = typeName;
        }

        /**
         * Linear search. Null or unrecognised input returns BROWN, because equals on a null
         * argument is false.
         */
        static FoxType byType(String type) {
            for (FoxType foxtype : FoxType.values()) {
                if (foxtype.type.equals(type)) {
                    return foxtype;
                }
            }
            return BROWN;
        }
    }

    enum AttackPhase {
        CIRCLE,
        SWOOP
    }

    /**
     * Times the switch from circling to swooping. It needs a target that passes m_21040_ with
     * f_26872_.
     */
    class FlyingFoxEntityAttackStrategyGoal extends Goal {
        private int nextSweepTick;

        public boolean m_8036_() {
            LivingEntity livingentity = FlyingFoxEntity.this.m_5448_();
            return livingentity != null && FlyingFoxEntity.this.m_21040_(livingentity, TargetingConditions.f_26872_);
        }

        /**
         * The first swoop comes after the m_183277_(10) countdown. The anchor is placed over the
         * target at once so that circling happens above it.
         */
        public void m_8056_() {
            this.nextSweepTick = m_183277_(10);
            FlyingFoxEntity.this.attackPhase = AttackPhase.CIRCLE;
            this.setAnchorAboveTarget();
        }

        /**
         * When the target is lost, the anchor is moved to the MOTION_BLOCKING height of its column
         * plus 10 and a random extra. This keeps circling clear of terrain.
         */
        public void m_8041_() {
            FlyingFoxEntity.this.anchorPoint = FlyingFoxEntity.this.m_9236_().m_5452_(Heightmap.Types.MOTION_BLOCKING, FlyingFoxEntity.this.anchorPoint).m_6630_(10 + FlyingFoxEntity.this.f_19796_.m_188503_(20));
        }

        /**
         * The countdown only runs in CIRCLE. It stays paused during a swoop and resumes from the
         * reset value once the sweep goal returns the phase to CIRCLE.
         */
        public void m_8037_() {
            if (FlyingFoxEntity.this.attackPhase == AttackPhase.CIRCLE) {
                --this.nextSweepTick;
                if (this.nextSweepTick <= 0) {
                    FlyingFoxEntity.this.attackPhase = AttackPhase.SWOOP;
                    this.setAnchorAboveTarget();
                    // The next wait is drawn from (8 + m_188503_(4)) * 20 before m_183277_ adjusts
                    // it.
                    this.nextSweepTick = m_183277_((8 + FlyingFoxEntity.this.f_19796_.m_188503_(4)) * 20);
                    FlyingFoxEntity.this.m_5496_(SoundEvents.f_11949_, 1.0F, 0.95F + FlyingFoxEntity.this.f_19796_.m_188501_() * 0.1F);
                }
            }
        }

        /**
         * Throws if there is no target. Its callers run only after m_8036_ has confirmed one.
         */
        private void setAnchorAboveTarget() {
            FlyingFoxEntity.this.anchorPoint = Objects.requireNonNull(FlyingFoxEntity.this.m_5448_()).m_20183_().m_6630_(20 + FlyingFoxEntity.this.f_19796_.m_188503_(20));
            // The anchor is kept above m_5736_(). For example, a target at y 40 plus 25 gives 65,
            // which stays if m_5736_() is 63, but becomes 71 if m_5736_() is 70.
            if (FlyingFoxEntity.this.anchorPoint.m_123342_() < FlyingFoxEntity.this.m_9236_().m_5736_()) {
                FlyingFoxEntity.this.anchorPoint = new BlockPos(FlyingFoxEntity.this.anchorPoint.m_123341_(), FlyingFoxEntity.this.m_9236_().m_5736_() + 1, FlyingFoxEntity.this.anchorPoint.m_123343_());
            }

        }
    }

    /**
     * The only target selector. It picks prey and keeps it while m_21040_ with f_26872_ still
     * holds.
     */
    class FlyingFoxEntityAttackPreyTargetGoal extends Goal {
        private final TargetingConditions attackTargeting = TargetingConditions.m_148352_().m_26883_(64.0D);
        private int nextScanTick = m_186073_(20);

        /**
         * Scans are throttled: each call counts down and returns false until the counter hits
         * zero. The counter is then reset to m_186073_(60) before searching a box of 16 by 64 by
         * 16 around the entity.
         */
        public boolean m_8036_() {
            if (this.nextScanTick > 0) {
                --this.nextScanTick;
                return false;
            } else {
                this.nextScanTick = m_186073_(60);
                List<Animal> list = FlyingFoxEntity.this.m_9236_().m_45971_(Animal.class, this.attackTargeting, FlyingFoxEntity.this, FlyingFoxEntity.this.m_20191_().m_82377_(16.0D, 64.0D, 16.0D));
                if (!list.isEmpty()) {
                    // Candidates are sorted by m_20186_ in descending order, so the highest
                    // chicken or rabbit that qualifies is chosen.
                    list.sort(Comparator.comparing(Entity::m_20186_).reversed());

                    for (Animal animal : list) {
                        if ((animal instanceof Chicken || animal instanceof Rabbit) && FlyingFoxEntity.this.m_21040_(animal, TargetingConditions.f_26872_)) {
                            FlyingFoxEntity.this.m_6710_(animal);
                            return true;
                        }
                    }
                }

                return false;
            }
        }

        public boolean m_8045_() {
            LivingEntity livingentity = FlyingFoxEntity.this.m_5448_();
            return livingentity != null && FlyingFoxEntity.this.m_21040_(livingentity, TargetingConditions.f_26872_);
        }
    }

    /**
     * Keeps the entity moving around a ring about anchorPoint. The ring radius (distance) is 5 to
     * 15, the vertical offset is height, and clockwise is +1 or -1 for the direction of travel.
     */
    class FlyingFoxEntityCircleAroundAnchorGoal extends FlyingFoxEntity.FlyingFoxEntityMoveTargetGoal {
        private float angle;
        private float distance;
        private float height;
        private float clockwise;

        FlyingFoxEntityCircleAroundAnchorGoal() {
            super();
        }

        /**
         * Also runs with a target while the phase is CIRCLE, which is how the entity circles
         * between swoops.
         */
        public boolean m_8036_() {
            return FlyingFoxEntity.this.m_5448_() == null || FlyingFoxEntity.this.attackPhase == AttackPhase.CIRCLE;
        }

        /**
         * height starts between -4 and 5. With the -4 added in selectNext, the point ends 8 below
         * to 1 above the anchor.
         */
        public void m_8056_() {
            this.distance = 5.0F + FlyingFoxEntity.this.f_19796_.m_188501_() * 10.0F;
            this.height = -4.0F + FlyingFoxEntity.this.f_19796_.m_188501_() * 9.0F;
            this.clockwise = FlyingFoxEntity.this.f_19796_.m_188499_() ? 1.0F : -1.0F;
            this.selectNext();
        }

        /**
         * Rare random changes vary the flight. These are a new height, a widening radius that
         * wraps from above 15 back to 5 and reverses direction, and a random jump in angle.
         */
        public void m_8037_() {
            if (FlyingFoxEntity.this.f_19796_.m_188503_(m_183277_(350)) == 0) {
                this.height = -4.0F + FlyingFoxEntity.this.f_19796_.m_188501_() * 9.0F;
            }

            if (FlyingFoxEntity.this.f_19796_.m_188503_(m_183277_(250)) == 0) {
                // For example, 15 becomes 16, which wraps to 5 and flips clockwise.
                ++this.distance;
                if (this.distance > 15.0F) {
                    this.distance = 5.0F;
                    this.clockwise = -this.clockwise;
                }
            }

            if (FlyingFoxEntity.this.f_19796_.m_188503_(m_183277_(450)) == 0) {
                this.angle = FlyingFoxEntity.this.f_19796_.m_188501_() * 2.0F * (float) Math.PI;
                this.selectNext();
            }

            if (this.touchingTarget()) {
                this.selectNext();
            }

            // If the point is below the entity and the block beneath is not empty, height is
            // raised to at least 1 and a new point is chosen. The next check does the same in the
            // other direction, upward.
            if (FlyingFoxEntity.this.moveTargetPoint.f_82480_ < FlyingFoxEntity.this.m_20186_() && !FlyingFoxEntity.this.m_9236_().m_46859_(FlyingFoxEntity.this.m_20183_().m_6625_(1))) {
                this.height = Math.max(1.0F, this.height);
                this.selectNext();
            }

            if (FlyingFoxEntity.this.moveTargetPoint.f_82480_ > FlyingFoxEntity.this.m_20186_() && !FlyingFoxEntity.this.m_9236_().m_46859_(FlyingFoxEntity.this.m_20183_().m_6630_(1))) {
                this.height = Math.min(-1.0F, this.height);
                this.selectNext();
            }

        }

        /**
         * Each call advances the angle by 15 degrees in the current direction. With distance 10
         * and an angle of 15 degrees, the offset is about 9.66 on x and 2.59 on z; with height 2,
         * the y offset is -2.
         */
        private void selectNext() {
            if (BlockPos.f_121853_.equals(FlyingFoxEntity.this.anchorPoint)) {
                FlyingFoxEntity.this.anchorPoint = FlyingFoxEntity.this.m_20183_();
            }

            this.angle += this.clockwise * 15.0F * ((float) Math.PI / 180F);
            FlyingFoxEntity.this.moveTargetPoint = Vec3.m_82528_(FlyingFoxEntity.this.anchorPoint).m_82520_(this.distance * Mth.m_14089_(this.angle), -4.0F + this.height, this.distance * Mth.m_14031_(this.angle));
        }
    }

    /**
     * m_8128_ is empty, so this control never turns the entity; yaw and pitch come from the move
     * control.
     */
    static class FlyingFoxEntityLookControl extends LookControl {
        public FlyingFoxEntityLookControl(Mob mob) {
            super(mob);
        }

        public void m_8128_() {
        }
    }

    /**
     * Steers toward moveTargetPoint by turning a limited amount per call and ramping speed. speed
     * starts at 0.1.
     */
    class FlyingFoxEntityMoveControl extends MoveControl {
        private float speed = 0.1F;

        public FlyingFoxEntityMoveControl(Mob mob) {
            super(mob);
        }

        /**
         * When f_19862_ is set, the entity reverses its yaw by 180 degrees and drops back to the
         * slowest speed.
         */
        public void m_8126_() {
            if (FlyingFoxEntity.this.f_19862_) {
                FlyingFoxEntity.this.m_146922_(FlyingFoxEntity.this.m_146908_() + 180.0F);
                this.speed = 0.1F;
            }

            double dx = FlyingFoxEntity.this.moveTargetPoint.f_82479_ - FlyingFoxEntity.this.m_20185_();
            double dy = FlyingFoxEntity.this.moveTargetPoint.f_82480_ - FlyingFoxEntity.this.m_20186_();
            double dz = FlyingFoxEntity.this.moveTargetPoint.f_82481_ - FlyingFoxEntity.this.m_20189_();
            double distXZ = Math.sqrt(dx * dx + dz * dz);
            if (Math.abs(distXZ) > 1.0E-5F) {
                // Horizontal travel is shrunk in proportion to the climb. With dx = 10, dz = 0 and
                // dy = 5, the scale is 1 - 3.5/10 = 0.65, so dx becomes 6.5. The speed parts below
                // use absolute ratios, so a negative scale does not reverse travel.
                double horizontalScale = 1.0D - Math.abs(dy * 0.7F) / distXZ;
                dx = dx * horizontalScale;
                dz = dz * horizontalScale;
                distXZ = Math.sqrt(dx * dx + dz * dz);
                double distXYZ = Math.sqrt(dx * dx + dz * dz + dy * dy);
                float yaw = FlyingFoxEntity.this.m_146908_();
                float calculatedYaw = (float) Mth.m_14136_(dz, dx);
                float yaw90 = Mth.m_14177_(FlyingFoxEntity.this.m_146908_() + 90.0F);
                float calculatedYaw90 = Mth.m_14177_(calculatedYaw * (float) (180D / Math.PI));
                // The +90/-90 converts between the atan2 angle and entity yaw, and 4 degrees is
                // passed as the turn limit.
                FlyingFoxEntity.this.m_146922_(Mth.m_14148_(yaw90, calculatedYaw90, 4.0F) - 90.0F);
                FlyingFoxEntity.this.f_20883_ = FlyingFoxEntity.this.m_146908_();
                // When the last turn was under 3 degrees, speed moves toward 1.8 with step 0.005 *
                // (1.8 / speed): 0.09 at speed 0.1, but 0.01 at 0.9. Otherwise it moves toward 0.2
                // in steps of 0.025.
                if (Mth.m_14145_(yaw, FlyingFoxEntity.this.m_146908_()) < 3.0F) {
                    this.speed = Mth.m_14121_(this.speed, 1.8F, 0.005F * (1.8F / this.speed));
                } else {
                    this.speed = Mth.m_14121_(this.speed, 0.2F, 0.025F);
                }

                float pitch = (float) -(Mth.m_14136_(-dy, distXZ) * (180F / (float) Math.PI));
                FlyingFoxEntity.this.m_146926_(pitch);
                float heading = FlyingFoxEntity.this.m_146908_() + 90.0F;
                double speedXPart = this.speed * Mth.m_14089_(heading * ((float) Math.PI / 180F)) * Math.abs(dx / distXYZ);
                double speedZPart = this.speed * Mth.m_14031_(heading * ((float) Math.PI / 180F)) * Math.abs(dz / distXYZ);
                double speedYPart = this.speed * Mth.m_14031_(pitch * ((float) Math.PI / 180F)) * Math.abs(dy / distXYZ);
                Vec3 deltaMovement = FlyingFoxEntity.this.m_20184_();
                // The velocity moves 20% of the way from its current value toward the wanted
                // vector, which smooths sharp changes.
                FlyingFoxEntity.this.m_20256_(deltaMovement.m_82549_(new Vec3(speedXPart, speedYPart, speedZPart).m_82546_(deltaMovement).m_82490_(0.2D)));
            }
        }
    }

    /**
     * Sets the MOVE flag shared by the circle and sweep goals.
     */
    abstract class FlyingFoxEntityMoveTargetGoal extends Goal {
        public FlyingFoxEntityMoveTargetGoal() {
            this.m_7021_(EnumSet.of(Flag.MOVE));
        }

        /**
         * Counts as touching when the value from m_82531_ is under 4.0; the circle goal then picks
         * its next point.
         */
        protected boolean touchingTarget() {
            return FlyingFoxEntity.this.moveTargetPoint.m_82531_(FlyingFoxEntity.this.m_20185_(), FlyingFoxEntity.this.m_20186_(), FlyingFoxEntity.this.m_20189_()) < 4.0D;
        }
    }

    /**
     * Flies straight at the target during SWOOP. After one contact or interruption, it drops the
     * target.
     */
    class FlyingFoxEntitySweepAttackGoal extends FlyingFoxEntity.FlyingFoxEntityMoveTargetGoal {
        private boolean isScaredOfFox;
        private int foxSearchTick;

        FlyingFoxEntitySweepAttackGoal() {
            super();
        }

        public boolean m_8036_() {
            return FlyingFoxEntity.this.m_5448_() != null && FlyingFoxEntity.this.attackPhase == AttackPhase.SWOOP;
        }

        /**
         * Ends on a missing target, on m_6084_ being false, on a player with m_5833_ or m_7500_,
         * or when the phase is no longer SWOOP. It also ends while any fox passing f_20402_ is
         * within 16 blocks.
         */
        public boolean m_8045_() {
            LivingEntity livingentity = FlyingFoxEntity.this.m_5448_();
            if (livingentity == null) {
                return false;
            } else if (!livingentity.m_6084_()) {
                return false;
            } else if (livingentity instanceof Player player) {
                if (livingentity.m_5833_() || player.m_7500_()) {
                    return false;
                }
            }

            if (!this.m_8036_()) {
                return false;
            } else {
                // The fox search runs at most once per 20 counts, and the cached result is reused
                // in between.
                if (FlyingFoxEntity.this.f_19797_ > this.foxSearchTick) {
                    this.foxSearchTick = FlyingFoxEntity.this.f_19797_ + 20;
                    List<Fox> list = FlyingFoxEntity.this.m_9236_().m_6443_(Fox.class, FlyingFoxEntity.this.m_20191_().m_82400_(16.0D), EntitySelector.f_20402_);
                    this.isScaredOfFox = !list.isEmpty();
                }

                return !this.isScaredOfFox;
            }
        }

        public void m_8056_() {
        }

        /**
         * Clearing the target makes the prey goal pick again after its next scan, and the strategy
         * goal stops when the target is gone.
         */
        public void m_8041_() {
            FlyingFoxEntity.this.m_6710_(null);
            FlyingFoxEntity.this.attackPhase = AttackPhase.CIRCLE;
        }

        /**
         * The aim point is the target's m_20227_(0.5) height, refreshed on each call so the swoop
         * follows moving prey.
         */
        public void m_8037_() {
            LivingEntity livingentity = FlyingFoxEntity.this.m_5448_();
            if (livingentity != null) {
                FlyingFoxEntity.this.moveTargetPoint = new Vec3(livingentity.m_20185_(), livingentity.m_20227_(0.5D), livingentity.m_20189_());
                // On overlap with the box grown by 0.2, m_7327_ runs once. The phase returns to
                // CIRCLE, which fails m_8045_ on the next check and stops the goal.
                if (FlyingFoxEntity.this.m_20191_().m_82400_(0.2F).m_82381_(livingentity.m_20191_())) {
                    FlyingFoxEntity.this.m_7327_(livingentity);
                    FlyingFoxEntity.this.attackPhase = AttackPhase.CIRCLE;
                    if (!FlyingFoxEntity.this.m_20067_()) {
                        FlyingFoxEntity.this.m_9236_().m_46796_(1039, FlyingFoxEntity.this.m_20183_(), 0);
                    }
                } else if (FlyingFoxEntity.this.f_19862_ || FlyingFoxEntity.this.f_20916_ > 0) {
                    FlyingFoxEntity.this.attackPhase = AttackPhase.CIRCLE;
                }

            }
        }
    }
}
