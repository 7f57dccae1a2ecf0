/*
 * Holds one class's descriptive data in public final fields, set once by the constructor and never
 * changed afterwards. Other code reads school from it to pick which affinity value a player's
 * class uses.
 */
package com.evlerix;

public class ClassInfo {
    public final String id;
    public final String name;
    public final String school;
    public final String color;
    public final String icon;
    public final String desc;
    public final String passive;
    public final String sound;

    public ClassInfo(String id, String name, String school,
                     String color, String icon, String desc, String passive, String sound) {
        this.id = id;
        this.name = name;
        this.school = school;
        this.color = color;
        this.icon = icon;
        this.desc = desc;
        this.passive = passive;
        this.sound = sound;
    }
}
