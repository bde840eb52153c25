/*
 * Four constants, None, Center, InternalBottom and Bottom, carrying no data or behavior.
 */
package com.enums

enum class FlexLoadingMode {
    None, Center, InternalBottom, Bottom
}
