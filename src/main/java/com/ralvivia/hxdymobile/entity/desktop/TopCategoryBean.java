/*
 * Holds one field whose name matches its empty nested type MaleBean.
 */
package com.ralvivia.hxdymobile.entity.desktop;

public class TopCategoryBean {


    public MaleBean MaleBean;

    public class MaleBean {
    }


}
