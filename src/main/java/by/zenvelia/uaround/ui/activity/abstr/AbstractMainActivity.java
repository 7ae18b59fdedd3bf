package by.zenvelia.uaround.ui.activity.abstr;

import by.zenvelia.uaround.db.profile.ProfileHelper;

import javax.inject.Inject;

/**
 * Base of the main screen: the profile helper its menu and fragments work with. The subclass
 * calls AndroidInjection.inject(this) before super.onCreate, which sets it.
 */
public abstract class AbstractMainActivity
        extends BaseActivity {

    @Inject protected ProfileHelper profileHelper;

}
