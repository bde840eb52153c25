/*
 * Declares an empty OpenFileTask class with no members or behaviour.
 */
package net.nightwhistler.pageturner.tasks

class OpenFileTask
