// Stand-in for Bukkit's Configuration, over SnakeYAML's maps.
package org.bukkit.configuration;

import java.util.*;

public class Configuration {

    private final Map<String, ?> map;

    public Configuration(Map<String, ?> map) { this.map = map == null ? Map.of() : map; }

    private Object get(String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> m ? m.get(key) : null;
        }
        return value;
    }

    public String getString(String path, String def) { return Objects.toString(get(path), def); }

    public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

    /**
     * Elements are returned unconverted; Bukkit's turns them into strings.
     */
    public List<String> getStringList(String path) {
        return get(path) instanceof List list ? list : List.of();
    }

    public Configuration getConfigurationSection(String path) {
        return get(path) instanceof Map map ? new Configuration(map) : null;
    }

    /**
     * deep is ignored; Bukkit's also lists nested paths.
     */
    public Set<String> getKeys(boolean deep) { return map.keySet(); }

}
