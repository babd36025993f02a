/*
 * Gathers the generator's fixed settings as top-level read-only values: relative directory paths
 * for the webref and browser-compat JSON sources, for generated results and for conversion and
 * error logs, plus log file names, a set of basic tag names, JSON modules to leave out and
 * kind-to-name pairs of definitions to skip. The const vals are compile-time constants, so Kotlin
 * inlines the literal strings at each use site.
 */
package com.intellij.css.xmlSchemeGenerator.webrefGenerator

/**
 * The paths have no leading slash, so they are relative. Every directory constant ends with a
 * slash, and the file-name constants have none.
 */
const val webrefDataInputDirectoryPath = "plugins/css/xmlSchemeGenerator/resources/sources/webrefJsons/"
const val compatDataInputDirectoryPath = "plugins/css/xmlSchemeGenerator/resources/sources/browserCompatDataJsons/"

const val webrefDataOutputDirectoryPath = "plugins/css/xmlSchemeGenerator/resources/result/webref/"
const val compatDataOutputDirectoryPath = "plugins/css/xmlSchemeGenerator/resources/result/browser-specific/"

const val convertationInfoDirectoryPath = "plugins/css/xmlSchemeGenerator/resources/logs/convertationInfo/"
const val propertiesWithoutValueDescriptionFileName = "propertiesWithoutValueDescription.txt"
const val namedValuesWithoutValueDescriptionFileName = "namedValuesWithoutValueDescription.txt"
const val unhandledAtRuleDescriptorsFileName = "unhandledAtRuleDescriptors.txt"

const val errorValueDefinitionsFileName = "errorValueDefinitions.txt"
/**
 * The error log's file name and its directory are separate constants, and this directory sits
 * beside the conversion-info one under the same logs folder.
 */
const val errorDefinitionsDirectory = "plugins/css/xmlSchemeGenerator/resources/logs/errorValueDefinitions/"

/**
 * setOf keeps insertion order, and membership is checked by exact, case-sensitive string match.
 */
val BASIC_TAG_NAMES = setOf(
  "any", "expression", "javaScript", "selector",
  "integer", "positive-integer",
  "number", "uri", "percentage", "length",
  "urange", "angle", "time", "flex", "frequency",
  "resolution", "hex-color", "name", "text", "string",
  "decibel", "semitones", "empty",
  "property", "inline", "invoke", "group"
)

/**
 * Entries are whole file names, including the .json extension.
 */
val excludedModules = listOf("css-gaps.json")

// Definitions (kind to name) that are skipped during generation
val excludeDefinitions: Set<Pair<String, String>> = setOf(
  "namedValue" to "spread-shadow",
  "namedValue" to "single-transition-property",

  "property" to "font-width",
  "property" to "glyph-orientation-vertical",
  "property" to "transform-origin",
  "property" to "font-stretch",
  "property" to "background",
  "property" to "syntax",
  "property" to "float",

  "function" to "image",
  "function" to "repeat",
  "function" to "format",

  "pseudoClass" to "left",
  "pseudoClass" to "right",
  "pseudoClass" to "first",
  "pseudoClass" to "nth",

  "namedValue" to "color-interpolation-method",
  "namedValue" to "xyz-params",
  "namedValue" to "custom-params",
  "namedValue" to "predefined-rgb-params",

  "function" to "color",
  "function" to "rgb",
  "function" to "rgba",
  "function" to "hsl",
  "function" to "hsla",
  "function" to "hwb",
  "function" to "lab",
  "function" to "oklab",
  "function" to "lch",
  "function" to "oklch",

  "namedValue" to "em unit",
  "namedValue" to "rem unit",
  "namedValue" to "ex unit",
  "namedValue" to "rex unit",
  "namedValue" to "cap unit",
  "namedValue" to "rcap unit",
  "namedValue" to "ch unit",
  "namedValue" to "rch unit",
  "namedValue" to "ic unit",
  "namedValue" to "ric unit",
  "namedValue" to "lh unit",
  "namedValue" to "rlh unit",
  "namedValue" to "fr unit",

  "namedValue" to "repeat()",
  "namedValue" to "attr-args",
  "namedValue" to "calc-value",
  "namedValue" to "alpha()"
)
