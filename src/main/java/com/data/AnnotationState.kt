/*
 * Local sync status of an annotation row, stored by name in Room.
 */
package com.data

enum class AnnotationState {
    New,
    Edited,
    Deleted,
    None
}
