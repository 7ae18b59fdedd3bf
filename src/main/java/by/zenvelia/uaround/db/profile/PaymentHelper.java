package by.zenvelia.uaround.db.profile;

import by.zenvelia.uaround.task.Callback;
import by.zenvelia.uaround.task.ExceptionWrapper;
import by.zenvelia.uaround.task.responses.TransactionResponse;

/**
 * Payments that only need to know whether they went through.
 */
public final class PaymentHelper {

    private PaymentHelper() {
    }

    /**
     * A payment callback for ProfileHelper.makePayment: sussess when the payment went through,
     * error otherwise.
     */
    public interface PaymentMethodCallback extends Callback<TransactionResponse> {
        void sussess();

        void error();

        @Override
        default void onSuccess(TransactionResponse result) {
            sussess();
        }

        @Override
        default void onError(ExceptionWrapper throwable) {
            error();
        }
    }
}
