/*
 * Carries the amount that the user_cash_out event sends.
 */
package com.gzh.base.mode

class UserCashOut(val amount: Double)
