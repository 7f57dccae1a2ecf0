// Stand-in for Forge's registry: values by resource location, in registration order.
package net.minecraftforge.registries;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> implements Iterable<V> {
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();

    public void register(ResourceLocation id, V value) {
        values.put(id, value);
    }

    public V getValue(ResourceLocation id) {
        // Unknown ids give null here; Forge returns the default, air.
        return values.get(id);
    }

    @Override
    public Iterator<V> iterator() {
        return values.values().iterator();
    }
}
