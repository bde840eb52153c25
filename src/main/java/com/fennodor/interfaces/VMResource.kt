/*
 * Pairs a value of any type with a VMStatus and an optional message, and the companion factories
 * fix the status so callers choose one of three states.
 */
package com.fennodor.interfaces

data class VMResource<T>(
    val status: VMStatus,
    val data: T?,
    val message: String?) {

    companion object {
        /**
         * Creates [VMResource] object with `SUCCESS` status.
         */
        fun <T> success(data: T?, msg: String? = null): VMResource<T> {
            return VMResource(VMStatus.SUCCESS, data, msg)
        }

        /**
         * Creates [VMResource] object with `ERROR` status and `null` data.
         */
        fun <T> error(msg: String? = null, data: T? = null): VMResource<T> {
            // Message comes before data here, the reverse of success, and data may still be passed
            // despite its null default.
            return VMResource (VMStatus.ERROR, data, msg)
        }

        /**
         * Creates [VMResource] object with `LOADING` status.
         */
        fun <T> loading(data: T? = null): VMResource<T> {
            return VMResource(VMStatus.LOADING, data, null)
        }
    }
}
