package com.fennodor.superClasses

/**
 * Marker interface with no members; implementing it only adds a shared type.
 */
interface BaseEnumInterface
