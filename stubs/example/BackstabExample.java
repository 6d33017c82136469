// Stand-in for the Forge host.
package example;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import com.tordedor.backstab.BackstabHandler;
import com.tordedor.backstab.CS2Backstab;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class BackstabExample {
    public static void main(String[] args) throws Exception {
        start(Files.createDirectories(Path.of("config")).resolve(CS2Backstab.MOD_ID + "-common.toml"));
        double[] n = Stream.of(args).skip(1).mapToDouble(Double::parseDouble).toArray();
        Player attacker = player(args[0], n[0], n[1], n[2], new Vec3(0, 0, 1));
        Player victim = player("empty", n[3], n[4], n[5], new Vec3(n[6], n[7], n[8]));
        System.out.println("damage: " + hurt(victim, attacker));
    }

    public static void start(Path configFile) {
        new CS2Backstab();
        ModLoadingContext.get().get(ModConfig.Type.COMMON).load(configFile);
    }

    public static Player player(String itemId, double x, double y, double z, Vec3 look) {
        ItemStack held = ItemStack.EMPTY;
        if (!itemId.equals("empty")) {
            held = new ItemStack(new Item());
            BuiltInRegistries.f_257033_.put(held.m_41720_(), new ResourceLocation(itemId));
        }
        return new Player(new Vec3(x, y, z), look, held);
    }

    // As the FORGE bus does.
    public static float hurt(Entity victim, Entity attacker) {
        LivingHurtEvent event = new LivingHurtEvent(victim, new DamageSource(attacker), 5);
        // Only this handler sees the event here; Forge's bus also runs every other registered
        // listener.
        BackstabHandler.onLivingHurt(event);
        return event.getAmount();
    }
}
