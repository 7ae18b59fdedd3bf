/*
 * Wires ContactActivity into the injection graph: its builder is keyed by the class in the factory
 * map, and each injection builds a new subcomponent for one activity.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.ContactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent sees the parent component's bindings and adds none of its own.
 */
@dagger.Module(subcomponents = ActivitiesBuilder_BindContactActivity.ContactActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindContactActivity {

  private ActivitiesBuilder_BindContactActivity() {}

  /**
   * Keyed by ContactActivity's class. Without this entry, injecting a ContactActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(ContactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ContactActivitySubcomponent extends AndroidInjector<ContactActivity> {
    /**
     * The ContactActivity instance is seeded before the build step, so it is available inside the
     * subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ContactActivity> {}
  }
}
