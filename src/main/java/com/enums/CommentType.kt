/*
 * Four constants, Book, Channel, Author and Publisher, with no fields or methods.
 */
package com.enums

enum class CommentType {
    Book, Channel, Author, Publisher
}
