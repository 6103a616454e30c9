/*
 * Holds the per-read state for UntypedDeserializer: feature bits, an array builder, an object
 * builder and the parser. The full constructor builds fresh builders from the given features and
 * copies the map type c from the base context's object builder. The two-argument constructor takes
 * ready builders with no parser or features, which fits it to serve as that base.
 */
package app.json.deserializer;

import java.io.IOException;
import java.util.Map;

public final class ParserContext {
    public final int features;
    public final tm.a_2 arrayBuffer;
    public final tm.b_2 objectBuffer;
    public final lm.e_2 parser;
    public Object[] valueBuffer;

    public ParserContext(ParserContext base, int features, ConcurrentState concurrentState, lm.e_2 parser) {
        this.features = features;
        int defaultFlags = JsonDefaults.defaultFlags;
        new ConcurrentState(concurrentState);
        this.arrayBuffer = new tm.a_2.a_3(features);
        Class mapType = ((tm.b_2.a_2) base.objectBuffer).c;
        this.objectBuffer = new tm.b_2.a_2(mapType, features);
        this.parser = parser;
        this.valueBuffer = new Object[1];
    }

    public final Map<String, Object> readMap() throws IOException {
        lm.g_2 token = this.parser.j();
        // A JSON null yields null instead of a map; any token other than null or an object start
        // raises an error naming it.
        if (token == lm.g_2.VALUE_NULL) {
            return null;
        }
        if (token == lm.g_2.START_OBJECT) {
            return UntypedDeserializer.readMap(this, this.parser, this.objectBuffer);
        }
        throw sm.b_2.a(this.parser, "Can not read a Map: expect to see START_OBJECT ('{'), instead got: " + tm.c_2.a(this.parser));
    }

    public ParserContext(tm.a_2.a_3 arrayBuffer, tm.b_2.a_2 objectBuffer) {
        this.features = 0;
        this.arrayBuffer = arrayBuffer;
        this.objectBuffer = objectBuffer;
        this.parser = null;
    }
}
