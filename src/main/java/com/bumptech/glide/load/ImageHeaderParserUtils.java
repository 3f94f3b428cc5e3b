/*
 * Finds an image's orientation and its image type by asking a list of header parsers in turn,
 * reading from one of three sources: a rewindable file descriptor, an input stream or a byte
 * buffer. Each public method wraps its source in a small reader object that runs one parser and
 * then returns the source to its start. getOrientationInternal or getTypeInternal then loops over
 * the parsers with that reader. Because every reader rewinds after each attempt, whether the
 * parser succeeds or throws, each parser sees the data from the beginning and the caller gets the
 * source back at its start. -1 and UNKNOWN mean no parser recognised the data, and a null stream
 * or buffer returns them without trying any parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.util.ByteBufferUtil;

public final class ImageHeaderParserUtils {

    /**
     * Each parser attempt opens a new buffered stream over the descriptor that was just rewound,
     * so no parser depends on how far the previous one read.
     */
    public static int getOrientation(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool arrayPool) throws IOException {
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream bufferedStream = null;
                int orientation;
                try {
                    bufferedStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    orientation = imageHeaderParser.getOrientation(bufferedStream, arrayPool);
                } catch (Throwable th) {
                    // On failure the pooled buffer still goes back to the array pool and the
                    // descriptor is rewound before the exception leaves, so a throwing parser ends
                    // the loop without leaving the descriptor mid-file.
                    if (bufferedStream != null) {
                        bufferedStream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                // Success takes the same clean-up path: release the pooled buffer, then rewind for
                // the next parser or for the caller.
                bufferedStream.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                return orientation;
            }
        });
    }

    public static int getOrientation(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // Parsers need mark and reset; a stream that lacks them is wrapped in a
        // RecyclableBufferedInputStream backed by the array pool, which supports them.
        final InputStream markableStream = inputStream.markSupported() ? inputStream : new RecyclableBufferedInputStream(inputStream, arrayPool);
        final ArrayPool arrayPool2 = arrayPool;
        // One mark up front with a limit of 5,242,880 bytes (5 MiB) lets every parser read up to
        // that far and still reset to this point; under the InputStream contract, reset may fail
        // after a read past the limit.
        markableStream.mark(5242880);
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(markableStream, arrayPool2);
                } finally {
                    // Reset runs in finally, after a result or an exception, so the next parser
                    // starts at the mark.
                    markableStream.reset();
                }
            }
        });
    }

    public static int getOrientation(List<ImageHeaderParser> list, ByteBuffer byteBuffer, ArrayPool arrayPool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        final ByteBuffer byteBuffer2 = byteBuffer;
        final ArrayPool arrayPool2 = arrayPool;
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(byteBuffer2, arrayPool2);
                } finally {
                    // Rewinding in finally returns the buffer to its start for the next parser and
                    // for the caller, even when the parser throws.
                    ByteBufferUtil.rewind(byteBuffer2);
                }
            }
        });
    }

    // Returns the first result other than -1, or -1 when no parser recognises the data
    private static int getOrientationInternal(List<ImageHeaderParser> list, OrientationReader reader) throws IOException {
        // Parsers are tried in list order, so earlier ones take priority. An empty list yields -1
        // without touching the source, and an exception from any parser ends the loop and
        // propagates.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int result = reader.getOrientationAndRewind(list.get(i));
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    /**
     * Uses the same per-parser stream and clean-up handling as the descriptor overload of
     * getOrientation, but asks only for the type, so the parser call takes no array pool.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool arrayPool) throws IOException {
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream bufferedStream = null;
                ImageHeaderParser.ImageType type;
                try {
                    bufferedStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    type = imageHeaderParser.getType(bufferedStream);
                } catch (Throwable th) {
                    if (bufferedStream != null) {
                        bufferedStream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                bufferedStream.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                return type;
            }
        });
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // Uses the same wrap-and-mark setup as the stream overload of getOrientation, so every
        // parser can reset to this point.
        final InputStream markableStream = inputStream.markSupported() ? inputStream : new RecyclableBufferedInputStream(inputStream, arrayPool);
        markableStream.mark(5242880);
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(markableStream);
                } finally {
                    markableStream.reset();
                }
            }
        });
    }

    /**
     * This overload takes no array pool, since the buffer variant of the parser's getType is
     * called without one.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        final ByteBuffer byteBuffer2 = byteBuffer;
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(byteBuffer2);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer2);
                }
            }
        });
    }

    // Returns the first type other than UNKNOWN, or UNKNOWN when no parser recognises the data
    private static ImageHeaderParser.ImageType getTypeInternal(List<ImageHeaderParser> list, TypeReader reader) throws IOException {
        // Mirrors getOrientationInternal: list order decides priority, an empty list gives
        // UNKNOWN, and a parser's exception propagates.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = reader.getTypeAndRewind(list.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Implementations run one parser and must leave their source rewound whatever the outcome,
     * because the loop hands the same source to the next parser.
     */
    private interface OrientationReader {
        int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * The type counterpart of OrientationReader, under the same rewind rule.
     */
    private interface TypeReader {
        ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException;
    }
}
