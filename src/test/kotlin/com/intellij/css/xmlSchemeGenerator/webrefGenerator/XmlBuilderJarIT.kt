/*
 * Confirms that the stylesheet resource loads from inside a jar and that rendering through it
 * still gives the header plus two-space indented output.
 */
package com.intellij.css.xmlSchemeGenerator.webrefGenerator

import kotlin.test.Test
import kotlin.test.assertEquals

class XmlBuilderJarIT {
  @Test
  fun rendersWithTheStylesheetInsideTheJar() {
    assertEquals("jar", XmlBuilderImpl::class.java.getResource("/formatter.xsl")?.protocol)
    val builder = XmlBuilderImpl()
    builder.addTag("root") {
      builder.addTag("a")
    }
    assertEquals("$HEADER<root>\n  <a/>\n</root>\n", builder.getText())
  }
}
