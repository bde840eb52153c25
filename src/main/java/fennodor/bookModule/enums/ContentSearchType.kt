/*
 * Names five search categories: text, audio, video, content and profile.
 */
package fennodor.bookModule.enums

enum class ContentSearchType {
    TEXT,AUDIO,VIDEO,CONTENT,PROFILE
}
