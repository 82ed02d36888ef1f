/*
 * Registers the spawn egg in a deferred item register and exposes the register's items as a list
 * for the creative tab.
 */
package com.misavo.flying_fox.init;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "flying_fox");
    /**
     * Passes the entity's RegistryObject rather than its value, since the entity type may not
     * exist yet; the hex values are the egg's two colours.
     */
    public static final RegistryObject<ForgeSpawnEggItem> FLYING_FOX_EGG =
            ITEMS.register( "flying_fox_spawn_egg",() ->
                            new ForgeSpawnEggItem(ModEntityTypes.FLYING_FOX, 0xB6812F, 0xACE2EA, new Item.Properties()));

    public static List<Item> getItemsRegistered() {
        // The filter keeps get() off entries that hold no value.
        return ITEMS.getEntries().stream().filter(RegistryObject::isPresent).map(RegistryObject::get)
                .collect(Collectors.toList());
    }
}
