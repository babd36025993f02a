/*
 * Adds shortcuts on any XmlBuilder that call outputContent with its default source. One writes to
 * a file, and the other returns the output as a UTF-8 string.
 */
@file:JvmName("XmlBuilderKt")

package com.intellij.css.xmlSchemeGenerator.webrefGenerator

import java.io.ByteArrayOutputStream
import java.io.File

import javax.xml.transform.stream.StreamResult

fun XmlBuilder.saveToFile(outputFile: File) {
  outputContent(StreamResult(outputFile))
}

fun XmlBuilder.getText(): String {
  val stream = ByteArrayOutputStream()
  outputContent(StreamResult(stream))
  return stream.toString(Charsets.UTF_8)
}
