// Stand-in.
package net.minecraft.client.model.geom;

import java.util.Map;

public class ModelPart {
    public float f_104205_;
    private final Map<String, ModelPart> children;

    public ModelPart(Map<String, ModelPart> children) { this.children = children; }

    /**
     * A missing child gives null here; Minecraft throws NoSuchElementException.
     */
    public ModelPart m_171324_(String name) { return children.get(name); }
}
