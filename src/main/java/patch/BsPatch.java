/*
 * Applies a binary patch: applyPatch checks a header, then reads one op code at a time and
 * rebuilds the new file by copying either literal bytes carried in the patch (copyFromPatch) or a
 * range of the old file (copyFromSource) to the output. It adds each op's length to a running
 * position and passes the room left under outputLimit to the helpers, which reject any op that
 * would exceed it. Both helpers work in 16384-byte chunks through one buffer that applyPatch
 * allocates. The class also holds unrelated static helpers for a coroutine scope, a US-locale
 * date-time format and a main-thread check.
 */
package patch;

import android.os.Looper;

import datasource.DataSlice;
import datasource.DataSource;

import errors.PatchFormatException;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.internal.ContextScope;

public class BsPatch {

    /**
     * Reuses the context as it is when it already has a Job.Key entry; otherwise adds a
     * JobImpl(null) before building the scope.
     */
    public static final CoroutineScope createScope(CoroutineContext context) {
        return new ContextScope(context.get(Job.Key) != null ? context : context.plus(new JobImpl(null)));
    }

    /**
     * Styles 0 to 3 follow the DateFormat FULL, LONG, MEDIUM and SHORT constants; the date and
     * time patterns are joined by a space, and time styles 0 and 1 share a pattern that includes
     * the zone. For example, (2, 3) yields "MMM d, yyyy h:mm a". Any other style throws
     * IllegalArgumentException, and Locale.US fixes month and AM/PM names whatever the device
     * locale.
     */
    public static DateFormat getDateTimeFormat(int datestyle, int timestyle) {
        StringBuilder sb = new StringBuilder();
        String datePattern;
        switch (datestyle) {
            case 0:
                datePattern = "EEEE, MMMM d, yyyy";
                break;
            case 1:
                datePattern = "MMMM d, yyyy";
                break;
            case 2:
                datePattern = "MMM d, yyyy";
                break;
            case 3:
                datePattern = "M/d/yy";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + datestyle);
        }
        sb.append(datePattern).append(" ");

