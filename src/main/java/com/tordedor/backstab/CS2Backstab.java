/*
 * Registers Config's common spec when the mod is constructed, so Forge loads the settings the
 * backstab hurt handler reads.
 */
package com.tordedor.backstab;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(CS2Backstab.MOD_ID)
public class CS2Backstab {
    public static final String MOD_ID = "cs2_backstab";

    public CS2Backstab() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}
