/*
 * Empty open base class that Bookmark and Highlight both extend.
 */
package com.data

open class Annotation
