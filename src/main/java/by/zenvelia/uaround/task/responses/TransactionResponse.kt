package by.zenvelia.uaround.task.responses

/**
 * A payment: its transaction id, and for coins bought outside the app the page to pay on.
 */
class TransactionResponse : BaseResponse() {
    var data: Data? = null

    class Data {
        var transactionID: String? = null
        var checkout_url: String? = null
    }
}
