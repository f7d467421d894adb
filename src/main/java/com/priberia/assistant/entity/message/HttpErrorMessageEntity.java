/*
 * Holds only an error msg string and does not extend BaseEntity.
 */
package com.priberia.assistant.entity.message;

public class HttpErrorMessageEntity {

    /**
     * 错误信息，格式如下：
     *
     *        { "msg": N }
     *
     */
    public String msg;

}
