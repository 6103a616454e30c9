/* Stand-in for Fetch2's listener coordinator: hands each download event to the registered listeners on the UI handler. */
package app.download;

import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class l0_2 {
    public interface Event {
        void send(iu.a_2 listener);
    }

    public final String namespace;
    public final qo.r3_2 groupInfoProvider;
    public final md.g_2 downloadProvider;
    public final Handler uiHandler;
    private final List<iu.a_2> listeners = new CopyOnWriteArrayList<>();

    public l0_2(String namespace, qo.r3_2 groupInfoProvider, md.g_2 downloadProvider, Handler uiHandler) {
        this.namespace = namespace;
        this.groupInfoProvider = groupInfoProvider;
        this.downloadProvider = downloadProvider;
        this.uiHandler = uiHandler;
    }

    public void addListener(iu.a_2 listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void dispatch(Event event) {
        uiHandler.post(() -> {
            for (iu.a_2 listener : listeners) event.send(listener);
        });
    }
}
