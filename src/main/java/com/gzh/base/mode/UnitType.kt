/*
 * Carries a unit number; the tests show it reaching events as analytice_unit.
 */
package com.gzh.base.mode

class UnitType(val unit: Int)
