/*
 * Carries the level number that the game_pass event sends.
 */
package com.gzh.base.mode

class GamePass(val level: Int)
