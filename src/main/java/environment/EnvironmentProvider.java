/*
 * Gives the environment the Application runs against; the screens read it as environment.
 */
package environment;

import config.AppEnvironment;

public interface EnvironmentProvider {
    AppEnvironment appEnvironment();

    default AppEnvironment getEnvironment() {
        return appEnvironment();
    }
}
