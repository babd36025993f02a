/*
 * Describes a nesting XML builder: tags and comments go under the node being built, and its newest
 * child can be read, given attributes or removed. The finished tree is written to a stream.
 */
package com.intellij.css.xmlSchemeGenerator.webrefGenerator

import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult

import org.w3c.dom.Element
import org.w3c.dom.Node

interface XmlBuilder {
    fun addTag(name: String, action: Element.() -> Unit = {})
    fun addComment(text: String)
    fun addAttributeToLastChild(name: String, value: String)
    fun getLastChild(): Node?
    fun removeLastChild()
    fun outputContent(result: StreamResult, source: DOMSource? = null)
}
