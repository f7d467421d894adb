/*
 * Declares an empty class with no fields or behavior.
 */
package com.ralvivia.hxdymobile.entity.news;

public class NewsContent {
}
