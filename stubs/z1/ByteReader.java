// Stand-in for the player's reader over a whole byte array; kind tells the data's kind and does
// not limit the reading.
package z1;

import java.nio.charset.Charset;

public final class ByteReader {
    private final byte[] data;
    private final int kind;
    private int position;

    public ByteReader(byte[] data, int kind) {
        this.data = data;
        this.kind = kind;
    }

    public int bytesLeft() {
        return data.length - position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        if (position < 0 || position > data.length) {
            throw new IllegalArgumentException("position " + position);
        }
        this.position = position;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public int readUnsignedByte() {
        return data[position++] & 0xff;
    }

    public String readString(int length, Charset charset) {
        String text = new String(data, position, length, charset);
        position += length;
        return text;
    }
}
