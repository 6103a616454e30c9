/* Stand-in for Fetch2's Request: url and file, b the group id, f the tag, y the id made from url and file. */
package iu;

import java.util.HashMap;
import java.util.Map;

public class m_2 {
    public final String url;
    public final String file;
    public final int y;
    public int b;
    public String f;
    public final Map<String, String> headers = new HashMap<>();
    public long identifier;

    public m_2(String url, String file) {
        this.url = url;
        this.file = file;
        this.y = (url.hashCode() * 31) + file.hashCode();
    }

    @Override
    public String toString() {
        return "Request(id=" + y + ", url=" + url + ", file=" + file + ", group=" + b + ", tag=" + f + ")";
    }
}
