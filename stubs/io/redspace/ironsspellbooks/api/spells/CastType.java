// Stand-in for Iron's Spells' CastType: how long a cast takes.
package io.redspace.ironsspellbooks.api.spells;

public enum CastType {
    INSTANT,
    LONG
}
