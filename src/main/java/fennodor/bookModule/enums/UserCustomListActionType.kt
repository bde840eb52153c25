/*
 * Lists three ways to act on a user's custom list: add to existing, create new, edit existing.
 */
package fennodor.bookModule.enums

enum class UserCustomListActionType {
    AddToExist,
    CreateNew,
    EditExisted
}
