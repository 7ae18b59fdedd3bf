/*
 * Builds KotlinViewModelFactory instances for the Dagger graph, and reads the view-model map from
 * its provider only when get is called.
 */
package by.zenvelia.uaround.dagger;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Makes a KotlinViewModelFactory over the view-model map; the component wraps it in DoubleCheck to keep one.
 */
public final class KotlinViewModelFactory_Factory implements Factory<KotlinViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  /**
   * Private, so create is the only way to get this factory.
   */
  private KotlinViewModelFactory_Factory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public KotlinViewModelFactory get() {
    // Every call makes a new KotlinViewModelFactory over a freshly fetched map.
    return new KotlinViewModelFactory(creatorsProvider.get());
  }

  public static KotlinViewModelFactory_Factory create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new KotlinViewModelFactory_Factory(creatorsProvider);
  }
}
