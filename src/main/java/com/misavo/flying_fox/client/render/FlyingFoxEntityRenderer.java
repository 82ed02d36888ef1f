/*
 * Ties the fox entity to its model and texture. The constructor bakes the model from the layer
 * registered under ClientEventBusSubscriber.FLYING_FOX and sets a shadow radius of 0.5. m_5478_
 * gives the yellow texture for the YELLOW type and brown for any other type.
 */
package com.misavo.flying_fox.client.render;

import com.misavo.flying_fox.client.model.FlyingFoxEntityModel;
import com.misavo.flying_fox.entities.FlyingFoxEntity;
import com.misavo.flying_fox.util.ClientEventBusSubscriber;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class FlyingFoxEntityRenderer extends MobRenderer<FlyingFoxEntity, FlyingFoxEntityModel<FlyingFoxEntity>> {
    private static final ResourceLocation BROWN = new ResourceLocation("flying_fox", "textures/entity/flying_fox_brown.png");
    private static final ResourceLocation YELLOW = new ResourceLocation("flying_fox", "textures/entity/flying_fox_yellow.png");

    public FlyingFoxEntityRenderer(EntityRendererProvider.Context context) {
        super(context, new FlyingFoxEntityModel<>(context.m_174023_(ClientEventBusSubscriber.FLYING_FOX)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(FlyingFoxEntity entity) {
        return entity.getFoxType() == FlyingFoxEntity.FoxType.YELLOW ? YELLOW : BROWN;
    }
}
