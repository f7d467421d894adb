/*
 * Holds a single field typed by its own empty inner class.
 */
package com.ralvivia.hxdymobile.ui.desktop;

public class TopCategoryBean {
    public MaleBean MaleBean;
    public class MaleBean{
    }
}
