/*
 * Wires the objects behind AppUpdateManagerFactory from one Context adapter. Cached client and
 * PlayerConfig providers feed a mode-0 MultiProvider, whose result is wrapped in a
 * ComponentProvider and cached again as managerProvider.
 */
package app.update;

import adapters.ComponentProvider;

import common.Provider;
import common.Providers;

public final class AppUpdateComponent {
   public final Provider<AppUpdateManager> managerProvider;

   public AppUpdateComponent(GenericAdapter adapter) {
      ContextProvider contextProvider = new ContextProvider(adapter);
      Provider stateProvider = Providers.cached(new PostActionStateUseCase(contextProvider, 0));
      ClientProvider clientProvider = new ClientProvider(contextProvider, stateProvider, 0);
      Provider cachedClientProvider = Providers.cached(clientProvider);
      ServiceProvider serviceProvider = new ServiceProvider(contextProvider, 0);
      Provider cachedServiceProvider = Providers.cached(serviceProvider);
      // contextProvider itself goes third because mode 0 reads its adapter directly instead of
      // calling get.
      MultiProvider multiProvider = new MultiProvider(cachedClientProvider, cachedServiceProvider, contextProvider, 0);
      this.managerProvider = Providers.cached(new ComponentProvider(Providers.cached(multiProvider)));
   }
}
