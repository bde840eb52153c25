/*
 * Lists the three states a VMResource can carry: success, error, loading.
 */
package com.fennodor.interfaces

enum class VMStatus {
    SUCCESS,
    ERROR,
    LOADING
}
