/*
 * Stand-in for Fetch2's Fetch interface, with the members the app calls: e addListener, g resume,
 * b downloads by tag, h delete, i pause, a cancel all, c retry, d get one download; a_2.a is
 * enqueue with default callbacks.
 */
package iu;

import java.util.List;

public interface d_2 {
    d_2 enqueue(m_2 request, su.m_2<m_2> func, su.m_2<c_2> func2);

    d_2 e(iu.a_2 listener);

    d_2 g(int id, su.m_2<b_2> func, su.m_2<c_2> func2);

    d_2 b(String tag, su.m_2<List<b_2>> func);

    d_2 h(List<Integer> ids);

    d_2 i(List<Integer> ids, su.m_2<List<b_2>> func, su.m_2<c_2> func2);

    d_2 a(su.m_2<List<b_2>> func, su.m_2<c_2> func2);

    d_2 c(int id, su.m_2<b_2> func, su.m_2<c_2> func2);

    d_2 d(int id, su.l_2<b_2> func2);

    final class a_2 {
        private a_2() {
        }

        /** Bit 2 of mask leaves out the success callback, bit 4 the error callback. */
        public static d_2 a(d_2 fetch, m_2 request, su.m_2<c_2> func2, int mask) {
            return fetch.enqueue(request, null, (mask & 4) != 0 ? null : func2);
        }
    }
}
