/*
 * Carries the value sent with the rejlxkc event.
 */
package com.gzh.base.mode

class YRejlxkc(val value: String)
