/*
 * Lists eight kinds of content list, such as books, authors, news and search results.
 */
package fennodor.bookModule.enums

enum class ContentListType {
    Book,
    Author,
    Publisher,
    News,
    ProposedList,
    ChannelList,
    SearchList,
    ProducerList
}
