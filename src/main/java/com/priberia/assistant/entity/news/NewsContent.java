/*
 * Declares an empty news-package type with no fields or methods.
 */
package com.priberia.assistant.entity.news;

public class NewsContent {
}
