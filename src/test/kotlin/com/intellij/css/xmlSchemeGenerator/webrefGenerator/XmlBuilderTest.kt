/*
 * Tests the builder's nesting, attribute, removal, rendering and saving calls: each addTag block
 * makes that tag the parent of the calls inside it, and the expected text is the header followed
 * by two-space indented lines.
 */
package com.intellij.css.xmlSchemeGenerator.webrefGenerator

import java.io.File
import java.io.StringWriter
import java.util.EmptyStackException

import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull

import org.junit.jupiter.api.io.TempDir

/**
 * The expected output begins with this declaration, with no line break before the first tag.
 */
const val HEADER = """<?xml version="1.0" encoding="UTF-8"?>"""

class XmlBuilderTest {
  @TempDir
  lateinit var tempDir: File

  @Test
  fun nestsTagsAndCommentsUnderTheRunningTag() {
    val builder = XmlBuilderImpl()
    builder.addTag("root") {
      builder.addComment("note")
      builder.addTag("a") {
        builder.addTag("b")
      }
    }
    assertEquals("$HEADER<root>\n  <!--note-->\n  <a>\n    <b/>\n  </a>\n</root>\n", builder.getText())
  }

  @Test
  fun setsAttributesOnTheLastChildAndOutsideOnTheRoot() {
    val builder = XmlBuilderImpl()
    builder.addTag("root") {
      builder.addTag("a")
      // The non-ASCII value comes back literally in the returned text, not as character
      // references.
      builder.addAttributeToLastChild("value", "café ≥")
    }
    // After the root block closes, the root itself is the last child, so the attribute lands on
    // it.
    builder.addAttributeToLastChild("id", "1")
    assertEquals("$HEADER<root id=\"1\">\n  <a value=\"café ≥\"/>\n</root>\n", builder.getText())
  }

  @Test
  fun getsAndRemovesTheLastChild() {
    val builder = XmlBuilderImpl()
    builder.addTag("root") {
      builder.addTag("a") {
        builder.removeLastChild()
      }
      builder.addTag("b")
      assertEquals("b", builder.getLastChild()?.nodeName)
      builder.removeLastChild()
      assertEquals("a", builder.getLastChild()?.nodeName)
    }
    // Once the root has closed, no enclosing tag remains, so getLastChild returns null.
    assertNull(builder.getLastChild())
    assertEquals("$HEADER<root>\n  <a/>\n</root>\n", builder.getText())
  }

  @Test
  fun rendersTheGivenSource() {
    val builder = XmlBuilderImpl()
    val writer = StringWriter()
    builder.addTag("root") {
      builder.addTag("a") {
        builder.addTag("b")
      }
      // Passing only the last child renders just that subtree, and it gets its own header.
      builder.outputContent(StreamResult(writer), DOMSource(builder.getLastChild()))
    }
    assertEquals("$HEADER<a>\n  <b/>\n</a>\n", writer.toString())
  }

  @Test
  fun savesTheFormattedTextToAFile() {
    val builder = XmlBuilderImpl()
    builder.addTag("root") {
      builder.addTag("a")
    }
    val file = File(tempDir, "out.xml")
    builder.saveToFile(file)
    assertEquals("$HEADER<root>\n  <a/>\n</root>\n", file.readText())
  }

  @Test
  fun failsOnACommentTargetAndOnASecondRoot() {
    val builder = XmlBuilderImpl()
    builder.addTag("root") {
      builder.addComment("note")
      // The last child is a comment rather than an element, so setting an attribute on it fails
      // with a cast error.
      assertFailsWith<ClassCastException> { builder.addAttributeToLastChild("id", "1") }
    }
    // A second top-level tag finds no open parent and raises EmptyStackException.
    assertFailsWith<EmptyStackException> { builder.addTag("second") }
  }
}
