// Stand-in.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, int trackingRange, String id) {
    public static final Map<EntityType<?>, AttributeSupplier> ATTRIBUTES = new HashMap<>();

    public static <T extends Entity> EntityType<T> vanilla(String id, float width, float height, double health) {
        // These types have a null factory, so m_20615_ on them throws NullPointerException.
        EntityType<T> type = Builder.<T>m_20704_(null, MobCategory.CREATURE).m_20699_(width, height).m_20712_(id);
        ATTRIBUTES.put(type, Mob.m_21552_().m_22268_(Attributes.f_22276_, health).m_22265_());
        return type;
    }

    public T m_20615_(Level level) { return factory.create(this, level); }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public record Builder<T extends Entity>(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, int trackingRange) {
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category, new EntityDimensions(0.6F, 1.8F), 5); }
        public Builder<T> m_20699_(float width, float height) { return new Builder<>(factory, category, new EntityDimensions(width, height), trackingRange); }
        public Builder<T> m_20702_(int range) { return new Builder<>(factory, category, dimensions, range); }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, dimensions, trackingRange, id); }
    }
}
