/*
 * Stand-in for the Fetch download library's group info provider, built per namespace over the
 * download provider (app.download.di.DownloadServiceFactory keeps one per namespace).
 */
package qo;

public final class r3_2 {
    public final String a;
    public final Object b;

    public r3_2(String namespace, Object downloadProvider) {
        this.a = namespace;
        this.b = downloadProvider;
    }
}
