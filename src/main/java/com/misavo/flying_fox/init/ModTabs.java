/*
 * Registers one creative tab whose icon is the spawn egg and whose contents come from ModItems'
 * register. Items added to that register therefore show up in the tab without changes here.
 */
package com.misavo.flying_fox.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "flying_fox");

    public static RegistryObject<CreativeModeTab> FLYINGFOXES_TAB = CREATIVE_MODE_TABS.register("flying_fox", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(ModItems.FLYING_FOX_EGG.get()))
            .m_257941_(Component.m_237115_("tabs.flying_fox.tab"))
            .m_257501_(((parameters, output) -> {
                // Each present item is added as a one-item stack, in the register's order.
                ModItems.getItemsRegistered().forEach(item -> output.m_246342_(new ItemStack(item)));
            }))
            .m_257652_());

}
