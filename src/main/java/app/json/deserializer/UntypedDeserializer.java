/*
 * Turns a parser's token stream into plain Java values: maps for objects, lists or Object arrays
 * for arrays, and single values for everything else. readValue dispatches on the current token id
 * and recurses for nested containers, while readMap reads field name and value pairs until the
 * object closes. Both take their builders from the ParserContext, whose feature bits choose the
 * array form, the number form and read-only empties. A builder's list or map is detached by
 * nulling its field once it is returned, and builder IllegalArgumentExceptions are rethrown as
 * parser errors.
 */
package app.json.deserializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class UntypedDeserializer extends tm.c_2 {
    public static Object readValue(ParserContext parserContext, lm.e_2 parser) throws IOException {
        // The current token picks the branch. Id 1 opens an object and goes to readMap at the end,
        // and id 3 opens an array. Ids 6, 7 and 8 are read through parser accessors, 9 and 10 give
        // true and false, and 11 and 12 give null. Any other id raises an error naming the token.
        int tokenId = parser.q();
        if (tokenId != 1) {
            if (tokenId != 3) {
                if (tokenId == 6) {
                    return parser.C0();
                }
                if (tokenId == 7) {
                    int numberType = parser.z0();
                    if (numberType == 1) {
                        return parser.p0();
                    }
                    if (numberType == 2) {
                        return parser.q0();
                    }
                    return parser.r();
                }
                if (tokenId == 8) {
                    // When the USE_BIG_DECIMAL_FOR_FLOATS bit is set, numberType is never checked
                    // and b0 always supplies the value. When it is clear, number types 4 and 5
                    // pick o0 or l0 before falling back to b0.
                    if ((parserContext.features & sm.a_2.a_3.USE_BIG_DECIMAL_FOR_FLOATS.c) == 0) {
                        int numberType = parser.z0();
                        if (numberType == 4) {
                            return parser.o0();
                        }
                        if (numberType == 5) {
                            return parser.l0();
                        }
                    }
                    return parser.b0();
                }
                if (tokenId == 9) {
                    return true;
                }
                if (tokenId == 10) {
                    return false;
                }
                if (tokenId == 11 || tokenId == 12) {
                    return null;
                }
                throw sm.b_2.a(parser, "Unexpected value token: " + tm.c_2.a(parser));
            }
            // With READ_JSON_ARRAYS_AS_JAVA_ARRAYS set, the result is an Object[]. An empty array
            // returns the shared tm.a_2.c instance, one element returns a new one-slot array, and
            // longer arrays are collected in a builder list and copied out. M0 advances the parser
            // before each check, so [1,2,3] reads 1, sees no END_ARRAY, then the loop adds 2 and 3
            // and stops at the close.
            if ((parserContext.features & sm.a_2.a_3.READ_JSON_ARRAYS_AS_JAVA_ARRAYS.c) != 0) {
                tm.a_2 arrayBuilder = parserContext.arrayBuffer;
                if (parser.M0() == lm.g_2.END_ARRAY) {
                    return tm.a_2.c;
                }
                Object readValue = readValue(parserContext, parser);
                if (parser.M0() == lm.g_2.END_ARRAY) {
                    return new Object[]{readValue};
                }
                try {
                    tm.a_2.a_3 listBuilder = (tm.a_2.a_3) arrayBuilder.a();
                    listBuilder.d.add(readValue);
                    do {
                        Object readValue2 = readValue(parserContext, parser);
                        listBuilder.d.add(readValue2);
                    } while (parser.M0() != lm.g_2.END_ARRAY);
                    ArrayList arrayList = listBuilder.d;
                    // Nulling d hands the list off, so the builder no longer refers to it after
                    // this call returns.
                    listBuilder.d = null;
                    Object[] objArr = new Object[arrayList.size()];
                    arrayList.toArray(objArr);
                    return objArr;
                } catch (IllegalArgumentException e) {
                    throw sm.b_2.a(parser, e.getMessage());
                }
            }
            tm.a_2 arrayBuilder2 = parserContext.arrayBuffer;
            if (parser.M0() == lm.g_2.END_ARRAY) {
                tm.a_2 emptyBuilder = (tm.a_2.a_3) arrayBuilder2;
                // An empty array becomes the shared immutable emptyList only when the builder has
                // no b set and its flags include READ_ONLY; otherwise the caller gets a new
                // mutable list.
                if (emptyBuilder.b == null && (sm.a_2.a_3.READ_ONLY.c & emptyBuilder.a) != 0) {
                    return Collections.emptyList();
                }
                return new ArrayList(0);
            }
            Object readValue3 = readValue(parserContext, parser);
            // A single element skips the try block and its exception wrapping, and returns a
            // one-element builder list.
            if (parser.M0() == lm.g_2.END_ARRAY) {
                tm.a_2.a_3 singleBuilder = (tm.a_2.a_3) arrayBuilder2.a();
                singleBuilder.d.add(readValue3);
                ArrayList arrayList2 = singleBuilder.d;
                singleBuilder.d = null;
                return arrayList2;
            }
            try {
                tm.a_2.a_3 listBuilder2 = (tm.a_2.a_3) arrayBuilder2.a();
                listBuilder2.d.add(readValue3);
                do {
                    Object readValue4 = readValue(parserContext, parser);
                    listBuilder2.d.add(readValue4);
                } while (parser.M0() != lm.g_2.END_ARRAY);
                ArrayList arrayList3 = listBuilder2.d;
                listBuilder2.d = null;
                return arrayList3;
            } catch (IllegalArgumentException e2) {
                throw sm.b_2.a(parser, e2.getMessage());
            }
        }
        return readMap(parserContext, parser, parserContext.objectBuffer);
    }

    public static Map readMap(ParserContext parserContext, lm.e_2 parser, tm.b_2 mapBuilder) throws IOException {
        // An empty object returns Collections.emptyMap only when the builder has no map type c and
        // READ_ONLY is set; otherwise the builder's c(4) produces an empty map.
        if (parser.N0() == lm.g_2.END_OBJECT) {
            tm.b_2.a_2 emptyBuilder = (tm.b_2.a_2) mapBuilder;
            return (emptyBuilder.c == null && (sm.a_2.a_3.READ_ONLY.c & emptyBuilder.a) != 0) ? Collections.emptyMap() : emptyBuilder.c(4);
        }
        String fieldName = parser.P();
        Object readValue = readValue(parserContext, parser);
        if (parser.N0() == lm.g_2.END_OBJECT) {
            tm.b_2 builder = mapBuilder.b();
            // The builder's a takes the value first and the field name second.
            builder.a(readValue, fieldName);
            Map<String, Object> map = ((tm.b_2.a_2) builder).d;
            ((tm.b_2.a_2) builder).d = null;
            return map;
        }
        try {
            tm.b_2 builder2 = mapBuilder.b();
            builder2.a(readValue, fieldName);
            do {
                String nextFieldName = parser.P();
                builder2.a(readValue(parserContext, parser), nextFieldName);
            } while (parser.N0() != lm.g_2.END_OBJECT);
            Map<String, Object> map2 = ((tm.b_2.a_2) builder2).d;
            ((tm.b_2.a_2) builder2).d = null;
            return map2;
        } catch (IllegalArgumentException e) {
            throw sm.b_2.a(parser, e.getMessage());
        }
    }
}
