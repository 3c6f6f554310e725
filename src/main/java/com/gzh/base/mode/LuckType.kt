package com.gzh.base.mode

/**
 * An ad type; temperature is its number.
 */
class LuckType(val temperature: Int)
