// Stand-in.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11944_ = new SoundEvent("ambient");
    public static final SoundEvent f_11946_ = new SoundEvent("death");
    public static final SoundEvent f_11948_ = new SoundEvent("hurt");
    public static final SoundEvent f_11949_ = new SoundEvent("swoop");
    public static final SoundEvent f_11950_ = new SoundEvent("sleep");
    public static final SoundEvent f_11951_ = new SoundEvent("flap");
}
