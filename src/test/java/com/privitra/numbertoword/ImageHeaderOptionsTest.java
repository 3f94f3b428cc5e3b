/*
 * Tests three pieces with stub inputs. The first is the helper that runs a list of image header
 * parsers over one stream or buffer. The second is the Options map, with its equality, hash and
 * disk-cache digest. The third is the HTTP exception's message. The stub Parser records the first
 * byte it sees on each call. This shows whether the runner rewinds the data before each parser and
 * stops at the first known answer.
 */
package com.privitra.numbertoword;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.network.HttpException;
import app.network.Options;

/** The header-parser runner, the options set and the HTTP failure. */
@RunWith(RobolectricTestRunner.class)
public class ImageHeaderOptionsTest {
    /**
     * Three distinct bytes, so the first byte a parser reads shows where in the data it started.
     */
    private static final byte[] DATA = {0x11, 0x22, 0x33};

    /** Reads two bytes, records the first, and answers the given orientation and type. */
    private static final class Parser implements ImageHeaderParser {
        final int orientation;
        final ImageType type;
        /**
         * The first byte seen on each call, in call order. Every entry equal to DATA[0] shows that
         * each call started at the beginning.
         */
        final List<Integer> firstBytes = new ArrayList<>();

        Parser(int orientation, ImageType type) {
            this.orientation = orientation;
            this.type = type;
        }

        /**
         * Consumes two bytes. If the runner did not rewind, the next parser would start at the
         * third byte.
         */
        private void read(InputStream is) throws IOException {
            firstBytes.add(is.read());
            is.read();
        }

        /**
         * The buffer form does the same: two relative get() calls move its position by two.
         */
        private void read(ByteBuffer buffer) {
            firstBytes.add((int) buffer.get());
            buffer.get();
        }

        @Override public ImageType getType(InputStream is) throws IOException { read(is); return type; }
        @Override public ImageType getType(ByteBuffer buffer) { read(buffer); return type; }
        @Override public int getOrientation(InputStream is, ArrayPool pool) throws IOException { read(is); return orientation; }
        @Override public int getOrientation(ByteBuffer buffer, ArrayPool pool) { read(buffer); return orientation; }
    }

    /** A stream without mark support, so the runner must wrap it to rewind. */
    private static InputStream stream() {
        // Reads pass through to the ByteArrayInputStream. Only markSupported is overridden, to
        // false.
        return new FilterInputStream(new ByteArrayInputStream(DATA)) {
            @Override public boolean markSupported() { return false; }
        };
    }

    @Test
    public void firstKnownAnswerWinsAndEachParserStartsAtTheBeginning() throws IOException {
        // unknown answers UNKNOWN and -1, so the runner moves past it. png gives the first known
        // answer, and jpeg comes after it.
        Parser unknown = new Parser(-1, ImageType.UNKNOWN);
        Parser png = new Parser(6, ImageType.PNG);
        Parser jpeg = new Parser(3, ImageType.JPEG);
        List<ImageHeaderParser> parsers = Arrays.asList(unknown, png, jpeg);
        ArrayPool pool = new LruArrayPool();

        // Two fresh streams here, then one buffer used for both buffer calls.
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, stream(), pool));
        assertEquals(ImageType.PNG, ImageHeaderParserUtils.getType(parsers, stream(), pool));
        ByteBuffer buffer = ByteBuffer.wrap(DATA);
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, buffer, pool));
        // The buffer is reused, so this parser sees DATA[0] first only if the previous call
        // restored its position.
        assertEquals(ImageType.PNG, ImageHeaderParserUtils.getType(parsers, buffer));
        assertEquals("the buffer is handed back rewound", 0, buffer.position());

        // unknown and png are each asked once in each of the four calls, and every call sees 0x11
        // first.
        List<Integer> fromStart = Arrays.asList(0x11, 0x11, 0x11, 0x11);
        assertEquals(fromStart, unknown.firstBytes);
        assertEquals(fromStart, png.firstBytes);
        assertEquals("parsers after the answer are not asked", 0, jpeg.firstBytes.size());
        // When no parser gives a known orientation, the result is -1.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(Arrays.asList(unknown), ByteBuffer.wrap(DATA), pool));
    }

    /** Writes the option's key and value, as a disk-cache option does. */
    private static Option<Integer> option(String key, Integer defaultValue) {
        // Option.disk takes a key, a default and an updater. This updater feeds the key bytes and
        // the value's low byte to the digest, so values 21 and 22 digest differently.
        return Option.disk(key, defaultValue, (keyBytes, value, digest) -> {
            digest.update(keyBytes);
            digest.update(value.byteValue());
        });
    }

    private static byte[] digest(Options options) throws Exception {
        // The digest bytes depend only on what Options feeds into the SHA-256 instance.
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        options.updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void optionsSetGetMergeAndDigest() throws Exception {
        Option<Integer> a = option("a", 1);
        Option<Integer> b = option("b", 2);
        Option<Integer> c = option("c", 3);
        Options options = new Options();
        // Getting an unset option returns that option's default, which is 1 for a.
        assertEquals("unset gives the default", Integer.valueOf(1), options.get(a));
        options.set(a, 10).set(b, 20);
        assertEquals(Integer.valueOf(10), options.get(a));

        int hashBefore = options.hashCode();
        // Merging a set that holds b=21 and c=30 keeps a=10, overwrites b from 20 to 21 and adds
        // c.
        options.putAll(new Options().set(b, 21).set(c, 30));
        assertEquals(Integer.valueOf(10), options.get(a));
        assertEquals("putAll overwrites", Integer.valueOf(21), options.get(b));
        assertEquals(Integer.valueOf(30), options.get(c));

        // The same entries set in a different order. Equality, hash and digest must not depend on
        // insertion order.
        Options same = new Options().set(c, 30).set(b, 21).set(a, 10);
        assertEquals(same, options);
        assertEquals("the hash is recomputed after putAll", same.hashCode(), options.hashCode());
        // hashBefore covered only a=10 and b=20, so a different hash shows that putAll changed it.
        assertNotEquals(hashBefore, options.hashCode());
        assertArrayEquals(digest(same), digest(options));
        // Only b differs, 22 against 21, and its byte enters the digest, so the two digests must
        // differ.
        assertFalse(Arrays.equals(digest(same), digest(new Options().set(c, 30).set(b, 22).set(a, 10))));
    }

    @Test
    public void httpFailureMessageCarriesTheStatus() {
        assertEquals("Http request failed, status code: 404", new HttpException(404).getMessage());
        // The one-argument form uses a fixed message. The three-argument form puts its own text
        // before the same ", status code: " suffix.
        assertEquals("Not found, status code: 404", new HttpException("Not found", 404, new IOException()).getMessage());
    }
}
