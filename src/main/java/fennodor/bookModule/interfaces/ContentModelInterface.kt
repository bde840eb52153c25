/*
 * Empty marker interface that adds no members and only provides a shared type.
 */
package fennodor.bookModule.interfaces

interface ContentModelInterface
