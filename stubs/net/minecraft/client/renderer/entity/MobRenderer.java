// Stand-in: it poses the model for a frame and draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, M extends HierarchicalModel<T>> {
    public final M model;

    public MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { this.model = model; }

    public abstract ResourceLocation m_5478_(T entity);

    /**
     * Limb swing, head yaw and pitch are always passed as zero.
     */
    public void render(T entity, float partialTick) { model.m_6973_(entity, 0.0F, 0.0F, entity.f_19797_ + partialTick, 0.0F, 0.0F); }
}
