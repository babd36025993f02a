package com.intellij.css.xmlSchemeGenerator.webrefGenerator

import java.io.File

/**
 * Builds a small document, prints it and saves it to the file named by the first argument.
 */
fun main(args: Array<String>) {
  val builder = XmlBuilderImpl()
  builder.addTag("properties") {
    builder.addComment("A small example")
    builder.addTag("property") {
      builder.addTag("value")
      builder.addAttributeToLastChild("name", "auto")
    }
    builder.addAttributeToLastChild("name", "width")
  }
  builder.addAttributeToLastChild("version", "1")
  print(builder.getText())
  builder.saveToFile(File(args[0]))
}
