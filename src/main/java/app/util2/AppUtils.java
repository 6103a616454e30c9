/*
 * Gathers unrelated static helpers: argument and index checks that throw formatted messages, range
 * and number clamping, byte-limit truncation of text, Android text, display and density helpers,
 * conversions between coroutine dispatchers and executors, and serializer selection for table
 * rows. Almost every method reads only its arguments, so they can be called in any order. The two
 * static AppUtils objects also serve as the IntTransform, SerializerFactory and m2_2
 * implementations, and those instance methods keep no state of their own.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;

import androidx.core.text.HtmlCompat;

import com.bhaskar.divyamarathi.R;
import com.valbeto.libraries.uicomponents.models.GroupedRow;
import com.valbeto.libraries.uicomponents.models.SingleRow;
import com.skydoves.balloon.vectortext.VectorTextView;

import com.skydoves.balloon.TextForm;

import gw.l0_2;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;
import kotlinx.coroutines.CoroutineDispatcher;

import app.support.IntTransform;

import app.support2.LineSeparator;

import app.uicomponents.TableComponent;

import kotlinx.coroutines.internal.DispatchedContinuation;

import io.bytes.v_2;

import qo.w9_2;

import app.markup.render.SerializerFactory;

import wo.m2_2;
import wo.o2_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import kotlinx.serialization.SerializationStrategy;

import kotlin.NoWhenBranchMatchedException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.Executor;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Miscellaneous public static methods.
 */
