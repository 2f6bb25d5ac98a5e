// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.*;

import org.bukkit.configuration.Configuration;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

    public static Configuration loadConfiguration(File file) {
        // Malformed YAML throws here; Bukkit's logs it instead.
        try (Reader in = new FileReader(file, java.nio.charset.StandardCharsets.UTF_8)) {
            return new Configuration(new Yaml().load(in));
        } catch (IOException e) {
            return new Configuration(null);
        }
    }

}
