/*
 * Lets AbstractMainActivity take its fields from the object graph: a subcomponent is built for
 * each instance and reached through a factory map keyed by class, which AndroidInjection consults.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.abstr.AbstractMainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here makes it a child of whichever component installs this module, so it
 * can use that component's bindings.
 */
@dagger.Module(subcomponents = ActivitiesBuilder_BindAbstractMainActivity.AbstractMainActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindAbstractMainActivity {

  private ActivitiesBuilder_BindAbstractMainActivity() {}

  /**
   * Keyed by AbstractMainActivity's class. Without this entry, injecting a AbstractMainActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(AbstractMainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AbstractMainActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AbstractMainActivitySubcomponent extends AndroidInjector<AbstractMainActivity> {
    /**
     * AndroidInjector.Builder seeds the AbstractMainActivity being injected into the subcomponent,
     * then builds it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AbstractMainActivity> {}
  }
}