        String timePattern;
        switch (timestyle) {
            case 0:
            case 1:
                timePattern = "h:mm:ss a z";
                break;
            case 2:
                timePattern = "h:mm:ss a";
                break;
            case 3:
                timePattern = "h:mm a";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + timestyle);
        }
        return new SimpleDateFormat(sb.append(timePattern).toString(), Locale.US);
    }

    /**
     * Copies copyLength bytes starting at inputOffset of oldFile to output, after rejecting a
     * negative length or offset, or a length larger than outputLimit, the room left for this op.
     */
    public static void copyFromSource(byte[] buf, DataSource oldFile, OutputStream output, long inputOffset, int copyLength, long outputLimit) throws IOException {
        if (copyLength < 0) {
            throw new IOException("copyLength negative");
        } else if (inputOffset < 0L) {
            throw new IOException("inputOffset negative");
        } else if (copyLength > outputLimit) {
            throw new IOException("Output length overrun");
        } else {
            try {
                DataSlice slice = new DataSlice(oldFile, inputOffset, copyLength);
                InputStream input;
                synchronized (slice) {
                    input = slice.openStream(0L, slice.length());
                }

                try {
                    while (copyLength > 0) {
                        // Chunks are capped at 16384, the size of the buffer applyPatch passes in;
                        // a copyLength of 40000 is written as 16384, 16384 and 7232.
                        int toRead = Math.min(copyLength, 16384);
                        int r;
                        // read may return fewer bytes than asked, so this loop keeps reading until
                        // the chunk is full, and -1 before that means the old data ended early.
                        for (int rd = 0; toRead > rd; rd += r) {
                            r = input.read(buf, rd, toRead - rd);
                            if (r == -1) {
                                throw new IOException("truncated input stream");
                            }
                        }
                        output.write(buf, 0, toRead);
                        copyLength -= toRead;
                    }
                } catch (Throwable t) {
                    // On any failure the stream is closed, with close errors swallowed so the
                    // original failure is rethrown; the success path closes it after the loop.
                    try {
                        input.close();
                    } catch (Throwable ignored) {
                    }
                    throw t;
                }
                input.close();
            } catch (EOFException eofe) {
                throw new IOException("patch underrun", eofe);
            }
        }
    }

    public static void checkMainThread() {
        // A thread without a Looper gets null here, so it fails the check as well.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be invoked from the main thread.");
        }
    }

    /**
     * Returns the number of bytes written. outputLimit caps the total output: each op may
     * write at most outputLimit minus what is already written, so with 1000 and 900 written,
     * an op of length 101 throws.
     */
    public static long applyPatch(DataSource oldFile, InputStream patchFile, OutputStream newOutput, long outputLimit) throws IOException {
        int len;
        long outputPosition;
        byte[] buf=new byte[0x4000];

        BufferedInputStream bInputStream = new BufferedInputStream(patchFile, 4096);
        DataInputStream patchIn = new DataInputStream(bInputStream);

        // The stream must open with the expected 4-byte magic value followed by a version byte of
        // 4; anything else throws PatchFormatException before any output is written.
        int magic = patchIn.readInt();
        if (magic != 0xD1FFD1FF)
            throw new PatchFormatException("Unexpected magic=" + String.format("%x", magic));
        len = patchIn.read();
        if (len != 0x4)
            throw new PatchFormatException("Unexpected version=" + len);
        try {
            for (outputPosition = 0; ; ) {
                // Read next op code
                len = patchIn.read();
                // Op code 0 ends the patch normally, while end of stream before it throws; there
                // is no other terminator.
                if (len == -1) throw new IOException("Patch file overrun");
                if (len == 0) break;
                // Each case leaves the number of bytes it wrote in len, which the line after the
                // switch adds to outputPosition; outputLimit minus outputPosition is the room
                // passed to each copy.
                switch (len) {
                    // New data: u16 len, len*[u8:data]
                    case 0xf7: {
                        len = patchIn.readUnsignedShort();
                        copyFromPatch(buf, patchIn, newOutput, len, outputLimit - outputPosition);
                        break;
                    }
                    // New data: u32 len, len*[u8:data]
                    case 0xf8: {
                        // readInt is signed, so a length with the top bit set arrives negative and
                        // copyFromPatch rejects it.
                        len = patchIn.readInt();
                        copyFromPatch(buf, patchIn, newOutput, len, outputLimit - outputPosition);
                        break;
                    }
                    // Old data: u16 offset, u8 len
                    case 0xf9:
                        long _off16b1 = patchIn.readUnsignedShort();
                        int _len8b1 = patchIn.read();
                        // read() returns -1 at end of stream instead of throwing, so that case is
                        // checked by hand; readUnsignedShort, readInt and readLong throw
                        // EOFException on their own.
                        if (_len8b1 == -1) throw new IOException("Unexpected end of patch");
                        copyFromSource(buf, oldFile, newOutput, _off16b1, _len8b1, outputLimit - outputPosition);
                        len = _len8b1;
                        break;
                    // Old data: u16 offset, u16 len
                    case 0xfa:
                        long _off16b2 = patchIn.readUnsignedShort();
                        int _len16b2 = patchIn.readUnsignedShort();
                        copyFromSource(buf, oldFile, newOutput, _off16b2, _len16b2, outputLimit - outputPosition);
                        len = _len16b2;
                        break;
                    // Old data: u16 offset, u32 len
                    case 0xfb:
                        long _off16b4 = patchIn.readUnsignedShort();
                        int _len32b4 = patchIn.readInt();
                        copyFromSource(buf, oldFile, newOutput, _off16b4, _len32b4, outputLimit - outputPosition);
                        len = _len32b4;
                        break;
                    // Old data: u32 offset, u8 len
                    case 0xfc:
                        // A u32 offset read with readInt is signed, so offsets of 2^31 and above
                        // arrive negative and copyFromSource refuses them.
                        long _off32b1 = patchIn.readInt();
                        int _len8b4 = patchIn.read();
                        if (_len8b4 == -1) throw new IOException("Unexpected end of patch");
                        copyFromSource(buf, oldFile, newOutput, _off32b1, _len8b4, outputLimit - outputPosition);
                        len = _len8b4;
                        break;
                    // Old data: u32 offset, u16 len
                    case 0xfd:
                        long _off32b2 = patchIn.readInt();
                        int _len16b5 = patchIn.readUnsignedShort();
                        copyFromSource(buf, oldFile, newOutput, _off32b2, _len16b5, outputLimit - outputPosition);
                        len = _len16b5;
                        break;
                    // Old data: u32 offset, u32 len
                    case 0xfe:
                        long _off32b4 = patchIn.readInt();
                        int _len32b5 = patchIn.readInt();
                        copyFromSource(buf, oldFile, newOutput, _off32b4, _len32b5, outputLimit - outputPosition);
                        len = _len32b5;
                        break;
                    // Old data: u64 offset, u32 len
                    case 0xff:
                        long _off64b4 = patchIn.readLong();
                        int _len32b8 = patchIn.readInt();
                        copyFromSource(buf, oldFile, newOutput, _off64b4, _len32b8, outputLimit - outputPosition);
                        len = _len32b8;
                        break;
                    // Op codes 1 through 0xf6 are themselves the length of the literal data that
                    // follows, so len needs no reassignment here.
                    default: {
                        copyFromPatch(buf, patchIn, newOutput, len, outputLimit - outputPosition);
                    }
                }
                outputPosition += len;
            }
        } finally {
            // The output is flushed whether the loop ends at op 0 or on an exception.
            newOutput.flush();
        }
        return outputPosition;
    }

    /**
     * maxOutputOffset is the room left under the caller's limit, not an absolute offset. readFully
     * either fills the whole chunk or throws EOFException, which becomes a patch underrun, so no
     * partial-read loop is needed.
     */
    public static void copyFromPatch(byte[] buf, DataInputStream patchIn, OutputStream newOutput, int len, long maxOutputOffset) throws IOException {
        if (len < 0)
            throw new IOException("copyLength negative");
        if (len > maxOutputOffset)
            throw new IOException("Output length overrun");

        while (len > 0) {
            try {
                int toRead = Math.min(len, 16384);
                patchIn.readFully(buf, 0, toRead);
                newOutput.write(buf, 0, toRead);
                len -= toRead;
            } catch (EOFException eofe) {
                throw new IOException("patch underrun");
            }
        }
    }
}
