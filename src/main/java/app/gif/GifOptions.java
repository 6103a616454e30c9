package app.gif;

/**
 * GIF-specific decoding options.
 */
public final class GifOptions {
    /**
     * When {@code true}, {@link StreamGifDecoder} declines to handle the source. Defaults to {@code false}.
     */
    public static final q.h_2<Boolean> DISABLE_ANIMATION =
            q.h_2.a(false, "com.bumptech.glide.load.resource.gif.GifOptions" + ".DisableAnimation");
    /**
     * Decode format used for GIF frames. Defaults to {@code PREFER_ARGB_8888}.
     */
    public static final q.h_2<q.b_2>
            DECODE_FORMAT = q.h_2.a(q.b_2.PREFER_ARGB_8888,
            "com.bumptech.glide.load.resource.gif" + ".GifOptions.DecodeFormat");
}
