/*
 * Turns OPF text into a DOM tree in one call; each call builds a new factory and builder, and
 * malformed XML reaches the caller as the parser's exception.
 */
package fennodor.bookModule.helper

import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Document
import org.xml.sax.InputSource

/**
 * Parses an OPF (package document) text into a DOM document, namespace-unaware so that
 * getElementsByTagName("manifest") finds the plain tag names.
 */
class XmlParserForSpine {
    fun getDomElement(xml: String): Document {
        val factory = DocumentBuilderFactory.newInstance()
        factory.isNamespaceAware = false
        return factory.newDocumentBuilder().parse(InputSource(StringReader(xml)))
    }
}
