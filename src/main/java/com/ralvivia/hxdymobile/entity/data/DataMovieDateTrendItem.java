/*
 * Declares no fields, so a row of this type holds no data of its own.
 */
package com.ralvivia.hxdymobile.entity.data;



public class DataMovieDateTrendItem {
}
