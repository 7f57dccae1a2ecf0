// Stand-in for Minecraft's AttributeMap: an entity's attribute values, each starting at its default.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    /**
     * Any attribute gets an instance at its default; Minecraft gives null for one the entity
     * lacks.
     */
    public AttributeInstance m_22146_(Attribute attribute) {
        return instances.computeIfAbsent(attribute, AttributeInstance::new);
    }

    @Override
    public String toString() {
        return instances.entrySet().stream().map(e -> e.getKey().name() + "=" + e.getValue().getValue())
                .collect(Collectors.joining(", ", "{", "}"));
    }
}
