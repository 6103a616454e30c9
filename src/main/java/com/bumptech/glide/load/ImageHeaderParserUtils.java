/*
 * Detects an image's type and orientation by giving the same input to a list of header parsers in
 * turn and returning the first definite answer. Each parser reads the data from its start, because
 * the ByteBuffer is rewound and the stream is reset to its mark after every attempt, even when a
 * parser throws. A stream that reports no mark support is first wrapped in a
 * RecyclableBufferedInputStream backed by the given ArrayPool.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import util.ByteBufferUtils;
import arraypool.ArrayPool;

import streams.RecyclableBufferedInputStream;

public final class ImageHeaderParserUtils {

    /**
     * Returns UNKNOWN for a null buffer or an empty parser list. With parsers [A, B], where A
     * answers UNKNOWN and B answers a type, the buffer is rewound after A and B's type is
     * returned.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getTypeFromBuffer(@NonNull List<ImageHeaderParser> parsers, @Nullable ByteBuffer buffer) throws IOException {
        ImageHeaderParser.ImageType type;
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                type = parser.getType(buffer);
            } finally {
                // Restore the buffer so the next parser reads it from the start.
                ByteBufferUtils.rewind(buffer);
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @NonNull
    public static ImageHeaderParser.ImageType getTypeFromStream(@NonNull ArrayPool byteArrayPool, @Nullable InputStream stream, @NonNull List<ImageHeaderParser> parsers) throws IOException {
        ImageHeaderParser.ImageType type;
        if (stream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // The wrapping is needed because every parser attempt below ends in reset, which only
        // works on a stream that supports mark.
        if (!stream.markSupported()) {
            stream = new RecyclableBufferedInputStream(stream, byteArrayPool);
        }
        // Lets each parser read up to 5 MB before the stream is reset for the next one.
        stream.mark(5242880);
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                type = parser.getType(stream);
            } finally {
                stream.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int getOrientation(@NonNull ArrayPool byteArrayPool, @Nullable InputStream stream, @NonNull List<ImageHeaderParser> parsers) throws IOException {
        if (stream == null) {
            return -1;
        }
        if (!stream.markSupported()) {
            stream = new RecyclableBufferedInputStream(stream, byteArrayPool);
        }
        // Uses the same read limit as getTypeFromStream. A parser that reads further than this can
        // leave reset unable to return to the mark.
        stream.mark(5242880);
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            // -1 is the no-answer value. The loop moves on while a parser returns it, and the
            // method returns it for a null stream or when every parser does.
            int orientation = -1;
            try {
                orientation = parser.getOrientation(stream, byteArrayPool);
            } finally {
                stream.reset();
            }
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }
}
