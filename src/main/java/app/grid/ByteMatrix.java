/*
 * Stores a width-by-height grid of bytes in a row-major 2D array, addressed as (x, y) by its
 * accessors, and renders it as text with one two-character cell per value.
 */
package app.grid;

import java.lang.reflect.Array;

/**
 * A class which wraps a 2D array of bytes.
 */
public final class ByteMatrix {
    public final byte[][] bytes;
    public final int width;
    public final int height;

    public ByteMatrix(int width, int height) {
        // Dimensions are given as {height, width}, so the outer array holds rows and bytes[y][x]
        // addresses column x of row y.
        int numArray[] = new int[2];
        numArray[1] = width;
        numArray[0] = height;
        bytes = (byte[][]) Array.newInstance(byte.class, numArray);
        this.width = width;
        this.height = height;
    }

    public byte get(int x, int y) {
        return bytes[y][x];
    }

    public void set(int x, int y, int value) {
        // The int is narrowed to a byte, keeping only its low 8 bits; e.g. 257 is stored as 1.
        bytes[y][x] = (byte) value;
    }

    public void setBit(int x, int y, boolean value) {
        bytes[y][x] = (byte) (value ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(2 * width * height + 2);
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                switch (bytes[y][x]) {
                    case 0:
                        stringBuilder.append(" 0");
                        break;
                    case 1:
                        stringBuilder.append(" 1");
                        break;
                    default:
                        stringBuilder.append("  ");
                        break;
                }
            }
            stringBuilder.append('\n');
        }
        return stringBuilder.toString();
    }

}
