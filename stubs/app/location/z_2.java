/*
 * Stand-in for the Play services location client internals that the app's merged remote calls
 * (app.util.AppUtils, app.media.player.ServiceBinder) reach: n() checks the connection, v() gives
 * the bound location service, and T.a is the accessor its updates manager goes through. With no
 * Play services process here nothing is ever bound, so the checks throw DeadObjectException.
 */
package app.location;

import android.os.DeadObjectException;
import android.os.IInterface;

public class z_2 {
    public IInterface service;
    public final Updates T = new Updates(this);

    public void n() throws DeadObjectException {
        if (service == null) {
            throw new DeadObjectException();
        }
    }

    public IInterface v() throws DeadObjectException {
        n();
        return service;
    }

    public static final class Updates {
        public final Accessor a;

        Updates(z_2 client) {
            this.a = new Accessor(client);
        }
    }

    public static final class Accessor {
        public final z_2 a;

        Accessor(z_2 client) {
            this.a = client;
        }

        public n_2 a() throws DeadObjectException {
            return (n_2) a.v();
        }
    }
}
