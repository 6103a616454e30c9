/*
 * Stand-in for Fetch2's Download interface: G() the file, B() the group, Y() the bytes downloaded,
 * g() the tag, d() the headers, n() the identifier.
 */
package iu;

import java.util.Map;

public interface b_2 {
    int getId();

    String getNamespace();

    String getUrl();

    String G();

    int B();

    String g();

    Map<String, String> d();

    long n();

    long Y();

    long getTotal();

    int getProgress();

    int getStatus();

    Map<String, String> getExtras();
}
