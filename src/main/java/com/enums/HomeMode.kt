/*
 * Three constants, Home, AudioHome and VideoHome, with no fields or methods.
 */
package com.enums

enum class HomeMode {
    Home, AudioHome, VideoHome
}
