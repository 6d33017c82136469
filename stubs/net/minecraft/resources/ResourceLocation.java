// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

/**
 * Keeps any string unchecked; Minecraft's validates it and defaults a missing namespace.
 */
public record ResourceLocation(String id) {
    public String m_135827_() { return id.substring(0, id.indexOf(':')); }

    @Override
    public String toString() { return id; }
}
