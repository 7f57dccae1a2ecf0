// Stand-in for Minecraft's TagParser: reads SNBT text with compounds, lists, quoted or bare keys and strings, ints and bytes.
package net.minecraft.nbt;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class TagParser {
    private final String text;
    private int pos;

    private TagParser(String text) {
        this.text = text;
    }

    public static CompoundTag m_129359_(String text) throws CommandSyntaxException {
        TagParser parser = new TagParser(text);
        Tag tag = parser.value();
        parser.skipSpaces();
        if (!(tag instanceof CompoundTag compound) || parser.pos < text.length()) throw parser.error("Expected one compound");
        return compound;
    }

    private Tag value() throws CommandSyntaxException {
        if (next('{')) {
            CompoundTag compound = new CompoundTag();
            while (!next('}')) {
                String key = word();
                if (!next(':')) throw error("Expected ':'");
                compound.m_128365_(key, value());
                // Commas are optional here, so {a:1 b:2} parses; Minecraft requires one between
                // entries.
                next(',');
            }
            return compound;
        }
        if (next('[')) {
            ListTag list = new ListTag();
            while (!next(']')) {
                list.add(value());
                next(',');
            }
            return list;
        }
        skipSpaces();
        boolean quoted = peek() == '"';
        String word = word();
        // Text like 1.5, 5L or true stays a string here where Minecraft reads a number, and an
        // integer past the int range throws NumberFormatException.
        if (!quoted && word.matches("-?\\d+")) return new NumericTag(Integer.parseInt(word), "");
        if (!quoted && word.matches("-?\\d+[bB]")) return new NumericTag(Byte.parseByte(word.substring(0, word.length() - 1)), "b");
        return StringTag.m_129297_(word);
    }

    /** A quoted string with its escapes, or a bare word. */
    private String word() throws CommandSyntaxException {
        skipSpaces();
        StringBuilder word = new StringBuilder();
        // Only double quotes open a quoted string here; Minecraft also accepts single quotes.
        if (next('"')) {
            for (char c = peek(); c != '"'; c = peek()) {
                pos++;
                word.append(c == '\\' ? text.charAt(pos++) : c);
            }
            pos++;
            return word.toString();
        }
        while (pos < text.length() && String.valueOf(peek()).matches("[A-Za-z0-9._+-]")) word.append(text.charAt(pos++));
        if (word.length() == 0) throw error("Expected a value");
        return word.toString();
    }

    private boolean next(char c) throws CommandSyntaxException {
        skipSpaces();
        if (peek() != c) return false;
        pos++;
        return true;
    }

    private char peek() throws CommandSyntaxException {
        if (pos >= text.length()) throw error("Unexpected end of text");
        return text.charAt(pos);
    }

    private void skipSpaces() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
    }

    private CommandSyntaxException error(String message) {
        return new CommandSyntaxException(message + " at position " + pos + ": " + text);
    }
}
