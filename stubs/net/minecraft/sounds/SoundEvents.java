// Stand-in for Minecraft's SoundEvents: the sounds the mod's spells name.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11862_ = new SoundEvent();
    public static final SoundEvent f_12275_ = new SoundEvent();
    public static final SoundEvent f_11705_ = new SoundEvent();
}
