/*
 * A marker interface with no members, so implementing it requires nothing.
 */
package com.interfaces

interface BaseObjectRowOverFlowMenu {
}
