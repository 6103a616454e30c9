/*
 * Base for a codec that is also a dependency container. It implements the element-level encode and
 * decode calls of kotlinx.serialization and two container lookups, and leaves value reading and
 * writing, element bookkeeping and providers to subclasses. Every encode*Element method calls
 * beginElement with the descriptor and index and then writes the bare value. Every decode*Element
 * method drops its descriptor and index and delegates straight to the matching decode call. getSet
 * and getInstance build on the subclass's getSetProvider and getProvider. The class also holds a
 * web deep-link check and abstract hooks for sessions, output, JSON and jobs.
 */
package app.container;

import android.content.Context;
import android.net.Uri;
import android.webkit.URLUtil;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Future;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import codec.SerialListener;
import codec.StreamEncoder;

import config.Config;

import dispatch.Dispatcher;

import feed.RemoteConfig;
import videofeed.player.VideoFeedViewModel;

import inject.BookmarkDelegate;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import timber.log.Timber;

import model.BookmarkItemBinding;

import org.json.JSONObject;

import strategy.FtueState;
import strategy.PodcastFullUiState;

import kotlin.text.StringsKt;

public abstract class AbstractSerialCodec implements DependencyContainer, Decoder, CompositeDecoder, Encoder, CompositeEncoder {

    @Override
    public void encodeByteElement(SerialDescriptor descriptor, int index, byte value) {
        // beginElement runs before the write so the subclass sees the element's descriptor and
        // index ahead of the value; every encode*Element method here keeps this order.
        beginElement(descriptor, index);
        encodeByte(value);
    }

    @Override
    public int decodeIntElement(SerialDescriptor descriptor, int index) {
        // Descriptor and index are not passed on, so the result depends only on decodeInt, and any
        // position tracking must live in the subclass.
        return decodeInt();
    }

    /**
     * Returns true only for a network URL whose authority matches one of two hosts, checked in
     * turn; a null authority fails both checks. The log message is built only when loggerCount
     * reports at least one logger, which skips the string work otherwise.
     */
    public boolean isSupportedWebUrl(Uri deepLinkUri) {
        if (Timber.treeCount() > 0) {
            String authority = deepLinkUri.getAuthority();
            String scheme = deepLinkUri.getScheme();
            Timber.log(2, (Throwable) null, "WebUrlDeepLinkProcessor authority: " + authority + " - matches :" + deepLinkUri + " with schema " + scheme);
        }
        // URLUtil.isNetworkUrl accepts only http and https URLs, so any other scheme returns false
        // before a host is compared.
        if (!URLUtil.isNetworkUrl(deepLinkUri.toString())) {
            return false;
        }
        String authority = deepLinkUri.getAuthority();
        if (authority != null && StringsKt.equals(authority, "news.example", false)) {
            return true;
        }
        String stagingAuthority = deepLinkUri.getAuthority();
        return stagingAuthority != null && StringsKt.equals(stagingAuthority, "web-staging-news.example", false);
    }

