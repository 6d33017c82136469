// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * Fixed record values; Minecraft's Player is an abstract, changing entity class.
 */
public record Player(Vec3 m_20182_, Vec3 m_20154_, ItemStack m_21205_) implements Entity {
}
