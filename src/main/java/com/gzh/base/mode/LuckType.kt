package com.gzh.base.mode

/**
 * An ad type; type is its number.
 */
class LuckType(val type: Int)
