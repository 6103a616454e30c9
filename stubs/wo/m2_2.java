/*
 * Stand-in for the Play services measurement flag supplier interface: a() gives the flag's
 * current value. The app's merged classes (DeepLinks, AppUtils, DownloadUtils) implement it.
 */
package wo;

public interface m2_2 {
    Object a();
}
