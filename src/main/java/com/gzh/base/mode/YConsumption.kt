/*
 * Carries the amount sent with the consumption event.
 */
package com.gzh.base.mode

class YConsumption(val amount: Double)
