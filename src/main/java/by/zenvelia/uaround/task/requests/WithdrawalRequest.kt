package by.zenvelia.uaround.task.requests

/**
 * The number of coins to withdraw.
 */
class WithdrawalRequest(val amount: Int)
