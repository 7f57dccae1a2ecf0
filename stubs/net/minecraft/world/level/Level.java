// Stand-in for Minecraft's Level: game rules, game time, blocks by position (air elsewhere) and entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    private final GameRules rules = new GameRules();
    public final Map<BlockPos, Block> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    /**
     * gameTime changes only when set from outside; Minecraft advances it each tick.
     */
    public long gameTime;

    public GameRules m_46469_() {
        return rules;
    }

    public long m_46467_() {
        return gameTime;
    }

    public BlockState m_8055_(BlockPos pos) {
        return new BlockState(blocks.getOrDefault(pos, Blocks.f_50016_));
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(type::isInstance).filter(e -> box.intersects(e.m_20191_())).map(type::cast).toList();
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }
}
