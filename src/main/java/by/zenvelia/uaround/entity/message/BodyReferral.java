/*
 * Holds a coin transfer or referral invitation carried by a chat message and converts it to and
 * from the one-element array form. It is built from a request object, or from an operation and
 * transaction id, when sent, and from stored text when read. Only operation and amount are
 * exposed.
 */
package by.zenvelia.uaround.entity.message;

import by.zenvelia.uaround.entity.purchases.RetardedIOSRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A paid operation sent as a chat message: a coin transfer or a referral invitation. Its text form
 * is the message's "attach" array with one element:
 * [{"operation":..,"transactionID":..,"currency":..,"amount":..,"paid":..}].
 */
public class BodyReferral extends AbstractBody {

    private String operation = "";
    private String transactionID = "";
    private String currency = "";
    private int amount;
    private boolean paid;

    public BodyReferral(String operation, String transactionID, boolean paid) {
        this.operation = operation;
        // A null transaction id becomes empty; with this constructor, currency stays empty and
        // amount stays zero.
        this.transactionID = transactionID == null ? "" : transactionID;
        this.paid = paid;
    }

    public BodyReferral(RetardedIOSRequest request, boolean paid) {
        operation = request.getOperation();
        transactionID = request.getTransactionID();
        currency = request.getCurrency();
        amount = request.getAmount();
        this.paid = paid;
    }

    BodyReferral(String json) {
        try {
            // Only the first element is read. Text that is not an array, or an empty array, throws
            // and leaves the defaults: empty strings, amount 0, paid false.
            JSONObject object = new JSONArray(json).getJSONObject(0);
            operation = object.optString("operation");
            transactionID = object.optString("transactionID");
            currency = object.optString("currency");
            amount = object.optInt("amount");
            paid = object.optBoolean("paid");
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    public String getOperation() {
        return operation;
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public String toJSON() {
        JSONObject object = new JSONObject();
        try {
            object.put("operation", operation);
            object.put("transactionID", transactionID);
            object.put("currency", currency);
            object.put("amount", amount);
            object.put("paid", paid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The object is wrapped in a new array so that the text form matches what the string
        // constructor reads.
        return new JSONArray().put(object).toString();
    }
}
