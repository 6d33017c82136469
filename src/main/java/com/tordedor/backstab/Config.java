/*
 * Builds a single Forge config spec in a static block, defining an on/off switch, the behind-cone
 * half-angle and the knife item ID list inside a backstab section; the hurt handler reads each
 * value through get() on every hurt event.
 */
package com.tordedor.backstab;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue ENABLED;
    public static final ForgeConfigSpec.DoubleValue BACKSTAB_HALF_ANGLE;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> KNIFE_ITEM_IDS;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // Keys defined between push and pop are nested under the backstab section.
        builder.push("backstab");

        ENABLED = builder
                .comment("Enable instant-kill backstabs with knives.")
                .define("enabled", true);

        // The range runs from 1 to 180. At 180 any direction counts as behind, because the angle
        // from behind, taken from acos, never exceeds 180 degrees.
        BACKSTAB_HALF_ANGLE = builder
                .comment(
                        "Half-angle in degrees of the 'behind' cone.",
                        "60 = a 120-degree wide cone centered directly behind the victim counts as a backstab.",
                        "Lower this to make backstabs stricter (attacker must be almost exactly behind)."
                )
                .defineInRange("backstabHalfAngleDegrees", 60.0, 1.0, 180.0);

        // Entries ending in ':*' match by namespace only, so 'lrtactical:*' would match
        // 'lrtactical:melee'. Other entries must equal the full ID string. Non-string entries fail
        // validation.
        KNIFE_ITEM_IDS = builder
                .comment(
                        "Item registry IDs treated as knives for backstab purposes.",
                        "Use 'namespace:*' to match every item in a namespace.",
                        "Defaults cover 'lrtactical:melee' (CS2 Reborn, Valorant Knife Pack,",
                        "Arena Breakout Infinite Melee, DeltaForce Melee and the base LRTactical",
                        "knives all share this one item id, differentiated by NBT) plus the two",
                        "free MCS2 Knifepack items. Add more IDs here if you install other knife packs."
                )
                .defineList("knifeItemIds",
                        Arrays.asList("lrtactical:melee", "mcs2k:q7s1t4", "mcs2k:l2q9j4"),
                        o -> o instanceof String);

        builder.pop();

        SPEC = builder.build();
    }
}
