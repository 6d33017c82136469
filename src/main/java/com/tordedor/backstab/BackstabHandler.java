package com.tordedor.backstab;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = CS2Backstab.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BackstabHandler {

    /**
     * A player hit from behind by another player holding a configured knife
     * takes Float.MAX_VALUE damage, making the backstab lethal.
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!Config.ENABLED.get()) return;
        if (!(event.getEntity() instanceof Player victim)) return;
        if (!(event.getSource().m_7639_() instanceof Player attacker)) return;
        // Self-inflicted hurt never triggers a backstab, even with a knife held and the geometry
        // passing.
        if (attacker == victim) return;

        ItemStack held = attacker.m_21205_();
        if (!isConfiguredKnife(held)) return;
        if (!isBehind(victim, attacker)) return;

        event.setAmount(Float.MAX_VALUE);
    }

    private static boolean isConfiguredKnife(ItemStack stack) {
        if (stack.m_41619_()) return false;
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_());
        if (id == null) return false;
        String idStr = id.toString();

        for (String entry : Config.KNIFE_ITEM_IDS.get()) {
            // A "namespace:*" entry compares only the text before the first colon, so "mcs2k:*"
            // matches every item whose id starts with "mcs2k:".
            if (entry.endsWith(":*")) {
                String namespace = entry.substring(0, entry.indexOf(':'));
                if (id.m_135827_().equals(namespace)) return true;
            } else if (entry.equals(idStr)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Backstab direction is based on the victim's horizontal facing only
     * (pitch/vertical ignored). The attacker is "behind" if they are within
     * BACKSTAB_HALF_ANGLE degrees of the direction behind the victim's
     * back — by default a 120-degree cone (60 each side of the
     * exact behind vector).
     */
    private static boolean isBehind(Player victim, Player attacker) {
        Vec3 victimLook = victim.m_20154_();
        // Dropping y before normalizing makes the victim's pitch irrelevant, so looking up or down
        // does not change the result.
        victimLook = new Vec3(victimLook.f_82479_, 0, victimLook.f_82481_).m_82541_();

        Vec3 toAttacker = attacker.m_20182_().m_82546_(victim.m_20182_());
        // Height difference is dropped the same way, so an attacker above or below still counts by
        // horizontal position alone.
        toAttacker = new Vec3(toAttacker.f_82479_, 0, toAttacker.f_82481_).m_82541_();

        double dot = victimLook.m_82526_(toAttacker);
        // Negating the dot measures from the victim's back: directly behind gives dot -1 and 0
        // degrees, and dot -0.5 gives 60 degrees, which passes the default. The clamp keeps
        // rounding just past ±1 from making acos return NaN, which would fail the check.
        double angleFromBehind = Math.toDegrees(Math.acos(clamp(-dot, -1, 1)));
        return angleFromBehind <= Config.BACKSTAB_HALF_ANGLE.get();
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }
}
