/*
 * Tests of BsPatch: applying a patch to an 11-byte old data source, its refusal of malformed
 * patches with exact messages, and its helpers for date-time format, main-thread check and
 * coroutine scope. OLD serves byte ranges of "HELLO WORLD" and patch() puts the fixed header in
 * front of the given operation bytes, so each test lists only the operations. failure() runs a
 * patch that must throw and returns the message.
 */
package patch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import datasource.DataSource;

import errors.PatchFormatException;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BsPatchTest {

    static final DataSource OLD = new DataSource() {
        // Eleven ASCII bytes, so valid offsets into the old data run from 0 to 10.
        final byte[] data = "HELLO WORLD".getBytes(StandardCharsets.US_ASCII);

        @Override
        public long length() {
            return data.length;
        }

        @Override
        public InputStream openStream(long offset, long length) {
            // Each read opens a fresh stream over only the asked-for range of the array.
            return new ByteArrayInputStream(data, (int) offset, (int) length);
        }
    };

    static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            // The cast keeps the low 8 bits, so values from 0x80 to 0xFF can be written as plain
            // ints.
            result[i] = (byte) values[i];
        }
        return result;
    }

    /**
     * Four magic bytes, then the version byte, which BsPatch checks first.
     */
    static final int[] HEADER = {0xD1, 0xFF, 0xD1, 0xFF, 4};

    static byte[] patch(int... ops) {
        int[] all = new int[HEADER.length + ops.length];
        System.arraycopy(HEADER, 0, all, 0, HEADER.length);
        System.arraycopy(ops, 0, all, HEADER.length, ops.length);
        return bytes(all);
    }

    @Test
    public void patchRebuildsTheNewDataFromPatchBytesAndOldRanges() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] patch = patch(3, 'a', 'b', 'c', 0xF9, 0, 6, 5, 0xF7, 0, 2, 'x', 'y', 0xFA, 0, 0, 0, 5, 0);
        // The result, 15, is the number of bytes written, within the 1000-byte limit.
        assertEquals(15, BsPatch.applyPatch(OLD, new ByteArrayInputStream(patch), out, 1000));
        // The output joins the patch literals abc, WORLD from the old data, the literals xy and
        // HELLO from the old data's start.
        assertEquals("abcWORLDxyHELLO", out.toString("US-ASCII"));
    }

    static String failure(byte[] patch, OutputStream out, long limit) {
        try {
            BsPatch.applyPatch(OLD, new ByteArrayInputStream(patch), out, limit);
            // Reached only when no exception was thrown; the return after it just satisfies the
            // compiler.
            fail();
            return null;
        } catch (IOException e) {
            return e.getMessage();
        }
    }

    @Test
    public void badPatchesAreRefusedWithTheirReason() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            BsPatch.applyPatch(OLD, new ByteArrayInputStream(bytes(1, 2, 3, 4, 4, 0)), out, 10);
            fail();
        } catch (IOException e) {
            assertTrue(e instanceof PatchFormatException);
            // The four magic bytes 1, 2, 3, 4 are shown as hex without leading zeros, giving
            // 1020304.
            assertEquals("Unexpected magic=1020304", e.getMessage());
        }
        // The magic is right but the version byte is 3, not 4.
        assertEquals("Unexpected version=3", failure(bytes(0xD1, 0xFF, 0xD1, 0xFF, 3), out, 10));
        assertEquals("Patch file overrun", failure(patch(1, 'a'), out, 10));
        ByteArrayOutputStream flushed = new ByteArrayOutputStream();
        assertEquals("Output length overrun", failure(patch(2, 'a', 'b', 2, 'c', 'd', 0),
                new BufferedOutputStream(flushed), 3));
        // The two bytes written before the overrun still reach the underlying stream, so the
        // buffered output is flushed even on failure.
        assertEquals("ab", flushed.toString());
        assertEquals("truncated input stream", failure(patch(0xF9, 0, 8, 5, 0), out, 10));
        assertEquals("patch underrun", failure(patch(4, 'a'), out, 10));
    }

    @Test
    public void dateTimeFormatFollowsTheStylesAndRefusesOthers() {
        // 2 and 3 are DateFormat.MEDIUM and DateFormat.SHORT; the pattern is the default locale's
        // under Robolectric.
        assertEquals("MMM d, yyyy h:mm a", ((SimpleDateFormat) BsPatch.getDateTimeFormat(2, 3)).toPattern());
        try {
            // Valid styles run from 0 to 3, so 4 is refused.
            BsPatch.getDateTimeFormat(4, 3);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Unknown DateFormat style: 4", e.getMessage());
        }
    }

    @Test
    public void mainThreadCheckPassesOnlyOnTheMainLooper() throws InterruptedException {
        // Robolectric runs the test on its main looper thread, so this call must not throw.
        BsPatch.checkMainThread();
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        Thread worker = new Thread(() -> {
            try {
                BsPatch.checkMainThread();
            } catch (IllegalStateException e) {
                thrown.set(e);
            }
        });
        worker.start();
        worker.join();
        // If the worker did not throw, thrown stays null and this line fails with a
        // NullPointerException.
        assertEquals("Must be invoked from the main thread.", thrown.get().getMessage());
    }

    @Test
    public void scopeGetsAParentJobOnlyWhenTheContextHasNone() {
        // An empty context has no Job, so the scope adds one of its own.
        assertNotNull(BsPatch.createScope(EmptyCoroutineContext.INSTANCE).getCoroutineContext().get(Job.Key));
        CoroutineContext job = new JobImpl(null);
        // A context that already is a Job is used as it stands: the scope holds the very same
        // object.
        assertSame(job, BsPatch.createScope(job).getCoroutineContext());
    }
}
