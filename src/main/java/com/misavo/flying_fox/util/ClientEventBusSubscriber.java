/*
 * On the client only, handles two mod-bus render events. It binds the flying fox entity type to
 * its renderer and registers the model's body layer under the FLYING_FOX layer location.
 */
package com.misavo.flying_fox.util;

import com.misavo.flying_fox.client.model.FlyingFoxEntityModel;
import com.misavo.flying_fox.client.render.FlyingFoxEntityRenderer;
import com.misavo.flying_fox.init.ModEntityTypes;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "flying_fox", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEventBusSubscriber {
    /**
     * This static is not final; the ResourceLocation is flying_fox:flying_fox and the layer name
     * is "flying_fox".
     */
    public static ModelLayerLocation FLYING_FOX = new ModelLayerLocation(new ResourceLocation("flying_fox", "flying_fox"), "flying_fox");


    @SubscribeEvent
    public static void registerEntityRenders(EntityRenderersEvent.RegisterRenderers event) {
        // get() here needs the entity type already registered when this event fires.
        event.registerEntityRenderer(ModEntityTypes.FLYING_FOX.get(), FlyingFoxEntityRenderer::new);
    }


    @SubscribeEvent
    public static void registerLayer(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // The supplier defers building the layer until Forge asks for it.
        event.registerLayerDefinition(FLYING_FOX, () -> FlyingFoxEntityModel.createBodyLayer());
    }


}
