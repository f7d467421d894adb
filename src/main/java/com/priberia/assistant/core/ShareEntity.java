/*
 * Holds what Common's share panel sends; shareType selects URL or image fields and defaults to
 * URL.
 */
package com.priberia.assistant.core;

public class ShareEntity {
    public static final int SHARE_TYPE_URL = 1;
    public static final int SHARE_TYPE_IMG = 2;

    public String shareUrl;
    public String shareTitle;
    public String shareDescription;
    public String imageUrl;
    public int id;
    public int shareType = SHARE_TYPE_URL;
}
