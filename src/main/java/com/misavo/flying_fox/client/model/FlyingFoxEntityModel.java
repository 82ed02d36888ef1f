/*
 * Defines the fox's mesh and animates it. createBodyLayer builds a body with a head and two wings
 * as its children. The constructor takes the baked root and finds the wings under body by those
 * same names, so a part renamed in one place must be renamed in the other. m_142109_ hands the
 * root to the renderer, and m_6973_ turns only the two wings, from the entity's flap offset and
 * age.
 */
package com.misavo.flying_fox.client.model;

import com.misavo.flying_fox.entities.FlyingFoxEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class FlyingFoxEntityModel<T extends FlyingFoxEntity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart leftWing;
    private final ModelPart rightWing;

    public FlyingFoxEntityModel(ModelPart root) {
        this.root = root;
        ModelPart body = root.m_171324_("body");
        this.leftWing = body.m_171324_("left_wing");
        this.rightWing = body.m_171324_("right_wing");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition body = mesh.m_171576_().m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3.0F, -2.0F, -5.0F, 6.0F, 4.0F, 10.0F), PartPose.m_171419_(0.0F, 20.0F, 0.0F));
        body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 14).m_171481_(-2.5F, -2.5F, -5.0F, 5.0F, 5.0F, 5.0F), PartPose.m_171419_(0.0F, 0.0F, -5.0F));
        // The body spans x from -3 to 3, so each wing hinges at a side edge (x = ±3) and its
        // 12-wide box runs outward: from 0 to 12 on the left and from -12 to 0 on the right.
        body.m_171599_("left_wing", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171481_(0.0F, 0.0F, -4.0F, 12.0F, 1.0F, 8.0F), PartPose.m_171419_(3.0F, -1.0F, 0.0F));
        body.m_171599_("right_wing", CubeListBuilder.m_171558_().m_171514_(22, 9).m_171481_(-12.0F, 0.0F, -4.0F, 12.0F, 1.0F, 8.0F), PartPose.m_171419_(-3.0F, -1.0F, 0.0F));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The same 7.448451-degrees-a-tick cycle as the flap sound in FlyingFoxEntity.m_8119_.
        float flap = Mth.m_14089_((entity.getUniqueFlapTickOffset() + ageInTicks) * 7.448451F * ((float) Math.PI / 180F)) * 16.0F * ((float) Math.PI / 180F);
        // One beat takes 360 / 7.448451 ≈ 48.3 ticks, and the angle swings between ±16 degrees
        // (±0.279 radians); the right wing gets the negated angle so the pair mirror each other.
        this.leftWing.f_104205_ = flap;
        this.rightWing.f_104205_ = -flap;
    }
}
