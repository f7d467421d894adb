/*
 * Holds only the msg text of an error and does not extend BaseEntity.
 */
package com.ralvivia.hxdymobile.entity.message;

public class HttpErrorMessageEntity {

    /**
     * msg : token有效期已过
     */

    public String msg;
}
