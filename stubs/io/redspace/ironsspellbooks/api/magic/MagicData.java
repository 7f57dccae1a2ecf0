// Stand-in for Iron's Spells' MagicData: a caster's magic state, which no call here reads.
package io.redspace.ironsspellbooks.api.magic;

public class MagicData {
}
