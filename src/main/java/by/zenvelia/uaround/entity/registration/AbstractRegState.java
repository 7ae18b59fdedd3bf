package by.zenvelia.uaround.entity.registration;

import android.content.Context;

import by.zenvelia.uaround.ui.activity.RegistrationActivity;

/**
 * One step of the phone registration: it lays out the shared screen for itself (prepareUI) and
 * acts on the sign-up button (shot).
 */
public abstract class AbstractRegState {

    protected final RegistrationActivity baseActivity;
    protected final RegistrationManager manager;

    public AbstractRegState(RegistrationActivity baseActivity, RegistrationManager manager) {
        this.baseActivity = baseActivity;
        this.manager = manager;
    }

    public Context getContext() {
        return baseActivity;
    }

    public abstract void prepareUI();

    public abstract void shot();
}
