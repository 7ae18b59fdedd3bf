package by.zenvelia.uaround.entity.registration;

import by.zenvelia.uaround.ui.activity.RegistrationActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Walks the registration screen through its steps: the phone number, then the confirmation code.
 * Each step starts from a fresh state object; a replaced state stops receiving events.
 */
public class RegistrationManager {

    private final RegistrationActivity activity;
    private AbstractRegState state;

    public RegistrationManager(RegistrationActivity activity) {
        this.activity = activity;
        dropUI();
    }

    /**
     * From the phone step to the code step; the code step is the last.
     */
    public void next() {
        if (state instanceof RegistrationStepOne) {
            show(new RegistrationStepTwo(activity, this));
        }
    }

    /**
     * Back from the code step to the phone step; back from the phone step closes the screen.
     */
    public void prev() {
        if (state instanceof RegistrationStepOne) {
            activity.finish();
        } else {
            dropUI();
        }
    }

    public void shot() {
        state.shot();
    }

    /**
     * Starts over at the phone step.
     */
    public void dropUI() {
        show(new RegistrationStepOne(activity, this));
    }

    private void show(AbstractRegState newState) {
        if (state != null && EventBus.getDefault().isRegistered(state)) {
            EventBus.getDefault().unregister(state);
        }
        state = newState;
        state.prepareUI();
    }
}