    @Override
    public void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value) {
        beginElement(descriptor, index);
        encodeBoolean(value);
    }

    @Override
    public void encodeStringElement(SerialDescriptor descriptor, int index, String value) {
        beginElement(descriptor, index);
        encodeString(value);
    }

    @Override
    public void encodeSerializableElement(SerialDescriptor descriptor, int index, KSerializer serializer, Object value) {
        beginElement(descriptor, index);
        // The cast requires the concrete subclass to also be a StreamEncoder; otherwise it throws
        // ClassCastException.
        Encoder.DefaultImpls.a((StreamEncoder) this, serializer, value);
    }

    @Override
    public boolean decodeBooleanElement(SerialDescriptor descriptor, int index) {
        return decodeBoolean();
    }

    @Override
    public String decodeStringElement(SerialDescriptor descriptor, int index) {
        return decodeString();
    }

    @Override
    public void encodeShortElement(SerialDescriptor descriptor, int index, short value) {
        beginElement(descriptor, index);
        encodeShort(value);
    }

    @Override
    public Set getSet(Class type) {
        // Unlike getInstance there is no null check here, so a null provider throws
        // NullPointerException, and the cast assumes the provider yields a Set.
        return (Set) getSetProvider(type).get();
    }

    @Override
    public byte decodeByteElement(SerialDescriptor descriptor, int index) {
        return decodeByte();
    }

    @Override
    public Object decodeSerializableElement(SerialDescriptor descriptor, int index, KSerializer deserializer, Object previousValue) {
        // A nullable serializer reads the value itself, null included. For a non-null serializer
        // the not-null mark is read first: if it is present the value is decoded, and otherwise
        // decodeNull is called and null is returned. previousValue is ignored.
        if (deserializer.getDescriptor().isNullable() || decodeNotNullMark()) {
            return decodeSerializableValue(deserializer);
        }
        decodeNull();
        return null;
    }

    @Override
    public void encodeSerialElement(SerialDescriptor descriptor, int index, PodcastFullUiState serializer, Object value) {
        beginElement(descriptor, index);
        // Unlike encodeSerializableElement, this path goes straight to the subclass's
        // encodeSerializableValue with no cast.
        encodeSerializableValue(serializer, value);
    }

    @Override
    public Object getInstance(Class type) {
        BookmarkDelegate provider = getProvider(type);
        // A missing provider yields null instead of an exception.
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    @Override
    public double decodeDoubleElement(SerialDescriptor descriptor, int index) {
        return decodeDouble();
    }

    @Override
    public void encodeLongElement(SerialDescriptor descriptor, int index, long value) {
        beginElement(descriptor, index);
        encodeLong(value);
    }

    @Override
    public Object decodeSerialElement(SerialDescriptor descriptor, int index, FtueState deserializer, Object previousValue) {
        // No not-null mark is read here, unlike decodeSerializableElement, and previousValue is
        // ignored.
        return decodeSerializableValue(deserializer);
    }

    @Override
    public float decodeFloatElement(SerialDescriptor descriptor, int index) {
        return decodeFloat();
    }

    @Override
    public void encodeDoubleElement(SerialDescriptor descriptor, int index, double value) {
        beginElement(descriptor, index);
        encodeDouble(value);
    }

    @Override
    public long decodeLongElement(SerialDescriptor descriptor, int index) {
        return decodeLong();
    }

    @Override
    public void encodeFloatElement(SerialDescriptor descriptor, int index, float value) {
        beginElement(descriptor, index);
        encodeFloat(value);
    }

    @Override
    public void encodeCharElement(SerialDescriptor descriptor, int index, char value) {
        beginElement(descriptor, index);
        encodeChar(value);
    }

    @Override
    public short decodeShortElement(SerialDescriptor descriptor, int index) {
        return decodeShort();
    }

    @Override
    public char decodeCharElement(SerialDescriptor descriptor, int index) {
        return decodeChar();
    }

    @Override
    public void encodeIntElement(int index, int value, SerialDescriptor descriptor) {
        // The parameter order here is index, value, descriptor, unlike the other encode*Element
        // methods, but beginElement still runs before encodeInt.
        beginElement(descriptor, index);
        encodeInt(value);
    }

    /**
     * Called first by every encode*Element method in this class, before the value is written.
     */
    public abstract void beginElement(SerialDescriptor descriptor, int index);

    public abstract void beginSession();

    public abstract void clearBuffer();

    public abstract void clearState();

    @Override
    public abstract void encodeBoolean(boolean value);

    @Override
    public abstract void encodeByte(byte value);

    @Override
    public abstract void encodeChar(char value);

    @Override
    public abstract void encodeDouble(double value);

    @Override
    public abstract void encodeFloat(float value);

    @Override
    public abstract void encodeInt(int value);

    @Override
    public abstract void encodeLong(long value);

    @Override
    public abstract void encodeSerializableValue(PodcastFullUiState serializer, Object value);

    @Override
    public abstract void encodeShort(short value);

    @Override
    public abstract void encodeString(String value);

    public abstract void endElement();

    public abstract void endSession();

    public abstract void endStructure();

    @Override
    public abstract boolean decodeBoolean();

    @Override
    public abstract byte decodeByte();

    @Override
    public abstract char decodeChar();

    @Override
    public abstract double decodeDouble();

    @Override
    public abstract float decodeFloat();

    public abstract FtueState getDeserializer(String str, BookmarkItemBinding bookmarkItemBinding);

    public abstract KSerializer getSerializer(Object action, BookmarkItemBinding state);

    @Override
    public abstract short decodeShort();

    @Override
    public abstract int decodeInt();

    @Override
    public abstract long decodeLong();

    /**
     * Consulted by decodeSerializableElement for non-nullable serializers; true leads to decoding
     * the value.
     */
    @Override
    public abstract boolean decodeNotNullMark();

    @Override
    public abstract Object decodeSerializableValue(FtueState deserializer);

    @Override
    public abstract String decodeString();

    public abstract void finishRecord();

    public abstract Config getConfig();

    public abstract KSerializer getSerializerFor(BookmarkItemBinding state);

    public abstract void initialize(Context page, Dispatcher dispatcher);

    public abstract void markEnd();

    public abstract void prepareOutput();

    public abstract void releaseResources();

    public abstract void resetState();

    public abstract void setCallback(VideoFeedViewModel callback);

    public abstract void setItems(ArrayList items);

    public abstract void setListener(SerialListener listener);

    public abstract void setSettings(Config settings);

    public abstract void skipElement();

    /**
     * Called by decodeSerializableElement when decodeNotNullMark returns false.
     */
    @Override
    public abstract void decodeNull();

    public abstract long getTimestamp();

    public abstract VideoFeedViewModel getCallback();

    public abstract RemoteConfig getRemoteConfig();

    public abstract void putJson(JSONObject json, boolean flag);

    public abstract void putString(String value);

    public abstract Future scheduleJob(Context context, JSONObject json, int jobId);

    public abstract void storeJson(JSONObject json);
}
