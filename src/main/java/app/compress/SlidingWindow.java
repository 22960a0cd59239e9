package app.compress;

import app.cache.ArrayCache;

import java.io.DataInputStream;
import java.io.IOException;

import org.tukaani.xz.CorruptedInputException;

/**
 * A circular dictionary buffer for LZ-style decoding.
 * Holds decoded data and supports back-reference copying (match repetition).
 */
public final class SlidingWindow {
    public final byte[] buf;
    public final int bufSize;
    public int readPos = 0;
    public int writePos = 0;
    public int validSize = 0;
    public int limit = 0;
    public int pendingLen = 0;
    public int lastDist = 0;

    /**
     * Creates a new sliding window.
     *
     * @param windowSize the dictionary size
     * @param presetDict optional preset dictionary data (may be null)
     * @param allocator  cache for byte array allocation
     */
    public SlidingWindow(int windowSize, byte[] presetDict, ArrayCache allocator) {
        this.bufSize = windowSize;
        this.buf = allocator.getByteArray(windowSize, false);

        if (presetDict != null) {
            // Keeps only the last windowSize bytes of the preset. A 10-byte preset in a 4-byte
            // window copies bytes 6..9 and sets all positions to 4.
            int copyLen = Math.min(presetDict.length, windowSize);
            writePos = copyLen;
            validSize = copyLen;
            // readPos equals writePos, so preset bytes act as history but are never flushed.
            readPos = copyLen;
            System.arraycopy(presetDict, presetDict.length - copyLen, buf, 0, copyLen);
        }
    }

    /**
     * Fills the window buffer from a data input stream.
     *
     * @param in  the input stream
     * @param len the maximum number of bytes to read
     * @throws IOException on I/O error
     */
    public void fillFromStream(DataInputStream in, int len) throws IOException {
        // Reads stop at the buffer end and never wrap.
        len = Math.min(bufSize - writePos, len);
        in.readFully(buf, writePos, len);
        writePos += len;
        if (validSize < writePos)
            validSize = writePos;
    }

    /**
     * Flushes decompressed data to the output buffer.
     *
     * @param dest  destination array
     * @param off   destination offset
     * @return number of bytes written
     */
    public int flushTo(byte[] dest, int off) {
        // count is taken before writePos wraps to 0; reversing the order would give a negative
        // count.
        int count = writePos - readPos;
        if (writePos == bufSize)
            writePos = 0;
        System.arraycopy(buf, readPos, dest, off, count);
        readPos = writePos;
        return count;
    }

    /**
     * Returns the byte at the given backward distance from the current write position.
     *
     * @param dist backward distance (0 = most recent)
     * @return byte value (0–255)
     */
    public int getByte(int dist) {
        int pos = writePos - dist - 1;
        // Wraps backward past the start. Example: bufSize 8, writePos 2, dist 3 gives pos -2 + 8 =
        // 6.
        if (dist >= writePos) {
            pos += bufSize;
        }
        return buf[pos] & 0xFF;
    }

    /** @return current write position */
    public int getPos() {
        return writePos;
    }

    /** @return true if a match was cut off by the limit and still has bytes left to copy */
    public boolean hasPending() {
        return pendingLen > 0;
    }

    /** @return true if the window has space for more data up to the limit */
    public boolean hasSpace() {
        return writePos < limit;
    }

    /**
     * Returns the allocated buffer to the array cache.
     *
     * @param allocator the cache to return to
     */
    public void copyTo(ArrayCache allocator) {
        // Hands buf back to the cache; the window must not be used afterwards.
        allocator.putArray(buf);
    }

    /**
     * Writes a single literal byte into the window.
     *
     * @param b the byte value
     */
    public void putByte(byte b) {
        buf[writePos++] = b;
        if (validSize < writePos)
            validSize = writePos;
    }

    /**
     * Copies a match from the dictionary (LZ77-style back-reference).
     *
     * @param dist backward distance
     * @param len  length to copy
     * @throws java.io.IOException if the distance is negative or exceeds available data
     */
    public void copyMatch(int dist, int len) throws IOException {
        // A distance may only reach bytes already decoded (below validSize).
        if (dist >= validSize || dist < 0) {
            throw new CorruptedInputException();
        }

        int avail = Math.min(limit - writePos, len);
        // Bytes cut off by limit are kept in pendingLen with lastDist for repeatPending.
        pendingLen = len - avail;
        lastDist = dist;

        int srcPos = writePos - dist - 1;
        // Source starts before index 0, so the tail of the buffer is copied first.
        if (srcPos < 0) {
            srcPos += bufSize;
            int part2 = Math.min(bufSize - srcPos, avail);
            System.arraycopy(buf, srcPos, buf, writePos, part2);
            writePos += part2;
            avail -= part2;
            if (avail == 0)
                return;
            srcPos = 0;
        }

        do {
            // Each pass copies only bytes already present, so overlapping matches repeat. With
            // dist 1 and len 6, passes copy 2 and then 4 bytes.
            int part = Math.min(avail, writePos - srcPos);
            System.arraycopy(buf, srcPos, buf, writePos, part);
            writePos += part;
            avail -= part;
        } while (avail > 0);

        if (validSize < writePos)
            validSize = writePos;
    }

    /**
     * Repeats the last pending match if applicable.
     *
     * @throws java.io.IOException on corruption
     */
    public void repeatPending() throws IOException {
        if (pendingLen > 0) {
            copyMatch(lastDist, pendingLen);
        }
    }

    /** Resets the window to its initial state. */
    public void reset() {
        readPos = 0;
        writePos = 0;
        validSize = 0;
        limit = 0;
        // After a reset, getByte(0) reads index bufSize - 1, so it returns 0.
        buf[bufSize - 1] = 0x00;
    }

    /**
     * Sets the maximum write position limit relative to current position.
     *
     * @param maxLen maximum number of bytes that can be written from now
     */
    public void setLimit(int maxLen) {
        // Compares remaining space rather than adding writePos + maxLen, which avoids int
        // overflow. Example: bufSize 8, writePos 6, maxLen 5 gives limit 8.
        if (bufSize - writePos <= maxLen) {
            limit = bufSize;
        } else {
            limit = writePos + maxLen;
        }
    }
}
