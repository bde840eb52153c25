/*
 * A contract with one parameterless hook, onReVisible, for implementers.
 */
package com.interfaces

interface BaseFragmentsInterface {

    fun onReVisible()
}
