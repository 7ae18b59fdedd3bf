package by.zenvelia.uaround.ui.activity;

import androidx.fragment.app.Fragment;

import by.zenvelia.uaround.db.profile.ProfileHelper;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the @Inject fields of a CommercialActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class CommercialActivity_MembersInjector {

  private CommercialActivity_MembersInjector() {}

  public static void injectFragmentDispatchingAndroidInjector(CommercialActivity instance, DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }

  public static void injectProfileHelper(CommercialActivity instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
