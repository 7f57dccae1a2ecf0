// Stand-in for Minecraft's FriendlyByteBuf: bytes written in order and read back in the same order.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private int readIndex;

    public void m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            written.write(value & 0x7F | 0x80);
            value >>>= 7;
        }
        written.write(value);
    }

    public int m_130242_() {
        int value = 0;
        // No length limit here; Minecraft rejects a VarInt longer than five bytes.
        for (int shift = 0; ; shift += 7) {
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    public void m_130072_(String text, int maxLength) {
        // Minecraft throws EncoderException here and also limits the UTF-8 byte count.
        if (text.length() > maxLength) throw new IllegalArgumentException("String too big (was " + text.length() + " characters, max " + maxLength + ")");
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        written.writeBytes(bytes);
    }

    public String m_130136_(int maxLength) {
        byte[] bytes = new byte[m_130242_()];
        for (int i = 0; i < bytes.length; i++) bytes[i] = readByte();
        String text = new String(bytes, StandardCharsets.UTF_8);
        // Minecraft throws DecoderException, checking the byte count before reading the text.
        if (text.length() > maxLength) throw new IllegalStateException("String too big (was " + text.length() + " characters, max " + maxLength + ")");
        return text;
    }

    public void writeFloat(float value) {
        int bits = Float.floatToIntBits(value);
        for (int shift = 24; shift >= 0; shift -= 8) written.write(bits >>> shift);
    }

    public float readFloat() {
        int bits = 0;
        for (int i = 0; i < 4; i++) bits = bits << 8 | readByte() & 0xFF;
        return Float.intBitsToFloat(bits);
    }

    private byte readByte() {
        byte[] bytes = written.toByteArray();
        if (readIndex >= bytes.length) throw new IndexOutOfBoundsException("Read past the " + bytes.length + " written bytes");
        return bytes[readIndex++];
    }
}
