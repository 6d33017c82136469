// Stand-in for Forge's ForgeConfigSpec, on night-config.
package net.minecraftforge.common;

import java.nio.file.Path;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ForgeConfigSpec extends ConfigSpec {
    private Config values;

    // Missing or refused values get their defaults, written back.
    public void load(Path file) {
        FileConfig config = FileConfig.builder(file, TomlFormat.instance()).sync().build();
        config.load();
        if (correct(config) > 0) config.save();
        values = config;
    }

    public interface ConfigValue<T> {
        T get();
    }

    public interface BooleanValue extends ConfigValue<Boolean> {
    }

    public interface DoubleValue extends ConfigValue<Double> {
    }

    public static class Builder {
        private final ForgeConfigSpec built = new ForgeConfigSpec();
        private String section = "";

        /**
         * One level only: a later push replaces the section, where Forge's nests, and pop always
         * returns to the root.
         */
        public Builder push(String name) {
            section = name + ".";
            return this;
        }

        public Builder pop() {
            section = "";
            return this;
        }

        /**
         * Drops the lines; Forge's writes them into the file as comments.
         */
        public Builder comment(String... lines) { return this; }

        public BooleanValue define(String name, boolean defaultValue) {
            String path = section + name;
            built.define(path, defaultValue);
            return () -> built.values.get(path);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            String path = section + name;
            built.defineInRange(path, defaultValue, min, max);
            return () -> built.values.get(path);
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue,
                Predicate<Object> elementValidator) {
            String path = section + name;
            built.defineList(path, defaultValue, elementValidator);
            return () -> built.values.get(path);
        }

        public ForgeConfigSpec build() { return built; }
    }
}
