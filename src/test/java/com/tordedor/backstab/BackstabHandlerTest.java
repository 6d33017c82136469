/*
 * Drives BackstabHandler through the example host: each case loads a [backstab] TOML section from
 * a temporary common.toml and fires a hurt event of 5 from an attacker onto a victim. A backstab
 * raises the amount to Float.MAX_VALUE; each refused case leaves 5.
 */
package com.tordedor.backstab;

import static example.BackstabExample.hurt;
import static example.BackstabExample.player;
import static example.BackstabExample.start;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BackstabHandlerTest {
    private static final String KNIFE = "lrtactical:melee";
    private static final Vec3 NORTH = new Vec3(0, 0, -1);
    /**
     * Faces north (negative z) from the origin, so an attacker at z = 3 stands behind it and one
     * at z = -3 in front.
     */
    private static final Player VICTIM = player("empty", 0, 0, 0, NORTH);

    @TempDir
    Path dir;

    /**
     * Only the given settings are written, so empty text leaves every setting at its default.
     */
    private float stab(String settings, String itemId, double x, double z) throws Exception {
        start(Files.writeString(dir.resolve("common.toml"), "[backstab]\n" + settings));
        return hurt(VICTIM, player(itemId, x, 0, z, NORTH));
    }

    @Test
    void knifeKillsFromBehindOnly() throws Exception {
        assertEquals(Float.MAX_VALUE, stab("", KNIFE, 0, 3));
        assertEquals(5, stab("", KNIFE, 0, -3));
        Player lookingDown = player("empty", 0, 0, 0, new Vec3(0, -0.98, -0.17));
        // The victim's look is mostly downward, yet an attacker above and behind it still counts.
        assertEquals(Float.MAX_VALUE, hurt(lookingDown, player(KNIFE, 0, 10, 3, NORTH)));
    }

    @Test
    void settingsSteerIt() throws Exception {
        assertEquals(5, stab("enabled = false", KNIFE, 0, 3));
        String knives = "knifeItemIds = [\"mody:knife\", \"modx:*\"]";
        assertEquals(Float.MAX_VALUE, stab(knives, "modx:dagger", 0, 3));
        // modx:* matches only the modx namespace, not ids that merely start with modx.
        assertEquals(5, stab(knives, "modxy:dagger", 0, 3));
        // From (3, 0, 3) the attacker is 45 degrees off straight behind, outside a 30 degree
        // half-angle.
        assertEquals(5, stab("backstabHalfAngleDegrees = 30.0", KNIFE, 3, 3));
    }

    @Test
    void onlyAnotherPlayerWithAKnifeBackstabs() throws Exception {
        // Even with a half-angle that admits every position, an empty hand leaves the damage
        // alone.
        assertEquals(5, stab("backstabHalfAngleDegrees = 180.0", "empty", 0, 3));
        assertEquals(5, hurt(new Entity() {}, player(KNIFE, 0, 0, 3, NORTH)));
        assertEquals(5, hurt(VICTIM, null));
        Player self = player(KNIFE, 0, 0, 0, NORTH);
        assertEquals(5, hurt(self, self));
    }
}
