// Stand-in for Minecraft's BuiltInRegistries: only items.
package net.minecraft.core.registries;

import java.util.HashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    public static final ItemRegistry f_257033_ = new ItemRegistry();

    /**
     * A plain map, open to puts at any time; Minecraft's registries freeze after startup.
     */
    public static class ItemRegistry extends HashMap<Item, ResourceLocation> {
        public ResourceLocation m_7981_(Item item) { return get(item); }
    }
}
