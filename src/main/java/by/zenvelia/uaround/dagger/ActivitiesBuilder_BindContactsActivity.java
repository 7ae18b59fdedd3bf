/*
 * Makes ContactsActivity injectable: the class-keyed map sends its injection to this builder,
 * which produces a subcomponent that fills that activity's fields.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.ContactsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The map entry and the subcomponent appear only in components that install this module.
 */
@dagger.Module(subcomponents = ActivitiesBuilder_BindContactsActivity.ContactsActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindContactsActivity {

  private ActivitiesBuilder_BindContactsActivity() {}

  /**
   * Keyed by ContactsActivity's class. Without this entry, injecting a ContactsActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(ContactsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ContactsActivitySubcomponent extends AndroidInjector<ContactsActivity> {
    /**
     * Each lookup yields a new builder, so each ContactsActivity gets its own subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ContactsActivity> {}
  }
}
