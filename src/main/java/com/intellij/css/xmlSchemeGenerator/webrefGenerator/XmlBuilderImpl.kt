/*
 * Builds a DOM tree through nested lambdas and writes it out through an XSLT stylesheet. Each new
 * node is appended to the node on top of a stack, then pushed while its action runs and popped
 * afterwards. Calls made inside an action therefore land inside that node. The first node ever
 * added becomes the root, held in rootNode rather than appended to the document.
 */
package com.intellij.css.xmlSchemeGenerator.webrefGenerator

import java.util.Stack

import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.Transformer
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import javax.xml.transform.stream.StreamSource

import org.w3c.dom.Comment
import org.w3c.dom.Element
import org.w3c.dom.Node

class XmlBuilderImpl : XmlBuilder {
  val factory: DocumentBuilderFactory = DocumentBuilderFactory.newInstance()
  val builder = factory.newDocumentBuilder()
  val document = builder.newDocument()

  /**
   * Holds only the nodes whose actions are still running. Once a root exists, adding a node
   * outside any action peeks an empty stack and throws EmptyStackException.
   */
  private val nodeStack = Stack<Node>()
  private var rootNode: Node? = null

  /**
   * The stylesheet's URL is handed to the transformer as its system id, so it loads from a classes
   * folder and from a jar alike; a missing resource fails at construction.
   */
  private val FORMATTING_XSL_URL = XmlBuilderImpl::class.java.getResource("/formatter.xsl")
  private val FORMATTING_SYSTEM_ID = FORMATTING_XSL_URL.toExternalForm()

  private fun getTopNode(): Node = nodeStack.peek()

  override fun addTag(name: String, action: Element.() -> Unit) {
    val element = document.createElement(name)
    this.setupChild(element, action)
  }

  override fun addComment(text: String) {
    val comment: Comment = document.createComment(text)
    this.setupChild(comment)
  }

  override fun addAttributeToLastChild(name: String, value: String) {
    // Inside an action, this targets the current node's newest child. For example, addTag("a") {
    // addTag("b"); addAttributeToLastChild("x", "1") } sets x on b. Outside any action it targets
    // the root. The target must be an Element, so a comment there fails the cast.
    val lastChild = if (nodeStack.isNotEmpty()) getTopNode().lastChild as Element else rootNode as Element
    lastChild.setAttribute(name, value)
  }

  override fun getLastChild(): Node? {
    // Returns null outside any action, even when a root exists.
    return if (nodeStack.isNotEmpty()) getTopNode().lastChild else null
  }

  override fun removeLastChild() {
    // Does nothing outside an action or when the current node has no children.
    if (this.getLastChild() == null) return
    val topNode = getTopNode()
    topNode.removeChild(topNode.lastChild)
    nodeStack.pop()
    nodeStack.push(topNode)
  }

  private fun <T : Node> setupChild(element: T, action: T.() -> Unit = {}) {
    if (rootNode == null) {
      rootNode = element
    } else {
      getTopNode().appendChild(element)
    }
    nodeStack.push(element)
    element.action()
    nodeStack.pop()
  }

  override fun outputContent(result: StreamResult, source: DOMSource?) {
    val transformerFactory = TransformerFactory.newInstance()
    val transformer: Transformer = transformerFactory.newTransformer(StreamSource(FORMATTING_SYSTEM_ID))
    transformer.apply {
      setOutputProperty(OutputKeys.VERSION, "1.0")
      setOutputProperty(OutputKeys.ENCODING, "UTF-8")
      setOutputProperty(OutputKeys.INDENT, "yes")
      // The indent width uses this Apache-namespaced property key, since OutputKeys has no
      // constant for it.
      setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2")
    }
    // With no source given, the tree rooted at the first added node is written.
    val domSource = source ?: DOMSource(rootNode)
    transformer.transform(domSource, result)
  }
}