public class AppUtils implements IntTransform, SerializerFactory,
    m2_2 {
  /**
   * Attribute IDs listed in alphabetical order of attribute name, so an entry's position follows
   * from that order and inserting a name shifts the entries after it.
   */
  public static final int[] drawableAttrs =
      new int[] {
        R.attr.drawableBottom,
        R.attr.drawableHeight,
        R.attr.drawableLeft,
        R.attr.drawablePadding,
        R.attr.drawableRight,
        R.attr.drawableSquareSize,
        R.attr.drawableTintColor,
        R.attr.drawableTop,
        R.attr.drawableWidth
      };

  /**
   * instance and defaultInstance are two distinct AppUtils objects, although neither carries any
   * state.
   */
  public static final AppUtils instance = new AppUtils();

  public static final int[] carouselAttrs =
      new int[] {
        R.attr.autoPlay,
        R.attr.autoPlayDelay,
        R.attr.autoWidthFixing,
        R.attr.bottomShadowAlpha,
        R.attr.bottomShadowHeight,
        R.attr.captionMargin,
        R.attr.captionTextSize,
        R.attr.carouselBackground,
        R.attr.carouselGravity,
        R.attr.carouselPadding,
        R.attr.carouselPaddingBottom,
        R.attr.carouselPaddingEnd,
        R.attr.carouselPaddingStart,
        R.attr.carouselPaddingTop,
        R.attr.carouselType,
        R.attr.imagePlaceholder,
        R.attr.imageScaleType,
        R.attr.imgUrlRequestHeight,
        R.attr.imgUrlRequestWidth,
        R.attr.indicatorMargin,
        R.attr.infiniteCarousel,
        R.attr.nextButtonId,
        R.attr.nextButtonLayout,
        R.attr.nextButtonMargin,
        R.attr.previousButtonId,
        R.attr.previousButtonLayout,
        R.attr.previousButtonMargin,
        R.attr.scaleOnScroll,
        R.attr.scalingFactor,
        R.attr.showBottomShadow,
        R.attr.showCaption,
        R.attr.showIndicator,
        R.attr.showNavigationButtons,
        R.attr.showTopShadow,
        R.attr.topShadowAlpha,
        R.attr.topShadowHeight,
        R.attr.touchToPause
      };
  public static final int[] shimmerAttrs =
      new int[] {
        R.attr.shimmer_angle,
        R.attr.shimmer_animation_duration,
        R.attr.shimmer_auto_start,
        R.attr.shimmer_color,
        R.attr.shimmer_gradient_center_color_width,
        R.attr.shimmer_mask_width,
        R.attr.shimmer_reverse_animation
      };

  public static final AppUtils defaultInstance = new AppUtils();

  /**
   * Throws for i outside [0, size). A negative i gets the "must not be negative" message from
   * badPositionMessage. A too-large i gets the less-than-size message, unless size is itself
   * negative, which raises IllegalArgumentException instead. For example, i=3 with size=3 fails
   * with the less-than-size message.
   */
  public static void checkElementIndex(int i, int size) {
    if (i < 0 || i >= size) {
      String msg;
      if (i < 0) {
        msg = badPositionMessage(i, size, "index");
      } else {
        if (size < 0) {
          throw new IllegalArgumentException("negative size: " + size);
        }
        msg = bm.a_2.v("%s (%s) must be less than size (%s)", "index", i, size);
      }
      throw new IndexOutOfBoundsException(msg);
    }
  }

  /**
   * Unlike checkElementIndex, i equal to size passes, so for size 3 the values 0 to 3 are
   * accepted.
   */
  public static void checkPositionIndex(int i, int size) {
    if (i < 0 || i > size) {
      throw new IndexOutOfBoundsException(badPositionMessage(i, size, "index"));
    }
  }

  /**
   * Only builds the message. A negative size makes it throw IllegalArgumentException instead, but
   * only when i itself is non-negative.
   */
  public static String badPositionMessage(int i, int size, String desc) {
    if (i < 0) {
      return bm.a_2.v("%s (%s) must not be negative", desc, i);
    } else if (size < 0) {
      throw new IllegalArgumentException("negative size: " + size);
    } else {
      return bm.a_2.v("%s (%s) must not be greater than size (%s)", desc, i, size);
    }
  }


  public static void requireNonNullProvides(Object instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
  }

  public static boolean initialized;


    /**
     * Returns w9_2.b.a().j(); the value read from o2_2.a is never used afterwards.
     */
    @Override
  public Object a() {
    // reading the list makes sure its class is initialized first
    List loaded = o2_2.a;
    return w9_2.b.a().j();
    }

    /**
     * Picks a serializer from the table's column count: 0 gives the SingleRow serializer, 1 gives
     * GroupedRow, and any other count throws NoWhenBranchMatchedException. The cast throws ClassCastException for anything
     * that is not a TableComponent.
     */
    @Override
    public SerializationStrategy getSerializer(Object oj) {
        TableComponent table = (TableComponent) oj;
        Intrinsics.checkNotNullParameter(table, "obj");
        int columnCount = table.getColumnCount();
        if (columnCount != 0) {
            if (columnCount == 1) {
                return GroupedRow.Companion.serializer();
            }
            throw new NoWhenBranchMatchedException();
        }
        return SingleRow.Companion.serializer();
    }

    /**
     * Maps "single" and "grouped" to the same two serializers that getSerializer returns; any
     * other discriminator throws NoWhenBranchMatchedException.
     */
    @Override
    public kotlinx.serialization.DeserializationStrategy getDeserializer(String classDiscriminator) {
        Intrinsics.checkNotNullParameter(classDiscriminator, "classDiscriminator");
        if (Intrinsics.areEqual(classDiscriminator, "single")) {
            return SingleRow.Companion.serializer();
        }
        if (Intrinsics.areEqual(classDiscriminator, "grouped")) {
            return GroupedRow.Companion.serializer();
        }
        throw new NoWhenBranchMatchedException();
    }


  /**
   * The template is formatted with the argument only when expression is false, so formatting costs
   * nothing on the passing path.
   */
  public static void checkArgument(long argument, boolean expression, String template) {
    if (!expression) {
      throw new IllegalArgumentException(bm.a_2.v(template, argument));
    }
  }



  public static void checkState(boolean expression, String errorMessage) {
    if (!expression) {
      throw new IllegalStateException(errorMessage);
    }
  }



  public static void requireNonNullComponent(Object instance) {
    if (instance == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The message uses getCanonicalName, which returns null for anonymous or local classes, so the
   * message then begins with "null".
   */
  public static void requireSet(Class clazz, Object instance) {
    if (instance != null) {
    } else {
      throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
    }
  }

  public static void checkNotNull(Object value) {
    if (value == null) {
      throw new NullPointerException();
    }
  }

  public static void checkNotNull(Object value, String name) {
    if (value == null) {
      throw new NullPointerException(name);
    }
  }


  /**
   * Keeps the a and b of withStep and gives the new step the sign of withStep.c: with c=-1 and
   * step 2, the result's step is -2. A step of zero or less is rejected.
   */
  public static final IntProgression withStep(IntRange
                                      withStep, int step) {
        Intrinsics.checkNotNullParameter(withStep, "<this>");
        if (step > 0) {
            return new IntProgression(withStep.getFirst(), withStep.getLast(), withStep.getStep() > 0 ? step : -step);
        }
        Integer num = step;
        Intrinsics.checkNotNullParameter(num, "step");
        throw new IllegalArgumentException("Step must be positive, was: " + num + '.');
    }

    /**
     * From 5 every other target is invalid; from 6 only 6 and 5 are allowed; from 4 only 4. From 3
     * the targets 2, 7, 1 and 8 are invalid, and from 2 the targets 1 and 8. All other pairs, for
     * example (6, 5) or (3, 4), return false.
     */
    public static boolean isInvalidTransition(int currentState, int targetState) {
        if (currentState == 5) {
            currentState = 5;
            if (targetState != 5) {
                return true;
            }
        }
        if (currentState == 6) {
            currentState = 6;
            if (targetState != 6) {
                if (targetState != 5) {
                    return true;
                }
            }
        }
        if (currentState == 4) {
            currentState = 4;
            if (targetState != 4) {
                return true;
            }
        }
        if (currentState == 3 && (targetState == 2 || targetState == 7 || targetState == 1 || targetState == 8)) {
            return true;
        }
        return currentState == 2 && (targetState == 1 || targetState == 8);
    }

    /**
     * Builds IntRange(start, endExclusive - 1), so rangeUntil(0, 3) ends at 2. At Integer.MIN_VALUE, endExclusive - 1
     * would wrap to Integer.MAX_VALUE, so the shared IntRange.EMPTY is returned instead.
     */
    public static final IntRange rangeUntil(int start, int endExclusive) {
        return endExclusive <= Integer.MIN_VALUE ? IntRange.Companion.getEMPTY() : new IntRange(start, endExclusive - 1);
    }

    public static boolean isBlockingState(int state) {
        return state == 2 || state == 7 || state == 3;
    }

  /**
   * Identity mapping: every position comes back unchanged.
   */
  @Override
  public int transform(int position) {
    return position;
  }

    /**
     * Accepts 0 <= start <= end <= size. The message is chosen in this order: start outside [0,
     * size], then end outside [0, size], else the ordering message. For example, start 5, end 3,
     * size 10 reports that end is less than start.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start < 0 || start > size ? badPositionMessage(start, size, "start index") : (end < 0 || end > size) ? badPositionMessage(end, size, "end index") : bm.a_2.v("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)));
        }
    }


  /**
   * getBytes() encodes with the platform default charset, and NEWLINE_BYTE_COUNT is added before
   * the comparison with 64512.
   */
  public static boolean exceedsUtf8Limit(String text) {
    return text.getBytes().length + LineSeparator.NEWLINE_BYTE_COUNT > 64512;
  }

  /**
   * Cuts text to fit 64512 bytes minus the encoded size of the ellipsis, then appends the ellipsis
   * in every case, even when nothing was cut.
   */
  public static String truncateToByteLimit(String text) {
    int i;
    int numBytesForEllipse =
        "\u2026".getBytes().length;
    int maxLength = 64512 - numBytesForEllipse;
    String platformEncoding = Charset.defaultCharset().displayName();
    // When the default charset is UTF-8, bytes are counted per char without re-encoding; otherwise
    // the text is re-encoded on each attempt.
    if (platformEncoding.equals("UTF-8")) {
      int byteCount = 0;
      i = 0;
      while (i < text.length()) {
        char c = text.charAt(i);

        int charByteCount = 0;

        int spaceDelta = 0;
        if (c <= 127) {
          charByteCount = 1;
        } else if (c <= 2047) {
          charByteCount = 2;
        } else if (c <= 55295 || c > 57343) {
          charByteCount = 3;
        } else {
          charByteCount = 4;

          // a surrogate pair takes four bytes; skip its second half
          spaceDelta = 1;
        }

        byteCount += charByteCount;

        // i is the first char whose bytes overflow the budget, so substring(0, i) keeps only whole
        // chars. A surrogate pair is kept or dropped as a unit, because i never stops on its
        // second half.
        if (byteCount + LineSeparator.NEWLINE_BYTE_COUNT > maxLength) {
          text = text.substring(0, i);
          break;
        }
        i = i + spaceDelta;
        i++;
      }
    } else {
      // The first guess scales the char count by the byte budget over the current byte size: if
      // the text takes twice as many bytes as chars, about half the budget in chars is tried
      // first. The long cast keeps the product from overflowing int.
      i = (int) Math.round((double) ((long) text.length() * maxLength)
          / (text.getBytes().length + LineSeparator.NEWLINE_BYTE_COUNT));
      while (true) {
        text = text.substring(0, i);
        if (text.getBytes().length + LineSeparator.NEWLINE_BYTE_COUNT <= maxLength) {
          break;
        }
        // Each further pass drops one char and re-encodes, until the encoded size plus the newline
        // bytes fits.
        i = text.length() - 1;
      }
    }
    return new StringBuilder().append(text).append("\u2026").toString();
  }

    /**
     * Clamps into [minimumValue, maximumValue]: coerceInLong(15, 0, 10) gives 10 and coerceInLong(-3, 0, 10) gives 0.
     * Equal bounds are allowed; minimumValue above maximumValue throws.
     */
    public static final long coerceInLong(long value, long minimumValue, long maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.');
        }
        return value < minimumValue ? minimumValue : value > maximumValue ? maximumValue : value;
    }

  public static final void applyTextForm(VectorTextView vectorTextView, TextForm textForm) {
    Intrinsics.checkNotNullParameter(vectorTextView, "$this$applyTextForm");

    CharSequence text;
    // When textForm.d is set, textForm.a is parsed as HTML, through e_2.c on API 24 and above and
    // through HtmlCompat.fromHtml with flags 0 below that; otherwise it is set unchanged.
    if (textForm.getTextIsHtml()) {
      String html = textForm.getText().toString();
      text = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? android.support.v4.media.session.e_2.c(html)
          : HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    } else {
      text = textForm.getText();
    }
    vectorTextView.setText(text);
    vectorTextView.setTextSize(textForm.getTextSize());
    vectorTextView.setGravity(textForm.getTextGravity());
    vectorTextView.setTextColor(textForm.getTextColor());

    // A non-null f replaces the typeface. Otherwise the current typeface is kept and only style e
    // is applied to it.
    Typeface typeface = textForm.getTextTypeface();
    if (typeface != null) {
      vectorTextView.setTypeface(typeface);
    } else {
      vectorTextView.setTypeface(vectorTextView.getTypeface(), textForm.getTextStyle());
    }
  }

  /**
   * Both values are pixel sizes taken from the DisplayMetrics of the context's resources.
   */
  public static final Point displaySize(Context context) {
    Intrinsics.checkNotNullParameter(context, "$this$displaySize");
    Resources resources = context.getResources();
    Intrinsics.checkNotNullExpressionValue(resources, "resources");
    int widthPixels = resources.getDisplayMetrics().widthPixels;
    Resources heightResources = context.getResources();
    Intrinsics.checkNotNullExpressionValue(heightResources, "resources");
    int heightPixels = heightResources.getDisplayMetrics().heightPixels;
    return new Point(widthPixels, heightPixels);
  }

  /**
   * The first argument is multiplied by density and the product is truncated toward zero, so 3 at
   * density 2.75 gives 8 rather than 8.25.
   */
  public static final int dpToPx(int px, Context dp2Px) {
    Intrinsics.checkNotNullParameter(dp2Px, "$this$dp2Px");
    Resources resources = dp2Px.getResources();
    Intrinsics.checkNotNullExpressionValue(resources, "resources");
    return (int) (px * resources.getDisplayMetrics().density);
  }

    /**
     * Same scaling as dpToPx but keeps the fraction, so 3 at density 2.75 gives 8.25.
     */
    public static final float dpToPxFloat(float dp2PxFloat, Context context) {
        Intrinsics.checkNotNullParameter(context, "$this$dp2Px");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        return resources.getDisplayMetrics().density * dp2PxFloat;
    }

    public static final wv.a_2 wrapArray(Object[] objArr) {
        Intrinsics.checkNotNullParameter(objArr, "array");
        return new wv.a_2(objArr);
    }

    /**
     * Never returns normally. The message names the element's class through Reflection.getOrCreateKotlinClass and the expected
     * kind passed in str.
     */
    public static final void failUnexpectedElement(JsonElement unexpectedElement, String str) {
        throw new IllegalArgumentException("Element " + Reflection.getOrCreateKotlinClass(unexpectedElement.getClass()) + " is not a " + str);
    }

    /**
     * Text in primitive.getContent() that is not a valid long raises NumberFormatException.
     */
    public static final long toLong(JsonPrimitive primitive) {
        return Long.parseLong(primitive.getContent());
    }

    /**
     * A non-null function1 takes priority. Without it, null and CharSequence values are appended
     * directly (StringBuilder writes null as "null"), a Character is appended as its char, and
     * anything else goes through String.valueOf.
     */
    public static final void appendElement(StringBuilder appendElement, Object obj, kotlin.jvm.functions.Function1 function1) throws IOException {
        if (function1 != null) {
            appendElement.append((CharSequence) function1.invoke(obj));
            return;
        }
        if (obj == null ? true : obj instanceof CharSequence) {
            appendElement.append((CharSequence) obj);
        } else if (obj instanceof Character) {
            appendElement.append(((Character) obj).charValue());
        } else {
            appendElement.append(String.valueOf(obj));
        }
    }

  /**
   * Any Context that is not an Activity counts as not finishing.
   */
  public static final boolean isActivityFinishing(Context isFinishing) {
    Intrinsics.checkNotNullParameter(isFinishing, "$this$isFinishing");
    return (isFinishing instanceof Activity) && ((Activity) isFinishing).isFinishing();
  }

  /**
   * Reuses the executor an ExecutorCoroutineDispatcher returns from getExecutor() when that is non-null; any other
   * dispatcher is wrapped in a new l0_2.
   */
  public static final Executor asExecutor(CoroutineDispatcher coroutineDispatcher) {
    Executor executor;
    ExecutorCoroutineDispatcher dispatcherHolder =
        coroutineDispatcher instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher) coroutineDispatcher
            : null;
    if (dispatcherHolder != null) {
      executor = dispatcherHolder.getExecutor();
      if (executor != null) {
        return executor;
      }
    }
    return new l0_2(coroutineDispatcher);
  }

  /**
   * The counterpart of asExecutor: an l0_2 with a non-null field a yields that dispatcher, and any
   * other executor is wrapped in a new ExecutorCoroutineDispatcherImpl.
   */
  public static final CoroutineDispatcher asDispatcher(Executor executor) {
    CoroutineDispatcher coroutineDispatcher;
    l0_2 executorWrapper = executor instanceof l0_2 ? (l0_2) executor
        : null;
    if (executorWrapper != null && (coroutineDispatcher =
        executorWrapper.a) != null) {
      return coroutineDispatcher;
    }
    return new ExecutorCoroutineDispatcherImpl(executor);
  }

  /**
   * Searches findIndex.f for i + 1, over the first e.length entries only, and assumes they are
   * sorted ascending. With f = {3, 5, 9}: i = 4 looks for 5 and returns 1; i = 5 looks for 6, ends
   * with low 2 and high 1, and returns 2.
   */
  public static final int findIndex(v_2 findIndex, int i) {
    Intrinsics.checkNotNullParameter(findIndex, "<this>");
    int[] directory = findIndex.f;
    int slot = i + 1;
    int low = 0;
    int high = findIndex.e.length - 1;
    Intrinsics.checkNotNullParameter(directory, "<this>");
    // binary search; when the slot is absent, the insertion point is returned
    while (true) {
      if (low <= high) {
        // The unsigned shift keeps the midpoint correct even if low + high overflows int.
        int mid = (low + high) >>> 1;
        int guess = directory[mid];
        if (guess >= slot) {
          if (guess > slot) {
            high = mid - 1;
          } else {
            return mid;
          }
        } else {
          low = mid + 1;
        }
      } else {
        return low;
      }
    }
  }

  /**
   * A continuation that is not a DispatchedContinuation gets a new CancellableContinuationImpl built with 1. For a DispatchedContinuation, the one returned by
   * claimReusableCancellableContinuation is reused only when it is non-null and its resetStateReusable() is true; otherwise a new one is built with
   * 2.
   */
  public static final CancellableContinuationImpl getCancellableContinuation(
      kotlin.coroutines.Continuation cont) {
    if (!(cont instanceof DispatchedContinuation)) {
      return new CancellableContinuationImpl<>(cont, 1);
    }
    CancellableContinuationImpl continuationHolder =
        ((DispatchedContinuation) cont).claimReusableCancellableContinuation$kotlinx_coroutines_core();
    if (continuationHolder != null) {

      if (!continuationHolder.resetStateReusable()) {
        continuationHolder = null;
      }
      if (continuationHolder != null) {
        return continuationHolder;
      }
    }
    return new CancellableContinuationImpl<>(cont, 2);

  }

}
