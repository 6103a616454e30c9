/*
 * Stand-in for a Play services measurement flag group: b.a() gives the group, whose c(), j() and
 * n() read single flags. No flag service runs here, so every flag reads its default, off.
 */
package qo;

public final class w9_2 {
    public static final w9_2 b = new w9_2();

    private final Flags flags = new Flags();

    public Flags a() {
        return flags;
    }

    public static final class Flags {
        public Boolean c() {
            return Boolean.FALSE;
        }

        public Boolean j() {
            return Boolean.FALSE;
        }

        public Boolean n() {
            return Boolean.FALSE;
        }
    }
}
