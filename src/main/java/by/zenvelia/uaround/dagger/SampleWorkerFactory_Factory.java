/*
 * Builds SampleWorkerFactory instances for the Dagger graph, and holds the worker map unresolved
 * until get runs.
 */
package by.zenvelia.uaround.dagger;

import androidx.work.ListenableWorker;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Makes a SampleWorkerFactory over the worker map; the component wraps it in DoubleCheck to keep one.
 */
public final class SampleWorkerFactory_Factory implements Factory<SampleWorkerFactory> {
  /**
   * A provider rather than the map itself, so building this factory does not build the worker map.
   */
  private final Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider;

  private SampleWorkerFactory_Factory(Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
    this.workerFactoriesProvider = workerFactoriesProvider;
  }

  @Override
  public SampleWorkerFactory get() {
    // Each call asks the provider for the map again and wraps it in a new SampleWorkerFactory.
    return new SampleWorkerFactory(workerFactoriesProvider.get());
  }

  public static SampleWorkerFactory_Factory create(Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
    return new SampleWorkerFactory_Factory(workerFactoriesProvider);
  }
}
