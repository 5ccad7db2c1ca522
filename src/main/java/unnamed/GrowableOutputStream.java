/*
 * Collects written bytes in an in-memory array that grows on demand, and separately keeps a
 * growable list of ints that callers append to, read and overwrite by index. Both arrays grow
 * through newCapacity, which doubles the capacity until the free room covers the request;
 * copyArray then moves only the used prefix into the larger array. The byte content is copied out
 * in slices with writeTo, and nothing here shrinks or resets either array.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class GrowableOutputStream extends OutputStream {
    private int count = 0; // how much is currently used
    /**
     * Holds the written bytes in indexes 0 to count-1. It starts at 16 and is replaced by a larger
     * copy whenever a write needs more room.
     */
    private byte[] buffer;
    /**
     * Starts with room for one int and grows like buffer; only the first intCount entries were
     * filled by addInt.
     */
    private int[] intBuffer;
    private int intCount = 0;

    public GrowableOutputStream() {
        this.count = 0;
        this.intCount = 0;
        this.buffer = new byte[16];
        this.intBuffer = new int[1];
    }

    private static byte[] copyArray(byte[] array, int length, int used) {
        byte[] copy = new byte[length];
        System.arraycopy(array, 0, copy, 0, used);
        return copy;
    }

    private static int[] copyArray(int[] array, int length, int used) {
        int[] copy = new int[length];
        System.arraycopy(array, 0, copy, 0, used);
        return copy;
    }

    /**
     * Doubles the capacity until the free space is at least additional, since each doubling adds
     * the old capacity to the free space. Example: capacity 16, size 10 and additional 20 give
     * free 6, then 22 at capacity 32, so 32 is returned. If the free space already fits, the
     * capacity comes back unchanged and callers skip the copy.
     */
    private static int newCapacity(int additional, int currentCapacity, int currentSize) {
        int requiredCapacity = (currentCapacity - currentSize);
        while (requiredCapacity < additional) {
            requiredCapacity += currentCapacity;
            currentCapacity <<= 1;
        }
        return currentCapacity;
    }

    private void ensureCapacity(int additional) {
        int newCapacity = newCapacity(additional, this.buffer.length, this.count);
        if (newCapacity > this.buffer.length) {
            this.buffer = copyArray(this.buffer, newCapacity, this.count);
        }
    }

    public final int getIntCount() {
        return this.intCount;
    }

    public final int getInt(int index) {
        return this.intBuffer[index];
    }

    public final void setInt(int index, int value) {
        this.intBuffer[index] = value;
    }

    /**
     * offset and length index the internal byte array and are passed straight through; they are
     * not compared with count here.
     */
    public final void writeTo(OutputStream target, int offset, int length) throws IOException {
        target.write(this.buffer, offset, length);
    }

    public final int getCount() {
        return this.count;
    }

    /**
     * Grows the int array by the same doubling rule before appending at intCount; for example, a
     * full array of 1 becomes 2, then 4.
     */
    public final void addInt(int value) {
        int newCapacity = newCapacity(1, this.intBuffer.length, this.intCount);
        if (newCapacity > this.intBuffer.length) {
            this.intBuffer = copyArray(this.intBuffer, newCapacity, this.intCount);
        }
        this.intBuffer[this.intCount] = value;
        this.intCount++;
    }

    @Override
    public final void write(int b) {
        // Growing first matters because ensureCapacity may swap in a new array, so buf must be
        // read afterwards.
        ensureCapacity(1);
        byte[] buf = this.buffer;
        int i = this.count;
        this.count = i + 1;
        // Only the low eight bits of b are stored.
        buf[i] = (byte) b;
    }

    @Override
    public final void write(byte[] data) {
        ensureCapacity(data.length);
        System.arraycopy(data, 0, this.buffer, this.count, data.length);
        this.count += data.length;
    }

    @Override
    public final void write(byte[] data, int offset, int length) {
        ensureCapacity(length);
        System.arraycopy(data, offset, this.buffer, this.count, length);
        this.count += length;
    }
}
